/*
 * Horizontal strip of category tabs that highlights one selected category. Each SelectableHolder
 * it creates asks isSelected how to draw itself. onItemSelected moves the selection and asks the
 * adapter to redraw the old and new rows. The owner supplies the data and the initial selection,
 * and the strip uses neither a loading layout nor load-more.
 */
package com.pellezo.melon.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.fragment.list.DataRecyclerFragment;
import com.android.app.lib.widget.recycler.CenterLayoutManager;
import com.app.android.util.DensityUtil;
import com.pellezo.melon.R;
import com.pellezo.melon.adapter.SelectableHolder;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.selection.SelectionChecker;

public class MainContentTabFragment extends DataRecyclerFragment
        implements SelectionChecker {
    private static final String TAG = MainContentTabFragment.class.getSimpleName();


    private WallpaperCategory selectedCategory;
    /**
     * Defaults to 0, which matches the first category the owner pre-selects.
     */
    private int selectedPosition;


    public MainContentTabFragment() {

    }

    @Override
    protected boolean hasLoadingLayout() {
        return false;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View mainView) {
        super.setupViews(inflater, mainView);
        // 6 dp converted to pixels is used for both the outer padding and the gaps between tabs.
        int padding = DensityUtil.dpToPx(6.0F);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setDividerHeight(padding);
        recyclerView.setDividerWidth(padding);
        this.loadMore = false;
    }

    @Override
    protected int getLayoutResId(Context context, int viewType) {
        return R.layout.fragment_main_content_tab_item;
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return createLinearLayoutManager();
    }

    @Override
    protected LinearLayoutManager createLinearLayoutManager() {
        // Lays the tabs out horizontally, in normal rather than reversed order.
        return new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected com.android.app.lib.widget.recycler.BaseHolder createHolder(View view, int viewType) {
        SelectableHolder holder = new SelectableHolder(view, adapter);
        // The holder consults this fragment's isSelected to decide whether it is highlighted.
        holder.setSelector(this);
        return holder;
    }


    public void setSelectedCategory(WallpaperCategory category) {
        this.selectedCategory = category;
    }

    @Override
    public boolean isSelected(WallpaperCategory data) {
        // Compared with equals, so the selection follows the category value rather than its row.
        return data.equals(selectedCategory);
    }

    @Override
    public void onItemSelected(int position) {
        super.onItemSelected(position);
        // adapter may still be null before the views exist; the selection below is recorded either
        // way. The old row is notified while selectedPosition still holds it. RecyclerView rebinds
        // later, after selectedCategory has moved, so the old row loses its highlight and the new
        // one gains it.
        if (adapter != null) {
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyItemChanged(position);
        }

        // position must lie within items.
        selectedCategory = (WallpaperCategory) items.get(position);
        selectedPosition = position;
    }

    @Override
    public String getPageName() {
        return "MainContentTabFragment";
    }
}
