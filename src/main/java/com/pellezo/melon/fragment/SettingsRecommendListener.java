/*
 * Click handler that opens AppListFragment from the settings screen. onClick builds the join point
 * from the static part prepared once in initJoinPoints, then hands a SettingsRecommendClosure to
 * ViewClickAspect.aroundOnClick. handleClick, which that closure calls, launches the list with the
 * fragment's activity.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.android.tools.base.fragment.AppListFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsRecommendListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    final SettingsFragment fragment;

    SettingsRecommendListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsRecommendListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.SettingsFragment$2", "android.view.View", "v", "", "void"), 46);
    }

    static final void handleClick(SettingsRecommendListener listener, View v, JoinPoint joinPoint) {
        AppListFragment.launch(listener.fragment.activity);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // The order this, view, join point must match the casts in SettingsRecommendClosure.run.
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new SettingsRecommendClosure(args).linkClosureAndJoinPoint(69648));
    }
}
