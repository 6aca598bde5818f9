/*
 * Gives reflective access to a CellIdentityCdma constructor and to its mNetworkId, mSystemId and
 * mBasestationId fields, so these values can be read or set on an instance.
 */
package reflect.telephony;

import android.telephony.CellIdentityCdma;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

/**
 * android.telephony.CellIdentityCdma
 */
@SuppressWarnings("all")
public final class CellIdentityCdmaReflect {

    /**
     * Bound through a class literal, unlike the name-resolved classes elsewhere, because
     * CellIdentityCdma is imported directly.
     */
    public final static Class targetClass = CellIdentityCdma.class;

    public final static ConstructorReflector constructor = new ConstructorReflector()
            .setTargetClass(targetClass);

    public final static FieldReflector networkIdField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mNetworkId");

    public final static FieldReflector systemIdField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mSystemId");

    public final static FieldReflector basestationIdField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mBasestationId");
}
