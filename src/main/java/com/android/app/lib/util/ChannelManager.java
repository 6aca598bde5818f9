/*
 * Reads a channel name once per process from the installed package archive and hands it out
 * through a lazily created singleton. The constructor scans the archive at the application's
 * sourceDir for a META-INF entry whose name carries the channel. getChannel then substitutes the
 * fixed default when nothing was found.
 */
package com.android.app.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.android.app.lib.app.LibApplication;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <p>
 * <b>对应渠道</b>
 *
 */

public class ChannelManager {
    private static final String DEFAULT_CHANNEL = "gf";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static ChannelManager instance;
    private String channel = "";

    private ChannelManager() {
        if (TextUtils.isEmpty(channel)) {
            // LibApplication.instance must be set before the first getInstance call, because the
            // archive path comes from its ApplicationInfo.
            channel = readChannelFromApk(LibApplication.instance);
        }
    }

    public static ChannelManager getInstance() {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager();
                }
            }
        }
        return instance;
    }

    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            // An empty result from the scan is replaced by the default and stored, so later calls
            // return it directly.
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }

    private static String readChannelFromApk(Context context) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        ZipFile zipfile = null;
        String ret = "";
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Both prefixes are 17 characters long, so substring(17) keeps only the suffix: an
                // entry named META-INF/channel_abc gives abc. Only the first matching entry in
                // archive order counts.
                if (entryName.startsWith("META-INF/channel_") || entryName.startsWith("META-INF/channel~")) {
                    ret = entryName.substring(17);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays empty when no entry matches or the archive cannot be opened or read, which makes
        // getChannel fall back to the default.
        return ret;
    }

    public boolean isDefaultChannel(String channelName) {
        return DEFAULT_CHANNEL.equals(channelName);
    }
}
