/*
 * Collects reflection handles for ParceledListSlice: its CREATOR static field, a constructor
 * taking a List, a constructor with no parameter types set, and five instance methods.
 */
package reflect.pm;

import android.os.Parcelable;

import java.util.List;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;
import app.reflect.core.MethodReflector;
import app.reflect.core.StaticFieldReflector;

public final class ParceledListSliceRef {
    public static final Class parceledListSliceClass = ReflectUtils.forName("android.content.pm.ParceledListSlice");
    /**
     * Typed as Parcelable.Creator, so reads come back as a creator without a cast at the call
     * site.
     */
    public static final StaticFieldReflector<Parcelable.Creator> creatorField = new StaticFieldReflector().setTargetClass(parceledListSliceClass).setFieldName("CREATOR");
    public static final ConstructorReflector listConstructor = new ConstructorReflector().setTargetClass(parceledListSliceClass).setParameterTypes(List.class);
    public static final ConstructorReflector defaultConstructor = new ConstructorReflector().setTargetClass(parceledListSliceClass);
    /**
     * This and the four method handles after it set only a name and no parameter types, so each
     * lookup rests on how MethodReflector treats an unset parameter list.
     */
    public static final MethodReflector appendMethod = new MethodReflector().setTargetClass(parceledListSliceClass).setMethodName("append");
    public static final MethodReflector isLastSliceMethod = new MethodReflector().setTargetClass(parceledListSliceClass).setMethodName("isLastSlice");
    public static final MethodReflector populateListMethod = new MethodReflector().setTargetClass(parceledListSliceClass).setMethodName("populateList");
    public static final MethodReflector setLastSliceMethod = new MethodReflector().setTargetClass(parceledListSliceClass).setMethodName("setLastSlice");
    public static final MethodReflector getListMethod = new MethodReflector().setTargetClass(parceledListSliceClass).setMethodName("getList");
}
