/*
 * Test HTTP server that answers each request with the bytes of a file. A path registered with
 * replace takes priority; otherwise the same relative path under ROOT is served. start binds a
 * fixed local port, so only one instance can run at a time, and stop must come before the next
 * start. Replacements last for the life of the instance.
 */
package com.pellezo.melon;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Serves the stand-in content server's files (stubs/server) on 127.0.0.1:8765, file by file. */
public class ContentServer extends Dispatcher {

    public static final File ROOT = new File("stubs/server");

    private final MockWebServer server = new MockWebServer();
    private final Map<String, File> replaced = new HashMap<>();

    public ContentServer start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 8765);
        return this;
    }

    /** Serves {@code file} at {@code path} (e.g. "app/master/config.json") instead of the stub's own. */
    public ContentServer replace(String path, File file) {
        replaced.put(path, file);
        return this;
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Strips the leading slash and any query, so /app/master/config.json?v=3 becomes
        // app/master/config.json.
        String path = request.getPath().replaceFirst("^/", "").replaceFirst("\\?.*", "");
        File file = replaced.containsKey(path) ? replaced.get(path) : new File(ROOT, path);
        try {
            return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }
}
