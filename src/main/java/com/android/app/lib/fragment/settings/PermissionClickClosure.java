/*
 * Carries one PermissionClickListener click into the click aspect's around advice; run reads the
 * listener, view and join point from state slots 0 to 2 and calls the listener's click body.
 */
package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionClickClosure extends AroundClosure {

    public PermissionClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PermissionClickListener.onClickAdvice((PermissionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
