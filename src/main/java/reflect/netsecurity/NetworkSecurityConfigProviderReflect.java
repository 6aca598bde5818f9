package reflect.netsecurity;

import android.content.Context;

import reflect.core.ClassResolver;
import reflect.core.StaticMethodRef;

/**
 * android.security.net.config.NetworkSecurityConfigProvider
 */
@SuppressWarnings("all")
public final class NetworkSecurityConfigProviderReflect {

    public final static Class targetClass = ClassResolver.find("android.security.net.config.NetworkSecurityConfigProvider");

    public final static StaticMethodRef installMethod = new StaticMethodRef()
            .on(targetClass)
            .name("install")
            .params(Context.class);

}
