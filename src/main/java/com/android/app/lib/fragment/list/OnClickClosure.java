package com.android.app.lib.fragment.list;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        RetryClickListener.retryOnClick((RetryClickListener) state2[0], (View) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
