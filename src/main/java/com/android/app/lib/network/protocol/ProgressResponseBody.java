/*
 * Response body wrapper that reports download progress. It passes type and length straight from
 * the wrapped body. Its source is built once, as a buffered view over a forwarding source that
 * counts bytes on each read and hands the running total and the content length to the listener.
 */
package com.android.app.lib.network.protocol;

import com.android.app.lib.network.callback.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public final static String TAG = ProgressResponseBody.class.getName();

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private ProgressListener progressListener;
    private boolean sourceCreated;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Creating the source lazily and once keeps a single byte counter; a second wrap would
        // restart the count at zero.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * Wraps the response source so that every read reports the bytes received so far.
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total kept across reads of this one source instance.
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long result = super.read(sink, byteCount);
                // A read of -1 means end of stream, so it adds nothing and sends no progress call.
                bytesRead += result != -1 ? result : 0;
                if (result != -1 && null != progressListener) {
                    // contentLength is OkHttp's value and is -1 when the length is unknown, so
                    // listeners must handle that before computing a fraction.
                    progressListener.onProgress(bytesRead, contentLength());
                }
                return result;
            }
        };
    }
}
