package reflect.pm;

import android.content.pm.ShortcutInfo;

import reflect.core.RefField;

public final class ShortcutInfoRef {
    public static final Class shortcutInfoClass = ShortcutInfo.class;
    public static final RefField mIconField = new RefField<>().on(shortcutInfoClass).named("mIcon");
}
