/*
 * Sends a click on a dialog's positive button to BaseAlertDialog.onPositiveClick through
 * ViewClickAspect's around advice. On each click, onClick builds an AspectJ join point and packs
 * the listener, the view and that join point into a PositiveClickClosure. It then hands the
 * closure to aroundOnClick. The dialog handler itself sits in aroundClick.
 */
package com.android.app.lib.dialog;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PositiveClickListener implements View.OnClickListener {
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
        Factory factory = new Factory( "BaseAlertDialog.java", PositiveClickListener.class );
        clickStaticPart = factory.makeSJP( "method-execution",
                factory.makeMethodSig( "1", "onClick", "com.android.app.lib.dialog.PositiveClickListener",
                        "android.view.View", "v", "", "void" ), 155 );
    }

    PositiveClickListener( BaseAlertDialog dialog ) {
        this.dialog = dialog;
    }

    /**
     * This is the body the advice wraps; the join point argument is not read here.
     */
    static final void aroundClick( PositiveClickListener listener, View view, JoinPoint jp ) {
        listener.dialog.onPositiveClick( view );
    }

    @Override
    public void onClick( View v ) {
        // A new join point is made for each click because it carries this listener and the clicked
        // view.
        JoinPoint point = Factory.makeJP( clickStaticPart, this, this, v );
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        Object[] args = { this, v, point };
        aspect.aroundOnClick( new PositiveClickClosure( args ).linkClosureAndJoinPoint( 69648 ) );
    }
}
