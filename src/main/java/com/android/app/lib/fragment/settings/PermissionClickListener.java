/*
 * Handles the negative button of the permission dialog. A click becomes an AspectJ join point, is
 * wrapped with the listener and view in a PermissionClickClosure and passed to ViewClickAspect's
 * around advice; if the advice proceeds, the fragment's onDenied runs, which forwards to the
 * presenter.
 */
package com.android.app.lib.fragment.settings;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PermissionClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PermissionFragment.java", PermissionClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.settings.PermissionFragment$1", "android.view.View", "v", "", "void"), 66);
    }

    final PermissionFragment fragment;

    PermissionClickListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = new PermissionClickClosure(new Object[]{this, v, joinPoint}).
                linkClosureAndJoinPoint(69648);
        aspect.aroundOnClick(proceedingJoinPoint);
    }

    static final void onClickAdvice(PermissionClickListener listener, View v, JoinPoint joinPoint) {
        // Reports denial for the whole dialog; no request in the list is inspected.
        listener.fragment.onDenied();
    }

}
