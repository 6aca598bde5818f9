/*
 * An AspectJ around-closure that keeps the intercepted call's arguments in state and, when run,
 * forwards them to ModUseHelper.startUseModAdvice; the order (context, package, item, listener,
 * join point) must match launchWithStoragePermission's array.
 */
package com.pellezo.melon.helper;

import android.content.Context;

import com.pellezo.melon.listener.OnMelonModUseListener;
import com.pellezo.melon.model.WallpaperItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Description mod使用切面
 */
public  class ModUseClosure extends AroundClosure {
    public ModUseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModUseHelper.startUseModAdvice((Context) state[0], (String) state[1], (WallpaperItem) state[2], (OnMelonModUseListener) state[3], (JoinPoint) state[4]);
        return null;
    }
}
