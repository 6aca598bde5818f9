/*
 * Loads the hidden WebViewFactory class by name and exposes its static getUpdateService method and
 * its static sWebViewSupported field. Both are resolved lazily on the first invoke or read, and
 * both fail quietly when the class is absent.
 */
package app.reflect.webkit;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class WebViewFactoryRefs {

    public static final Class webViewFactoryClass = ReflectUtils.forName("android.webkit.WebViewFactory");

    public static final StaticMethodReflector updateServiceMethod = new StaticMethodReflector()
            .setTargetClass(webViewFactoryClass)
            .setMethodName("getUpdateService");

    public static final StaticFieldReflector webViewSupportedField = new StaticFieldReflector()
            .setTargetClass(webViewFactoryClass)
            .setFieldName("sWebViewSupported");

}
