/*
 * JSON model for one wallpaper category; its key indexes the category and builds its items' image
 * URLs.
 */
package com.pellezo.melon.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.Option;

import java.util.List;

public class WallpaperCategory extends Option {

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "category")
    public String category;

    @JSONField(name = "items")
    public List<WallpaperItem> items;
}
