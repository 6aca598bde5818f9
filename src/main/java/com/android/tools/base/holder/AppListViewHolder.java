/*
 * Binds one AppInfo to a list row: the icon is loaded with rounded corners, then the name and
 * version text are set, and the action button forwards its clicks to the holder's item-click
 * handling.
 */
package com.android.tools.base.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.image.ImageLoader;
import com.android.app.lib.widget.recycler.BaseHolder;
import com.android.app.lib.binding.AppListItemView;
import com.android.tools.base.model.AppInfo;

public class AppListViewHolder extends BaseHolder<AppInfo, AppListItemView> {

    private static final String TAG = AppListViewHolder.class.getSimpleName();

    public AppListViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Only the action button is wired here, so taps on it are what count as item clicks.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppListViewHolder.this.onItemClick(v);
            }
        });
    }

    @Override
    public void onItemBound(AppInfo item) {
        super.onItemBound(item);
        // The icon falls back to an address built from the package name when the item has none.
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(item.getIcon())
                .setImageView(binding.icon)
                .setRoundedRadius(8)
                .into();
        binding.nameView.setText(item.appName);
        binding.descView.setText(item.getVersionText());
    }
}
