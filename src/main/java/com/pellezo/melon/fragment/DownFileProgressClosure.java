/*
 * AspectJ around-advice closure: run ignores its argument and calls
 * CategoryUseModCallback.updateDownloadProgress with the callback from state slot 0, the two boxed
 * longs in slots 1 and 2 unboxed by Conversions.longValue, and the join point in slot 3.
 */
package com.pellezo.melon.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DownFileProgressClosure extends AroundClosure {
    public DownFileProgressClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CategoryUseModCallback.updateDownloadProgress((CategoryUseModCallback) this.state[0], Conversions.longValue(this.state[1]), Conversions.longValue(this.state[2]), (JoinPoint) this.state[3]);
        return null;
    }
}
