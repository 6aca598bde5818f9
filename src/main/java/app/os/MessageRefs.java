/*
 * Describes the static updateCheckRecycle method of android.os.Message, which takes one int,
 * through a static-method reflector bound to the imported Message class.
 */
package app.os;

import android.os.Message;

import app.reflect.core.StaticMethodReflector;

public final class MessageRefs {
    public static final Class targetClass = Message.class;

    public static final StaticMethodReflector updateCheckRecycleMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("updateCheckRecycle")
            .setParameterTypes(int.class);

}
