/*
 * Holds the single root View of layout_line and looks up no children. Each inflate override and
 * attach call a create overload. Absent arguments fall back to that layout, no parent and no
 * attach. The final create picks the view, stores it and returns the binder.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.AppResources;

public final class LineBinding extends ViewBinder {

  public View view;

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

  public LineBinding create(LayoutInflater inflater) {
    return create(inflater, AppResources.Layout.layout_line);
  }

  public LineBinding create(LayoutInflater inflater, int res) {
    return create(inflater, res, null);
  }

  public LineBinding create(LayoutInflater inflater, int res, ViewGroup root) {
    return create(inflater, res, root, false);
  }

  public LineBinding create(LayoutInflater inflater, int res, ViewGroup root,
      boolean attachToRoot) {
    // The inflated view is preferred, and the parent is only the fallback source when inflate
    // returns null.
    return create(inflater.inflate(res, root, attachToRoot), root, 0);
  }

  @Override public View getView() {
    return view;
  }

  public LineBinding create(final View root, View source, int type) {
    // The view is not cast, so any view type is accepted. The type argument goes unused.
    view = root != null ? root : source;
    return this;
  }

  @Override public int getItemType() {
    return 1;
  }
}
