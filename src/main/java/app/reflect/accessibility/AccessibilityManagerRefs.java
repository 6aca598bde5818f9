/*
 * Loads the hidden accessibility manager binder interface and its Stub class by name; each field
 * is null when that class cannot be loaded.
 */
package app.reflect.accessibility;

import app.reflect.core.ReflectUtils;

public final class AccessibilityManagerRefs {

    public static final Class accessibilityManagerClass = ReflectUtils.forName("android.view.accessibility.IAccessibilityManager");

    public static final class AccessibilityManagerStubRefs {

        public static final Class stubClass = ReflectUtils.forName("android.view.accessibility.IAccessibilityManager$Stub");

    }

}
