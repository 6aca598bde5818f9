package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBinder{
	protected int mode;
	
	// Binds to an already inflated view.
	public <T> T bind(View view) {
		bindView(view, null, 0);
		return (T)this;
	}

	public abstract View getView();

	public abstract int getItemType();

	public abstract <T> T inflate(LayoutInflater inflater);

	public abstract <T> T inflate(LayoutInflater inflater, int res);

	public abstract <T> T inflate(LayoutInflater inflater, int res, ViewGroup root);

	public abstract <T> T inflate(LayoutInflater inflater, int res, ViewGroup root, boolean attach);

	public abstract <T> T bindView(View view, View root, int index);
	
    public abstract static class ViewSlot{
    	protected int index;
    	
    	public abstract View getView();
    	
    	public abstract<T> T assignView(View view, View root, int index);
    }
}
