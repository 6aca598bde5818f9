/*
 * The closure the around advice runs to proceed with a click. It unpacks the handler, view and
 * join point it was built with and calls ItemClickHandler.handleClick.
 */
package com.android.app.lib.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnItemClickClosure extends AroundClosure {

    public OnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the state captured at construction, not the args passed to run.
        Object[] state = this.state;
        ItemClickHandler.handleClick((ItemClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
