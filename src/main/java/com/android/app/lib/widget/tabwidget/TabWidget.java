/*
 * Draws a row of text tabs inside a single text view and moves a bottom indicator between them.
 * setStringArray measures the labels, and a subclass's layoutTabs fills each item's bounds and
 * indicatorWidth. onDraw then lays out the tabs and paints each label centred in its bounds, with
 * selected styling on the current tab. It finally places the bottom compound drawable under the
 * indicator position accumulated in drawX. setIndicator drives the indicator between two tabs, and
 * taps resolved through TabTouchHelper are passed on to the IndexListener.
 */
package com.android.app.lib.widget.tabwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.app.lib.AppResources;
import com.android.app.lib.lifecycle.IndexListener;
import com.android.app.lib.util.StateSets;

import java.util.ArrayList;
import java.util.List;

public abstract class TabWidget extends AppCompatTextView {

    protected float itemPadding = 0;
    protected List<TabItem> items = new ArrayList<>();
    protected int itemCount = 0;

    protected float baselineY = 0;
    protected float startX = 0;
    /**
     * Indicator centre x, rebuilt on every draw by drawItems and then consumed by drawIcon.
     */
    protected int drawX = 0;
    /**
     * Tells layoutTabs whether item bounds are current; it is cleared whenever the items are
     * replaced.
     */
    protected boolean laidOut = false;
    protected int selectedIndex = 0;
    protected int targetIndex = 0;
    private int hoverIndex = 0;
    protected boolean center;

    protected boolean iconLaidOut = false;
    protected Rect iconBounds = new Rect();
    protected Rect drawableRect = new Rect();

    protected int indicatorColor = 0;
    protected float indicatorScale = 0;
    protected boolean boldSelected = false;
    protected boolean defaultBold = false;

    protected float selectedTextSize = 0;
    protected float normalTextSize = 0;
    protected float touchSlop = 0;

    protected IndexListener listener = null;

    public TabWidget(Context context) {
        super(context);
        init(context);
    }

