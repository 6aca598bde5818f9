/*
 * Binds a single field reflector, mParcelledData, to android.os.BaseBundle, which is imported
 * directly rather than looked up by name.
 */
package app.os;

import android.os.BaseBundle;

import app.reflect.core.FieldReflector;

/**
 * Provide constants for java hidden field in [android.os.BaseBundle]
 */
public final class BaseBundleRefs {

    public static final Class targetClass = BaseBundle.class;

    public static final FieldReflector parcelledDataField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mParcelledData");

}
