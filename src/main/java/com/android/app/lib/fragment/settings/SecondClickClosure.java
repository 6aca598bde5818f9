package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click body of {@link SettingsFragment.SecondClickListener} into the click aspect.
 */
public class SecondClickClosure extends AroundClosure {
    public SecondClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingsFragment.SecondClickListener.handleClick((SettingsFragment.SecondClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
