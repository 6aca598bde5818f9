/*
 * Caches API level comparisons as static flags computed once when the class loads. It also offers
 * runtime probes for vendor builds, the VM version and the preview SDK number. The vendor probes
 * read system properties through SystemPropertiesRefs, so their answers depend on those reflective
 * calls succeeding.
 */
package app.reflect.core;

import android.os.Build;
import android.text.TextUtils;

import app.os.SystemPropertiesRefs;

public final class BuildChecks {

    /**
     * Each pair is complementary: the Plus flag is true at or above the level and the Below flag
     * is true strictly under it. For example, on SDK 21 isApi21Plus is true and isBelowApi21 is
     * false.
     */
    public static final boolean isApi14Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static final boolean isBelowApi14 = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    /**
     * Both flags compare against the same level, so they always hold the same value.
     */
    public static final boolean isBelowApi15 = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    public static final boolean isBelowApi15Legacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;

    public static final boolean isApi16Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean isBelowApi16 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean isApi17Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean isBelowApi17 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;

    public static final boolean isApi18Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean isBelowApi18 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static final boolean isApi19Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean isBelowApi19 = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;

    public static final boolean isApi20Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    public static final boolean isBelowApi20 = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH;

    public static final boolean isApi21Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean isBelowApi21 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    public static final boolean isApi22Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    public static final boolean isBelowApi22 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1;

    public static final boolean isApi23Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean isBelowApi23 = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

    public static final boolean isApi24Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean isBelowApi24 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

    public static final boolean isApi25Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    public static final boolean isBelowApi25 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;

    public static final boolean isApi26Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isBelowApi26 = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

    public static final boolean isApi27Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean isBelowApi27 = Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;

    public static final boolean isApi28Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean isBelowApi28 = Build.VERSION.SDK_INT < Build.VERSION_CODES.P;

    public static final boolean isApi29Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean isBelowApi29 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

    public static final boolean isEmui() {
        // The display string is upper-cased before the prefix test, so a match in any letter case
        // returns true at once without reading properties.
        if (Build.DISPLAY.toUpperCase().startsWith("EMUI")) return true;
        // Invoked without a target class or method name; the result is not used.
        new StaticMethodReflector<>().invoke();
        // A failed invocation or an empty property gives null or empty, which yields false. A
        // non-empty value counts only if it contains the given text.
        String emuiVersion = SystemPropertiesRefs.getStringMethod.invoke("ro.build.version.emui");
        return !TextUtils.isEmpty(emuiVersion) && emuiVersion.contains("EmotionUI");
    }

    public static final boolean isMiui() {
        // The lookup gets 0 as its default, and a null from a failed invocation is checked before
        // unboxing. Only a positive code returns true.
        Integer versionCode = SystemPropertiesRefs.getIntMethod.invoke("ro.miui.ui.version.code", 0);
        return versionCode != null && versionCode > 0;
    }

    public static final boolean isJavaVm2(){
        // Tests only the first character of the java.vm.version property, so a value such as 2.1.0
        // gives true and 1.6.0 gives false.
        return System.getProperty("java.vm.version").startsWith("2");
    }

    public static final int getPreviewSdkInt() {
        // PREVIEW_SDK_INT is read only from API 23 on. The catch turns any failure of that read
        // into 0, which is also the result below API 23.
        if (isApi23Plus) {
            try {
                return Build.VERSION.PREVIEW_SDK_INT;
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

}
