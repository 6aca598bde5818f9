/*
 * Carries the arguments of onPageLoaded for ThreadModeAspect. Run unboxes the loaded flag at state
 * index 2 with Conversions.booleanValue and calls runRequestSuccess with presenter, response and
 * join point.
 */
package com.android.app.lib.presenter;

import com.android.app.lib.paging.ResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RequestSuccessClosure extends AroundClosure {

    public RequestSuccessClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecyclePagerPresenter.runRequestSuccess((RecyclePagerPresenter)state[0], (ResponseBean)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
