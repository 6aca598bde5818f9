/*
 * Holds one version-button click as listener, view and join point, and replays it into
 * SettingsCheckUpdateListener.handleClick when run.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsCheckUpdateClosure extends AroundClosure {
    public SettingsCheckUpdateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's state; the args parameter is not used.
        Object[] state = this.state;
        SettingsCheckUpdateListener.handleClick((SettingsCheckUpdateListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
