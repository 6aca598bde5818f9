/*
 * Wraps Glide for the app. A lazily created singleton clears and sizes caches, and static helpers
 * pause, resume and load blurred images. ImageRequestBuilder collects a model, view, target and
 * options, and its into starts the load. Before loading, into tags the ImageView with the model's
 * key as its start tag. TagCheckingTarget draws into the view only while that start tag still
 * matches, and then records the key as the end tag. A later into for a view whose end tag already
 * equals the key returns without loading.
 */
package com.android.app.lib.image;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.android.app.lib.R;
import com.android.app.lib.app.LibApplication;
import com.app.android.base.ThreadPools;
import com.app.android.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageLoader {
    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The application is read from LibApplication.instance once, when the singleton is built;
     * clearCache and clearMemory use it rather than a caller's context.
     */
    private Application app = LibApplication.instance;

    /**
     * Maps an activity to its application and a framework Fragment to its activity; anything else
     * is cast to Context.
     */
    private Context resolveContext(Object object) {
        if (object instanceof Activity) {
            return ((FragmentActivity) object).getApplication();
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return (Context) object;
    }

    /**
     * When called from the main thread, the work runs on a cached pool thread; otherwise it runs
     * inline. onSuccess is called on whichever thread ran it.
     */
    public void clearCache(CacheClearCallback callback) {
        try {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    Glide.get(app).clearDiskCache();
                    // Also deletes Glide's default disk cache folder under the external cache dir,
                    // and removes the folder itself once it is empty.
                    String path = app.getExternalCacheDir() + File.separator + "image_manager_disk_cache";
                    deleteDir(path, true);
                    callback.onSuccess();
                }
            };
            // Disk cache clearing must not run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadPools.getInstance().executeCached(runnable);
                return;
            }
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError();
        }
    }

    public void clearMemory() {
        try {
            // Glide's memory clear is done only on the main thread, so a call from any other
            // thread does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(app).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAll(CacheClearCallback callback) {
        // Order: onStart first, then the memory clear, then the disk clear, which ends in
        // onSuccess or onError.
        callback.onStart();
        clearMemory();
        clearCache(callback);
    }

    /**
     * Deletes depth first: children are deleted recursively, then a directory is removed only if
     * it is empty afterwards, so one undeletable file keeps all its parents. An exception, such as
     * listFiles returning null for an unreadable folder, is printed and ends that branch.
     */
    private void deleteDir(String path, Boolean deleteSelf) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    for (File listFile : file.listFiles()) {
                        deleteDir(listFile.getAbsolutePath(), true);
                    }
                }
                if (deleteSelf) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void resume(Context context) {
        // Glide.with(context) picks the request manager for this context, so pause and resume
        // affect only the requests of that manager.
        Glide.with(context).resumeRequests();
    }

    public static void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    private static RequestManager requestManager(Context context) {
        return Glide.with(context);
    }

    public static void loadBlurred(Context context, Object model, int errorRes, float scale, int radius, SimpleTarget<Drawable> target) {
        RequestManager manager = requestManager(context);
        // Blurs through BlurTransformation with the model as key and the default inset. It loads
        // at high priority without animation, keeps the transformed resource in the disk cache,
        // and shows errorRes on failure.
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).dontAnimate().error(errorRes)
                .transform(new BlurTransformation(model, scale, radius))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        manager.load(model).apply(options).into(target);
    }

    public long sizeOf(File file) {
        // Sums file lengths recursively, for example 8 for a folder holding files of 3 and 5
        // bytes. If listFiles returns null, as for a plain file, the loop throws inside the try,
        // so that subtree counts as 0.
        long size = 0L;
        try {
            File[] files = file.listFiles();
            for (File fe : files) {
                if (fe.isDirectory()) {
                    size += sizeOf(fe);
                } else {
                    size += fe.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 重置图片tags
     *
     * @param imageView
     */
    public void resetTags(ImageView imageView) {
        // Clearing both tags stops the next into for this view from being skipped as already
        // shown.
        imageView.setTag(R.id.tag_key_start, null);
        imageView.setTag(R.id.tag_key_end, null);
    }

    /**
     * Callback for clearAll and clearCache; onSuccess may arrive on a pool thread.
     */
    interface CacheClearCallback {
        void onStart();

        void onSuccess();

        void onError();
    }

    public static class ImageRequestBuilder {

        /**
         * A single CircleCrop shared by all builders, created on the first setCircleCrop call.
         */
        private static CircleCrop circleCrop;
        private Context context;
        private Object model;
        private int placeholderRes;
        private boolean skipCache;
        private SimpleTarget target;
        private Transformation transformation;
        private ImageView imageView;
        private int overrideWidth;
        private int overrideHeight;

        public ImageRequestBuilder() {
            this.skipCache = false;
        }

        public ImageRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ImageRequestBuilder setCornerRadius(float radius) {
            // The radius is in dp and is converted to pixels for RoundedCorners. It replaces any
            // earlier transformation, and so do setTransformation and setCircleCrop, so the last
            // one set wins.
            this.transformation = new RoundedCorners(DensityUtil.dpToPx(radius));
            return this;
        }

        public ImageRequestBuilder setDefaultRounded() {
            // setCornerRadius takes this 8 as dp.
            return this.setPlaceholderAndRadius(R.drawable.shape_icon_default_8, 8);
        }

        public ImageRequestBuilder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageRequestBuilder setModel(Object model) {
            this.model = model;
            return this;
        }

        public ImageRequestBuilder setOverrideSize(int width, int height) {
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        public ImageRequestBuilder setOverrideSquare(int size) {
            return setOverrideSize(size, size);
        }

        public ImageRequestBuilder setPlaceholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public ImageRequestBuilder setPlaceholderAndRadius(int placeholderRes, int radius) {
            this.placeholderRes = placeholderRes;
            // A radius of 0 or less keeps the current transformation and sets only the
            // placeholder.
            if (radius > 0) {
                this.setCornerRadius(radius);
            }

            return this;
        }

        public ImageRequestBuilder setRoundedRadius(int radius) {
            return this.setPlaceholderAndRadius(R.drawable.shape_icon_default_13, radius);
        }

        public ImageRequestBuilder setSkipCache(boolean skipCache) {
            this.skipCache = skipCache;
            return this;
        }

        public ImageRequestBuilder setTarget(SimpleTarget target) {
            this.target = target;
            return this;
        }

        public ImageRequestBuilder setTransformation(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public ImageRequestBuilder setCircleCrop() {
            if (this.circleCrop == null) {
                this.circleCrop = new CircleCrop();
            }

            this.transformation = this.circleCrop;
            return this;
        }

        public ImageRequestBuilder useCircleCrop() {
            this.setCircleCrop();
            return this;
        }

        public void into() {
            // Loads for an activity that is finishing are dropped.
            if (this.context instanceof Activity && ((Activity) this.context).isFinishing()) {
                return;
            }

            boolean hasTag = this.imageView != null;
            // The key is the model's text; for example, a null model gives "null". It is taken
            // before the trim below, so the tags hold the untrimmed form.
            String key = String.valueOf(this.model);
            if (hasTag) {
                // The start tag marks what the view now wants, so any older request still in
                // flight fails the tag check in TagCheckingTarget.
                this.imageView.setTag(R.id.tag_key_start, key);
                Object tagKey = this.imageView.getTag(R.id.tag_key_end);
                // The view already shows this model.
                if (key.equals(String.valueOf(tagKey))) {
                    return;
                }
            }
            // Integer models pass unchanged. A non-empty string is trimmed, and an empty string or
            // null becomes the empty string.
            if (!(this.model instanceof Integer)) {
                if (this.model instanceof String) {
                    if (!TextUtils.isEmpty(this.model.toString())) {
                        this.model = ((String) this.model).trim();
                    } else {
                        this.model = "";
                    }
                } else if (this.model == null) {
                    this.model = "";
                }
            }
            RequestManager manager = ImageLoader.requestManager(this.context);
            RequestOptions options = new RequestOptions().priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The placeholder also serves as the error image, and only a positive id is applied.
            if (this.placeholderRes > 0) {
                options.placeholder(this.placeholderRes).error(this.placeholderRes);
            }
            if (this.transformation != null) {
                options.transform(this.transformation);
            }
            if (this.skipCache) {
                options.skipMemoryCache(this.skipCache);
            }
            // The override applies only when both sides are nonzero; for example, 100x0 sets no
            // override.
            if (this.overrideWidth != 0 && this.overrideHeight != 0) {
                options.override(this.overrideWidth, this.overrideHeight);
            }
            // The wrapper is used even without an imageView. Then only the delegate target, if
            // there is one, gets the callbacks.
            TagCheckingTarget tagTarget = new TagCheckingTarget(this.imageView, this.target, key);
            manager.load(this.model).apply(options).into(tagTarget);
        }
    }

    /**
     * Glide target that applies each drawable to a weakly held ImageView and then forwards the
     * callback to an optional delegate. The weak reference lets the view be collected while a load
     * is still running.
     */
    private static class TagCheckingTarget extends SimpleTarget {
        private SimpleTarget delegate;
        private Object tag;
        private WeakReference<ImageView> viewRef;

        private TagCheckingTarget(ImageView imageView, SimpleTarget delegate, Object tag) {
            super();
            this.tag = tag;
            // A null tag is replaced so that applyDrawable can call equals on it.
            if (this.tag == null) {
                this.tag = "";
            }
            this.viewRef = new WeakReference<>(imageView);
            this.delegate = delegate;
        }

        public void dispatchReady(Drawable drawable, Transition transition) {
            this.applyDrawable(drawable);
            if (this.delegate != null) {
                this.delegate.onResourceReady(drawable, transition);
            }
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
            this.applyDrawable(drawable);
            if (this.delegate != null) {
                this.delegate.onLoadCleared(drawable);
            }
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
            this.applyDrawable(drawable);
            if (this.delegate != null) {
                this.delegate.onLoadFailed(drawable);
            }
        }

        @Override
        public final void onLoadStarted(Drawable drawable) {
            this.applyDrawable(drawable);
            if (this.delegate != null) {
                this.delegate.onLoadStarted(drawable);
            }
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            this.dispatchReady(((Drawable) resource), transition);
        }

        // Sets the drawable only while the view still waits for this request's model.
        private final void applyDrawable(Drawable drawable) {
            if (this.viewRef != null) {
                ImageView view = this.viewRef.get();
                if (view != null) {
                    Object startTag = view.getTag(R.id.tag_key_start);
                    if (this.tag.equals(startTag)) {
                        // The end tag is set for placeholders too. So once onLoadStarted has drawn
                        // the placeholder, a second into with the same key returns early, even
                        // before the image arrives.
                        view.setTag(R.id.tag_key_end, this.tag);
                        view.setImageDrawable(drawable);
                    }
                }
            }
        }
    }
}
