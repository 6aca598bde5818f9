/*
 * Base for dialogs whose content comes from a ViewBinder class given as the type argument.
 * onCreate wraps the content in a container of width getContentWidth, creates the binder by
 * reflection, inflates it, then calls onBindContent and onDialogReady. Subclasses can therefore
 * use binding and contentView only from onBindContent onward. show and dismiss are routed through
 * ThreadModeAspect: each builds a join point and a closure whose run calls aroundShow or
 * aroundDismiss, and these reach the AlertDialog implementation. aroundShow skips showing when the
 * context is destroyed; aroundDismiss also removes the dialog from DialogManager.
 */
package com.android.app.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.helper.DialogManager;
import com.android.app.lib.network.callback.TypeCallback;
import com.android.app.lib.network.callback.TypeCallbackRegistry;
import com.android.app.lib.widget.dialog.DialogContainerLayout;
import com.android.app.lib.binding.ViewBinder;
import com.app.android.util.ContextUtils;
import com.app.android.util.DensityUtil;
import com.app.android.util.input.EditTextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract
class BaseAlertDialog< VB extends ViewBinder > extends AlertDialog {

    /**
     * Join point metadata for dismiss, created once by initJoinPoints in the static block.
     */
    private static JoinPoint.StaticPart dismissStaticPart;

    /**
     * The AspectAnnotation of dismiss is looked up by reflection on the first dismiss and cached
     * here.
     */
    private static Annotation dismissAnnotation;

    private static JoinPoint.StaticPart showStaticPart;

    private static Annotation showAnnotation;

    /**
     * Created in onCreate from the type argument. It is null before then, so methods that may run
     * earlier must check it.
     */
    protected VB binding;

    protected Context context;

    protected LayoutInflater inflater;

    protected View.OnClickListener    positiveListener, negativeListener;

    protected View contentView;

