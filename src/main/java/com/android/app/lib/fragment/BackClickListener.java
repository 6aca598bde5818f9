/*
 * Navigation click handler that sends each click through ViewClickAspect's around advice instead
 * of acting directly. The advice proceeds through BackClickClosure, which calls performBack to
 * close the owning fragment's activity.
 */
package com.android.app.lib.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickEventJoinPoint;

    private static void initJoinPoints() {
        // Runs once from the static initializer, so every click reuses the same static join point
        // part; the file, type and parameter names given here are recorded in the signature as
        // written.
        Factory factory = new Factory("TitleFragment.java", BackClickListener.class);
        clickEventJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.TitleFragment$1", "android.view.View", "v", "", "void"), 120);
    }

    final TitleFragment titleFragment;

    BackClickListener(TitleFragment fragment) {
        this.titleFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickEventJoinPoint, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // The order this, v, joinPoint must match the indexes BackClickClosure casts when it runs.
        Object[] state = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void performBack(BackClickListener listener, View v, JoinPoint joinPoint) {
        // Ignores the view and join point; the fragment's closeActivity decides what closing
        // means.
        listener.titleFragment.closeActivity();
    }

    static {
        initJoinPoints();
    }
}
