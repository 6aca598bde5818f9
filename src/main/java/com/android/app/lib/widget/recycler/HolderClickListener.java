/*
 * Click listener that BaseHolder installs on its item view and that routes each click through
 * ViewClickAspect before it reaches the holder. onClick packs itself, the clicked view and a fresh
 * join point into a ClickClosure and hands it to aroundOnClick; onClickAdvice runs only if the
 * aspect runs that closure. The static join point description is built once, when the class loads.
 */
package com.android.app.lib.widget.recycler;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HolderClickListener implements View.OnClickListener {

    final BaseHolder holder;

    HolderClickListener(BaseHolder holder) {
        this.holder = holder;
    }

    // The click is handed to the aspect, which runs onClickAdvice through ClickClosure.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
        Object[] state = new Object[]{this, v, joinPoint};
        viewClickAspect.aroundOnClick((new ClickClosure(state)).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(HolderClickListener listener, View v, JoinPoint joinPoint) {
        // Clicks on a holder with no bound item are dropped, including every DefaultHolder click
        // and rows clicked before their first bind.
        if (listener.holder.data == null) {
            return;
        }
        listener.holder.onItemClick(v);
    }

    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BaseHolder.java", HolderClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.widget.recycler.BaseHolder$2", "android.view.View", "v", "", "void"), 66);
    }

}