    public TabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.TabWidget);
        // The attribute holds the padding for one side, so it is doubled to cover both sides.
        itemPadding = a.getDimension(AppResources.Styleable.TabWidget_TabWidget_Item_Padding_Width, 0) * 2;
        boldSelected = a.getBoolean(AppResources.Styleable.TabWidget_TabWidget_Item_Bold, false);
        selectedTextSize = a.getDimension(AppResources.Styleable.TabWidget_TabWidget_Item_Select_Size, 0);
        indicatorColor = a.getColor(AppResources.Styleable.TabWidget_TabWidget_Item_IndicatorBgColor, 0);
        a.recycle();

        init(context);

        // Captured after the styled attributes are applied, these are the unselected size and
        // boldness that drawItems restores on non-selected tabs.
        normalTextSize = getTextSize();
        defaultBold = getPaint().isFakeBoldText();
    }

    private void init(Context context) {
        if (getId() == View.NO_ID) {
            setId(AppResources.ResourceIds.tab_widget);
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        new TabTouchHelper.Builder(this)
                .setCallback(new TabTouchHelper.TouchCallback() {

                    @Override
                    public int getIndexAt(float x, float y) {
                        // When no item contains the point, the last hit index is returned,
                        // starting at 0, so this never returns -1.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).bounds.contains(x, y)) {
                                hoverIndex = i;
                                break;
                            }
                        }
                        return hoverIndex;
                    }

                    @Override
                    public void onClick(int index) {
                        // Exceptions from the listener are caught and printed instead of
                        // propagating out of touch handling.
                        try {
                            if (null != listener) {
                                listener.onIndexChanged(index);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).setAutoReset(true)
                .build();
    }

    protected void onOffsetChanged(float change) {

    }

    public void setStringArray(String[] strings) {
        // Clearing laidOut makes the next draw lay out the new items again.
        laidOut = false;
        items.clear();
        for (String s : strings) {
            TabItem item = new TabItem();
            item.text = s;
            item.bounds = new RectF();
            item.textWidth = getPaint().measureText(s);
            // Hands each label's measured width to subclasses through the onOffsetChanged hook.
            onOffsetChanged(item.textWidth);
            items.add(item);
        }
        itemCount = items.size();
        requestLayout();
        invalidate();
    }

    public void setItemText(int index, String value) {
        items.get(index).text = value;
        invalidate();
    }

    /**
     * scale is the fraction of the target tab's indicatorWidth by which the indicator is pushed
     * past that tab's centre toward the next tab.
     */
    public void setIndicator(int selectedIndex, int targetIndex, float scale) {
        //在一定范围内移动指示线
        this.selectedIndex = selectedIndex;
        this.targetIndex = targetIndex;
        this.indicatorScale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exceptions from layout or drawing are caught and ignored, which ends the frame early.
        try {
            layoutTabs();

            // drawX restarts at startX on each frame, before drawItems accumulates the indicator
            // position onto it.
            drawX = (int) startX;

            drawItems(canvas);

            drawIcon(canvas);

        } catch (Exception e) {
        }
    }

    abstract protected void layoutTabs();

    protected void onDrawItem(Canvas canvas, TabItem item, int index, float tx, float y) {

    }

    protected void onDrawItemBackground(Canvas canvas, TabItem item, boolean isFirst, boolean isLast, boolean isSelect) {

    }

    protected void drawItems(Canvas canvas) {
        float x = startX;
        boolean moveIndicator = false;
        int currentTarget = selectedIndex;
        for (int i = 0; i < itemCount; i++) {
            TabItem item = items.get(i);
            float w = item.bounds.width();
            // Both branches give targetIndex, since currentTarget starts at selectedIndex and is
            // only ever set to index.
            int index = targetIndex == selectedIndex ? currentTarget : targetIndex;
            // drawX adds the full widths of the tabs before the target, then half the target's
            // width plus indicatorWidth times scale; with 100 px tabs, target 1, indicatorWidth
            // 100 and scale 0.5, drawX is 0 + 100 + 50 + 50 = 200.
            if (index == i) {
                moveIndicator = true;
                drawX = (int) (drawX + w / 2f);
                drawX = (int) (drawX + item.indicatorWidth * indicatorScale);
            } else {
                if (!moveIndicator) {
                    drawX = (int) (drawX + w);
                }
            }

            float tx = item.textWidth;
            // The shared paint is restyled for each item: the selected tab gets the selected
            // colour and the optional size and bold, while the others are set back to the captured
            // defaults.
            if (selectedIndex == i) {
                getPaint().setColor(getTextColors().getColorForState(StateSets.SELECTED, getTextColors().getDefaultColor()));
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(selectedTextSize);
                    // Re-measured because the selected size changes the label's width.
                    tx = getPaint().measureText(item.text);
                }
                if (boldSelected) {
                    getPaint().setFakeBoldText(boldSelected);
                }
            } else {
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(normalTextSize);
                }
                getPaint().setFakeBoldText(defaultBold);
                getPaint().setColor(getTextColors().getDefaultColor());
            }

            // Centres the label in its slot: a 60 px label in a 100 px slot starting at 200 is
            // drawn from x = 220.
            tx = x + (item.bounds.width() - tx) / 2;
            onDrawItemBackground(canvas, item, i == 0, i == itemCount - 1, selectedIndex == i);
            onDrawItem(canvas, item, i, tx, baselineY);

            canvas.drawText(item.text, tx, baselineY, getPaint());

            // The next item's slot starts where this item's bounds end.
            x = item.bounds.right;
            currentTarget = index;
        }
    }

    protected void drawIcon(Canvas canvas) {
        // Index 3 of the compound drawables is the bottom one, drawn as the indicator image.
        Drawable icon = getCompoundDrawables()[3];
        if (icon != null) {
            // The vertical bounds are computed once, resting on the bottom padding; only the
            // horizontal offset changes from frame to frame.
            if (!iconLaidOut && getHeight() > 0) {
                iconLaidOut = true;
                iconBounds.set(0, getHeight() - getPaddingBottom() - icon.getIntrinsicHeight(),
                        0 + icon.getIntrinsicWidth(), getHeight() - getPaddingBottom() - icon.getIntrinsicHeight() + icon.getIntrinsicHeight());
            }
            // Shifts left by half the icon width so the icon is centred on drawX.
            drawX = drawX - icon.getIntrinsicWidth() / 2;
            iconBounds.offsetTo(drawX, iconBounds.top);
            icon.setBounds(iconBounds);
            icon.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the text vertically between the paddings; ascent is negative, so with height
        // 100, no padding, ascent -30 and descent 10, the baseline is (100 - 40) / 2 + 30 = 60.
        baselineY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - (-getPaint().ascent() + getPaint().descent())) / 2f - getPaint().ascent();
        if (getCompoundDrawables()[3] != null) {
            drawableRect.left = 0;
            drawableRect.top = getHeight() - getCompoundDrawables()[3].getBounds().height();
            drawableRect.right = getWidth();
            drawableRect.bottom = getHeight();
        }
    }

    public void setOnTabWidgetAction(IndexListener action) {
        this.listener = action;
    }

    /**
     * Sums the widths of the items before index - 1; for index 3 that is items 0 and 1. Any
     * exception, such as an index past the list, yields 0.
     */
    public int getItemOffset(int index) {
        int offset = 0;
        try {
            for (int i = 0; i < index - 1; i++) {
                offset = (int) (offset + items.get(i).bounds.width());
            }
        } catch (Exception e) {
            offset = 0;
        }
        return offset;
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    /**
     * Keeps the unselected size in step with text size changes made after construction.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        normalTextSize = getTextSize();
    }

    /**
     * indicatorWidth is the indicator's travel from this tab's centre to the next tab's centre,
     * and it is set by layoutTabs.
     */
    public class TabItem {
        public String text = "";
        public float textWidth = 0;
        public RectF bounds = new RectF();
        public Path path = new Path();
        public float indicatorWidth = 0;
    }
}
