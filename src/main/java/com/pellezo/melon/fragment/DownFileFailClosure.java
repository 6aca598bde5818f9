/*
 * AspectJ around-advice closure: run ignores its argument and calls
 * CategoryUseModCallback.showDownloadFailBody with the callback and join point stored in state
 * slots 0 and 1.
 */
package com.pellezo.melon.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownFileFailClosure extends AroundClosure {
    public DownFileFailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CategoryUseModCallback.showDownloadFailBody((CategoryUseModCallback) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
