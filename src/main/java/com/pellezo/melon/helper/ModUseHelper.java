/*
 * Applies a mod archive to an installed game. startUseModAndroidNor logs the use and picks one
 * configured, installed game package. launchForSdk then chooses a storage-access route by Android
 * version on a pooled thread. API 30 and up ask for folder access and build a path mapping; older
 * versions hand a ModUseClosure to PermissionAspect, and proceeding it reaches startUseModAdvice
 * with no mapping. downloadAndExtractMods reuses a cached zip or downloads it, and
 * extractModsToStorage writes each file under the game's Android/data/<package>/files/Mods
 * directory, reporting each stage to OnMelonModUseListener.
 */
package com.pellezo.melon.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.android.app.config.Permission;
import com.android.app.aspect.PermissionAspect;
import com.android.app.lib.callback.DefaultStreamProvider;
import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.document.DocumentEntry;
import com.android.app.lib.document.ExternalStorage;
import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.fragment.settings.SAFPermissionFragment;
import com.android.app.lib.fragment.settings.SafPermissionFragment;
import com.android.app.lib.network.callback.DownloadCallback;
import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.util.FileHelper;
import com.android.tools.base.analytics.AnalyticsManager;
import com.app.android.base.ThreadPools;
import com.app.android.util.ToastHelper;
import com.pellezo.melon.MelonApp;
import com.pellezo.melon.R;
import com.pellezo.melon.config.app.AppConfigManager;
import com.pellezo.melon.listener.OnMelonModUseListener;
import com.pellezo.melon.model.AppEntry;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.model.WallpaperItem;
import com.pellezo.melon.packageselect.PackageSelectDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description mod使用辅助类
 */
public class ModUseHelper {

    static {
        // Runs before the field declarations below, but staticPart and permissionAnnotation have
        // no initializers, so the value set here is kept.
        initJoinPoints();
    }
    private static final int BUFFER_SIZE = 1024;
    /**
     * One static buffer handed to FileHelper.copyStreamRetrying for every extracted zip entry.
     */
    private static byte[] buffer = new byte[BUFFER_SIZE];
    private static JoinPoint.StaticPart staticPart;
    private static Annotation permissionAnnotation;

    private static void initJoinPoints() {
        Factory factory = new Factory("ModUseHelper.java", ModUseHelper.class);
        // Built once; every join point made in launchWithStoragePermission refers to this static
        // part.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("a", "startUseModAndroidNor", "com.pellezo.melon.helper.ModUseHelper", "android.content.Context:java.lang.String:com.pellezo.melon.bean.MelonItemBean:com.pellezo.melon.listener.OnMelonModUseListener", "context:packageName:melonItemBean:listener", "", "void"), 167);
    }

    private static void pickInstalledGame(final Context context, final WallpaperCategory category,
                                          final WallpaperItem item, final OnMelonModUseListener listener) {
        // Only packages listed in the app config are candidates; getPackageInfo throws for each
        // one that is not installed, and that package is skipped.
        List<String> gamePackages = AppConfigManager.getInstance().getPackageNames();
        final List<AppEntry> packages = new ArrayList<>();
        PackageManager mPm = MelonApp.instance.getPackageManager();

        for (String pkgName : gamePackages) {
            try {
                PackageInfo packageInfo = mPm.getPackageInfo(pkgName, 0);

                AppEntry appEntry = new AppEntry();
                appEntry.icon = AppEntry.loadIcon(mPm, packageInfo.applicationInfo);
                appEntry.label = AppEntry.loadLabel(mPm, packageInfo.applicationInfo);
                appEntry.packageName = pkgName;
                appEntry.summary = packageInfo.versionName;
                appEntry.flags = packageInfo.versionCode;
                packages.add(appEntry);
            } catch (Exception ignored) {
                continue;
            }
        }

        // None installed gives only a toast, and the listener hears nothing. With one installed it
        // is used without asking. With several the dialog decides, and onStart fires only once the
        // user picks.
        if (packages.isEmpty()) {
            ToastHelper.getInstance().show(MelonApp.instance.getString(R.string.text_toast_game_not_install));
        } else if (packages.size() == 1) {
            listener.onStart();
            launchForSdk(context, packages.get(0).packageName, item, listener);
        } else {
            PackageSelectDialog pickDialog = new PackageSelectDialog(context);
            pickDialog.setPackages(packages);
            pickDialog.setSelectListener(new ItemClickListener<AppEntry>() {
                @Override
                public void onItemClick(View adapter, int position, AppEntry data) {
                    listener.onStart();
                    launchForSdk(context, data.packageName, item, listener);
                }
            });
            pickDialog.show();
        }
    }

