package com.android.app.lib.view;

import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;

public interface DataView<T> {

    void loadData(ResponseBean<PagedBean<T>> v);

    void finishLoading();

    void loadData(ResponseBean<PagedBean<T>> v, boolean refresh);

    void loadMore(ResponseBean<PagedBean<T>> v);
}
