/*
 * Loads map images from a URL into an ImageView, a Glide SimpleTarget, or both, through a memory
 * cache, a disk cache and a download, all keyed by the MD5 of the URL. ImageRequestBuilder.start
 * hands the request to loadImage, which answers a memory hit at once. Otherwise it shows the
 * placeholder, tags the view with the URL and moves to a pooled thread. There the request joins
 * the PendingLoad for its key, and the cached file is decoded, or downloaded first and then
 * decoded. decodeFromFile fills memoryCache and posts the drawable on the main thread to every
 * still-reachable view and target.
 */
package com.pellezo.melon.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.network.callback.ProgressListener;
import com.android.app.lib.util.Base64Util;
import com.app.android.base.ThreadPools;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pellezo.melon.MelonApp;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 加载地图素材
 */
public class MapImageCache {

    //视图Tag的Key
    private static final int TAG_KEY = 2006555032;
    //未使用Key
    private static final int UNUSED_KEY = 2006555033;
    //当前类
    private static final String TAG = MapImageCache.class.getSimpleName();

    //当前实例
    private static volatile MapImageCache instance = null;

    //存放目录
    File cacheDir;

    //内存中的图片缓存
    HashMap<String, BitmapDrawable> memoryCache;

    //加载视图列表
    final HashMap<String, PendingLoad> pendingLoads;

    /**
     * Needs MelonApp.instance to be set already, since the files directory comes from it; the
     * object is only built on the first getInstance call.
     */
    private MapImageCache() {
        //初始化属性
        cacheDir = new File(MelonApp.instance.getFilesDir(), "map_cache");
        memoryCache = new HashMap<>();
        // pendingLoads maps each key to the PendingLoad that gathers every view and target waiting
        // for it; in this class it is only touched inside synchronized (pendingLoads).
        pendingLoads = new HashMap<>();

        // Downloads write straight into this directory, one file per key, so it has to exist
        // before the first request.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static MapImageCache getInstance() {
        // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
        // object, and the second check keeps two threads that both saw null from building two
        // caches.
        if (null == instance) {
            synchronized (MapImageCache.class) {
                if (null == instance) {
                    instance = new MapImageCache();
                }
            }
        }

        return instance;
    }

    public static class ImageRequestBuilder {
        private Context context;
        private String url;
        private int placeholderRes;
        private Transformation transformation;
        private ImageView view;
        private SimpleTarget target;
        private boolean useCircleCrop = false;
        private int overrideWidth;
        private int overrideHeight;
        private static CircleCrop circleCrop;

        public ImageRequestBuilder setUrl(final String url) {
            // Null becomes the empty string so the URL can still be hashed into a key and compared
            // with view tags.
            this.url = (url == null) ? "" : url;
            return this;
        }

        public ImageRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ImageRequestBuilder setPlaceholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public ImageRequestBuilder setView(ImageView view) {
            this.view = view;
            return this;
        }

        public ImageRequestBuilder setTarget(SimpleTarget target) {
            this.target = target;
            return this;
        }

