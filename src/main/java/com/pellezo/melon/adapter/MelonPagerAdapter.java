/*
 * Supplies ViewPager pages for a list of wallpaper items, each page a freshly inflated detail view
 * showing the item's preview image, title and description. The page's root view is itself the page
 * key, which is why isViewFromObject compares by identity and destroyItem casts the object back to
 * a View. setActivity must run before any page is built.
 */
package com.pellezo.melon.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.app.lib.binding.CategoryDetailItemView;
import com.pellezo.melon.helper.MapImageCache;
import com.pellezo.melon.model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

public class MelonPagerAdapter extends PagerAdapter {

    protected Activity activity;
    protected LayoutInflater inflater;

    protected boolean enabled = false;
    /**
     * The adapter owns this list; setItems replaces its contents rather than keeping the caller's
     * list.
     */
    protected List<WallpaperItem> items = new ArrayList<>();

    public void setActivity(Activity activity) {
        this.activity = activity;
        // instantiateItem uses this inflater, so no page can be created until an activity is set.
        inflater = LayoutInflater.from(activity);
    }

    public void setItems(List<WallpaperItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager supplies position, and it must be below getCount.
        WallpaperItem m = items.get(position);

        CategoryDetailItemView binding = new CategoryDetailItemView().inflate(inflater);
        container.addView(binding.root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Loads the item's previewUrl, which WallpaperManager fills in, into the page image.
        new MapImageCache.ImageRequestBuilder()
                .setContext(container.getContext())
                .setUrl(m.previewUrl)
                .setView(binding.imageView)
                .start();

        binding.titleView.setText(m.title);
        binding.descView.setText(m.description);

        return binding.root;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are always rebuilt when the data set changes
        if (items.size() >= 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
