/*
 * A PagerAdapter that builds pages from a list of Option items through BaseHolder objects;
 * subclasses supply the layout id, holder and view type. The chained setters must provide the item
 * list before the pager asks for a count. In infinite mode the count is Integer.MAX_VALUE, and
 * every pager position is folded onto the list with modulo, so pages repeat. Holders are cached in
 * a SparseArray and rebound each time a page is instantiated. A click listener, when set, is
 * attached to each page through ItemClickHandler.
 */
package com.android.app.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.model.Option;
import com.android.app.lib.widget.recycler.BaseHolder;

import java.util.List;

public class BaseViewPagerAdapter<T extends Option> extends PagerAdapter {

    protected List<T> items = null;
    protected boolean infinite;
    protected Handler handler = null;
    protected Activity activity = null;
    protected LayoutInflater inflater = null;
    protected ItemClickListener<T> itemClickListener = null;
    /**
     * Holder cache. Entries outlive destroyItem, which only detaches views.
     */
    protected SparseArray<BaseHolder> holders = new SparseArray<>();

    public BaseViewPagerAdapter<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public BaseViewPagerAdapter<T> setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    public BaseViewPagerAdapter<T> setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public BaseViewPagerAdapter<T> setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public BaseViewPagerAdapter<T> setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public int getCount() {
        // In non-infinite mode, items must be set before the pager calls this.
        return infinite ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    protected int getRealCount() {
        return items.size();
    }

    protected int getRealPosition(int position) {
        // Folds a pager position onto the list. For example, with 3 items, position 7 maps to item
        // 1.
        return position % getRealCount();
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    private int getStartPosition() {
        // A multiple of the count near the middle of the range, so it maps to item 0 and leaves
        // room to scroll far either way. With 3 items: 2147483647 / 3 = 715827882, halved to
        // 357913941, times 3 = 1073741823.
        return getRealCount() == 0 ? 0 : ((Integer.MAX_VALUE / getRealCount()) / 2) * getRealCount();
    }

    private int getEndPosition() {
        // One before the start position, so it maps to the last item. With 3 items this is
        // 1073741822, which maps to index 2.
        return getRealCount() == 0 ? 0 : ((Integer.MAX_VALUE / getRealCount()) / 2) * getRealCount() - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returning early on an empty list keeps getRealPosition from dividing by zero.
        if (items.size() <= 0) return null;
        try {
            int realPosition = getRealPosition(position);
            T item = getItem(realPosition);
            int type = getViewType(realPosition);
            // The holder is looked up by pager position but stored under the real position. In
            // finite mode both keys coincide, so the holder is reused.
            BaseHolder holder = holders.get(position);
            if (holder == null) {
                holder = createHolder(container, type);
                holders.put(realPosition, holder);
            }
            holder.bind(item, realPosition);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemClickHandler(this, realPosition, item));
            }
            // Detaching first lets a cached view that is already in this container be added again
            // without a parent conflict.
            container.removeView(holder.itemView);
            container.addView(holder.itemView);
            // The view itself serves as the page key that isViewFromObject compares against.
            return holder.itemView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure during creation or binding leaves the page null.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; its holder stays in the cache.
        View view = (View) object;
        container.removeView(view);
    }

    protected View inflateItemView(Context context, int layoutId, ViewGroup parent) {
        if (inflater == null) {
            // The inflater is created once from the first context and reused for all later pages.
            inflater = LayoutInflater.from(context);
        }
        // The parent supplies layout params, but the view is not attached here; instantiateItem
        // adds it.
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        // Turns the view type into a layout id, inflates that layout, and wraps it in the
        // subclass's holder. The holder then receives the shared handler, activity and click
        // listener.
        int layoutId = getItemViewType(parent.getContext(), viewType);
        BaseHolder holder = createViewHolder(inflateItemView(parent.getContext(), layoutId, parent), viewType);
        holder.setHandler(handler);
        holder.setContext(activity);
        holder.setClickListener(itemClickListener);
        return holder;
    }


    /**
     * 根据viewType返回布局id
     *
     * @param context
     * @param viewType
     * @return
     */

    public int getItemViewType(Context context, int viewType) {
        // The default of 0 names no layout, so subclasses override this.
        return 0;
    }


    /**
     * 根据布局创建对应的holder
     *
     * @param view
     * @param viewType
     * @return
     */

    public BaseHolder createViewHolder(View view, int viewType) {
        // The default returns null, but createHolder uses the result directly, so subclasses must
        // override this.
        return null;
    }


    /**
     * 可根据position计算ViewType 如果所有布局都相同，可直接返回0
     *
     * @param position
     * @return
     */
    public int getViewType(int position) {
        // Called with the real list index, not the pager position.
        return 0;
    }
}
