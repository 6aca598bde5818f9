/*
 * Handles taps on the settings share button. onClick sends the click through a
 * SettingsShareClosure to ViewClickAspect.aroundOnClick. handleClick builds a plain-text share
 * intent and starts it from the fragment's activity. The shared text is the configured
 * shareContent when it is set; otherwise it is the share title string plus a store link for this
 * package.
 */
package com.pellezo.melon.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.pellezo.melon.R;
import com.pellezo.melon.config.app.AppConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsShareListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    final SettingsFragment fragment;

    SettingsShareListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsShareListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.SettingsFragment$4", "android.view.View", "v", "", "void"), 65);
    }

    static final void handleClick(SettingsShareListener listener, View v, JoinPoint joinPoint) {
        // Failures while building or starting the intent, such as no app handling the send action,
        // are caught here, so the tap ends without any message.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            String title = listener.fragment.activity.getString(R.string.text_share_content);
            String content;
            if (!TextUtils.isEmpty(AppConfigManager.getInstance().getConfig().shareContent)) {
                content = AppConfigManager.getInstance().getConfig().shareContent;
            } else {
                // For a package named a.b, the text is the title, a newline, and then the store
                // details URL ending in id=a.b.
                String url = "http://play.google.com/store/apps/details?id=" + listener.fragment.activity.getPackageName();
                content = title + "\n" + url;
            }

            intent.putExtra("android.intent.extra.TEXT", content);
            // Replaces the action given to the constructor, so the started intent is a send with a
            // plain-text type.
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            listener.fragment.activity.startActivity(intent);
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new SettingsShareClosure(args).linkClosureAndJoinPoint(69648));
    }
}
