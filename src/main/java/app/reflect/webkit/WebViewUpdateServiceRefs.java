/*
 * Points at the waitForAndGetProvider method of the hidden web view update service interface. The
 * interface is loaded by name and is null if absent, and the method is looked up only when first
 * invoked.
 */
package app.reflect.webkit;

import app.reflect.core.MethodReflector;
import app.reflect.core.ReflectUtils;

public final class WebViewUpdateServiceRefs {

    public static final Class webViewUpdateServiceClass = ReflectUtils.forName("android.webkit.IWebViewUpdateService");

    public static final MethodReflector waitForAndGetProviderMethod = new MethodReflector()
            .setTargetClass(webViewUpdateServiceClass)
            .setMethodName("waitForAndGetProvider");

}
