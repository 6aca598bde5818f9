/*
 * Declares callbacks for paged requests: failure, load-more error, a loaded page with a refresh
 * flag, and completion.
 */
package com.android.app.lib.view;

import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;

public interface DataView<T> {

    void onRequestFail(ResponseBean<PagedBean<T>> response);

    void onLoadMoreError();

    void onPageLoaded(ResponseBean<PagedBean<T>> response, boolean refresh);

    void onRequestFinished(ResponseBean<PagedBean<T>> response);
}
