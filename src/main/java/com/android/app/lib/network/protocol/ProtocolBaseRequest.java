/*
 * Request protocol that turns response text into a ResponseBean and routes it. postRequest calls
 * performRequest, marked to run in the background. Subclasses feed text to handleResponseText,
 * which parses it and, on success, runs onSuccess, notifies the callback and caches fresh text. On
 * failure it reports unless the text came from the cache, and code 200005 logs the user out first.
 */
package com.android.app.lib.network.protocol;

import com.android.app.config.AspectAnnotation;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.network.callback.ResponseDispatcher;
import com.android.app.lib.util.JsonParser;
import com.app.android.util.ToastHelper;

public abstract class ProtocolBaseRequest<T> extends CachedProtocol<T> {
	private static final String TAG = ProtocolBaseRequest.class.getSimpleName();
	protected String path;
	protected ResponseBean<T> response;

	public ProtocolBaseRequest() {
		this.response = null;
	}

	protected abstract void performRequest();

	protected String getPath() {
		// Strips one leading slash in place, so "/user/info" becomes "user/info" and the "%s/%s"
		// URL format does not double it; a null path throws here.
		if (path.startsWith("/")) path = path.substring(1);
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	@AspectAnnotation(background = true)
	public void postRequest() {
		performRequest();
	}

	protected boolean handleResponseText(String text, boolean fromCache) {
		// Returns true without parsing, so a cache read in this state also counts as handled.
		if (isContextFinished()) return true;
		if (silent) return true;
		try {
			ResponseBean<T> bean = parseResponse(text);
			return handleResponse(text, bean, fromCache);
		} catch (Exception e) {
			e.printStackTrace();
			// Cache parse errors stay quiet so performRequest can still go to the network.
			if (fromCache) return false;
			dispatchError(-2, "网络请求错误");
			return false;
		}
	}

	@Override
	protected ResponseBean<T> parseResponse(String text) {
		ResponseBean<T> responseBean = null;
		try {
			responseBean = (ResponseBean<T>) JsonParser.parseValue(text, responseType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Parse failure or null output becomes a code -2 bean, which isSuccess rejects, so callers
		// never see null.
		if (null == responseBean) {
			responseBean = new ResponseBean<>();
			responseBean.code = -2;
			responseBean.message = "数据解析出错";
		}
		return responseBean;
	}

	protected boolean handleResponse(String text, ResponseBean<T> bean, boolean fromCache) {
		response = bean;
		if (isSuccess(response)) {
			onSuccess(response.data);
			ResponseDispatcher.dispatchSuccess(callback, bean);
			// Cached only after the callback has run, and only for network text that passed
			// isSuccess.
			saveCache(fromCache, text);
			return true;
		} else {
			// A failed cached body reports nothing and returns false, letting performRequest fetch
			// from the network.
			if (fromCache) return false;
			// 200005: the login session has expired
			if (200005 == response.code) logout();
			onFailure(response);
			ResponseDispatcher.dispatchFailure(callback, bean);
		}
		return false;
	}

	@AspectAnnotation(mainThread = true)
	private void logout() {
		LibApplication.instance.onAppReady();
		LibApplication.instance.finishAllActivities();
		ToastHelper.getInstance().show("用户登录过期，请重新登录！");
	}
}
