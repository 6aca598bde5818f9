package reflect.telephony;

import android.telephony.CellIdentityCdma;

import reflect.core.ConstructorRef;
import reflect.core.FieldRef;

/**
 * android.telephony.CellIdentityCdma
 */
@SuppressWarnings("all")
public final class CellIdentityCdmaReflect {

    public final static Class targetClass = CellIdentityCdma.class;

    public final static ConstructorRef constructor = new ConstructorRef()
            .on(targetClass);

    public final static FieldRef networkIdField = new FieldRef()
            .on(targetClass)
            .name("mNetworkId");

    public final static FieldRef systemIdField = new FieldRef()
            .on(targetClass)
            .name("mSystemId");

    public final static FieldRef basestationIdField = new FieldRef()
            .on(targetClass)
            .name("mBasestationId");
}
