package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SafNoticeClickClosure extends AroundClosure {

    public SafNoticeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SafNoticeClickListener.onClickAdvice((SafNoticeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
