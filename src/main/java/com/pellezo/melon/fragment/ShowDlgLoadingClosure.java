/*
 * AspectJ around-advice closure: run ignores its argument and calls
 * CategoryUseModCallback.showCheckingDialogBody with the callback and join point from state slots
 * 0 and 1.
 */
package com.pellezo.melon.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDlgLoadingClosure extends AroundClosure {
    public ShowDlgLoadingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CategoryUseModCallback.showCheckingDialogBody((CategoryUseModCallback) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
