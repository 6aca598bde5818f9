/*
 * Describes the platform NetworkSecurityConfigProvider class and its static install method so that
 * code can call it reflectively, with the class resolved from its name.
 */
package reflect.netsecurity;

import android.content.Context;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

/**
 * android.security.net.config.NetworkSecurityConfigProvider
 */
@SuppressWarnings("all")
public final class NetworkSecurityConfigProviderReflect {

    public final static Class targetClass = ReflectUtils.forName("android.security.net.config.NetworkSecurityConfigProvider");

    /**
     * Matched by the name install and one Context parameter.
     */
    public final static StaticMethodReflector installMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("install")
            .setParameterTypes(Context.class);

}
