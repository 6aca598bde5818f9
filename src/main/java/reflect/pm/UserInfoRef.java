package reflect.pm;

import reflect.core.RefClass;
import reflect.core.RefConstructor;
import reflect.core.RefStaticField;

public final class UserInfoRef {
    public static final Class userInfoClass = RefClass.load("android.content.pm.UserInfo");
    public static final RefStaticField flagPrimaryField = new RefStaticField().on(userInfoClass).named("FLAG_PRIMARY");
    public static final RefConstructor defaultConstructor = new RefConstructor().on(userInfoClass);
}
