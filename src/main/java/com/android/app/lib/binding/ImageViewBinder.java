/*
 * Binds a single ImageView. By default it is inflated from the margin-view layout. The inflate and
 * bindView overrides from ViewBinder delegate to this class's create and assignView, which return
 * the binder itself for chaining. create overloads default a null parent and no attaching before
 * inflating once, and assignView keeps the result in image. Other binders can also attach an
 * existing view through bind.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.app.lib.R;

public final class ImageViewBinder extends ViewBinder{
	    public ImageView image;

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
	    
	    public ImageViewBinder create(LayoutInflater inflater) {
		    // The default layout's top element must be an ImageView for the cast in assignView to
		    // succeed.
		    return create(inflater, R.layout.layout_margin_view);
	    }
	
	    public ImageViewBinder create(LayoutInflater inflater, int res) {
		    return create(inflater, res, null);
	    }
	
	    public ImageViewBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		    return create(inflater, res, root, false);
	    }
	
	    public ImageViewBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		    return assignView(inflater.inflate(res, root, attach), root, 0);
	    }
	
	    @Override
	    public View getView() {
		    return image;
	    }
	    
	    public ImageViewBinder assignView(View view, View root, int index) {
		    // view takes priority. root is cast only when view is null, and a null for both leaves
		    // image null.
		    image = (ImageView) (view == null ? root : view);
		    return this;
	    }
	    
	    @Override
	    public int getItemType() {
		    return 1;
	    }
}
