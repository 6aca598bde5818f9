package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SafNoticeRequestClickClosure extends AroundClosure {

    public SafNoticeRequestClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SafNoticeRequestClickListener.onClickAdvice((SafNoticeRequestClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
