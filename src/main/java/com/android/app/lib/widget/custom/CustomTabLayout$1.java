package com.android.app.lib.widget.custom;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CustomTabLayout$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final CustomTabLayout tabLayout;
    final int val$i;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CustomTabLayout.java", CustomTabLayout$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.widget.custom.CustomTabLayout$1", "android.view.View", "v", "", "void"), 35);
    }

    static final void onClickAdvice(CustomTabLayout$1 customTabLayout$1, View v, JoinPoint joinPoint) {
        customTabLayout$1.tabLayout.setSelectView(customTabLayout$1.val$i);
    }

    CustomTabLayout$1(CustomTabLayout customTabLayout, int i) {
        this.tabLayout = customTabLayout;
        this.val$i = i;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // the click body runs through the aspect's around advice
        ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
        Object[] args = {this, v, joinPoint};
        viewClickAspect.aroundOnClick(new ClickAroundClosure(args).linkClosureAndJoinPoint(69648));
    }
}
