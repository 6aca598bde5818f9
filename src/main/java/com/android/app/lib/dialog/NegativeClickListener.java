/*
 * Sends a click on a dialog's negative button to BaseAlertDialog.onNegativeClick through
 * ViewClickAspect's around advice. On each click, onClick builds an AspectJ join point and packs
 * the listener, the view and that join point into a NegativeClickClosure. It then hands the
 * closure to aroundOnClick. The dialog handler itself sits in aroundClick.
 */
package com.android.app.lib.dialog;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NegativeClickListener implements View.OnClickListener {
    /**
     * A single static part is shared by every click; it is set during class loading, before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final BaseAlertDialog dialog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory( "BaseAlertDialog.java", NegativeClickListener.class );
        clickStaticPart = factory.makeSJP( "method-execution",
                factory.makeMethodSig( "1", "onClick", "com.android.app.lib.dialog.NegativeClickListener",
                        "android.view.View", "v", "", "void" ), 171 );
    }

    NegativeClickListener( BaseAlertDialog dialog ) {
        this.dialog = dialog;
    }

    /**
     * This is the body the advice wraps; the join point argument is not read here.
     */
    static final void aroundClick( NegativeClickListener listener, View view, JoinPoint jp ) {
        listener.dialog.onNegativeClick( view );
    }

    @Override
    public void onClick( View v ) {
        // A new join point is made for each click because it carries this listener and the clicked
        // view.
        JoinPoint point = Factory.makeJP( clickStaticPart, this, this, v );
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        Object[] args = { this, v, point };
        aspect.aroundOnClick( new NegativeClickClosure( args ).linkClosureAndJoinPoint( 69648 ) );
    }
}
