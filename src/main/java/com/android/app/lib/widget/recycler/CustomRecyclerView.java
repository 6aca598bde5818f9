/*
 * Each adapter passed in is wrapped by one long-lived HeaderFooterAdapter, and the RecyclerView
 * actually shows that wrapper. The header and footer layouts are inflated the first time a view is
 * added to them and then reused, so further views stack inside the same row. The divider setters
 * only forward to the single DividerDecoration attached in the constructor.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.AppResources;
import com.app.android.util.DensityUtil;

/**
 * A RecyclerView with dividers (DividerDecoration) and one header row and one footer row
 * (HeaderFooterAdapter wrapped around the adapter given to setAdapter).
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Lives as long as the view; setAdapter only swaps the inner adapter inside it.
     */
    private final HeaderFooterAdapter wrapperAdapter = new HeaderFooterAdapter();

    private final DividerDecoration decoration = new DividerDecoration();

    private HeaderLayout header;

    private FooterLayout footer;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wrapperAdapter.setContext(context);
        addItemDecoration(decoration);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the wrapper before its inner adapter is replaced; the last call attaches it
        // again.
        super.setAdapter(null);
        wrapperAdapter.setInnerAdapter(adapter);
        // Orientation is copied only when a LinearLayoutManager or a subclass is already set, so
        // set the layout manager before the adapter or the wrapper keeps its earlier orientation.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            wrapperAdapter.setOrientation(((LinearLayoutManager) getLayoutManager()).getOrientation());
        }
        super.setAdapter(wrapperAdapter);
    }

    public void addHeaderView(View view) {
        // The first call inflates the header row without attaching it and hands it to the wrapper;
        // later calls reuse it.
        if (header == null) {
            header = (HeaderLayout) LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_recycle_header, this, false);
            wrapperAdapter.setHeader(header);
        }
        header.addView(view);
        // Full refresh, so the wrapper shows the new header content.
        wrapperAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        // Same lazy pattern as the header, with the footer layout.
        if (footer == null) {
            footer = (FooterLayout) LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_recycle_footer, this, false);
            wrapperAdapter.setFooter(footer);
        }
        footer.addView(view);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * The float overload takes dp and converts it, while the int overloads take pixels, so
     * setDividerHeight(2f) means 2 dp and setDividerHeight(2) means 2 px.
     */
    public void setDividerHeight(float dp) {
        setDividerHeightPx(DensityUtil.dpToPx(dp));
    }

    public void setDividerHeight(int px) {
        setDividerHeightPx(px);
    }

    public void setDividerWidth(int px) {
        setDividerWidthPx(px);
    }

    public void setDividerHeightPx(int px) {
        decoration.setDividerHeight(px);
    }

    public void setDividerWidthPx(int px) {
        decoration.setDividerWidth(px);
    }

    public void setHorizontalDrawable(Drawable drawable) {
        decoration.setHorizontalDivider(drawable);
    }

    public void setVerticalDrawable(Drawable drawable) {
        decoration.setVerticalDivider(drawable);
    }

    /**
     * The listener can claim a divider at a position, and the decoration then draws nothing there
     * and leaves no space.
     */
    public void setOnDividerDecorationListener(OnDividerDecorationListener listener) {
        decoration.setListener(listener);
    }
}
