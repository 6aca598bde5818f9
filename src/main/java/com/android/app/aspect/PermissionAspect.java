/*
 * Sends every method annotated with Permission through BaseApp.instance.dispatchPermission,
 * handing it the annotation and a Runnable that resumes the original call. Whether and when that
 * Runnable runs is up to dispatchPermission. If it runs, any Throwable it raises is printed, not
 * rethrown. The aspect instance is created once in the static block, and a construction failure is
 * kept so getInstance can attach it to the NoAspectBoundException it throws.
 */
package com.android.app.aspect;

import com.android.app.config.Permission;
import com.app.android.base.BaseApp;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class PermissionAspect {

    private static final String TAG = PermissionAspect.class.getSimpleName();

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static PermissionAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.android.app.aspect.aspect.PermissionAspect", initError);
        }
        return instance;
    }

    /**
     * AspectJ-woven call sites fetch the aspect through aspectOf. It delegates to getInstance, so
     * it throws the same exception when no instance exists.
     */
    public static PermissionAspect aspectOf() {
        return getInstance();
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static PermissionAspect instance;

    private static void createInstance() {
        instance = new PermissionAspect();
    }

    @Around("execution(@com.android.app.config.Permission * *(..)) && @annotation(permission)")
    public void aroundPermission(final ProceedingJoinPoint joinPoint, Permission permission) {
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

        BaseApp.instance.dispatchPermission(permission, runnable);
    }

}
