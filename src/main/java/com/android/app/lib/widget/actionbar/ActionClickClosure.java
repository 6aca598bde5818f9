/*
 * An AspectJ around-closure whose run ignores its argument and passes its three captured state
 * values to ActionViewClickListener.dispatchMenuItemSelected.
 */
package com.android.app.lib.widget.actionbar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionClickClosure extends AroundClosure {
	public ActionClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The state array must hold the listener, the view and the join point in that order, or
		// the casts fail.
		Object[] state = this.state;
		ActionViewClickListener.dispatchMenuItemSelected((ActionViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
