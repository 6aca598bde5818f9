package reflect.accounts;

import android.os.Bundle;

import reflect.core.ClassFinder;
import reflect.core.MethodRef;
import reflect.core.StaticMethodRef;

public final class CryptoHelperReflect {

    public static final Class cryptoHelperClass     = ClassFinder.find("com.android.server.accounts.CryptoHelper");

    public static final StaticMethodRef getInstanceMethod    = new StaticMethodRef<Object>()
            .inClass(cryptoHelperClass).named("getInstance");

    public static final MethodRef<Bundle> decryptBundleMethod = new MethodRef<Bundle>()
            .inClass(cryptoHelperClass)
            .named("decryptBundle").withParams(Bundle.class);

}
