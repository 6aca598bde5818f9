package com.android.app.lib.network.protocol;

import android.text.TextUtils;

import com.android.app.lib.model.Marker;
import com.android.app.lib.network.HttpClient;
import com.android.app.lib.network.callback.ResponseDispatcher;
import com.android.app.lib.network.callback.StringCallback;
import com.android.app.lib.network.http.HttpMethod;
import com.app.android.util.NetworkMonitor;

import java.lang.reflect.Type;

import okhttp3.RequestBody;

/**
 * Builds the HTTP request for a protocol from its base URL, path and request data, with an
 * optional cache first. performRequest notifies start, tries the cache, checks the screen and
 * network, then sendRequest issues a GET with query parameters or a POST with a body, by
 * getHttpMethod. Response text goes to onResponse, which subclasses implement, and transport
 * errors become code -1 failures.
 */
public abstract class RequestProtocol<T, ReqBean extends Marker> extends ProtocolBaseRequest<T> {
	private static final String TAG = RequestProtocol.class.getSimpleName();
	protected ReqBean requestBean;

	@Override
	protected void initType() {
		super.initType();
		// Called from the base constructor, so createRequestBean runs before this subclass's field
		// initializers; it returns null unless overridden.
		requestBean = createRequestBean();
	}

	protected ReqBean createRequestBean() {
		return null;
	}

	public String getBaseUrl() {
		return null;
	}

	protected void beforeRequest() {
	}

	protected void onResponse(String text) {
	}

	protected HttpMethod getHttpMethod() {
		return HttpMethod.POST;
	}

	protected void sendRequest() {
		StringCallback stringCallback = new StringCallback() {
			@Override
			public void onResponse(String t) {
				RequestProtocol.this.onResponse(t);
			}

			@Override
			public void onError(int e, String t) {
				// Transport errors report code -1, while build and parse errors report -2.
				RequestProtocol.this.dispatchError(-1, "网络请求错误");
			}
		};
		try {
			String rootUrl = getBaseUrl();
			if (HttpMethod.GET.equals(getHttpMethod())) {
				String params = getRequestParams();
				String requestUrl = String.format("%s/%s?%s", rootUrl, getPath(), params);
				HttpClient.getInstance().get(requestUrl, stringCallback);
			} else {
				String requestUrl = String.format("%s/%s", rootUrl, getPath());
				RequestBody requestBody = getRequestBody();
				HttpClient.getInstance().post(requestUrl, requestBody, stringCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
			dispatchError(-2, "网络请求错误");
		}
	}

	public abstract String getRequestParams();

	public abstract RequestBody getRequestBody();

	@Override
	protected Type resolveType() {
		// The generic superclass of the concrete class, whose type arguments HttpClient turns into
		// the response type.
		Type type = getClass().getGenericSuperclass();
		return HttpClient.getInstance().getResponseType(type);
	}

	@Override
	public void performRequest() {
		boolean servedFromCache = false;
		// Resets silent mode, so each new request reports results even if setSilent(true) was
		// called before.
		this.silent = false;
		beforeRequest();
		ResponseDispatcher.dispatchStart(callback);
		if (isCacheEnabled()) {
			String cached = readCache();
			// a usable cache entry ends the request unless a network refresh is wanted as well
			if (!TextUtils.isEmpty(cached) && handleResponseText(cached, true)) {
				// With fallback off, a handled cache entry ends the request with no network call;
				// with it on, the network request still runs and the cached result stays as a
				// backup.
				if (!shouldFallbackToCache()) return;
				servedFromCache = true;
			}
		}
		if (isContextFinished()) return;
		if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
			// When the cache already served a result, going offline is not reported as an error.
			if (servedFromCache) return;
			dispatchError(-2, "网络请求错误");
			return;
		}
		sendRequest();
	}
}
