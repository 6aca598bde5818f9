package reflect.location.hub;

import reflect.core.RefClass;
import reflect.core.RefConstructor;
import reflect.core.RefField;

public class ContextHubInfoRef {
    public static final Class contextHubInfoClass = RefClass.load("android.hardware.location.ContextHubInfo");
    public static final RefConstructor defaultConstructor = new RefConstructor().on(contextHubInfoClass).params();

    public static final RefField<Integer> maxPacketLengthBytesField = new RefField<>().on(contextHubInfoClass).named("mMaxPacketLengthBytes");
}
