/*
 * Carries one checkPermission call into the thread-mode aspect's around advice; run reads the
 * fragment and join point from state slots 0 and 1 and calls onCheckPermissionAdvice.
 */
package com.android.app.lib.fragment.settings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckPermissionClosure extends AroundClosure {

    public CheckPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PermissionFragment.onCheckPermissionAdvice((PermissionFragment) state[0], (JoinPoint) state[1]);
        return null;
    }

}
