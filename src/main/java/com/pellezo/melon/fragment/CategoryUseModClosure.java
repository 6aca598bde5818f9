/*
 * Around-closure for CategoryUseModListener clicks: run ignores its own argument and calls
 * handleClick with the listener, view and join point kept in state, in that order.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryUseModClosure extends AroundClosure {
    public CategoryUseModClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CategoryUseModListener.handleClick((CategoryUseModListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
