package com.android.app.lib.view;

import java.util.List;

public interface PagedView<T> extends BaseView, DataView<T> {

    void setSelectedTab(int tabPosition);

    void setCurrentPage(int v);

    void setPageSize(int v);

    void setTabCount(int v);

    void startRefresh();

    void stopRefresh();

    List<T> getItems();
}
