/*
 * Footer click listener that retries loading: each click builds a join point and passes an
 * OnClickClosure to ViewClickAspect.aroundOnClick, and when the aspect proceeds, retryOnClick
 * calls loadMore on the stored fragment.
 */
package com.android.app.lib.fragment.list;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    private static void initStaticParts() {
        Factory factory = new Factory("BaseListFragment.java", RetryClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.list.BaseListFragment$4", "android.view.View", "v", "", "void"), 351);
    }

    /**
     * Ignores the view and join point; loadMore itself skips the call while a load is still
     * pending.
     */
    static final void retryOnClick(RetryClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.loadMore();
    }

    static {
        initStaticParts();
    }

    final BaseListFragment fragment;

    RetryClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        ViewClickAspect.aspectOf().aroundOnClick(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
