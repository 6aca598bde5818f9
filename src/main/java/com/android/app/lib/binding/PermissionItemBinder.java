/*
 * Binds one row of the permission-check list. The row has a FrameLayout root, a RelativeLayout
 * content area, title and description TextViews, and a status ImageView. create inflates the
 * permission item layout by default, without a parent, and then assignView casts the top view. It
 * fills every child field by id lookup within that view. Because bindView also routes to
 * assignView, an already inflated row can be rebound through ViewBinder.bind.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.R;

public final class PermissionItemBinder extends ViewBinder{
	public FrameLayout root;
	public RelativeLayout contentLayout;
	public TextView titleText, descText;
	public ImageView statusIcon;

	@Override
	public Object inflate(LayoutInflater inflater) {
		return create(inflater);
	}

	@Override
	public Object inflate(LayoutInflater inflater, int res) {
		return create(inflater, res);
	}

	@Override
	public Object inflate(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root);
	}

	@Override
	public Object inflate(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return create(inflater, res, root, attach);
	}

	@Override
	public Object bindView(View view, View root, int index) {
		return assignView(view, root, index);
	}
	
	public PermissionItemBinder create(LayoutInflater inflater) {
		// The check-permission item layout is the default. Its top element must be a FrameLayout
		// for assignView's cast.
		return create(inflater, R.layout.dlg_check_permission_item);
	}

	public PermissionItemBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public PermissionItemBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public PermissionItemBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return root;
	}
	
	public PermissionItemBinder assignView(View view, View root, int index) {
		// The field is qualified with this because the root parameter hides it. root is used only
		// when view is null.
		this.root = (FrameLayout) (view == null ? root : view);
		// Each lookup below runs on the same FrameLayout, so every id must live inside that row. A
		// missing id yields null for that field.
		contentLayout = (RelativeLayout) this.root.findViewById(R.id.dlg_check_permission_item_content);
		titleText = (TextView) this.root.findViewById(R.id.dlg_check_permission_item_title);
		descText = (TextView) this.root.findViewById(R.id.dlg_check_permission_item_desc);
		// The status icon must be an ImageView in the layout, or this cast throws
		// ClassCastException.
		statusIcon = (ImageView) this.root.findViewById(R.id.dlg_check_permission_item_status);
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
