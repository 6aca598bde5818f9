/*
 * Reaches NeighboringCellInfo's mLac, mCid and mRssi fields reflectively; unlike the other
 * telephony reflect classes, it offers no constructor.
 */
package reflect.telephony;

import android.telephony.NeighboringCellInfo;

import app.reflect.core.FieldReflector;

/**
 * android.telephony.NeighboringCellInfo
 */
public final class NeighboringCellInfoReflect {

    /**
     * Bound through a class literal, so NeighboringCellInfo must be on the compile classpath.
     */
    public final static Class targetClass = NeighboringCellInfo.class;

    public final static FieldReflector lacField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mLac");

    public final static FieldReflector cidField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mCid");

    public final static FieldReflector rssiField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mRssi");

}
