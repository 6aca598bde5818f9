/*
 * Downloads files and fetches text over HTTP with one shared OkHttp client. downloadFile hands an
 * AspectJ closure to PermissionAspect.aroundPermission together with its @Permission annotation.
 * When the aspect proceeds, DownloadClosure calls proceedDownload, which runs performDownload.
 * performDownload builds a request, wraps the response body so the listener sees progress, and
 * streams the body into the target file. fetchText reads a whole response into memory as UTF-8
 * text. Results reach the callers only through listener and callback methods, which run on
 * OkHttp's callback threads.
 */
package com.android.app.lib.helper;

import android.text.TextUtils;

import com.android.app.config.Permission;
import com.android.app.aspect.PermissionAspect;
import com.android.app.lib.network.callback.ProgressListener;
import com.android.app.lib.network.callback.TextCallback;
import com.android.app.lib.network.protocol.ProgressResponseBody;
import com.app.android.base.ThreadPools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FileDownloader {
    /**
     * Static join-point descriptor built in the static block; downloadFile needs it to create each
     * call's join point.
     */
    private static JoinPoint.StaticPart downloadJoinPoint;
    private static Annotation permissionAnnotation;
    private static final String TAG = FileDownloader.class.getSimpleName();
    /**
     * Shared client; each request derives its own client from it with newBuilder(), which in
     * OkHttp shares the connection pool and dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    // Woven entry point: the call passes through the permission aspect before the download runs.
    @Permission(needsStorage = true)
    public static void downloadFile(String url, File file, boolean useThread, ProgressListener listener) {
        // Static method, so the join point has no this or target object, only the four arguments
        // with useThread boxed.
        JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint, null, null, new Object[]{url, file, Conversions.booleanObject(useThread), listener});
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // The order here must match the indexes DownloadClosure.run reads from its state array.
        Object[] closureArgs = {url, file, Conversions.booleanObject(useThread), listener, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new DownloadClosure(closureArgs).linkClosureAndJoinPoint(65536);
        Annotation annotation = permissionAnnotation;
        // Not synchronized; if two threads race, both look up the same annotation and either
        // result is fine to keep.
        if (annotation == null) {
            try {
                annotation = FileDownloader.class
                        .getDeclaredMethod("downloadFile", String.class, File.class, boolean.class, ProgressListener.class)
                        .getAnnotation(Permission.class);
            } catch (NoSuchMethodException e) {
                // Only reachable if the lookup signature no longer matches downloadFile; the
                // checked exception becomes an unchecked one.
                throw new IllegalStateException(e);
            }
            permissionAnnotation = annotation;
        }
        // The aspect decides whether proceedingJoinPoint proceeds; only then does proceedDownload
        // run.
        aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    /**
     * The join point is accepted to match the closure's call but not used.
     */
    static final void proceedDownload(String url, File file, boolean useThread, ProgressListener listener, JoinPoint joinPoint) {
        performDownload(url, file, useThread, listener);
    }

    public static void performDownload(String url, File file, boolean useThread, final ProgressListener listener) {
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                // A null or empty url fails at once, without any request.
                if (TextUtils.isEmpty(url)) {
                    listener.onFailure();
                    return;
                }

                // Derives a client with a progress interceptor; enqueue makes the call
                // asynchronous, so this runnable returns before the download finishes even when
                // useThread is false.
                Request request = new Request.Builder().addHeader("content-type", "UTF-8").url(url).build();

                httpClient.newBuilder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Response originalResponse = chain.proceed(chain.request());

                                // Replaces the body with a ProgressResponseBody so progress is
                                // reported to the listener as the body is read below.
                                return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body(), listener))
                                    .build();
                            }
                        })
                        .build()
                        .newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                listener.onFailure();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                if (null != response && response.isSuccessful()) {
                                    try {
                                        InputStream inputStream = response.body().byteStream();
                                        // For a file with no parent directory, getParentFile() is
                                        // null; the resulting exception is caught below and the
                                        // download ends in onFailure.
                                        file.getParentFile().mkdirs();
                                        FileOutputStream fos = new FileOutputStream(file);
                                        byte[] bytes = new byte[8192];

                                        int len;

                                        long totalSize = 0;

                                        // Copies in 8 KB chunks and stops early at end of stream
                                        // or once the listener reports cancellation.
                                        while ((-1 != (len = inputStream.read(bytes))) &&
                                                !listener.isCanceled()) {
                                            fos.write(bytes, 0, len);
                                            totalSize += len;
                                        }

                                        // On cancellation the partly written file is deleted and
                                        // the listener gets onFailure instead of onSuccess.
                                        if (listener.isCanceled()) {
                                            fos.close();
                                            inputStream.close();
                                            file.delete();
                                            listener.onFailure();
                                            return;
                                        }

                                        fos.flush();
                                        fos.close();

                                        inputStream.close();

                                        listener.onSuccess();

                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached for an unsuccessful status such as 404 or after an
                                // exception while writing; the response is closed before reporting
                                // failure.
                                if (null != response) {
                                    response.close();
                                }

                                // Calls this callback's own onFailure, so every failure path ends
                                // in listener.onFailure().
                                onFailure(null, null);
                            }
                        });
            }
        };

        // With useThread the request setup runs on a cached pool thread; otherwise it runs on the
        // caller's thread, including the empty-url failure callback.
        if (useThread) {
            ThreadPools.getInstance().executeCached(action);
        } else {
            action.run();
        }
    }

    public static void fetchText(final String url, final TextCallback callback) {
        // Always starts on a cached pool thread, unlike performDownload.
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    callback.onFailure();
                    return;
                }

                Request request = new Request.Builder().addHeader("content-type", "UTF-8").url(url).build();

                httpClient.newBuilder()
                        .build()
                        .newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                callback.onFailure();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (null != response && response.isSuccessful()) {
                                    InputStream inputStream = response.body().byteStream();
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                                    byte[] bytes = new byte[2048];

                                    int len;

                                    // Reads the whole body into memory in 2 KB chunks before
                                    // decoding it.
                                    while ((-1 != (len = inputStream.read(bytes)))) {
                                        bos.write(bytes, 0, len);
                                    }

                                    bos.flush();
                                    bytes = bos.toByteArray();

                                    bos.close();

                                    inputStream.close();

                                    try {
                                        // If onSuccess throws, the exception is printed and
                                        // execution continues to the failure path, so the callback
                                        // also gets onFailure.
                                        callback.onSuccess(new String(bytes, 0, bytes.length, Charset.forName("UTF-8")));
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (null != response) {
                                    response.close();
                                }

                                onFailure(null, null);
                            }
                        });
            }
        });
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    static {
        // Builds the join-point descriptor once at class load, before any downloadFile call can
        // use it.
        Factory factory = new Factory("FileDownHelper.java", FileDownloader.class);
        downloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "downloadFile", "com.android.app.lib.helper.FileDownHelper", "java.lang.String:java.io.File:boolean:com.android.app.lib.network.listener.ProgressListener", "url:file:useThread:listener", "", "void"), 35);
    }
}
