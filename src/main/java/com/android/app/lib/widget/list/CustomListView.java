/*
 * A ListView that puts all header views into one HeaderLayout and all footer views into one
 * FooterLayout, which HeaderFooterAdapter shows as a single row before and a single row after the
 * content. Each container is inflated the first time a view is inserted on its side and is then
 * handed to the wrapper adapter. Every add or remove calls notifyDataSetChanged on the wrapper, so
 * the list recounts its rows. setAdapter installs the wrapper in place of the caller's adapter.
 * The placeholder and spacer methods share one flag per side, so each side gets at most one spacer
 * view.
 */
package com.android.app.lib.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.recycler.FooterLayout;
import com.android.app.lib.widget.recycler.HeaderLayout;
import com.app.android.util.DensityUtil;

public class CustomListView extends ListView {

    /**
     * Created in init from the constructor, so it exists before any insert method or setAdapter
     * dereferences it.
     */
    private HeaderFooterAdapter wrapperAdapter;

    private BaseAdapter adapter;

    /**
     * Shared by addHeaderPlaceholder and addHeaderSpace: once either has run, both do nothing.
     */
    private boolean headerAdded;

    private boolean footerAdded;

    private HeaderLayout header;

    private FooterLayout footer;

    private LayoutInflater inflater;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        inflater = LayoutInflater.from(getContext());
        wrapperAdapter = new HeaderFooterAdapter();
        wrapperAdapter.attachContext(getContext());
    }

    @Override
    public void addHeaderView(View view) {
        // Replaces ListView's own header rows. Passing -1 appends the view to the end of the
        // shared HeaderLayout instead of adding a separate list row.
        insertHeaderView(view, -1);
    }

    public void addHeaderPlaceholder() {
        if (!headerAdded) {
            headerAdded = true;
            addHeaderView(inflater.inflate(AppResources.layout.layout_margin_view, null));
        }
    }

    public void addFooterPlaceholder() {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(inflater.inflate(AppResources.layout.layout_margin_view, null));
        }
    }

    /**
     * The height argument is in dp and is converted to pixels by DensityUtil.dp before it goes
     * into the LinearLayout.LayoutParams of the inflated spacer.
     */
    public void addHeaderSpace(float height) {
        if (!headerAdded) {
            headerAdded = true;

            View view = inflater.inflate(AppResources.layout.layout_margin_view, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, DensityUtil.dpToPx(height));
            view.setLayoutParams(params);
            addHeaderView(view);
        }
    }

    /**
     * pos follows ViewGroup.addView index rules, with -1 meaning append. The container is inflated
     * against this list for its layout params but not attached to it, and it is registered with
     * the wrapper only once.
     */
    public void insertHeaderView(View view, int pos) {
        if (header == null) {
            header = (HeaderLayout) LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_recycle_header, this, false);
            wrapperAdapter.setHeader(header);
        }

        header.addView(view, pos);
        // On the first insertion this moves the wrapper's header count from 0 to 1, so the list
        // gains a row.
        wrapperAdapter.notifyDataSetChanged();
    }

    public void insertHeaderViewWithParams(View view, LinearLayout.LayoutParams params) {
        if (header == null) {
            header = (HeaderLayout) LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_recycle_header, this, false);
            wrapperAdapter.setHeader(header);
        }

        header.addView(view, params);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFooterView(View view) {
        insertFooterView(view, -1);
    }

    public void insertFooterView(View view, int pos) {
        if (footer == null) {
            footer = (FooterLayout) LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_recycle_footer, this, false);
            wrapperAdapter.setFooter(footer);
        }
        footer.addView(view, pos);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean removeHeaderView(View view) {
        if (header != null) {
            header.removeView(view);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public boolean removeFooterView(View view) {
        if (footer != null) {
            footer.removeView(view);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    /**
     * The content adapter is set on the wrapper before the wrapper is installed. The first count
     * and the observer registration done by ListView.setAdapter therefore already reach the
     * content adapter.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(null);
        wrapperAdapter.setContentAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }
}
