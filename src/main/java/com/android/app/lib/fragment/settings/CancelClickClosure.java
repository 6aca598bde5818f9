/*
 * Wraps the cancel button's click body in an AspectJ around-closure, so that ViewClickAspect
 * receives it as a closure. run is the only path to CancelClickListener.handleClick, and it always
 * returns null.
 */
package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click body of {@link SafPermissionFragment.CancelClickListener} into the click aspect.
 */
public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // The slots must follow the array built in CancelClickListener.onClick (listener, view,
        // join point), or these casts throw ClassCastException.
        SafPermissionFragment.CancelClickListener.handleClick((SafPermissionFragment.CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
