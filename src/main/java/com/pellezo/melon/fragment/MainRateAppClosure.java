/*
 * Holds one rate-app click as listener, view and join point, and replays it into
 * MainRateAppListener.handleClick when run.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainRateAppClosure extends AroundClosure {
    public MainRateAppClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor's state, not the args parameter.
        Object[] state = this.state;
        MainRateAppListener.handleClick((MainRateAppListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
