/*
 * Implements StreamProvider with both openers returning null for every timestamp, so callers
 * always receive no stream.
 */
package com.android.app.lib.callback;

import java.io.InputStream;
import java.io.OutputStream;

public class DefaultStreamProvider implements StreamProvider {

    @Override
    public InputStream openInput(long timeStamp) {
        return null;
    }

    @Override
    public OutputStream openOutput(long timeStamp) {
        return null;
    }

}
