/*
 * AspectJ around-advice closure: run ignores its argument and calls
 * CategoryUseModCallback.showUseNowBody with the callback and join point from state slots 0 and 1.
 */
package com.pellezo.melon.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UseModsNowClosure extends AroundClosure {
    public UseModsNowClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CategoryUseModCallback.showUseNowBody((CategoryUseModCallback) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