    /**
     * A main-looper handler, so delayed work such as focusView's keyboard request runs on the UI
     * thread.
     */
    protected Handler handler = new Handler( Looper.getMainLooper() );

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory( "BaseAlertDialog.java", BaseAlertDialog.class );
        dismissStaticPart = factory.makeSJP( "method-execution",
                factory.makeMethodSig( "1", "dismiss", "com.android.app.lib.dialog.BaseAlertDialog", "", "", "", "void" ),
                131 );
        showStaticPart = factory.makeSJP( "method-execution",
                factory.makeMethodSig( "1", "show", "com.android.app.lib.dialog.BaseAlertDialog", "", "", "", "void" ),
                142 );
    }

    @AspectAnnotation( enabled = true )
    protected BaseAlertDialog( Context context, int theme ) {
        super( context, theme );

        this.context = context;
        this.inflater = LayoutInflater.from( context );
        // Dialogs are non-cancelable by default; withCancelable can change that.
        setCancelable( false );
    }

    @AspectAnnotation( enabled = true )
    public BaseAlertDialog( Context context ) {
        // THEME_TRADITIONAL is used when no theme is given.
        this( context, AlertDialog.THEME_TRADITIONAL );
    }

    public BaseAlertDialog withCancelable( boolean cancelable ) {
        setCancelable( cancelable );
        return this;
    }

    public void setNegativeListener( View.OnClickListener listener ) {
        this.negativeListener = listener;
    }

    public void setPositiveListener( View.OnClickListener listener ) {
        this.positiveListener = listener;
    }

    public BaseAlertDialog withDismissListener( OnDismissListener listener ) {
        setOnDismissListener( listener );
        return this;
    }

    /**
     * Get Dialog Context
     *
     *
     * @return Context
     */
    public Context getDialogContext() {
        return ContextUtils.unwrap( context );
    }

    @Override
    final protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        ViewGroup normalParentView;
        normalParentView = new DialogContainerLayout( context, getContentWidth() );

        // Each type argument of the runtime class is offered to createBinding, and any argument
        // that is a ViewBinder class sets binding. A reflection failure is only logged and leaves
        // binding unchanged.
        TypeCallbackRegistry.forEachTypeArgument( getClass(), new TypeCallback() {
            @Override
            public void onType( Type type ) {
                try {
                    createBinding( type );
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        } );

        // This relies on createBinding having found a ViewBinder type argument; binding is null
        // otherwise.
        binding.inflate( inflater );

        normalParentView.addView( contentView = binding.getView() );

        setContentView( normalParentView );


        // The application receives the bound view before the subclass's onBindContent runs.
        LibApplication.instance.onViewBound( this, contentView );
        onBindContent( contentView );
        onDialogReady();

    }

    /**
     * Dialog Ready
     */
    protected void onDialogReady() {


    }

    protected void createBinding( Type type ) throws IllegalAccessException, InstantiationException {
        // A type argument that is not a plain Class fails this cast, and the caller logs the
        // exception.
        Class viewBinderClass = (Class< ? >) type;

        if( ViewBinder.class.isAssignableFrom( viewBinderClass ) ) {
            // newInstance needs an accessible no-argument constructor on the binder class.
            binding = (VB) viewBinderClass.newInstance();
        }
    }

    protected int getContentWidth() {
        // The margin is 30 dp on each side. For example, if 30 dp is 90 px on a 1080 px wide
        // screen, the content is 1080 - 180 = 900 px wide.
        int margin = DensityUtil.dpToPx( 30.0F );
        return DensityUtil.getScreenWidth() - margin * 2;
    }

    abstract protected void onBindContent( View content );

    /**
     * Dismisses without failing when the dialog reference is null.
     */
    public static void dismissSafely( BaseAlertDialog dialog ) {
        if( null != dialog ) {
            dialog.dismiss();
        }
    }

    public BaseAlertDialog display() {
        show();
        return this;
    }

    public String getString( int resId ) {
        return context.getResources().getString( resId );
    }

    /**
     * Body of dismiss that the aspect runs through DismissClosure: the platform dismiss happens
     * first, then the dialog is removed from DialogManager.
     */
    static final void aroundDismiss( BaseAlertDialog dialog, JoinPoint point ) {
        dialog.super$dismiss();
        DialogManager.getInstance().removeDialog( dialog );
    }

    @AspectAnnotation( enabled = true )
    @Override
    public void dismiss() {
        // Builds the join point and a closure over this dialog, caches the method's
        // AspectAnnotation on first use, and lets ThreadModeAspect decide how to proceed.
        JoinPoint point = Factory.makeJP( dismissStaticPart, this, this );
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = { this, point };
        ProceedingJoinPoint proceedingPoint = new DismissClosure( args ).linkClosureAndJoinPoint( 69648 );
        Annotation annotation = dismissAnnotation;
        if( annotation == null ) {
            try {
                annotation = BaseAlertDialog.class.getDeclaredMethod( "dismiss" ).getAnnotation( AspectAnnotation.class );
            } catch( NoSuchMethodException e ) {
                throw new IllegalStateException( e );
            }
            dismissAnnotation = annotation;
        }
        aspect.aroundThreadMode( proceedingPoint, (AspectAnnotation) annotation );
    }

    public Resources getResources() {
        return context.getResources();
    }

    static final void aroundShow( BaseAlertDialog dialog, JoinPoint point ) {
        // When ContextUtils reports the dialog's context as destroyed, show does nothing.
        if( ContextUtils.isDestroyed( dialog.context ) ) {
            return;
        }
        dialog.super$show();
    }

    @AspectAnnotation( enabled = true )
    @Override
    public void show() {
        // Same routing as dismiss, but through ShowClosure and aroundShow, with the annotation
        // read from show.
        JoinPoint point = Factory.makeJP( showStaticPart, this, this );
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] args = { this, point };
        ProceedingJoinPoint proceedingPoint = new ShowClosure( args ).linkClosureAndJoinPoint( 69648 );
        Annotation annotation = showAnnotation;
        if( annotation == null ) {
            try {
                annotation = BaseAlertDialog.class.getDeclaredMethod( "show" ).getAnnotation( AspectAnnotation.class );
            } catch( NoSuchMethodException e ) {
                throw new IllegalStateException( e );
            }
            showAnnotation = annotation;
        }
        aspect.aroundThreadMode( proceedingPoint, (AspectAnnotation) annotation );
    }

    /**
     * 自身的findViewById只能查找contentView的
     *
     * @param id Id
     * @param <T> view type
     * @return T
     */
    @Override
    public < T extends View> T findViewById( int id ) {
        // contentView is null until onCreate, so lookups work only from onBindContent onward.
        return contentView.findViewById( id );
    }

    public void bindPositiveButton( int id ) {
        // The click is handled by a PositiveClickListener that holds this dialog.
        findViewById( id ).setOnClickListener( new PositiveClickListener( this ) );
    }

    protected void onPositiveClick( View v ) {
        // The listener runs before dismiss, so it still sees the dialog showing.
        if( null != positiveListener ) {
            positiveListener.onClick( v );
        }
        dismiss();
    }

    public void bindNegativeButton( int id ) {
        // The click is handled by a NegativeClickListener that holds this dialog; subclasses may
        // override onNegativeClick.
        findViewById( id ).setOnClickListener( new NegativeClickListener( this ) );
    }

    protected void onNegativeClick( View v ) {
        if( null != negativeListener ) {
            negativeListener.onClick( v );
        }
        dismiss();
    }

    // focus special view
    protected void focusView( final View view ) {
        view.setFocusable( true );
        view.setFocusableInTouchMode( true );
        view.requestLayout();
        // The keyboard request is posted on the main handler 500 ms later rather than made
        // immediately.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                EditTextUtils.showKeyboard( view );
            }
        }, 500L );
    }

    /**
     * These bridges let the static around methods reach the AlertDialog implementations, because a
     * static method cannot call super.
     */
    private void super$dismiss() {
        super.dismiss();
    }

    private void super$show() {
        super.show();
    }

}
