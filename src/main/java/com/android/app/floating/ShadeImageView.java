/*
 * An ImageView that dims its drawable to alpha 125 normally and to 250 while pressed or focused.
 */
package com.android.app.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadeImageView extends ImageView {
    private static final int ALPHA_NORMAL = 125;
    private static final int ALPHA_PRESSED = ALPHA_NORMAL*2;
    public ShadeImageView(Context context) {
        super(context);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            // The alpha is set before super.onDraw so the drawable paints this frame with it, on
            // the 0 to 255 drawable alpha scale.
            getDrawable().setAlpha(isPressed() || isFocused() ? ALPHA_PRESSED : ALPHA_NORMAL);
        }
        super.onDraw(canvas);
    }
}
