/*
 * Around-closure that ThreadModeAspect proceeds to run showNoDataOrHideBody with the fragment and
 * join point saved in its state array.
 */
package com.android.app.lib.fragment.list;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowNoDataClosure extends AroundClosure {
    public ShowNoDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseListFragment.showNoDataOrHideBody((BaseListFragment) state[0], (JoinPoint) state[1]);
        return null;

    }
}
