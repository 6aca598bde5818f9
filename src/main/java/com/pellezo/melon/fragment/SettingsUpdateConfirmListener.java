/*
 * Handles the button of the update dialog opened from the settings version button. onClick passes
 * the click through a SettingsUpdateConfirmClosure to ViewClickAspect.aroundOnClick. handleClick
 * opens the store page for this app.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsUpdateConfirmListener implements View.OnClickListener {
    /**
     * Built once in the static initializer.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * Used only to reach the settings fragment and its activity, two hops away.
     */
    final SettingsCheckUpdateListener checkUpdateListener;

    SettingsUpdateConfirmListener(SettingsCheckUpdateListener checkUpdateListener) {
        this.checkUpdateListener = checkUpdateListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsUpdateConfirmListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.SettingsFragment$5$1", "android.view.View", "v", "", "void"), 93);
    }

    static final void handleClick(SettingsUpdateConfirmListener listener, View v, JoinPoint joinPoint) {
        // The store page is chosen by the activity's own package name, not by any config value.
        com.android.app.lib.util.AppUtils.openMarket(listener.checkUpdateListener.fragment.activity, listener.checkUpdateListener.fragment.activity.getPackageName());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new SettingsUpdateConfirmClosure(args).linkClosureAndJoinPoint(69648));
    }
}
