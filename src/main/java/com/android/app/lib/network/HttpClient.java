package com.android.app.lib.network;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.network.callback.StringCallback;
import com.android.app.lib.paging.ResponseBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Text requests on the shared OkHttpClient of FileDownloader.
 */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public void get(String url, StringCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    public void post(String url, RequestBody body, StringCallback callback) {
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    private void enqueue(Request request, final StringCallback callback) {
        FileDownloader.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(response.body().string());
            }
        });
    }

    /**
     * ResponseBean of the first type argument of a protocol's generic superclass.
     */
    public Type getResponseType(Type genericSuperclass) {
        Type data = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        return new ParameterizedTypeImpl(new Type[]{data}, null, ResponseBean.class);
    }
}
