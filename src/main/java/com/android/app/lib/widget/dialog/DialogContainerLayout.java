/*
 * Vertical container that paints a rounded background drawable behind its children, inset by its
 * padding, and can force its width. The width-taking constructor also gives it centered
 * FrameLayout parameters, and wrapInDialog uses that to wrap one view at full parent width.
 * onLayout sizes the background and onDraw paints it.
 */
package com.android.app.lib.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.app.lib.AppResources;

public class DialogContainerLayout extends LinearLayout {
    private Drawable bgDrawable;
    /**
     * Applied in onMeasure only when positive; MATCH_PARENT (-1) or 0 leaves the parent's width
     * spec in force.
     */
    private int dialogWidth;

    public DialogContainerLayout(Context context, int dialogWidth) {
        super(context);
        this.dialogWidth = dialogWidth;
        setOrientation(VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        // Without this the ViewGroup skips onDraw and the background would not be painted.
        setWillNotDraw(false);
        bgDrawable = getResources().getDrawable(AppResources.DrawableRes.shape_white_round_8);
    }

    public DialogContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        bgDrawable = getResources().getDrawable(AppResources.DrawableRes.shape_white_round_8);
    }

    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
        invalidate();
    }

    public int getDlgWidth() {
        // Expects FrameLayout.LayoutParams, as the width-taking constructor sets.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return lp.width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so they appear on top of the background.
        super.onDraw(canvas);
        if (bgDrawable != null) {
            canvas.save();
            bgDrawable.draw(canvas);
            canvas.restore();
        }
    }

    public static ViewGroup wrapInDialog(View view) {
        // MATCH_PARENT is negative, so onMeasure forces no exact width and the layout params fill
        // the parent.
        ViewGroup dialogContainerLayout = new DialogContainerLayout(view.getContext(), ViewGroup.LayoutParams.MATCH_PARENT);
        dialogContainerLayout.addView(view);
        return dialogContainerLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dialogWidth > 0) {
            // With dialogWidth 600 the width becomes exactly 600 px whatever the parent allows.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(dialogWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (bgDrawable != null) {
            // Bounds follow the padding: width 600 with 16 px padding on each side gives a
            // background from 16 to 584.
            int paddingStart = getPaddingStart();
            int paddingTop = getPaddingTop();
            int paddingEnd = getWidth() - getPaddingEnd();
            int paddingBottom = getHeight() - getPaddingBottom();
            bgDrawable.setBounds(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }
}
