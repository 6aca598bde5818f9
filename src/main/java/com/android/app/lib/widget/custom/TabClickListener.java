/*
 * Click listener for one tab of a CustomTabLayout. Each click is wrapped in a join point and
 * passed to ViewClickAspect's around advice. The body run inside the advice, onClickAdvice,
 * selects the tab at the stored index.
 */
package com.android.app.lib.widget.custom;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabClickListener implements View.OnClickListener {
    /**
     * Static part for the onClick execution join point, made once by the static initializer and
     * shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final CustomTabLayout tabLayout;
    /**
     * Position of the tab this listener serves, fixed at construction.
     */
    final int index;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CustomTabLayout.java", TabClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.widget.custom.TabClickListener", "android.view.View", "v", "", "void"), 35);
    }

    /**
     * Gets its arguments from the closure; only the listener is used, and the view and join point
     * are ignored.
     */
    static final void onClickAdvice(TabClickListener listener, View v, JoinPoint joinPoint) {
        listener.tabLayout.setSelectView(listener.index);
    }

    TabClickListener(CustomTabLayout customTabLayout, int index) {
        this.tabLayout = customTabLayout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // the click body runs through the aspect's around advice
        ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
        // Carries the listener, the clicked view and the join point into the closure that the
        // advice runs.
        Object[] args = {this, v, joinPoint};
        viewClickAspect.aroundOnClick(new ClickAroundClosure(args).linkClosureAndJoinPoint(69648));
    }
}
