package com.pellezo.melon.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownFileFailClosure extends AroundClosure {
    public DownFileFailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CategoryFragment$1$1.showDownloadFailBody((CategoryFragment$1$1) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
