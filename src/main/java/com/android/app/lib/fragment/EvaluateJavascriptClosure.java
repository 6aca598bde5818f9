/*
 * AspectJ around-closure that, when the aspect proceeds, unpacks its saved state array and calls
 * BaseWebViewFragment.evaluateJavascriptBody with the fragment, script string, value callback and
 * join point, returning null.
 */
package com.android.app.lib.fragment;

import android.webkit.ValueCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluateJavascriptClosure extends AroundClosure {
    public EvaluateJavascriptClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseWebViewFragment.evaluateJavascriptBody((BaseWebViewFragment) state[0], (String) state[1], (ValueCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
