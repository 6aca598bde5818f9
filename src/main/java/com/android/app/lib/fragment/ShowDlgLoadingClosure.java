/*
 * Around closure that ThreadModeAspect proceeds through; it unpacks fragment, text and join point
 * from its state, calls doShowDlgLoading, and returns null.
 */
package com.android.app.lib.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDlgLoadingClosure extends AroundClosure{

    public ShowDlgLoadingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseDlgLoadingFragment.doShowDlgLoading((BaseDlgLoadingFragment)state[0], (CharSequence) state[1], (JoinPoint) state[2]);
        return null;
    }
}
