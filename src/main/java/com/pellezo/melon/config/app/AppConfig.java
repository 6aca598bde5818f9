/*
 * Remote app configuration read from JSON by fastjson, with each field mapped to the key in its
 * annotation. String fields with defaults keep them when the key is absent.
 */
package com.pellezo.melon.config.app;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.legacy.LegacyOption;
import com.pellezo.melon.MelonApp;
import com.pellezo.melon.R;

import java.util.List;

public class AppConfig extends LegacyOption {

    @JSONField(name = "notice")
    public String notice = "";

    @JSONField(name = "gotoUrl")
    public String gotoUrl = "";

    @JSONField(name = "packageName")
    public String packageName = "";

    @JSONField(name = "versionCode")
    public int versionCode = 0;

    @JSONField(name = "updateLog")
    public String updateLog = "";

    /**
     * Falls back to the bundled text_update_log string when updateLog is null or empty. This reads
     * MelonApp.instance, so the application must already have been created.
     */
    public CharSequence getUpdateLog() {
        if (TextUtils.isEmpty(updateLog)) {
            return MelonApp.instance.getString(R.string.text_update_log);
        } else {
            return updateLog;
        }
    }

    @JSONField(name = "pkgs")
    public List<String> packages;

    @JSONField(name = "shareContent")
    public String shareContent;

    @JSONField(name = "privacy_policy")
    public String privacyPolicy;

    @JSONField(name = "recommend_url")
    public String recommendUrl;
}
