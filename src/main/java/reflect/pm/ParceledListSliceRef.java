package reflect.pm;

import android.os.Parcelable;

import java.util.List;

import reflect.core.RefClass;
import reflect.core.RefConstructor;
import reflect.core.RefMethod;
import reflect.core.RefStaticField;

public final class ParceledListSliceRef {
    public static final Class parceledListSliceClass = RefClass.load("android.content.pm.ParceledListSlice");
    public static final RefStaticField<Parcelable.Creator> creatorField = new RefStaticField().on(parceledListSliceClass).named("CREATOR");
    public static final RefConstructor listConstructor = new RefConstructor().on(parceledListSliceClass).params(List.class);
    public static final RefConstructor defaultConstructor = new RefConstructor().on(parceledListSliceClass);
    public static final RefMethod appendMethod = new RefMethod().on(parceledListSliceClass).named("append");
    public static final RefMethod isLastSliceMethod = new RefMethod().on(parceledListSliceClass).named("isLastSlice");
    public static final RefMethod populateListMethod = new RefMethod().on(parceledListSliceClass).named("populateList");
    public static final RefMethod setLastSliceMethod = new RefMethod().on(parceledListSliceClass).named("setLastSlice");
    public static final RefMethod getListMethod = new RefMethod().on(parceledListSliceClass).named("getList");
}
