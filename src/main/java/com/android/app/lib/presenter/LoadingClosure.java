/*
 * Wraps the closeDlgLoading call for the around advice: its state holds the presenter and its join
 * point, and run forwards the close to the presenter's model.
 */
package com.android.app.lib.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadingClosure extends AroundClosure {

    public LoadingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoadingPresenter presenter = (LoadingPresenter) state[0];
        JoinPoint point = (JoinPoint) state[1];
        LoadingPresenter.callModelClose(presenter, point);
        return null;
    }
}
