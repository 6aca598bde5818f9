/*
 * Drawable target that carries an index and a key, set by its chainable setters, and hands both
 * with the loaded drawable to onKeyedReady, the hook subclasses override. onResourceLoaded is
 * final, so this routing cannot be changed.
 */
package com.android.app.lib.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public class KeyedDrawableTarget<Z extends Drawable> extends DrawableTarget {

    private int index;
    private String key;

    public KeyedDrawableTarget setIndex(int index) {
        this.index = index;
        return this;
    }

    public KeyedDrawableTarget setKey(String key) {
        this.key = key;
        return this;
    }

    public void onKeyedReady(int index, String key, Z drawable) {
    }


    @Override
    public final void onResourceLoaded(Drawable drawable, Transition transition) {
        this.onKeyedReady(this.index, this.key, ((Z) drawable));
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.onResourceLoaded(((Drawable) resource), transition);
    }
}
