/*
 * Carries the arguments of onRequestFail for ThreadModeAspect. Running it unpacks presenter,
 * response and join point from state indexes 0 to 2 and calls runRequestFail.
 */
package com.android.app.lib.presenter;

import com.android.app.lib.paging.ResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestFailClosure extends AroundClosure {

    public RequestFailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecyclePagerPresenter.runRequestFail((RecyclePagerPresenter)state[0], (ResponseBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
