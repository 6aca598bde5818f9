/*
 * Describes the mCallback field of android.os.Handler. The reflector is typed as Handler.Callback,
 * so its values carry that interface type.
 */
package app.os;

import android.os.Handler;

import app.reflect.core.FieldReflector;

public final class HandlerRefs {
    public static final Class targetClass = Handler.class;

    public static final FieldReflector<Handler.Callback> callbackField = new FieldReflector<Handler.Callback>()
            .setTargetClass(targetClass)
            .setFieldName("mCallback");

}
