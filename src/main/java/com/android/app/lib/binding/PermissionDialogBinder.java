/*
 * Binds a permission notice dialog whose top element is a LinearLayout held in content. After
 * create inflates the layout, with the data-permission dialog as default, a null parent and no
 * attaching, assignView finds the notice TextView. It also wraps the two-button row in a
 * TwoButtonView. getView exposes content, so the dialog's root view and its child lookups share
 * one tree.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.R;

public final class PermissionDialogBinder extends ViewBinder{
	public LinearLayout content;
	public TextView descText;
	public TwoButtonView buttons;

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
	
	public PermissionDialogBinder create(LayoutInflater inflater) {
		return create(inflater, R.layout.dlg_android_data_permission);
	}

	public PermissionDialogBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public PermissionDialogBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public PermissionDialogBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		// The index argument is fixed at 0 when creating. Only bindView callers can pass another
		// value.
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return content;
	}
	
	public PermissionDialogBinder assignView(View view, View root, int index) {
		// content is the dialog's top view, or root when no view is given. It must be a
		// LinearLayout.
		content = (LinearLayout) (view == null ? root : view);
		// Looked up inside content only. A layout lacking this id leaves descText null.
		descText = (TextView) content.findViewById(R.id.dlg_android_data_permission_notice);
		// The nested binder receives whatever findViewById returns for the button row, including
		// null if the id is missing.
		buttons = new TwoButtonView().bind(content.findViewById(R.id.dlg_two_btn));
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
