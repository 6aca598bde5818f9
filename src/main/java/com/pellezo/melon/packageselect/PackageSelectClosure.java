/*
 * AspectJ around-advice closure: run ignores its argument and calls
 * PackageSelectListener.handleClick with the listener, the clicked View and the join point from
 * state slots 0, 1 and 2.
 */
package com.pellezo.melon.packageselect;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageSelectClosure extends AroundClosure {
    public PackageSelectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PackageSelectListener.handleClick((PackageSelectListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
