/*
 * Handles taps on the settings privacy button. onClick packs the click into a
 * SettingsPrivacyClosure for ViewClickAspect.aroundOnClick. handleClick opens the privacy policy
 * in CustomWebViewFragment, titled with the privacy string resource.
 */
package com.pellezo.melon.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.android.app.lib.fragment.settings.CustomWebViewFragment;
import com.pellezo.melon.R;
import com.pellezo.melon.config.app.AppConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsPrivacyListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    final SettingsFragment fragment;

    SettingsPrivacyListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsPrivacyListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.SettingsFragment$3", "android.view.View", "v", "", "void"), 52);
    }

    static final void handleClick(SettingsPrivacyListener listener, View v, JoinPoint joinPoint) {
        // The configured policy URL takes priority; a null or empty value falls back to the fixed
        // address below, so the web page always gets a URL.
        String url = AppConfigManager.getInstance().getConfig().privacyPolicy;
        if (TextUtils.isEmpty(url)) {
            url = "https://pages.example/app/privacy.html";
        }

        // The activity is both the launching context and the source of the localized page title.
        CustomWebViewFragment.launch(listener.fragment.activity, url, listener.fragment.activity.getString(R.string.text_privacy_policy));
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new SettingsPrivacyClosure(args).linkClosureAndJoinPoint(69648));
    }
}
