package com.android.app.lib.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface OnDividerDecorationListener {

    // true when the listener handles the divider at this position: the decoration then draws none and leaves no room for it
    boolean onDecorateDivider(int position, RecyclerView parent);

}
