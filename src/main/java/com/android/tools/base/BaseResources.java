package com.android.tools.base;

import com.pellezo.melon.R;

/** The app's resource ids under the names the tools-base code uses. */
public final class BaseResources {
    public static final class layout {
        public static final int fragment_app_list_item = R.layout.fragment_app_list_item;
    }
    public static final class ResourceIds {
        public static final int fragment_app_list_item_icon = R.id.fragment_app_list_item_icon,
                fragment_app_list_item_name = R.id.fragment_app_list_item_name,
                fragment_app_list_item_desc = R.id.fragment_app_list_item_desc,
                fragment_app_list_item_btn = R.id.fragment_app_list_item_btn;
    }
}
