package com.android.app.lib.network.callback;

public abstract class DownloadCallback extends ProgressListener {
}
