/*
 * Binds a permission-check dialog: a LinearLayout root, a description TextView, a content
 * LinearLayout and a TwoButtonView. create inflates the dialog layout by default with no parent.
 * assignView casts the top view and then looks up each child by id inside it. This requires the
 * inflated tree to contain those ids. getView returns the top LinearLayout held in root.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.R;

public final class PermissionCheckBinder extends ViewBinder{
	public LinearLayout root;
	public TextView baseDesc;
	public LinearLayout contentLayout;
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
	
	/**
	 * Defaults to the check-permission dialog layout, with a null parent and attach false applied
	 * by the next two overloads.
	 */
	public PermissionCheckBinder create(LayoutInflater inflater) {
		return create(inflater, R.layout.dlg_check_permission);
	}

	public PermissionCheckBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public PermissionCheckBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public PermissionCheckBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return root;
	}
	
	public PermissionCheckBinder assignView(View view, View root, int index) {
		// this.root is needed because the parameter root shadows the field. A null view falls back
		// to the parameter.
		this.root = (LinearLayout) (view == null ? root : view);
		// findViewById searches only below this.root. It returns null when an id is absent,
		// leaving the field null.
		baseDesc = (TextView) this.root.findViewById(R.id.dlg_check_permission_base_desc);
		contentLayout = (LinearLayout) this.root.findViewById(R.id.dlg_check_permission_content);
		// Wraps the button row in a nested TwoButtonView through ViewBinder.bind, which passes a
		// null root and index 0 to its bindView.
		buttons = new TwoButtonView().bind(this.root.findViewById(R.id.dlg_two_btn));
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
