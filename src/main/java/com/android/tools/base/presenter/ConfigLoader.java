/*
 * Downloads the app's config.json, parses it into the configured bean type, stores it in a local
 * file and hands the raw text to the caller; it also passes flush calls on to registered flushers.
 * loadConfig guards against concurrent downloads with the loading flag, and a failure clears that
 * flag so a retry can start.
 */
package com.android.tools.base.presenter;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.cache.JsonFileStore;
import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.network.callback.TextCallback;
import com.android.app.lib.util.JsonParser;
import com.android.tools.base.flush.Flusher;
import com.android.tools.base.model.AppConfig;
import com.app.android.callback.Consumer;

public abstract class ConfigLoader<Bean extends AppConfig> extends JsonFileStore<Bean, Flusher>
        implements Flusher {

    private static final String TAG = ConfigLoader.class.getSimpleName();
    public static final String BASE_URL = "https://tools.example";

    protected ConfigLoader() {
    }

    // Stays set after a successful load, so later calls answer with an empty result.
    private boolean loading;
    public synchronized void loadConfig(final TextCallback callback) {
        if (loading) {
            try {
                callback.onSuccess("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        loading = true;
        // For package com.foo this is BASE_URL/com.foo/config.json.
        String url = buildConfigUrl("config.json");
        FileDownloader.fetchText(url, new TextCallback() {
            @Override
            public void onFailure() {
                loading = false;
                callback.onFailure();
            }

            @Override
            public void onSuccess(String responseText) {
                loading = true;
                // The parsed bean is saved before the caller's onSuccess runs, so the stored copy
                // is already up to date when the caller is told.
                bean = JsonParser.parseValue(responseText, beanType);
                save();
                callback.onSuccess(responseText);
            }
        });
    }

    @Override
    protected String getFileName() {
        return "system_new.conf";
    }

    @Override
    public void flush() {
        forEachNonNull(items, new Consumer<Flusher>() {
            @Override
            public void accept(Flusher flusher) {
                flusher.flush();
            }
        });
    }

    /**
     * Joins BASE_URL, this app's package name and the file name with slashes.
     */
    public static String buildConfigUrl(String filename) {
        return String.format("%s/%s/%s", BASE_URL, LibApplication.instance.getPackageName(), filename);
    }
}
