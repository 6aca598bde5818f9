/*
 * Wraps another RecyclerView adapter and adds an optional single header row before its items and
 * an optional single footer row after them. Positions and view types are translated in both
 * directions. getItemViewType shifts the inner adapter's types up by TYPE_INNER_BASE.
 * onCreateViewHolder and onBindViewHolder undo the type and position shifts before delegating.
 * innerObserver shifts the inner adapter's change notifications forward by the header count.
 * setContext must come before any header or footer holder is created, and setInnerAdapter must
 * come before the RecyclerView registers its observer.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.AppResources;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer take the two lowest view types, so inner types are moved to start at
     * TYPE_INNER_BASE and cannot collide with them.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_INNER_BASE = 2;

    private HeaderLayout header;
    private FooterLayout footer;
    private RecyclerView.Adapter innerAdapter;
    private int orientation;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Re-emits the inner adapter's changes at positions shifted past the header; with a header
     * set, an insert at inner position 0 is reported at wrapper position 1.
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
        }
    };

    public void setContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setHeader(HeaderLayout header) {
        this.header = header;
    }

    public void setFooter(FooterLayout footer) {
        this.footer = footer;
    }

    public void setInnerAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getInnerItemCount() + getFooterCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                HeaderLayout headerLayout;
                // Vertical lists inflate against the parent without attaching; other orientations
                // inflate with no root, so the container's XML layout params are not resolved
                // against the parent.
                if (RecyclerView.VERTICAL == orientation) {
                    headerLayout = (HeaderLayout) inflater.inflate(AppResources.Layout.layout_recycle_header, parent, false);
                } else {
                    headerLayout = (HeaderLayout) inflater.inflate(AppResources.Layout.layout_recycle_header_horizontal, null);
                }
                // The same header view is reused for every new holder, and a View may have only
                // one parent, so it is detached from any earlier container before being added.
                if (null != header.getParent()) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                headerLayout.addView(header);
                return new DefaultHolder(headerLayout, this);
            case TYPE_FOOTER:
                FooterLayout footerLayout;
                if (RecyclerView.VERTICAL == orientation) {
                    footerLayout = (FooterLayout) inflater.inflate(AppResources.Layout.layout_recycle_footer, parent, false);
                } else {
                    footerLayout = (FooterLayout) inflater.inflate(AppResources.Layout.layout_recycle_footer_horizontal, null);
                }
                if (null != footer.getParent()) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                footerLayout.addView(footer);
                return new DefaultHolder(footerLayout, this);
        }
        // Any other type belongs to the inner adapter, which gets its own type back by subtracting
        // TYPE_INNER_BASE; without an inner adapter a plain empty view is used.
        if (null != innerAdapter) {
            return innerAdapter.onCreateViewHolder(parent, viewType - TYPE_INNER_BASE);
        }
        return new DefaultHolder(new View(context), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders get no binding; inner holders are bound at the position minus
        // the header count, so wrapper position 3 with a header binds inner item 2.
        int type = getItemViewType(position);
        position -= getHeaderCount();

        if (TYPE_INNER_BASE <= type) {
            if (null != innerAdapter) {
                innerAdapter.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, five inner items and a footer, position 0 is the header, positions 1 to 5
        // map to inner 0 to 4, and 6 is the footer; an inner type of 0 becomes 2.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        if (position >= getHeaderCount() + getInnerItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_INNER_BASE + innerAdapter.getItemViewType(position - getHeaderCount());
    }

    public boolean isHeaderPosition(int position) {
        return getHeaderCount() != 0 && position < getHeaderCount();
    }

    /**
     * A position at or past the end of the inner items counts as footer only when a footer is set.
     */
    public boolean isFooterPosition(int position) {
        return getFooterCount() != 0 && position >= getHeaderCount() + getInnerItemCount();
    }

    /**
     * Header and footer each count as at most one row, present exactly when their view is set.
     */
    public int getHeaderCount() {
        return null != header ? 1 : 0;
    }

    private int getInnerItemCount() {
        return null == innerAdapter ? 0 : innerAdapter.getItemCount();
    }

    /**
     * Item ids are the wrapper positions themselves, so an id follows the row's position rather
     * than its data.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getFooterCount() {
        return null != footer ? 1 : 0;
    }

    /**
     * The forwarding observer is attached to whichever inner adapter is set at registration time,
     * so setInnerAdapter has to come first for inner changes to reach the list.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (null != innerAdapter) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
        }
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Mirrors registration by detaching the forwarding observer from the current inner adapter.
     */
    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (null != innerAdapter) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        super.unregisterAdapterDataObserver(observer);
    }
}
