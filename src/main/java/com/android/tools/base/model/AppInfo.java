/*
 * JSON-mapped description of a recommended app that accepts both camelCase and snake_case keys,
 * with display helpers for a fallback icon address and a version label.
 */
package com.android.tools.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.Option;
import com.android.app.lib.util.DeviceInfo;
import com.android.tools.base.ToolBaseApp;

public class AppInfo extends Option {
    @JSONField(name = "packageName", alternateNames = {"packageName", "package_name"})
    public String packageName;
    @JSONField(name = "appName", alternateNames = {"name", "appName"})
    public String appName;
    @JSONField(name = "versionCode", alternateNames = {"versionCode", "version_code"})
    public int versionCode = 0;
    @JSONField(name = "versionName", alternateNames = {"versionName", "version_name"})
    public String versionName = "";
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "link")
    public String link;

    /**
     * A null or empty icon gives base/packageName/icon.png, for example base/com.foo/icon.png for
     * package com.foo.
     */
    public String getIcon() {
        if (TextUtils.isEmpty(icon)) {
            return String.format("%s/%s/icon.png", ToolBaseApp.toolInstance.getBaseUrl(), packageName);
        }
        return icon;
    }

    public String getFormattedVersionName() {
        return DeviceInfo.formatVersion(versionName);
    }

    public String getVersionText() {
        // Prefixes the formatted version with the word Version and a fullwidth colon.
        return String.format("Version\uff1a%s", getFormattedVersionName());
    }
}
