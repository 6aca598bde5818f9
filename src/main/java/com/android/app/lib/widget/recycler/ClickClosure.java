/*
 * AroundClosure that replays a captured click by calling HolderClickListener.onClickAdvice with
 * its saved state when ViewClickAspect runs it.
 */
package com.android.app.lib.widget.recycler;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds the listener, the view and the join point in that order; the args passed to
        // run are ignored.
        Object[] state = this.state;
        HolderClickListener.onClickAdvice((HolderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
