/*
 * Binds an action bar layout whose root is a NoneBarLayout. The inflate and attach overrides
 * delegate to the create overloads. With no arguments these use actionbar_no_layout, a null parent
 * and attachToRoot false. The final overload casts the chosen view into noneBarLayout and returns
 * this.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.actionbar.NoneBarLayout;

public final class NoneBarBinding extends ViewBinder {

  public NoneBarLayout noneBarLayout;

  @Override public Object inflate(LayoutInflater layoutInflater) {
    return create(layoutInflater);
  }

  @Override public Object inflate(LayoutInflater layoutInflater, int res) {
    return create(layoutInflater, res);
  }

  @Override
  public Object inflate(LayoutInflater layoutInflater, int res, ViewGroup parent) {
    return create(layoutInflater, res, parent);
  }

  @Override public Object inflate(LayoutInflater layoutInflater, int res, ViewGroup root,
      boolean attachToRoot) {
    return create(layoutInflater, res, root, attachToRoot);
  }

  @Override public Object attach(View root, View source, int type) {
    return create(root, source, type);
  }

  public NoneBarBinding create(LayoutInflater inflater) {
    return create(inflater, AppResources.Layout.actionbar_no_layout);
  }

  public NoneBarBinding create(LayoutInflater inflater, int res) {
    return create(inflater, res, null);
  }

  public NoneBarBinding create(LayoutInflater inflater, int res, ViewGroup root) {
    return create(inflater, res, root, false);
  }

  public NoneBarBinding create(LayoutInflater inflater, int res, ViewGroup root,
      boolean attachToRoot) {
    // The inflated view comes first and the parent is only a fallback. A non-null parent with
    // attachToRoot true makes LayoutInflater.inflate return that parent.
    return create(inflater.inflate(res, root, attachToRoot), root, 0);
  }

  @Override public View getView() {
    return noneBarLayout;
  }

  public NoneBarBinding create(final View root, View source, int type) {
    // The cast throws when the chosen view is not a NoneBarLayout. The type argument is ignored.
    noneBarLayout = (NoneBarLayout) (root != null ? root : source);
    return this;
  }

  @Override public int getItemType() {
    return 1;
  }
}
