package com.android.app.lib.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click body of {@link SettingsFragment.ThirdClickListener} into the click aspect.
 */
public class ThirdClickClosure extends AroundClosure {
    public ThirdClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingsFragment.ThirdClickListener.handleClick((SettingsFragment.ThirdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
