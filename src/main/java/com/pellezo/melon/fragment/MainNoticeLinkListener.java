/*
 * Handles the button of the main screen's notice dialog. onClick packages the click into a
 * MainNoticeLinkClosure and passes it to ViewClickAspect.aroundOnClick. handleClick, reached when
 * that closure runs, opens the configured link or the store page.
 */
package com.pellezo.melon.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.pellezo.melon.config.app.AppConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainNoticeLinkListener implements View.OnClickListener {
    /**
     * Built once per class in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    final MainFragment fragment;
    final AppConfig config;

    MainNoticeLinkListener(MainFragment fragment, AppConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainFragment.java", MainNoticeLinkListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.MainFragment$3", "android.view.View", "v", "", "void"), 94);
    }

    /**
     * A null or empty gotoUrl falls back to the store page for config.packageName; otherwise the
     * URL is opened and the package name is ignored.
     */
    static final void handleClick(MainNoticeLinkListener listener, View v, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(listener.config.gotoUrl)) {
            com.android.app.lib.util.AppUtils.getInstance()
                    .openUrl(listener.config.gotoUrl);
        } else {
            com.android.app.lib.util.AppUtils.openMarket(listener.fragment.activity, listener.config.packageName);
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is both the executing object and the target, and v is the single argument.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new MainNoticeLinkClosure(args).linkClosureAndJoinPoint(69648));
    }
}
