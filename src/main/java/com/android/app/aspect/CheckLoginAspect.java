/*
 * Runs every method annotated with CheckLogin either at once or through the application's queue.
 * The aspect is one instance built in the static block when the class loads. Any failure is kept
 * in initError, and getInstance reports it instead of returning null. In debuggable builds the
 * intercepted call runs on the spot. Otherwise a Runnable holding the join point goes to
 * BaseApp.instance.onRunnableQueued, which decides when it runs.
 */
package com.android.app.aspect;

import com.android.app.aspect.CheckLogin;
import com.app.android.base.BaseApp;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckLoginAspect {

    private static final String TAG = CheckLoginAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static CheckLoginAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.CheckLoginAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static CheckLoginAspect instance;

    private static void createInstance() {
        instance = new CheckLoginAspect();
    }

    @Around("execution(@com.android.app.aspect.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void aroundCheckLogin(final ProceedingJoinPoint joinPoint, CheckLogin checkLogin) {
        // A Throwable from the intercepted method is printed and not rethrown, so the caller never
        // sees it on either path.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        if (BaseApp.instance.isDebuggable()) {
            runnable.run();
        } else {
            BaseApp.instance.onRunnableQueued(runnable);
        }
    }
}
