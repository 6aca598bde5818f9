/*
 * An edit text that adds itself as its own text watcher when attached to a window and removes
 * itself on detach. The three watcher callbacks are the hooks a subclass can override; here they
 * only pass through to the superclass or do nothing.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BaseEditText extends AppCompatEditText implements TextWatcher {
	public BaseEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	String text = "";

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering here, paired with removal in onDetachedFromWindow, keeps one registration
		// per attachment. A view that is detached and then re-attached gets the watcher again.
		addTextChangedListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeTextChangedListener(this);
	}
}
