/*
 * Binds a loading screen made of a LoadingLayout root that holds a RotatingIconView and a notice
 * TextView. All inflate and attach paths end in create(View, View, int). That method stores the
 * root and then looks up both children by id, so gifView and noticeText are only set after that
 * call. The defaults are layout_loading, a null parent and attachToRoot false.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.loading.LoadingLayout;
import com.android.app.lib.widget.loading.RotatingIconView;

public final class LoadingBinding extends ViewBinder {

  public LoadingLayout loadingLayout;
  public RotatingIconView gifView;
  public TextView noticeText;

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

  public LoadingBinding create(LayoutInflater inflater) {
    return create(inflater, AppResources.Layout.layout_loading);
  }

  public LoadingBinding create(LayoutInflater inflater, int res) {
    return create(inflater, res, null);
  }

  public LoadingBinding create(LayoutInflater inflater, int res, ViewGroup root) {
    return create(inflater, res, root, false);
  }

  public LoadingBinding create(LayoutInflater inflater, int res, ViewGroup root,
      boolean attachToRoot) {
    // The parent is the fallback source, taken only when inflate returns null.
    return create(inflater.inflate(res, root, attachToRoot), root, 0);
  }

  @Override public View getView() {
    return loadingLayout;
  }

  public LoadingBinding create(final View root, View source, int type) {
    // This line must run before the lookups below, which search under loadingLayout. A root that
    // is not a LoadingLayout fails this cast.
    loadingLayout = (LoadingLayout) (root != null ? root : source);
    // findViewById returns null when the id is absent. Its generic result is inferred as
    // RotatingIconView here and as TextView on the next line, so a view of another type carrying
    // these ids throws ClassCastException.
    gifView = loadingLayout.findViewById(AppResources.ResourceIds.layout_loading_gif);
    noticeText = loadingLayout.findViewById(AppResources.ResourceIds.layout_loading_notice);
    return this;
  }

  @Override public int getItemType() {
    return 1;
  }
}
