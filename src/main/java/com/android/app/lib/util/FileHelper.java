/*
 * Static helpers for byte-count formatting, stream and file copying, whole-stream reads,
 * app-scoped picture files and recursive delete or copy. The copy overloads all funnel into the
 * five-argument copyStream, which always closes the output and closes the input only on request.
 * Because of this, callers that go through copyStreamToFile never close the FileOutputStream it
 * opens. copyStreamRetrying instead asks a StreamProvider for a fresh output at the current byte
 * offset whenever a write fails with a bad file descriptor. The stream copy and read methods throw
 * IOException; the file helpers print or swallow failures.
 */
package com.android.app.lib.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.android.app.lib.callback.StreamProvider;
import com.app.android.util.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
    public static final String PNG_EXTENSION = ".png";
    public static final String MP4_EXTENSION = ".mp4";

    public static final long ONE_KB = 1024;
    public static final long ONE_MB = ONE_KB * ONE_KB;
    /**
     * Computed in long arithmetic as 1073741824; the int variant below only goes up to ONE_MB_INT,
     * 1048576.
     */
    public static final long ONE_GB = ONE_KB * ONE_MB;

    public static final int ONE_KB_INT = 1024;

    public static final int ONE_MB_INT = ONE_KB_INT * ONE_KB_INT;

    /**
     * Formatting bytes number to readable file size.
     *
     * @param sizeInBytes
     * @return File Size String
     */
    public static String formatSize(long sizeInBytes) {
        // Thresholds are strict, so 1023 prints as 1023B, exactly 1024 as 1.0KB and 1536 as 1.5KB.
        // String.format uses the default locale, so the decimal separator can differ by device.
        if (sizeInBytes < ONE_KB)
            return sizeInBytes + "B";
        else if (sizeInBytes < ONE_MB)
            return String.format("%.1fKB", (sizeInBytes / (float) ONE_KB));
        else if (sizeInBytes < ONE_GB)
            return String.format("%.1fMB", (sizeInBytes / (float) ONE_MB));
        return String.format("%.1fGB", (sizeInBytes / (float) ONE_GB));
    }

    /**
     * Formatting Percent.
     *
     * @param progress, total
     * @return percent String
     */
    public static String formatPercent(long progress, long total) {
        if (total == 0) {
            // A zero total is treated as 1 to avoid dividing by zero. Then progress 50, total 200
            // gives 25.0%, while progress 3, total 0 gives 300.0%.
            total = 1;
        }
        return String.format("%.1f%%", progress * 100f / total);
    }

    /**
     * Formatting bytes per second to speed String.
     *
     * @param bytes
     * @return speed String
     */
    public static String formatSpeed(long bytes) {
        // Same thresholds as formatSize with a /S suffix; for example 2097152 gives 2.0MB/S.
        if (bytes < ONE_KB)
            return bytes + "B/S";
        else if (bytes < ONE_MB)
            return String.format("%.1fKB/S", (bytes / (float) ONE_KB));
        else if (bytes < ONE_GB)
            return String.format("%.1fMB/S", (bytes / (float) ONE_MB));
        return String.format("%.1fGB/S", (bytes / (float) ONE_GB));
    }

    /**
     * Copy Asset file to local
     *
     * @param context  Context object
     * @param assetSrc path of Asset file
     * @param dstPath  File path of local
     * @param close    Whether to close the input stream
     * @param buffer   Buffer used to store temporary data
     */
    public static void copyAssetToFile(Context context, String assetSrc, String dstPath,
                                       boolean close, byte[] buffer) throws IOException {
        copyAssetToFile(context, assetSrc, new File(dstPath), close, buffer);
    }


    public static void copyAssetToFile(Context context, String assetSrc, File dst,
                                       boolean close, byte[] buffer) throws IOException {
        // The asset stream is opened here and handed off; it is closed only when close is true,
        // while the destination file stream is always closed.
        copyStreamToFile(context.getAssets().open(assetSrc), dst, close, buffer);
    }


    public static boolean copyFile(File src, File dst) {
        // Both streams are closed after a full copy. Any exception, including a missing source
        // file, turns into false rather than propagating.
        try {
            InputStream in = new FileInputStream(src);
            copyStreamToFile(in, dst, true, new byte[8192]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copy the data flow.
     *
     * @param in  input flow
     * @param out output flow
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        copyStream(in, out, true, new byte[8192]);
    }

    public static void copyStream(InputStream in, OutputStream out, byte[] bytes) throws IOException {
        copyStream(in, out, true, bytes);
    }

    /**
     * Copy the data flow to local file.
     *
     * @param in       input flow
     * @param filePath local file path
     * @param close    Whether to close input flow
     * @param buffer   Buffer byte array
     */
    public static void copyStreamToFile(InputStream in, String filePath, boolean close, byte[] buffer) throws IOException {
        copyStreamToFile(in, new File(filePath), close, buffer);
    }

    /**
     * Copy the data flow to local file.
     *
     * @param in     input flow
     * @param out    output file
     * @param buffer buffer byte array
     */
    public static void copyStreamToFile(InputStream in, File out, byte[] buffer) throws IOException {
        // Always closes the input, unlike the overload that takes a close flag.
        copyStream(in, new FileOutputStream(out), true, buffer);
    }

    /**
     * Copy the data flow to local file.
     *
     * @param in     input flow
     * @param out    output file
     * @param close  Whether to close input flow
     * @param buffer buffer byte array
     */
    public static void copyStreamToFile(InputStream in, File out, boolean close, byte[] buffer) throws IOException {
        copyStream(in, new FileOutputStream(out), close, buffer);
    }

    /**
     * Copy the data flow
     *
     * @param in
     * @param out
     * @param close  Whether to close the input flow; the output flow is always closed
     * @param buffer buffer byte array, a 1MB one is created when null
     */
    public static void copyStream(InputStream in, OutputStream out, boolean close, byte[] buffer) throws IOException {
        copyStream(in, out, close, true, buffer);
    }


    /**
     * Copy the data flow
     *
     * @param in
     * @param out
     * @param close  Whether to close the input flow; the output flow is always closed
     * @param flush  not used, the output flow is flushed after every write
     * @param buffer buffer byte array, a 1MB one is created when null
     */
    public static void copyStream(InputStream in, OutputStream out, boolean close,
                                  boolean flush, byte[] buffer) throws IOException {
        if (null == buffer) {
            buffer = new byte[1024 * 1024];
        }
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            out.flush();
        }
        // Closing happens only after the loop ends normally; if read or write throws, neither
        // stream is closed here.
        out.close();
        if (close) {
            in.close();
        }
    }

    /**
     * Copies in to outputs obtained from provider, with position counting the bytes written so
     * far. The output is opened lazily at offset 0. If a write or flush fails with an IOException
     * whose message mentions a bad file descriptor, the output is reopened at position and the
     * chunk is written again unless its write had already succeeded. Any other failure is rethrown
     * after closing the output. The input is never closed here.
     */
    public static void copyStreamRetrying(InputStream in, byte[] buffer, StreamProvider provider) throws IOException {
        long position = 0;
        int count;
        OutputStream out = null;
        while ((count = in.read(buffer)) != -1) {
            while (true) {
                try {
                    if (null == out) {
                        out = provider.openOutput(position);
                    }
                    out.write(buffer, 0, count);
                    position += count;
                    count = 0;
                    out.flush();

                    break;
                } catch (Exception e) {
                    // The failed output is closed before either retrying or rethrowing.
                    closeQuietly(out);
                    String msg = e.getMessage();
                    if (e instanceof IOException && null != msg && msg.contains("Bad file descriptor")) {
                        // Clearing out makes the next pass of the inner loop call
                        // openOutput(position) again.
                        out = null;
                        continue;
                    } else {
                        throw e;
                    }
                }
            }
        }
        // out is still null here when the input was empty, which closeQuietly accepts.
        closeQuietly(out);
    }

    /**
     * Reading AssetFile content byte[]
     *
     * @param context
     * @param assetFile
     * @return byte[]
     */
    public static byte[] readAssetBytes(Context context, String assetFile) throws IOException {
        // Reads the whole asset into memory; readStreamBytes closes the asset stream.
        return readStreamBytes(context.getAssets().open(assetFile));
    }

    public static byte[] readFileBytes(File file) throws IOException {
        return readStreamBytes(new FileInputStream(file));
    }

    public static byte[] readStreamBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count;
        byte[] bytes = new byte[8 * 1024];
        while ((count = in.read(bytes)) != -1) {
            out.write(bytes, 0, count);
        }
        // The input is closed only after a complete read; the returned array holds every byte in
        // order.
        in.close();
        return out.toByteArray();
    }

    public static File getPictureFile(Context context, String folder, String fileBaseName, int failToastResId) {
        // A resource id of 0 or less means no message, so a failure toast would show an empty
        // string.
        String msg = (failToastResId > 0) ? context.getResources().getString(failToastResId) : "";
        return createExternalJpgFile(context, Environment.DIRECTORY_PICTURES, folder, fileBaseName, msg);
    }

    public static File createExternalJpgFile(Context context, String envDir, String subfolder, String fileBaseName, String failToast) {
        // Files are created under the app-specific external files directory only when external
        // storage is emulated. Otherwise the toast is shown and null is returned.
        if (Environment.isExternalStorageEmulated()) {
            File rootDir = context.getExternalFilesDir(envDir);
            if (null != rootDir && !rootDir.exists()) {
                rootDir.mkdirs();
            }
            if (!TextUtils.isEmpty(subfolder)) {
                rootDir = new File(rootDir, subfolder);
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
            }
            // An existing file with the same name is returned as is, without being emptied.
            File pictureFile = new File(rootDir, fileBaseName + ".jpg");
            try {
                if (!pictureFile.exists()) {
                    pictureFile.createNewFile();
                }
                return pictureFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when storage is not emulated or createNewFile throws, so callers must handle a
        // null result.
        ToastHelper.getInstance().show(failToast);
        return null;
    }


    public static String getExtension(String fileName, String defaultValue) {
        String extension = defaultValue;
        // The extension keeps its dot and starts at the last dot: photo.tar.gz gives .gz, and a
        // name without a dot gives defaultValue.
        int index = fileName.lastIndexOf(".");
        if (index >= 0) {
            extension = fileName.substring(index);
        }
        return extension;
    }

    public static void deleteFile(String path) {
        deleteQuietly(new File(path));
    }

    public static void deleteQuietly(File file) {
        try {
            // Directory contents are removed first through deleteFile, which recurses into
            // subdirectories, because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (null != files) {
                    for (File f : files) {
                        deleteFile(f.getAbsolutePath());
                    }
                }
            }
            file.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFileBaseName(File file) {
        String name = file.getName();
        return removeExtension(name);
    }

    public static String removeExtension(String path) {
        String name;
        int lastIndexOf = path.lastIndexOf(".");
        // Cuts at the last dot, so report.v2.txt gives report.v2; a name like .nomedia gives an
        // empty string.
        if (lastIndexOf > -1) {
            name = path.substring(0, lastIndexOf);
        } else {
            name = path;
        }
        return name;
    }

    public static byte[] readStreamChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count;
        byte[] bytes = new byte[100];
        // Stops on a read of 0 as well as at end of stream; the input stays open for the caller.
        while ((count = in.read(bytes, 0, 100)) > 0) {
            out.write(bytes, 0, count);
        }
        return out.toByteArray();
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors src into target depth first, creating target if needed. The caller's bytes buffer is
     * reused for every file, so it must be non-null and non-empty.
     */
    public static void copyDirectory(File src, File target, byte[] bytes) {
        File[] files = src.listFiles();
        if (!target.exists()) {
            target.mkdirs();
        }
        if (files != null) {
            for (File f : files) {
                File targetFile = new File(target, f.getName());
                if (f.isDirectory()) {
                    copyDirectory(f, targetFile, bytes);
                } else {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = new FileInputStream(f);
                        out = new FileOutputStream(targetFile);
                        int count;
                        while ((count = in.read(bytes)) != -1) {
                            out.write(bytes, 0, count);
                        }
                    } catch (Exception e) {
                        // a file that fails to copy is skipped
                    } finally {
                        closeQuietly(in);
                        closeQuietly(out);
                    }
                }
            }
        }
    }

    /**
     * Same child-first order as deleteQuietly, but exceptions are not caught. For a plain file
     * listFiles returns null, so the file itself is just deleted.
     */
    public static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                } else {
                    f.delete();
                }
            }
        }
        file.delete();
    }

    private void ignore() {

    }

    public interface ProgressListener {
        void onProgress(long now);
    }
}
