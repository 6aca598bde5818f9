/*
 * Holds one notice-link click as listener, view and join point, and replays it into
 * MainNoticeLinkListener.handleClick when run.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainNoticeLinkClosure extends AroundClosure {
    public MainNoticeLinkClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's state, not the args parameter, in the order onClick built it.
        Object[] state = this.state;
        MainNoticeLinkListener.handleClick((MainNoticeLinkListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
