/*
 * Provides reflection handles on NotificationManager for its static getService method and its
 * static sService field, so callers can invoke the method or read and write the field without an
 * instance.
 */
package app.reflect;

import android.app.NotificationManager;
import android.os.IInterface;

import app.reflect.core.StaticFieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class NotificationManagerRefs {
    public static final Class notificationManagerClass = NotificationManager.class;
    public static final StaticMethodReflector<IInterface> getService = new StaticMethodReflector().setTargetClass(notificationManagerClass).setMethodName("getService");
    /**
     * The type argument is Object rather than IInterface, so values stored through this handle
     * need no cast.
     */
    public static final StaticFieldReflector<Object> sService = new StaticFieldReflector().setTargetClass(notificationManagerClass).setFieldName("sService");
}
