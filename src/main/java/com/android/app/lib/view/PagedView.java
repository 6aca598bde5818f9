/*
 * Combines the base view and paged data callbacks with tab, page, size and refresh controls, plus
 * access to the current items.
 */
package com.android.app.lib.view;

import java.util.List;

public interface PagedView<T> extends BaseView, DataView<T> {

    void setSelectedTab(int tabPosition);

    void setCurrentPage(int page);

    void setPageSize(int size);

    void setTabCount(int count);

    void startRefresh();

    void stopRefresh();

    List<T> getItems();
}
