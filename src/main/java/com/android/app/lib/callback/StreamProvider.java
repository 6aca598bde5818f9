/*
 * Declares a callback that opens input or output streams keyed by a timestamp.
 */
package com.android.app.lib.callback;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamProvider {

    InputStream openInput(long timeStamp);

    OutputStream openOutput(long timeStamp);
}
