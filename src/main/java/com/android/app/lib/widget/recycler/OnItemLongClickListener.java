package com.android.app.lib.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    boolean onItemLongClick(int position, RecyclerView parent);

}
