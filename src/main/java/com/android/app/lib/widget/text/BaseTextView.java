/*
 * AppCompatTextView with a helper that replaces only the top compound drawable.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompoundDrawableTop(Drawable top) {
        // Array order is left, top, right, bottom; keeping 0, 2 and 3 preserves the other sides,
        // and intrinsic bounds sizes the new top drawable to its own width and height.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], top, drawables[2], drawables[3]);
    }
}
