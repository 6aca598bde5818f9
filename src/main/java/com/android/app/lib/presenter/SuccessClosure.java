/*
 * Carries the list given to onSuccess for ThreadModeAspect. Run passes presenter, list and join
 * point from state to runOnSuccess and returns null.
 */
package com.android.app.lib.presenter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuccessClosure extends AroundClosure {

    public SuccessClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecyclePagerPresenter.runOnSuccess((RecyclePagerPresenter)state[0], (List)state[1], (JoinPoint)state[2]);
        return null;
    }
}
