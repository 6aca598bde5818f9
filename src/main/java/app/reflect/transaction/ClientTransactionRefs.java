package app.reflect.transaction;

import android.os.IBinder;

import java.util.List;

import lib.reflection.FieldRef;
import lib.reflection.ReflectUtils;

public final class ClientTransactionRefs {
    public static final Class clientTransactionClass = ReflectUtils.findClass("android.app.servertransaction.ClientTransaction");
    public static final FieldRef<IBinder> mActivityToken = new FieldRef().inClass(clientTransactionClass).named("mActivityToken");
    public static final FieldRef mLifecycleStateRequest = new FieldRef().inClass(clientTransactionClass).named("mLifecycleStateRequest");

    public static final FieldRef<List> mActivityCallbacks = new FieldRef().inClass(clientTransactionClass).named("mActivityCallbacks");
}
