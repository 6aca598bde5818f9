/*
 * Tab strip that gives each child inflated from XML a TabClickListener carrying its index and
 * reports selection to one ItemClickListener. setSelectView marks exactly the chosen index
 * selected and notifies the listener only when the selected view changes.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.app.lib.lifecycle.ItemClickListener;

public class CustomTabLayout extends LinearLayout implements ItemClickListener<Integer> {
    protected View selectedView;
    protected ItemClickListener<Integer> onItemClickListener;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        //ignore
    }

    public void setOnItemClickListener(ItemClickListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setClickable(true);
        // Listeners go only to children present at inflation; views added later get none.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.setSelected(false);
            child.setOnClickListener(new TabClickListener(this, i));
        }
    }

    public void setSelectView(int selectIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selectIndex);
        }
        // An out-of-range index gives null here, so all children end up unselected and no callback
        // fires.
        View view = getChildAt(selectIndex);
        if (view == null) {
            return;
        }
        if (view.equals(selectedView)) {
            return;
        }
        selectedView = view;
        // The index is passed as both the position and the data.
        onItemClick(view, selectIndex, selectIndex);
    }

    @Override
    public void onItemClick(View view, int position, Integer data) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, data);
        }
    }
}
