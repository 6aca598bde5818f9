/*
 * Placeholder holder whose bind does nothing, so data stays null, HolderClickListener drops its
 * clicks, and onItemBound never runs.
 */
package com.android.app.lib.widget.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultHolder extends BaseHolder {


    public DefaultHolder(final View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(Object obj, int position) {
    }

}
