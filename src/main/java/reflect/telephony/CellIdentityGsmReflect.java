/*
 * Gives reflective access to a CellIdentityGsm constructor and to its four fields mMcc, mMnc, mLac
 * and mCid, so they can be read or written on an instance.
 */
package reflect.telephony;

import android.telephony.CellIdentityGsm;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

/**
 * android.telephony.CellIdentityGsm
 */
@SuppressWarnings("all")
public final class CellIdentityGsmReflect {

    public final static Class targetClass = CellIdentityGsm.class;

    /**
     * No parameter types are configured for this constructor lookup.
     */
    public final static ConstructorReflector constructor = new ConstructorReflector()
            .setTargetClass(targetClass);

    /**
     * Field names are plain strings, so the compiler does not check them against CellIdentityGsm.
     */
    public final static FieldReflector mccField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mMcc");

    public final static FieldReflector mncField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mMnc");

    public final static FieldReflector lacField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mLac");

    public final static FieldReflector cidField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCid");
}
