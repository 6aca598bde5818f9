/*
 * Carries the arguments of postOnThread so ThreadModeAspect can run its body later. Its state
 * holds the presenter, the boxed position and the join point, in that order, and run unboxes the
 * position before calling runPageChanged.
 */
package com.android.app.lib.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostOnThreadClosure extends AroundClosure {

    public PostOnThreadClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecyclePagerPresenter.runPageChanged((RecyclePagerPresenter)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
