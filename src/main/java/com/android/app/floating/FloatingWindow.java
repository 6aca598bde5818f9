/*
 * Base class for a floating view shown in its own window through WindowManager. The view comes
 * from a ViewBinder instantiated from the subclass's type argument. Callers set the context,
 * window manager, position array and inflater (which inflates the binding), then call createView
 * and show, in that order. The root view must be a DraggableLayout. Its drags come back through
 * onPositionChanged, which writes into the shared position array and re-shows the window at the
 * new spot.
 */
package com.android.app.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.android.app.lib.network.callback.TypeCallback;
import com.android.app.lib.network.callback.TypeCallbackRegistry;
import com.android.app.lib.binding.ViewBinder;

import java.lang.reflect.Type;

public abstract class FloatingWindow<VB extends ViewBinder> implements WindowCallback, PositionListener, MoveListener {

    protected VB binding;
    protected int[] position;
    protected Context context;
    protected MoveListener listener;
    protected LayoutInflater inflater;
    protected DraggableLayout floatView;
    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;

    {
        // Window parameters shared by add and update: an application-level window sized to its
        // content.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch modal, so key input goes elsewhere and touches outside the
        // view reach the windows beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // Top-left gravity makes x and y plain pixel offsets from the top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    public FloatingWindow() {
        // For each type the registry reports for the concrete subclass, this tries the no-argument
        // constructor and keeps any instance that is a ViewBinder. If every attempt fails, binding
        // stays null and setInflater will then throw.
        TypeCallbackRegistry.forEachTypeArgument(getClass(), new TypeCallback() {
            @Override
            public void onType(Type type) {
                try {
                    Object o = ((Class) type).newInstance();
                    if (o instanceof ViewBinder) {
                        binding = (VB) o;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
        // The binding must already exist. The binder inflates its view here, before createView
        // reads it.
        binding.inflate(inflater);
    }

    public void setPosition(int[] position) {
        // The array is kept by reference, so drag updates written by onPositionChanged are visible
        // to the caller holding it.
        this.position = position;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void setListener(MoveListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        try {
            // Removes without checking attachment. Any error, such as the view not being attached,
            // is printed and ignored, unlike removeView below.
            windowManager.removeViewImmediate(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void updatePosition() {
        // Index 0 of position holds x and index 1 holds y.
        layoutParams.x = position[0];
        layoutParams.y = position[1];
    }

    public void show() {
        updatePosition();
        // The first show adds the window. Later calls only move it with the updated parameters.
        if (floatView.getParent() == null) {
            windowManager.addView(floatView, layoutParams);
        } else {
            windowManager.updateViewLayout(floatView, layoutParams);
        }
    }

    public void createView() {
        // The cast throws unless the binder's root view is a DraggableLayout. A null view leaves
        // floatView null, and show would then fail.
        floatView = (DraggableLayout) binding.getView();
        if (floatView != null) {
            floatView.setPositionListener(this);
        }
    }

    @Override
    public void onPositionChanged(int x, int y) {
        // Called by the layout on every drag event, so the window follows the finger immediately.
        this.position[0] = x;
        this.position[1] = y;
        show();
    }

    @Override
    public void onMove(int x, int y) {
        // The move is forwarded only when a listener has been set.
        if (listener != null) {
            listener.onMove(x, y);
        }
    }

    /**
     * These lifecycle hooks are empty so subclasses can override them as needed.
     */
    @Override
    public void onAttach() {

    }

    public void onStateChanged(int state) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void removeView() {
        // Removes the view only when a window manager is set and the view is currently attached to
        // a window.
        if (windowManager != null && floatView != null && floatView.getParent() != null) {
            windowManager.removeViewImmediate(floatView);
        }
    }

    public View getView() {
        return floatView;
    }
}
