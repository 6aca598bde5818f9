/*
 * Reads the private mContainerId of an androidx Fragment, returning 0 when the class or field
 * cannot be resolved or read.
 */
package app.compat.fragment;

import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public class FragmentRefs {

    public static final Class fragmentClass = ReflectUtils.forName("androidx.fragment.app.Fragment");

    public static final FieldReflector<Integer> containerIdField = new FieldReflector<Integer>()
            .setTargetClass(fragmentClass)
            .setFieldName("mContainerId")
            .setDefaultValue(0);

}
