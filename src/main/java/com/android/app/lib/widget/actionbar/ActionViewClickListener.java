/*
 * Click listener for an action-bar menu item view. Each click is wrapped in a join point and
 * handed to ViewClickAspect's around advice. The body that runs inside the advice,
 * dispatchMenuItemSelected, passes the item to the hosting Activity as an options-menu selection.
 * The static join-point part is built once when the class loads and is shared by every click.
 */
package com.android.app.lib.widget.actionbar;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.android.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionViewClickListener implements View.OnClickListener{
    /**
     * Describes the onClick execution site; set once by the static initializer.
     */
    private static JoinPoint.StaticPart onClickPart;
    final ActionBasicLayout actionBasicLayout;
    final MenuItem item;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ActionBasicLayout.java", ActionViewClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.app.lib.widget.actionbar.ActionViewClickListener",
                "android.view.View", "v", "", "void"), 112);
    }

    ActionViewClickListener(ActionBasicLayout layout,MenuItem menuItem){
        actionBasicLayout=layout;
        item=menuItem;
    }

    /**
     * Takes the listener, view and join point from the closure; the item is delivered only when
     * the layout's context is itself an Activity, so a wrapped context gets no selection.
     */
    static final void dispatchMenuItemSelected(ActionViewClickListener listener,View view,JoinPoint point){
        Context c = listener.actionBasicLayout.getContext();
        if (c instanceof Activity) {
            ((Activity) c).onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, listener.item);
        }
    }

    @Override
    public void onClick(View view){
        JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        // Packs the listener, the clicked view and the join point for the closure that the advice
        // runs.
        Object[] state = {this, view, point};
        // Whether the listener body runs is left to the aspect's aroundOnClick.
        aspect.aroundOnClick(new ActionClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
