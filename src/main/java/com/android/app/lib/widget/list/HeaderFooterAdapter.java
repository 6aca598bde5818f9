/*
 * Wraps a content BaseAdapter and adds at most one header row at the start and one footer row at
 * the end. Each of those rows carries the single HeaderLayout or FooterLayout given by
 * CustomListView. Positions are split using the header count (0 or 1) and the content count, and
 * content positions are shifted down by the header count before being forwarded. View types 0 and
 * 1 are reserved for footer and header, and content types are offset by 2. Observers that the list
 * registers are also registered on the content adapter, so changes to the content refresh the list
 * directly.
 */
package com.android.app.lib.widget.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.recycler.FooterLayout;
import com.android.app.lib.widget.recycler.HeaderLayout;

public class HeaderFooterAdapter extends BaseAdapter {

    private static final int TYPE_FOOTER = 0;

    private static final int TYPE_HEADER = 1;

    private static final int TYPE_CONTENT_OFFSET = 2;

    private Context context;

    private HeaderLayout header;

    private FooterLayout footer;

    private BaseAdapter contentAdapter;

    private LayoutInflater inflater;

    private int padding;

    public void attachContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setHeader(HeaderLayout header) {
        this.header = header;
    }

    public void setFooter(FooterLayout footer) {
        this.footer = footer;
    }

    public void setContentAdapter(BaseAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    @Override
    public int getCount() {
        // For example, with a header, three content items and a footer this gives 1 + 3 + 1 = 5
        // rows: position 0 is the header, positions 1 to 3 map to content 0 to 2, and position 4
        // is the footer.
        return getHeaderCount() + getContentCount() + getFooterCount();
    }

    @Override
    public Object getItem(int position) {
        if (position < getHeaderCount()) {
            // Header and footer rows return their type constant, boxed as an Integer, in place of
            // a data item.
            return TYPE_HEADER;
        } else if (position >= getHeaderCount() + getContentCount()) {
            return TYPE_FOOTER;
        }
        return contentAdapter.getItem(position - getHeaderCount());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A header or footer view supplied for reuse is returned unchanged; content rows are
        // always handed to the content adapter, which rebinds a recycled view.
        if (convertView != null && type < TYPE_CONTENT_OFFSET) {
            return convertView;
        }

        switch (type) {
            case TYPE_FOOTER:
                // The registered FooterLayout is first detached from any earlier parent and then
                // nested in a freshly inflated FooterLayout. A View can have only one parent, and
                // addView throws if it already has one.
                FooterLayout footerLayout = (FooterLayout) inflater.inflate(AppResources.layout.layout_recycle_footer, parent, false);
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                footerLayout.addView(footer);

                convertView = footerLayout;
                break;

            case TYPE_HEADER:
                HeaderLayout headerLayout = (HeaderLayout) inflater.inflate(AppResources.layout.layout_recycle_header, parent, false);
                if (header.getParent() != null) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                headerLayout.addView(header);

                convertView = headerLayout;
                break;

            default:
                // The content position is position minus the header count; with a header, position
                // 1 maps to content item 0. Without a content adapter, an empty View fills the
                // slot.
                if (contentAdapter != null) {
                    convertView = contentAdapter.getView(position - getHeaderCount(), convertView, parent);
                } else {
                    convertView = new View(context);
                }
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // With no content adapter the content count is 0, so every position past the header is
        // treated as the footer and contentAdapter is never reached.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= getHeaderCount() + getContentCount()) {
            return TYPE_FOOTER;
        }
        // content types are shifted past the header and footer types
        return TYPE_CONTENT_OFFSET + contentAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_CONTENT_OFFSET + (contentAdapter != null ? contentAdapter.getViewTypeCount() : 0);
    }

    public boolean isHeaderPosition(int position) {
        // Unlike the type check, this also returns false when no header is set.
        return getHeaderCount() != 0 && position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        return getFooterCount() != 0 && position >= (getHeaderCount() + getContentCount());
    }

    public int getHeaderCount() {
        // All header views live in one HeaderLayout, so the header contributes at most one row.
        return header != null ? 1 : 0;
    }

    private int getContentCount() {
        return contentAdapter != null ? contentAdapter.getCount() : 0;
    }

    public int getFooterCount() {
        return footer != null ? 1 : 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (contentAdapter != null) {
            contentAdapter.registerDataSetObserver(observer);
        }
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (contentAdapter != null) {
            contentAdapter.unregisterDataSetObserver(observer);
        }
        super.unregisterDataSetObserver(observer);
    }

}
