package reflect.telephony;

import android.telephony.CellInfoGsm;

import reflect.core.ConstructorRef;
import reflect.core.FieldRef;

/**
 * android.telephony.CellInfoGsm
 */
@SuppressWarnings("all")
public final class CellInfoGsmReflect {

    public final static Class targetClass = CellInfoGsm.class;

    public final static ConstructorRef constructor = new ConstructorRef()
            .on(targetClass);

    public final static FieldRef cellIdentityGsmField = new FieldRef()
            .on(targetClass)
            .name("mCellIdentityGsm");

    public final static FieldRef cellSignalStrengthGsmField = new FieldRef()
            .on(targetClass)
            .name("mCellSignalStrengthGsm");

}
