/*
 * A base row holder that builds its view by reflection. The constructor scans the subclass's type
 * arguments, instantiates the one that is a ViewBinder, inflates it and takes its root view as
 * itemView. HolderAdapter then injects the handler, context and fragment manager, and calls
 * bindData on every bind. bindData stores the item and hands it to the onBind hook. Setting the
 * fragment manager also wires the attach and detach hooks, and the context helpers read the
 * unwrapped context of the item view.
 */
package com.android.app.lib.widget.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.app.lib.network.callback.TypeCallback;
import com.android.app.lib.network.callback.TypeCallbackRegistry;
import com.android.app.lib.binding.ViewBinder;
import com.app.android.util.ContextUtils;
import com.app.android.util.ThreadUtils;

import java.lang.reflect.Type;

public class ItemViewHolder<T, VB extends ViewBinder> {

    /**
     * Assigned only inside the constructor's callback, from the type argument that is a
     * ViewBinder.
     */
    protected VB binding;
    protected Context context;
    protected Handler handler;
    protected int viewType = 0;
    protected T data;
    protected FragmentManager fragmentManager = null;

    protected View itemView;

    public ItemViewHolder(LayoutInflater inflater) {
        // instantiate the binding class given as a type argument of the subclass
        TypeCallbackRegistry.forEachTypeArgument(this.getClass(), new TypeCallback() {
            @Override
            public void onType(Type type) {
                // Only a type argument assignable to ViewBinder is instantiated; other arguments,
                // such as the data type T, are skipped.
                if (ViewBinder.class.isAssignableFrom((Class<?>) type)) {
                    try {
                        VB instance = (VB) ((Class<?>) type).newInstance();
                        binding = instance;
                        binding.inflate(inflater);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // itemView is the binding's root view, so it is set only after the type scan has run.
        this.itemView = binding.getView();
    }

    public void setContext(Context ctx) {
        this.context = ctx;
    }

    public void setHandler(Handler h) {
        this.handler = h;
    }

    /**
     * Also registers the attach-state listener, so onViewAttached and onViewDetached fire only for
     * holders that received this call. Each call adds another listener; HolderAdapter calls it
     * once per new holder.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        this.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onViewAttached(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onViewDetached(v);
            }
        });
    }

    protected void onViewAttached(View v) {

    }

    protected void onViewDetached(View v) {

    }

    public void postRunnable(Runnable r) {
        ThreadUtils.post(this.handler, r);
    }

    public void removeRunnable(Runnable r) {
        ThreadUtils.removeCallbacks(this.handler, r);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Every bind marks the row clickable before calling onBind. Subclasses override onBind rather
     * than this method.
     */
    public void bindData(T data, int position) {
        this.data = data;
        this.itemView.setClickable(true);
        onBind(data);
    }

    public void onBind(T data) {

    }

    /**
     * Reads the context of the item view, unwrapped by ContextUtils, not the context field set by
     * setContext.
     */
    public Context getContext() {
        return ContextUtils.unwrap(itemView.getContext());
    }

    protected Resources getResources() {
        return getContext().getResources();
    }

    protected String getString(int resId) {
        return getResources().getString(resId);
    }

    protected String formatString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    /**
     * The cast is unchecked: the type the caller assigns the result to decides V.
     */
    protected final <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public boolean isContextValid() {
        return ContextUtils.isAlive(ContextUtils.unwrap(getContext()));
    }

}
