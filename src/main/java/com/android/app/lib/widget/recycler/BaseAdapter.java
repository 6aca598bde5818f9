/*
 * Generic RecyclerView adapter over a list of Option items that routes RecyclerView's create and
 * bind callbacks into overridable hooks. createHolder asks a subclass for a layout id and a
 * BaseHolder, inflates the layout, then gives the holder the adapter's handler, activity, fragment
 * manager and click listener, so those setters must run before holders are created. Binding
 * fetches the item by position, lets onPrepareHolder adjust the holder, then calls
 * BaseHolder.bind, while payload updates go to onPayloadBound instead. Exceptions raised while
 * binding are printed, not thrown.
 */
package com.android.app.lib.widget.recycler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.model.Option;

import java.util.HashMap;
import java.util.List;

public class BaseAdapter<T extends Option> extends RecyclerView.Adapter {

    protected List<T> items = null;
    protected Handler handler = null;
    protected Activity activity = null;
    protected LayoutInflater inflater = null;
    protected ItemClickListener<T> clickListener = null;
    protected HashMap<String, BaseHolder> holderMap;
    protected FragmentManager fragmentManager = null;

    public BaseAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView binds through this overload, so every bind goes to bindHolderWithPayloads
        // first.
        bindHolderWithPayloads((BaseHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public void setHolderMap(HashMap<String, BaseHolder> holderMap) {
        this.holderMap = holderMap;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    public boolean hasMore() {
        return false;
    }

    public void onPrepareHolder(BaseHolder holder, T item) {
    }

    public void bindHolder(BaseHolder holder, int position) {
        try {
            T item = getItem(position);
            // Runs before bind so a subclass can configure the holder for this item before the
            // holder's own onItemBound sees it.
            onPrepareHolder(holder, item);
            holder.bind(item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        // Layout id and holder come from subclass overrides; the defaults here return 0 and null.
        int layoutId = getLayoutId(parent.getContext(), viewType);
        View view = inflateView(parent.getContext(), layoutId, parent);
        holder = createViewHolder(view, viewType);
        // References are copied at creation time, so later calls to setHandler, setActivity,
        // setFragmentManager or setClickListener reach only holders created afterwards.
        holder.setHandler(handler);
        holder.setContext(activity);
        // Besides storing the manager, this registers the holder's attach and detach callbacks on
        // its item view.
        holder.setFragmentManager(fragmentManager);
        holder.setClickListener(clickListener);
        return holder;
    }

    public BaseHolder createViewHolder(View rootView, int viewType) {
        return null;
    }

    public void bindHolderWithPayloads(BaseHolder holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            try {
                // Only the first payload is used and it must be an Option; a ClassCastException
                // from any other payload type is caught and printed.
                holder.onPayloadBound((Option) payloads.get(0), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no payloads, RecyclerView.Adapter's default forwards to the two-argument
            // onBindViewHolder, that is bindHolder, for a full rebind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    protected View inflateView(Context context, int layout, ViewGroup parent) {
        // The inflater is created from the first context seen and reused for every later
        // inflation.
        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        return inflater.inflate(layout, parent, false);
    }

    public int getLayoutId(Context context, int viewType) {
        return 0;
    }

}
