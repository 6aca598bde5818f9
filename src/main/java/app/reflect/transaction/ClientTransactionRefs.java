/*
 * Resolves the hidden ClientTransaction class by name and exposes handles to its activity token,
 * lifecycle state request, and activity callbacks list fields.
 */
package app.reflect.transaction;

import android.os.IBinder;

import java.util.List;

import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public final class ClientTransactionRefs {
    public static final Class clientTransactionClass = ReflectUtils.forName("android.app.servertransaction.ClientTransaction");
    public static final FieldReflector<IBinder> mActivityToken = new FieldReflector().setTargetClass(clientTransactionClass).setFieldName("mActivityToken");
    public static final FieldReflector mLifecycleStateRequest = new FieldReflector().setTargetClass(clientTransactionClass).setFieldName("mLifecycleStateRequest");

    /**
     * Typed as a raw List, so its elements come back as Object and must be cast to their item
     * classes.
     */
    public static final FieldReflector<List> mActivityCallbacks = new FieldReflector().setTargetClass(clientTransactionClass).setFieldName("mActivityCallbacks");
}
