/*
 * A BaseAdapter over a list of Option items that creates one ItemViewHolder per fresh row view and
 * keeps it in that view's tag. Items, handler, activity, fragment manager and holder cache are
 * injected by the caller, and getView passes them to each new holder. Each new holder is also
 * written into the cache under its item's name. The concrete holder for a view type comes from
 * createHolder, which subclasses override.
 */
package com.android.app.lib.widget.list;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentManager;

import com.android.app.lib.model.Option;
import com.android.app.lib.lifecycle.ItemClickListener;

import java.util.HashMap;
import java.util.List;

public class HolderAdapter<T extends Option> extends BaseAdapter {

    protected List<T> items = null;
    /**
     * Maps a non-empty item name to the holder first created for it. A later holder created under
     * the same name replaces the earlier entry.
     */
    protected HashMap<String, ItemViewHolder> holderCache;
    protected Handler handler = null;
    protected Activity activity = null;
    protected ItemClickListener<T> itemClickListener = null;
    protected FragmentManager fragmentManager = null;

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHolderCache(HashMap<String, ItemViewHolder> holderCache) {
        this.holderCache = holderCache;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isLoadMore() {
        return false;
    }

    @Override
    public int getCount() {
        // items starts as null, so setItems must run before the list first asks for a count.
        return items.size();
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T option = getItemAt(position);

        ItemViewHolder holder;
        // A recycled view is reused only when its tag is an ItemViewHolder. The holder stored there
        // is rebound to the new item, and no new holder is created.
        if (convertView != null && convertView.getTag() instanceof ItemViewHolder) {
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = createHolder(getItemViewType(position));

            holder.setHandler(handler);
            holder.setContext(activity);
            holder.setFragmentManager(fragmentManager);

            convertView = holder.itemView;
            convertView.setTag(holder);

            // The cache entry is made only when the holder is created. A recycled holder that is
            // later bound to a differently named item is not re-cached under the new name.
            String name = option.getName();
            if (!TextUtils.isEmpty(name)) {
                holderCache.put(name, holder);
            }
        }

        // Binding runs on both paths, so a reused holder always shows the item at the current
        // position.
        holder.bindData(option, position);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    public ItemViewHolder createHolder(int type) {
        // The base adapter builds no holder. Subclasses return one for the given view type.
        return null;
    }
}
