/*
 * Handles taps on the settings page's rate button. onClick hands a SettingsRateClosure holding the
 * click and its join point to ViewClickAspect.aroundOnClick. handleClick, run through that
 * closure, opens the store page for this app's own package.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsRateListener implements View.OnClickListener {
    /**
     * Set once when the class initializes and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    final SettingsFragment fragment;

    SettingsRateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsRateListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.SettingsFragment$1", "android.view.View", "v", "", "void"), 40);
    }

    static final void handleClick(SettingsRateListener listener, View v, JoinPoint joinPoint) {
        // The package comes from the activity rather than the config, so it always names the
        // running app.
        com.android.app.lib.util.AppUtils.openMarket(listener.fragment.activity, listener.fragment.activity.getPackageName());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new SettingsRateClosure(args).linkClosureAndJoinPoint(69648));
    }
}
