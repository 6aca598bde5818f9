/*
 * Wraps every method annotated with SAFPermission. On Android 10 (API 29, Build.VERSION_CODES.Q)
 * and later, the call is handed to BaseApp.instance.dispatchSafPermission together with the
 * annotation. On older releases it runs immediately. In both paths the original method runs inside
 * a Runnable that prints and swallows any Throwable. The single aspect instance is built when the
 * class loads, and getInstance throws NoAspectBoundException with the recorded init error if
 * building it failed.
 */
package com.android.app.aspect;

import android.os.Build;

import com.android.app.config.SAFPermission;
import com.app.android.base.BaseApp;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class SAFPermissionAspect {

    private static final String TAG = SAFPermissionAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static SAFPermissionAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.SAFPermissionAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static SAFPermissionAspect instance;

    private static void createInstance() {
        instance = new SAFPermissionAspect();
    }

    @Around("execution(@com.android.app.config.SAFPermission * *(..)) && @annotation(permission)")
    public void aroundSafPermission(final ProceedingJoinPoint joinPoint, SAFPermission permission) {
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

        // For example, SDK_INT 28 takes the else branch and proceeds at once, while 29 or higher
        // leaves the timing to the dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BaseApp.instance.dispatchSafPermission(permission, runnable);
        } else {
            runnable.run();
        }
    }

}
