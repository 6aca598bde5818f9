/*
 * JSON model for one wallpaper. thumbUrl and previewUrl are left out of serialization and are
 * filled in by WallpaperManager from the keys.
 */
package com.pellezo.melon.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.Option;

public class WallpaperItem extends Option {

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "description")
    public String description;

    @JSONField(serialize = false)
    public String thumbUrl;

    @JSONField(serialize = false)
    public String previewUrl;
}
