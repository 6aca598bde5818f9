package com.android.app.lib.view;

import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;

public interface DataView<T> {

    void onRequestFail(ResponseBean<PagedBean<T>> v);

    void onLoadMoreError();

    void onPageLoaded(ResponseBean<PagedBean<T>> v, boolean refresh);

    void onRequestFinished(ResponseBean<PagedBean<T>> v);
}
