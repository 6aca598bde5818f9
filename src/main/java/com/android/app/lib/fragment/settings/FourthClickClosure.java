package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click body of {@link SettingsFragment.FourthClickListener} into the click aspect.
 */
public class FourthClickClosure extends AroundClosure {
    public FourthClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingsFragment.FourthClickListener.handleClick((SettingsFragment.FourthClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
