/*
 * Lets a click on the footer loading view call the fragment's tryLoadNextPage, so a failed page
 * can be retried.
 */
package com.android.app.lib.fragment.recycler;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener{
    final BaseRecycleFragment fragment;

    LoadMoreClickListener(BaseRecycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tryLoadNextPage();
    }
}
