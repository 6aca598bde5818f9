/*
 * Text view that tints its top compound drawable with the main color while pressed or selected and
 * clears the tint otherwise, re-checked on every drawable state change.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.text.BaseTextView;

public class TintedTextView extends BaseTextView {

    /**
     * Read once when the view is created.
     */
    private int tintColor = getResources().getColor(AppResources.ColorRes.color_main);

    public TintedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCompoundDrawableTop(Drawable top) {
        super.setCompoundDrawableTop(top);
        if (top != null) {
            // A newly set top drawable starts untinted; the next state change applies the tint if
            // needed.
            top.clearColorFilter();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable[] topDrawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top drawable.
        Drawable top = topDrawables[1];
        if (top == null) {
            return;
        }
        if (isPressed() || isSelected()) {
            top.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            top.clearColorFilter();
        }
    }
}
