/*
 * Gives reflective handles to the hidden system class com.android.server.accounts.CryptoHelper: a
 * static getInstance lookup, and the instance method decryptBundle, which takes a Bundle. The
 * class is resolved by name once when this holder loads, and both reflectors target it.
 */
package reflect.accounts;

import android.os.Bundle;

import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;
import app.reflect.core.StaticMethodReflector;

public final class CryptoHelperReflect {

    public static final Class cryptoHelperClass     = ReflectUtils.forName("com.android.server.accounts.CryptoHelper");

    public static final StaticMethodReflector getInstanceMethod    = new StaticMethodReflector<Object>()
            .setTargetClass(cryptoHelperClass).setMethodName("getInstance");

    public static final MethodReflector<Bundle> decryptBundleMethod = new MethodReflector<Bundle>()
            .setTargetClass(cryptoHelperClass)
            .setMethodName("decryptBundle").setParameterTypes(Bundle.class);

}