        /**
         * If anything throws before the work moves off-thread, the trace is printed, the request
         * is dropped and the target gets no failure callback.
         */
        public void start() {
            try {
                getInstance().loadImage(url, view, placeholderRes, target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadImage(final String url, final ImageView view, final int placeholderRes,
                           final SimpleTarget target) {
        // Equal URLs share one hash, which names the file under cacheDir and keys both memoryCache
        // and pendingLoads.
        String key = Base64Util.md5(url);

        // A memory hit is served on the calling thread and touches the ImageView directly, so
        // start must be called on the main thread.
        if (showFromMemory(key, view, target)) {
            return;
        }

        if (view != null && placeholderRes > 0) {
            view.setImageResource(placeholderRes);
        }
        if (view != null) {
            // decodeFromFile compares this tag with the URL before applying a bitmap, so a view
            // later reused for another URL ignores this older result.
            view.setTag(TAG_KEY, url);
        }

        ThreadPools.getInstance().executeCached(new Runnable() {
            public void run() {
                final File file = new File(cacheDir, key);

                synchronized (pendingLoads) {
                    PendingLoad pending = pendingLoads.get(key);

                    // The first request for a key creates the entry; later ones append their view
                    // and target to the same lists, so one decode serves them all.
                    if (pending == null) {
                        pending = new PendingLoad();
                        pending.url = url;
                    }
                    pendingLoads.put(key, pending);
                    // Soft references do not keep a departed view or target alive; a null view or
                    // target is wrapped too and skipped later when get returns null.
                    pending.views.add(new SoftReference<ImageView>(view));
                    pending.targets.add(new SoftReference<SimpleTarget>(target));

                    // An already downloaded file is decoded here with no network call; false (no
                    // file yet, or not decodable) falls through to the download.
                    if (decodeFromFile(pending, key, file)) {
                        pending.loaded = true;
                        return;
                    }
                }

                // The download runs outside the lock, so other requests can register for this key
                // meanwhile and are served when onDownloaded decodes.
                FileDownloader.performDownload(url, file, false, new ProgressListener() {
                    @Override
                    public void onSuccess() {
                        onDownloaded(key, file);
                    }

                    @Override
                    public void onFailure() {
                        // Only the target of the request that started this download hears of the
                        // failure; views keep their placeholder.
                        MelonApp.instance.runOnMain(new Runnable() {
                            public void run() {
                                notifyLoadFailed(target);
                            }
                        });
                    }

                    @Override
                    public void onProgress(long progress, long total) {

                    }

                    @Override
                    public boolean isCanceled() {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * BitmapFactory returns null for a missing or non-image file, which gives false. Both callers
     * hold the pendingLoads lock, so the lists are not changed while they are iterated here.
     */
    private boolean decodeFromFile(final PendingLoad pending, final String key, final File file) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            final Bitmap bitmapImg = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

            if (bitmapImg != null) {
                final BitmapDrawable drawable = new BitmapDrawable(MelonApp.instance.getResources(), bitmapImg);
                // Cached before dispatch, so a request arriving after this point is answered from
                // memory.
                memoryCache.put(key, drawable);
                for (SoftReference<ImageView> viewReference : pending.views) {
                    if (viewReference == null) {
                        continue;
                    }
                    final ImageView view = viewReference.get();
                    if (view == null) {
                        continue;
                    }

                    // String.valueOf turns a missing tag into "null", which never equals a real
                    // URL. Example: a view that asked for URL A and was then tagged with URL B
                    // holds B, so A's drawable is not applied.
                    final String tag = String.valueOf(view.getTag(TAG_KEY));
                    MelonApp.instance.runOnMain(new Runnable() {
                        public void run() {
                            if (!TextUtils.isEmpty(pending.url) && pending.url.equals(tag)) {
                                view.setImageDrawable(drawable);
                            }
                        }
                    });
                }

                // Targets get no URL check; each live target receives the drawable with a null
                // transition.
                for (SoftReference<SimpleTarget> targetReference : pending.targets) {
                    if (targetReference == null) {
                        continue;
                    }

                    final SimpleTarget target = targetReference.get();
                    if (target == null) {
                        continue;
                    }

                    MelonApp.instance.runOnMain(new Runnable() {
                        public void run() {
                            if (target != null) {
                                target.onResourceReady(drawable, null);
                            }
                        }
                    });
                }
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        pending.loaded = false;
        return false;
    }

    private boolean onDownloaded(String key, File file) {
        synchronized (pendingLoads) {
            PendingLoad pending = pendingLoads.get(key);
            if (pending != null) {
                pending.loaded = true;
            }
            decodeFromFile(pending, key, file);
            return false;
        }
    }

    /**
     * A drawable whose bitmap was recycled is removed and false is returned, so the request
     * reloads from disk or network.
     */
    private boolean showFromMemory(String key, final ImageView view, final SimpleTarget target) {
        final BitmapDrawable cachedImg = memoryCache.get(key);

        if (cachedImg != null) {
            Bitmap bitmap = cachedImg.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                if (view != null) {
                    view.setImageDrawable(cachedImg);
                }
                if (target != null) {
                    target.onResourceReady(cachedImg, null);
                }
                return true;
            } else {
                memoryCache.remove(key);
            }
        }

        return false;
    }

    private class PendingLoad {
        String url;
        boolean loaded = false;
        List<SoftReference<ImageView>> views = new ArrayList<>();
        List<SoftReference<SimpleTarget>> targets = new ArrayList<>();
    }

    private void notifyLoadFailed(SimpleTarget target) {
        if (null == target) {
            return;
        }
        target.onLoadFailed(null);
    }
}
