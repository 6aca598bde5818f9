package com.app.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.android.base.BaseApp;

/**
 * Singleton that reports connectivity from the active network, using BaseApp.instance as its
 * context.
 */
public class NetworkMonitor {

    private static final NetworkMonitor instance = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null and counts as unavailable; a network that is
        // still connecting also gives false.
        return info != null && info.isConnected();
    }
}
