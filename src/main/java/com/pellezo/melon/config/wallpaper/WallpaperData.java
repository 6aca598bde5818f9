/*
 * JSON model for wallpaper content: the category list under "category" and a map under
 * "content_map" from string keys to item lists.
 */
package com.pellezo.melon.config.wallpaper;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.legacy.LegacyOption;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.model.WallpaperItem;

import java.util.HashMap;
import java.util.List;

public class WallpaperData extends LegacyOption {

    @JSONField(name = "category")
    public List<WallpaperCategory> categories;

    @JSONField(name = "content_map")
    public HashMap<String, List<WallpaperItem>> contentMap;
}
