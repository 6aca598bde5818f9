package com.android.app.lib.fragment.list;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowNoDataClosure extends AroundClosure {
    public ShowNoDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        BaseListFragment.showNoDataOrHideBody((BaseListFragment) state2[0], (JoinPoint) state2[1]);
        return null;

    }
}
