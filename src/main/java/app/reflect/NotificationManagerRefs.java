package app.reflect;

import android.app.NotificationManager;
import android.os.IInterface;

import lib.reflection.StaticFieldRef;
import lib.reflection.StaticMethodRef;

public final class NotificationManagerRefs {
    public static final Class notificationManagerClass = NotificationManager.class;
    public static final StaticMethodRef<IInterface> getService = new StaticMethodRef().inClass(notificationManagerClass).named("getService");
    public static final StaticFieldRef<Object> sService = new StaticFieldRef().inClass(notificationManagerClass).named("sService");
}
