/*
 * Row holder for a category tab that shows the category name and marks the row selected whenever
 * the shared SelectionChecker reports it.
 */
package com.pellezo.melon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.widget.recycler.BaseHolder;
import com.android.app.lib.binding.MainContentTabItemView;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.selection.SelectionChecker;

public class SelectableHolder extends BaseHolder<WallpaperCategory, MainContentTabItemView> {

    /**
     * This must be set before bind runs, because bind queries it for every row.
     */
    private SelectionChecker selector;

    public SelectableHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setSelector(SelectionChecker selector) {
        this.selector = selector;
    }

    @Override
    public void bind(WallpaperCategory m, int position) {
        super.bind(m, position);

        binding.root.setText(m.category);
        // Selection is recomputed on each bind, so a recycled row takes the state of its new
        // category.
        binding.root.setSelected(selector.isSelected(m));
    }
}
