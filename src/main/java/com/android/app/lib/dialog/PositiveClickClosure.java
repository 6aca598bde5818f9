/*
 * Closure for positive clicks. Its state holds the listener, view and join point in that order,
 * and run passes them to PositiveClickListener.aroundClick.
 */
package com.android.app.lib.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 对应的点击事件环绕类
 */
public class PositiveClickClosure extends AroundClosure {
    public PositiveClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PositiveClickListener.aroundClick((PositiveClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
