/*
 * AspectJ around-closure whose run forwards the listener, clicked view and join point held in its
 * state array, in that order, to TabClickListener.onClickAdvice.
 */
package com.android.app.lib.widget.custom;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAroundClosure extends AroundClosure {

    public ClickAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TabClickListener.onClickAdvice((TabClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
