/*
 * Handles taps on the main screen's settings image. onClick wraps the click and its join point in
 * a MainSettingsClickClosure and hands it to ViewClickAspect.aroundOnClick. handleClick, run
 * through that closure, starts SettingsFragment.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainSettingsClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once when the class initializes.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    final MainFragment fragment;

    MainSettingsClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainFragment.java", MainSettingsClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.MainFragment$1", "android.view.View", "v", "", "void"), 52);
    }

    static final void handleClick(MainSettingsClickListener listener, View v, JoinPoint joinPoint) {
        // The main fragment's activity is the context for starting the settings page.
        SettingsFragment.start(listener.fragment.activity);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        // The array order must match what MainSettingsClickClosure.run unpacks.
        aspect.aroundOnClick(new MainSettingsClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
