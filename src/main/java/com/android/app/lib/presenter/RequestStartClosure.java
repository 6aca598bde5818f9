/*
 * Carries the arguments of onLoadMoreError for ThreadModeAspect. Its state holds only the
 * presenter and the join point, which run passes to runRequestStart.
 */
package com.android.app.lib.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestStartClosure extends AroundClosure {

    public RequestStartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecyclePagerPresenter.runRequestStart((RecyclePagerPresenter)state[0], (JoinPoint)state[1]);
        return null;
    }
}
