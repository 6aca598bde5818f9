package app.reflect.transaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import lib.reflection.FieldRef;
import lib.reflection.ReflectUtils;

public final class LaunchActivityItemRefs {
    public static final Class launchActivityItemClass = ReflectUtils.findClass("android.app.servertransaction.LaunchActivityItem");

    public static final FieldRef<ActivityInfo> mInfo = new FieldRef().inClass(launchActivityItemClass).named("mInfo");
    public static final FieldRef<Intent> mIntent = new FieldRef().inClass(launchActivityItemClass).named("mIntent");

}
