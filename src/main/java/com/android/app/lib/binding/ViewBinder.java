/*
 * Base class for the binders: each subclass inflates or adopts a view and keeps typed references
 * to it. bind adopts an existing view by calling bindView with a null root and index 0. By default
 * bindView passes through attach, bindInstance and onBind, and onBind throws. A subclass must
 * therefore override one link in that chain. The onInflate and inflateInstance overloads are
 * aliases that forward to the abstract inflate methods.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBinder{
	protected int mode;
	
	// Binds to an already inflated view.
	public <T> T bind(View view) {
		bindView(view, null, 0);
		// Unchecked cast of this. The caller's target type must match the runtime binder class, or
		// a ClassCastException occurs at the assignment.
		return (T)this;
	}

	public abstract View getView();

	public abstract int getItemType();

	public abstract <T> T inflate(LayoutInflater inflater);

	public abstract <T> T inflate(LayoutInflater inflater, int res);

	public abstract <T> T inflate(LayoutInflater inflater, int res, ViewGroup root);

	public abstract <T> T inflate(LayoutInflater inflater, int res, ViewGroup root, boolean attach);

	// The bindings name their bind hook bindView, attach, bindInstance or onBind; each overrides one.
	public <T> T bindView(View view, View root, int index) {
		// Each default hook passes its arguments unchanged to the next one, so overriding any
		// single link handles all calls that arrive above it.
		return (T) attach(view, root, index);
	}

	public Object attach(View view, View root, int index) {
		return bindInstance(view, root, index);
	}

	public Object bindInstance(View view, View root, int index) {
		return onBind(view, root, index);
	}

	public Object onBind(View view, View root, int index) {
		// Reached only when no hook is overridden. The message is the concrete subclass name.
		throw new UnsupportedOperationException(getClass().getName());
	}

	/**
	 * Same result as calling inflate directly. This and the inflateInstance overloads add no logic
	 * of their own.
	 */
	public Object onInflate(LayoutInflater inflater) {
		return inflate(inflater);
	}

	public Object onInflate(LayoutInflater inflater, int res) {
		return inflate(inflater, res);
	}

	public Object onInflate(LayoutInflater inflater, int res, ViewGroup root) {
		return inflate(inflater, res, root);
	}

	public Object onInflate(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return inflate(inflater, res, root, attach);
	}

	public Object inflateInstance(LayoutInflater inflater) {
		return inflate(inflater);
	}

	public Object inflateInstance(LayoutInflater inflater, int res) {
		return inflate(inflater, res);
	}

	public Object inflateInstance(LayoutInflater inflater, int res, ViewGroup root) {
		return inflate(inflater, res, root);
	}

	public Object inflateInstance(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return inflate(inflater, res, root, attach);
	}
	
    /**
     * Abstract holder with an index field and the same getView and assignView pair that the
     * binders expose.
     */
    public abstract static class ViewSlot{
    	protected int index;
    	
    	public abstract View getView();
    	
    	public abstract<T> T assignView(View view, View root, int index);
    }
}
