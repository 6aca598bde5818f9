/*
 * Holds one privacy-button click as listener, view and join point, and replays it into
 * SettingsPrivacyListener.handleClick when run.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsPrivacyClosure extends AroundClosure {
    public SettingsPrivacyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor's state, not the args parameter.
        Object[] state = this.state;
        SettingsPrivacyListener.handleClick((SettingsPrivacyListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
