/*
 * Recycler holder for a wallpaper item that shows its title and loads its preview image into the
 * icon view.
 */
package com.pellezo.melon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.widget.recycler.BaseHolder;
import com.android.app.lib.binding.MainContentItemView;
import com.pellezo.melon.R;
import com.pellezo.melon.helper.MapImageCache;
import com.pellezo.melon.model.WallpaperItem;

public class ShareItemHolder extends BaseHolder<WallpaperItem, MainContentItemView> {

    public ShareItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onItemBound(WallpaperItem m) {
        super.onItemBound(m);

        // The color_back resource shows while the image loads, and the URL is the previewUrl that
        // WallpaperManager fills in.
        new MapImageCache.ImageRequestBuilder()
                .setContext(context)
                .setUrl(m.previewUrl)
                .setPlaceholder(R.color.color_back)
                .setView(binding.icon)
                .start();

        binding.nameView.setText(m.title);
    }
}
