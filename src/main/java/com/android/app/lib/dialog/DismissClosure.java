/*
 * Closure passed to ThreadModeAspect. When run, it takes the dialog and join point from its state
 * and calls BaseAlertDialog.aroundDismiss, ignoring run's arguments.
 */
package com.android.app.lib.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * dismiss环绕类
 */
public class DismissClosure extends AroundClosure {
    public DismissClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseAlertDialog.aroundDismiss((BaseAlertDialog) state[0],(JoinPoint) state[1]);
        return null;
    }
}
