package reflect.telephony;

import android.telephony.CellInfoCdma;

import reflect.core.ConstructorRef;
import reflect.core.FieldRef;

/**
 * android.telephony.CellInfoCdma
 */
@SuppressWarnings("all")
public final class CellInfoCdmaReflect {

    public final static Class targetClass = CellInfoCdma.class;

    public final static ConstructorRef constructor = new ConstructorRef()
            .on(targetClass);

    public final static FieldRef cellIdentityCdmaField = new FieldRef()
            .on(targetClass)
            .name("mCellIdentityCdma");

    public final static FieldRef cellSignalStrengthCdmaField = new FieldRef()
            .on(targetClass)
            .name("mCellSignalStrengthCdma");

}
