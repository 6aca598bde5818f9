package app.reflect.backup;

import lib.reflection.ReflectUtils;

public final class BackupManagerRefs {
    public static final Class backupManagerClass = ReflectUtils.findClass("android.app.backup.IBackupManager");

    public static final class BackupManagerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.backup.IBackupManager$Stub");
    }
}
