/*
 * Carries the arguments of a FileDownloader.downloadFile call, so the permission aspect can
 * continue with the real download later.
 */
package com.android.app.lib.helper;

import java.io.File;

import com.android.app.lib.network.callback.ProgressListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DownloadClosure extends AroundClosure {
    public DownloadClosure(Object[] ajc$args) {
        super(ajc$args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds url, file, boxed useThread, listener and join point in the order
        // downloadFile packs them; the casts depend on that order. Returns null because the target
        // method returns void.
        FileDownloader.proceedDownload((String)this.state[0], (File)this.state[1], Conversions.booleanValue(this.state[2]), (ProgressListener)this.state[3], (JoinPoint) this.state[4]);
        return null;
    }
}