    public static void startUseModAndroidNor(final Context context, final WallpaperCategory category,
                                             final WallpaperItem item, final OnMelonModUseListener listener) {
        // Logged before any install check, so it counts attempts even when no game is installed.
        AnalyticsManager.getInstance().logEventWithParam("mod_use", category.category, item.title);
        pickInstalledGame(context, category, item, listener);
    }

    private static void launchForSdk(final Context context, final String packageName,
                                     final WallpaperItem item, final OnMelonModUseListener listener) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            public void run() {
                // Example: SDK_INT 32 is above S and takes launchScopedStorage; 31 (S) is not
                // above S but is at least R, so it takes launchForApi30; 29 takes
                // launchWithStoragePermission.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    launchScopedStorage(context, packageName, item, listener);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    launchForApi30(context, packageName, item, listener);
                } else {
                    launchWithStoragePermission(context, packageName, item, listener);
                }
            }
        });
    }

    private static void launchScopedStorage(final Context context, final String packageName,
                                            final WallpaperItem item, final OnMelonModUseListener listener) {
        // Once granted, ensureDocumentFile fills entries for the relative path (package
        // com.example.game gives Android/data/com.example.game/cache), and that map is later
        // passed to openEntryStreamForPath for each extracted file.
        SAFPermissionFragment.launch(context, true, packageName, new IPermissionResultListener.PermissionResultListenerStub() {
            @Override
            public void onGranted() {
                HashMap<String, DocumentEntry> entries = new HashMap<>();
                String accessPathRelative = String.format("%s/%s/cache", "Android/data", packageName);
                ExternalStorage.ensureDocumentFile(entries, false, packageName, accessPathRelative);
                ModUseHelper.downloadAndExtractMods(context, packageName, item, entries, listener);
            }

            @Override
            public void onDenied() {
                // Denial ends the flow with onFailed; onStart was already sent by
                // pickInstalledGame.
                listener.onFailed();
            }
        });
    }

    private static void launchForApi30(final Context context, final String packageName,
                                       final WallpaperItem item, final OnMelonModUseListener listener) {
        // Same as launchScopedStorage, except the access request does not name the package; the
        // mapping is built the same way after the grant.
        SafPermissionFragment.requestAccess(context, true, new IPermissionResultListener.PermissionResultListenerStub() {
            @Override
            public void onGranted() {
                HashMap<String, DocumentEntry> entries = new HashMap<>();
                String accessPathRelative = String.format("%s/%s/cache", "Android/data", packageName);
                ExternalStorage.ensureDocumentFile(entries, false, packageName, accessPathRelative);
                ModUseHelper.downloadAndExtractMods(context, packageName, item, entries, listener);
            }

            @Override
            public void onDenied() {
                listener.onFailed();
            }
        });
    }

    //注解通过反射按方法名读取
    @Permission(needsStorage = true)
    private static void launchWithStoragePermission(final Context context, final String packageName, final WallpaperItem item,
                                                    final OnMelonModUseListener listener) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, null, null, new Object[]{context, packageName, item, listener});
        PermissionAspect aspect = PermissionAspect.getInstance();
        // Proceeding this join point runs ModUseClosure.run, which carries on at startUseModAdvice
        // with the same four arguments.
        ProceedingJoinPoint proceedingJoinPoint = (new ModUseClosure(new Object[]{context, packageName, item, listener, joinPoint})).linkClosureAndJoinPoint(65536);
        Annotation annotation = permissionAnnotation;
        // The lookup runs once and is cached in a static field; renaming the method or changing
        // its parameter types makes it throw NoSuchMethodException, rethrown unchecked.
        if (annotation == null) {
            try {
                annotation = ModUseHelper.class.getDeclaredMethod("launchWithStoragePermission", Context.class, String.class, WallpaperItem.class, OnMelonModUseListener.class).getAnnotation(Permission.class);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            permissionAnnotation = annotation;
        }

        aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    final static void startUseModAdvice(final Context context, final String packageName, final WallpaperItem item,
                                         final OnMelonModUseListener listener, JoinPoint joinPoint) {
        // A null mapping is passed on, so openOutput gives false as the third argument to
        // openEntryStreamForPath.
        downloadAndExtractMods(context, packageName, item, null, listener);
    }

    private static void downloadAndExtractMods(final Context context, final String packageName, final WallpaperItem item,
                                               final HashMap<String, DocumentEntry> pathMapping,
                                               final OnMelonModUseListener listener) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            public void run() {
                try {
                    // The archive is cached per item key (key 42 gives 42.zip in the app cache
                    // directory), so a later use can skip the download.
                    File entryFile = new File(context.getCacheDir(), String.format("%s.zip", item.key));
                    final ZipFile zip = new ZipFile(entryFile);

                    // A valid cached archive is extracted directly; if extraction throws, the
                    // error is dropped and the archive is downloaded again.
                    if (zip.isValidZipFile()) {
                        try {
                            ModUseHelper.extractModsToStorage(item, packageName, zip, pathMapping, listener);
                            return;
                        } catch (Exception ignored) {
                        }
                    }

                    // The archive URL is item.thumbUrl; after success the ZipFile created above
                    // for entryFile is reused for extraction.
                    FileDownloader.performDownload(item.thumbUrl, entryFile, true, new DownloadCallback() {
                        @Override
                        public void onProgress(long progress, long total) {
                            listener.onProgress(progress, total);
                        }

                        @Override
                        public void onSuccess() {
                            try {
                                listener.onDownloadComplete();
                                // Any extraction failure, including a rejected entry, is reported
                                // as onFailed after onDownloadComplete has already fired.
                                ModUseHelper.extractModsToStorage(item, packageName, zip, pathMapping, listener);
                            } catch (Exception e) {
                                listener.onFailed();
                            }
                        }

                        @Override
                        public void onFailure() {
                            listener.onDownloadFailed();
                        }
                    });
                } catch (Exception e) {
                    listener.onFailed();
                }

            }
        });
    }

    /**
     * Throws at the first entry that leaves the Mods directory or fails to write outside
     * UnityCache; files already written stay, and onExtractComplete is not sent.
     */
    private static void extractModsToStorage(WallpaperItem item, String packageName, ZipFile zip, HashMap<String, DocumentEntry> pathMapping, OnMelonModUseListener listener) throws IOException {
        listener.onExtractStart();

        File modsDir = new File(Environment.getExternalStorageDirectory(), String.format("Android/data/%s/files/Mods", packageName));
        // The trailing separator makes the prefix test exact, so a sibling such as Mods2/x does
        // not pass. Example: entry ../x resolves to files/x, lacks the prefix and throws.
        String modsDirPath = modsDir.getCanonicalPath() + File.separator;

        for (FileHeader zipEntry : zip.getFileHeaders()) {
            // Directory entries are skipped; only file entries are copied.
            if (!zipEntry.isDirectory()) {
                String fileName = zipEntry.getFileName();
                String accessPath = String.format("Android/data/%s/files/Mods/%s", packageName, fileName);
                File outputFile = new File(Environment.getExternalStorageDirectory(), accessPath);
                if (!outputFile.getCanonicalPath().startsWith(modsDirPath)) {
                    throw new IOException("Invalid zip entry: " + fileName);
                }

                try {
                    InputStream inputStream = zip.getInputStream(zipEntry);
                    FileHelper.copyStreamRetrying(inputStream, buffer, new DefaultStreamProvider() {
                        @Override
                        public OutputStream openOutput(long fileLength) {
                            try {
                                // A non-null pathMapping gives true as the third argument and null
                                // gives false; FileNotFoundException is wrapped unchecked so it
                                // can leave openOutput, which has no throws clause.
                                return ExternalStorage.openEntryStreamForPath(pathMapping, outputFile.getAbsolutePath(), pathMapping != null, false, fileLength != 0);
                            } catch (FileNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    inputStream.close();
                } catch (Exception exception) {
                    //UnityCache 下的文件写入失败时跳过
                    if (!outputFile.getAbsolutePath().contains("UnityCache")) {
                        throw exception;
                    }
                }
            }
        }
        // Sent only when every file entry was written, or failed under a UnityCache path and was
        // skipped.
        listener.onExtractComplete();
    }
}
