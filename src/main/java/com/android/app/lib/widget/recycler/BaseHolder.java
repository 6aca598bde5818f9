/*
 * Base ViewHolder that stores the item it is bound to and offers hooks for subclasses to render
 * it. Its view binder is either passed in or built reflectively from the holder's type arguments.
 * BaseAdapter.createHolder injects handler, context, fragment manager and click listener, and
 * BaseAdapter.bindHolder calls bind, which saves the item and calls onItemBound. Clicks go through
 * HolderClickListener to onItemClick, and attach and detach of the item view are forwarded to
 * onAttached and onDetached.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.network.callback.TypeCallback;
import com.android.app.lib.network.callback.TypeCallbackRegistry;
import com.android.app.lib.binding.ViewBinder;
import com.app.android.util.ContextUtils;
import com.app.android.util.ThreadUtils;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseHolder<T, VB extends ViewBinder> extends RecyclerView.ViewHolder {

    protected Context context;
    protected VB binding;
    protected T data;

    protected Handler handler;
    protected RecyclerView.Adapter adapter = null;
    protected ItemClickListener<T> clickListener;
    protected int index = 0;
    protected FragmentManager fragmentManager = null;

    public BaseHolder(final VB binding, RecyclerView.Adapter adapter) {
        this(binding.getView(), adapter);
        // The delegated constructor ran while binding was still null, so any binder it built
        // reflectively is replaced by the one given here.
        this.binding = binding;
    }

    public BaseHolder(final View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
        if (binding == null) { //绑定view
            // Each Type reported for this holder's class is checked; a ViewBinder subclass is
            // created through its no-arg constructor and bound to itemView, and if several match,
            // the last one wins.
            TypeCallbackRegistry.forEachTypeArgument(getClass(), new TypeCallback() {
                @Override
                public void onType(Type type) {
                    if (ViewBinder.class.isAssignableFrom((Class<?>) type)) {
                        try {
                            VB t = (VB) ((Class<?>) type).newInstance();
                            binding = t;
                            binding.bind(itemView);
                        } catch (Exception e) {
                            // A binder that cannot be created is printed and binding keeps its
                            // previous value, null if none.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public BaseHolder<T, VB> setClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
        // Wired only once: a view that already has a click listener keeps it. The wrapper calls
        // onItemClick, which reads clickListener at click time, so a listener set later still
        // takes effect.
        if (null != clickListener && !itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(new HolderClickListener(this));
        }
        return this;
    }

    protected void onItemClick(android.view.View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has been
        // removed or adapter updates are pending.
        clickListener.onItemClick(v, getAdapterPosition(), data);
    }


    public BaseHolder<T, VB> setFragmentManager(final FragmentManager manager) {
        this.fragmentManager = manager;
        // Each call adds another attach listener, so calling this more than once runs onAttached
        // and onDetached once per call.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                onAttached(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetached(v);
            }
        });
        return this;
    }

    public BaseHolder<T, VB> setIndex(int index) {
        this.index = index;
        return this;
    }

    public Context getContext() {
        // Uses the view's own context unwrapped by ContextUtils, not the context field set through
        // setContext.
        return ContextUtils.unwrap(itemView.getContext());
    }

    protected Resources getResources() {
        return this.getContext().getResources();
    }

    protected String getString(int id) {
        return getResources().getString(id);
    }

    protected String formatString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    /**
     * This method's T is the view type inferred at the call site, unrelated to the holder's data
     * type T.
     */
    protected final <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public boolean isNetworkAvailable() {
        // The result is ContextUtils.isAlive for the unwrapped context field set by setContext.
        return ContextUtils.isAlive(ContextUtils.unwrap(context));
    }

    public void bind(T data, int position) {
        this.data = data;
        // Makes the row clickable on every bind, even if its layout declared otherwise.
        itemView.setClickable(true);
        onItemBound(data);
    }

    public void onItemBound(T data) {

    }

    public void onPayloadBound(T data, int position) {

    }

    public void onListBound(List<T> dataList, int position) {

    }

    public void postRunnable(Runnable r) {
        // Posting and removal go through the same injected handler, so a runnable posted here can
        // be cancelled with removeRunnable.
        ThreadUtils.post(handler, r);
    }

    public void removeRunnable(Runnable r) {
        ThreadUtils.removeCallbacks(handler, r);
    }

    protected void onAttached(View view) {
    }

    protected void onDetached(View view) {
    }
}
