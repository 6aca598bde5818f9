/*
 * Around-closure for SettingsRecommendListener clicks: run casts its stored state to an array and
 * calls handleClick with the listener, view and join point, ignoring the array passed to run.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsRecommendClosure extends AroundClosure {
    public SettingsRecommendClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SettingsRecommendListener.handleClick((SettingsRecommendListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
