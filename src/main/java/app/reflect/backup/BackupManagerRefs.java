/*
 * Resolves the hidden backup manager binder interface class and its nested Stub class by name,
 * exposing both as static constants.
 */
package app.reflect.backup;

import app.reflect.core.ReflectUtils;

public final class BackupManagerRefs {
    public static final Class backupManagerClass = ReflectUtils.forName("android.app.backup.IBackupManager");

    public static final class BackupManagerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.backup.IBackupManager$Stub");
    }
}
