/*
 * Exposes the static sService field of Toast so it can be read with getStaticField or replaced
 * with set.
 */
package app.reflect.widget;

import android.widget.Toast;

import app.reflect.core.StaticFieldReflector;

public final class ToastRefs {

    public static final Class toastClass = Toast.class;

    public static final StaticFieldReflector<Object> serviceField = new StaticFieldReflector()
            .setTargetClass(toastClass)
            .setFieldName("sService");

}
