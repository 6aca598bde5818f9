/*
 * Binds a pull-to-refresh wrapper whose root is a CustomSwipeRefreshLayout and which contains a
 * list. Every inflate and attach path ends in create(View, View, int). That method stores the
 * root, finds the child with id layout_listview and wraps it in a new ListBinding, so both fields
 * are set by the same call. The defaults are layout_listview_pull, no parent and no attach.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.recycler.CustomSwipeRefreshLayout;

public final class ListPullBinding extends ViewBinder {

  public CustomSwipeRefreshLayout swipeRefreshLayout;
  public ListBinding listBinding;

  @Override public Object inflate(LayoutInflater layoutInflater) {
    return create(layoutInflater);
  }

  @Override public Object inflate(LayoutInflater layoutInflater, int res) {
    return create(layoutInflater, res);
  }

  @Override public Object inflate(LayoutInflater layoutInflater, int res, ViewGroup parent) {
    return create(layoutInflater, res, parent);
  }

  @Override public Object inflate(LayoutInflater layoutInflater, int res, ViewGroup root,
      boolean attachToRoot) {
    return create(layoutInflater, res, root, attachToRoot);
  }

  @Override public Object attach(View root, View source, int type) {
    return create(root, source, type);
  }

  public ListPullBinding create(LayoutInflater inflater) {
    return create(inflater, AppResources.Layout.layout_listview_pull);
  }

  public ListPullBinding create(LayoutInflater inflater, int res) {
    return create(inflater, res, null);
  }

  public ListPullBinding create(LayoutInflater inflater, int res, ViewGroup root) {
    return create(inflater, res, root, false);
  }

  public ListPullBinding create(LayoutInflater inflater, int res, ViewGroup root,
      boolean attachToRoot) {
    // The parent is the fallback source and is used only when inflate returns null.
    return create(inflater.inflate(res, root, attachToRoot), root, 0);
  }

  @Override public View getView() {
    return swipeRefreshLayout;
  }

  public ListPullBinding create(final View root, View source, int type) {
    swipeRefreshLayout = (CustomSwipeRefreshLayout) (root != null ? root : source);
    // findViewById searches the root and its descendants. If the id is absent it returns null, and
    // that null is passed on to bind.
    View view = swipeRefreshLayout.findViewById(AppResources.ResourceIds.layout_listview);
    // bind is declared on ViewBinder, and its result is cast back to ListBinding.
    listBinding = (ListBinding) new ListBinding().bind(view);
    return this;
  }

  @Override public int getItemType() {
    return 1;
  }
}
