/*
 * Handles the positive button of the full SAF notice. Each click is wrapped as an AspectJ join
 * point and a SafRequestClickClosure and passed to ViewClickAspect's around advice; if the advice
 * proceeds, onClickAdvice starts the folder-access request on the fragment.
 */
package com.android.app.lib.fragment.settings;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SafRequestClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SAFPermission13Fragment.java", SafRequestClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.settings.SAFPermission13Fragment$2", "android.view.View", "v", "", "void"), 88);
    }

    final SAFPermissionFragment fragment;

    SafRequestClickListener(SAFPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = new SafRequestClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
        aspect.aroundOnClick(proceedingJoinPoint);
    }

    /**
     * Opens the folder picker at the parent tree URI that launch chose when the folder was
     * missing.
     */
    static final void onClickAdvice(SafRequestClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.requestSafAccess();
    }

}
