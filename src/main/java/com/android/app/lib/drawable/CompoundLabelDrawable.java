/*
 * Draws a text Layout, with an optional icon to its left, after whatever the parent drawable draws
 * in onDrawAfter. Callers chain the setters, each of which returns this. They must call setLayout
 * before the first draw, because drawing and sizing read the layout and the text size measured
 * from it. getTextOffset picks the x where the text starts, and the icon is placed one drawable
 * space to the left of that, so the icon, its padding and the text sit side by side. Only the left
 * slot of drawables is filled by the setters here.
 */
package com.android.app.lib.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public class CompoundLabelDrawable extends RoundRectDrawable {

    protected Layout layout;

    protected int marginStart;
    protected int marginEnd;

    protected float textHeight;
    protected int textWidth;
    /**
     * Subtracted from the height before the text is centered vertically, so a gap of 8 lifts the
     * text by 4 px.
     */
    protected int gap;
    /**
     * [0]= Left (默认使用) ，[1]= Top ，[2]= Right ，[3]= Bottom
     */
    protected Drawable[] drawables = new Drawable[4];
    /**
     * drawableLeft drawableTop drawableRight drawableBottom 的内间距依次顺序
     */
    protected int[] drawablePaddings = new int[4];

    public CompoundLabelDrawable setGap(int value) {
        gap = value;
        return this;
    }

    public CompoundLabelDrawable setLayout(Layout layout) {
        this.layout = layout;
        textWidth = (int) (this.layout.getLineWidth(0) + 1);
        // Taken from the paint's font metrics, where ascent is negative, so the height is the same
        // for any text drawn with that paint.
        textHeight = this.layout.getPaint().descent() - this.layout.getPaint().ascent();
        return this;
    }

    public CompoundLabelDrawable setMargin(int value) {
        this.marginStart = value;
        this.marginEnd = value;
        return this;
    }

    public CompoundLabelDrawable setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    public CompoundLabelDrawable setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
        return this;
    }

    /**
     * 设置 drawableLeft
     */
    public CompoundLabelDrawable setDrawable(Drawable drawable) {
        // Sets the bounds to the drawable's own size at the origin and resets the left padding to
        // 0; drawIcon moves the bounds later.
        return setDrawableBounds(drawable, 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 0);
    }

    /**
     * 设置 drawableLeft
     *
     * @param drawableLeftPadding drawableLeft 的内间距
     */
    public CompoundLabelDrawable setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom, int drawableLeftPadding) {
        drawables[0] = drawable;
        drawables[0].setBounds(left, top, right, bottom);
        // This slot is shared with the left value of setPaddings and setFirstPadding, so whichever
        // call runs last wins.
        drawablePaddings[0] = drawableLeftPadding;
        return this;
    }

    /**
     * 四周 padding
     */
    public CompoundLabelDrawable setPadding(int padding) {
        return setPaddings(padding, padding, padding, padding);
    }

    /**
     * 四周 padding
     */
    public CompoundLabelDrawable setPaddings(int left, int top, int right, int bottom) {
        // Index 0 doubles as the space between the left icon and the text, because
        // getDrawableSpace adds it to the icon width.
        drawablePaddings[0] = left;
        drawablePaddings[1] = top;
        drawablePaddings[2] = right;
        drawablePaddings[3] = bottom;
        return this;
    }

    public CompoundLabelDrawable setFirstPadding(int padding) {
        drawablePaddings[0] = padding;
        return this;
    }

    public CompoundLabelDrawable setSecondPadding(int padding) {
        drawablePaddings[1] = padding;
        return this;
    }

    public CompoundLabelDrawable setThirdPadding(int padding) {
        drawablePaddings[2] = padding;
        return this;
    }

    public CompoundLabelDrawable setFourthPadding(int padding) {
        drawablePaddings[3] = padding;
        return this;
    }

    @Override
    protected void onDrawAfter(Canvas canvas) {
        super.onDrawAfter(canvas);

        float offset = getTextOffset();
        drawIcon(canvas, (int) offset);
        canvas.save();
        // The text top is centered in the remaining height: a height of 40, a gap of 0 and a
        // textHeight of 20 put it 10 px below the top.
        canvas.translate(getBounds().left + offset, getBounds().top + (getBounds().height() - gap - textHeight) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    public void drawIcon(Canvas canvas, int offset) {
        if (drawables[0] != null) {
            // Subtracting the icon width plus its padding puts the icon directly before the text:
            // an offset of 62 with a space of 24 puts it at 38.
            int x = getBounds().left + offset - getDrawableSpace(0);
            // Vertical centering uses the intrinsic height, not the height of the bounds given to
            // setDrawableBounds.
            int y = getBounds().top + (getBounds().height() - drawables[0].getIntrinsicHeight()) / 2;
            // offsetTo moves the bounds without changing their size.
            drawables[0].getBounds().offsetTo(x, y);
            drawables[0].draw(canvas);
        }
    }

    protected float getTextOffset() {
        float offset;
        int drawableWidth = getDrawableSpace(0);
        // With a fixed width, the leftover space is split in half: a width of 200, text of 100, an
        // icon space of 24 and no right drawable give an extraSpace of 76 and an offset of 24 + 38
        // = 62.
        if (intrinsicWidth > 0) {
            int extraTotalWidth = getDrawableSpace(2);
            int extraSpace = intrinsicWidth - textWidth - drawableWidth + extraTotalWidth;
            offset = drawableWidth + extraSpace / 2;
        } else {
            // Without a fixed width, the content starts at marginStart: a margin of 10 and an icon
            // space of 24 put the text at 34.
            offset = drawableWidth + marginStart;
        }
        return offset;
    }

    public int getDrawableSpace(int drawableDirection) {
        // An empty slot takes no room, so its padding is ignored as well.
        return drawables[drawableDirection] != null ? drawables[drawableDirection].getBounds().width() + drawablePaddings[drawableDirection] : 0;
    }

    @Override
    public int getIntrinsicWidth() {
        // A nonzero intrinsicWidth wins; otherwise the parts are summed, for example 24 + 0 + 100
        // + 10 + 10 = 144.
        return intrinsicWidth != 0 ? intrinsicWidth : getDrawableSpace(0) + getDrawableSpace(2) + textWidth + marginStart + marginEnd;
    }

}
