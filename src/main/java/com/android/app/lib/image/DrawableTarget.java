/*
 * Glide target base class that sends failed and cleared loads to onLoadStarted with the given
 * drawable. A ready resource is cast to the drawable type Z and passed to onResourceLoaded, an
 * empty hook that subclasses override.
 */
package com.android.app.lib.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableTarget<Z extends Drawable> extends SimpleTarget {

    @Override
    public void onLoadFailed(Drawable drawable) {
        this.onLoadStarted(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.onLoadStarted(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
    }

    public void onResourceLoaded(Z drawable, Transition<? super Z> transition) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.onResourceLoaded((Z) (Drawable) resource, transition);
    }
}
