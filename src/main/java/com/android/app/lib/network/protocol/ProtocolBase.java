/*
 * Base for every request protocol: holds the result callback, a weakly held context, flags for
 * loading, silent mode and completion, and the response type resolved at construction.
 * dispatchError builds an error response, runs onFailure and passes it to the callback, unless the
 * bound activity is finishing or the protocol is silent. Subclasses supply postRequest and
 * resolveType.
 */
package com.android.app.lib.network.protocol;

import android.app.Activity;
import android.content.Context;

import com.android.app.config.AspectAnnotation;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.network.callback.ResponseCallback;
import com.android.app.lib.network.callback.ResponseDispatcher;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public abstract class ProtocolBase<T> {
	protected ResponseCallback<T> callback;
	/**
	 * Held weakly so a pending request does not keep an activity alive; once it is cleared,
	 * isContextFinished returns false.
	 */
	protected WeakReference<Context> context;
	protected boolean loading;
	protected Type responseType;
	protected boolean silent;
	protected boolean done = false;

	public ProtocolBase() {
		// Runs during base construction, so subclass overrides of initType and resolveType execute
		// before the subclass's own field initializers.
		initType();
	}

	public abstract void postRequest();

	protected void initType() {
		responseType = resolveType();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public ProtocolBase setSilent(boolean silent) {
		this.silent = silent;
		return this;
	}

	public ProtocolBase bindContext(Context context) {
		this.context = new WeakReference<>(context);
		return this;
	}

	public ProtocolBase setCallback(ResponseCallback<T> callback) {
		this.callback = callback;
		return this;
	}

	protected boolean isContextFinished() {
		// With no context bound, the request is treated as still wanted.
		if (null == context) return false;
		Context activity = context.get();
		if (activity instanceof Activity) {
			return ((Activity) activity).isFinishing();
		}
		return false;
	}

	@AspectAnnotation(mainThread = true)
	protected void onSuccess(T t) {
		done = true;
	}

	@AspectAnnotation(mainThread = true)
	protected void onFailure(ResponseBean<T> bean) {
		done = false;
	}

	protected boolean isSuccess(ResponseBean<T> response) {
		// Only code 200 counts as success; any other code, including other 2xx values, goes the
		// failure way.
		return 200 == response.code;
	}

	protected abstract Type resolveType();

	protected void dispatchError(int type, String msg) {
		// A finishing screen or silent mode suppresses both onFailure and the callback, so no
		// failure is reported at all.
		if (isContextFinished()) return;
		if (silent) return;
		ResponseBean<T> errorResponse = new ResponseBean<>();
		errorResponse.code = type;
		errorResponse.message = msg;
		onFailure(errorResponse);
		ResponseDispatcher.dispatchFailure(callback, errorResponse);
	}

	protected ResponseBean<T> parseResponse(String text) {
		// Returns null here; ProtocolBaseRequest replaces it with JSON parsing.
		return null;
	}
}
