/*
 * Runs the protocols in requests one at a time and merges their results into one response of a
 * paging placeholder type. postRequest first calls beforeExecute, where subclasses can fill
 * requests, then creates the merged data object from the class's type argument and starts the
 * chain at index 0. Each success is handed to onItemSuccess and starts the next request. The first
 * failure goes to onItemFailure on the main thread and ends the chain with a failure to this
 * protocol's callback. When every request succeeded, the merged response is sent as a success.
 */
package com.android.app.lib.network.protocol;

import android.content.Context;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.paging.PagingPlaceholder;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.network.callback.ResponseCallback;
import com.android.app.lib.network.callback.ResponseDispatcher;
import com.android.app.lib.network.callback.TypeCallback;
import com.android.app.lib.network.callback.TypeCallbackRegistry;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class MultiProtocol<T extends PagingPlaceholder> extends ProtocolBase<T> {
	/**
	 * Shared by all items: each onItemSuccess call adds to this same object, and it is what the
	 * final success reports.
	 */
	protected ResponseBean<T> mergedResponse;
	/**
	 * Filled by subclasses before postRequest; an empty list makes executeAt report success at
	 * once with only the type-created data.
	 */
	protected List<ProtocolBase> requests;

	public MultiProtocol() {
		requests = new ArrayList<>();
		mergedResponse = new ResponseBean<>();
	}

	public void postRequest() {
		beforeExecute();
		resolveDataType(mergedResponse);
		executeAt(0, requests.size());
	}

	protected void beforeExecute() {
	}

	// Runs the requests one after another; the next one starts only after the previous succeeded.
	private void executeAt(final int index, final int size) {
		// Recursion ends once index reaches size, for example after three successes with size 3.
		if (index < size) {
			final ProtocolBase request = requests.get(index);
			request.setLoading(true);
			// Replaces each child's own callback, so anything the child had set before is lost for
			// this run.
			ResponseCallback responseCallback = new ResponseDispatcher() {
				@Override
				public void onSuccess(ResponseBean bean) {
                    onItemSuccess(mergedResponse, request, bean, index);
                    // Advancing only from onSuccess is what makes the requests run strictly in
                    // order.
                    executeAt(index + 1, size);
				}

				@Override
				public void onFail(ResponseBean bean) {
					ResponseBean failedResponse = new ResponseBean<>();
					failedResponse.code = bean.code;
					failedResponse.message = bean.message;
                    // Item failure runs on the main thread via runOnMain, while the outer callback
                    // is notified from the current thread.
                    postToMainThread(mergedResponse, request, bean, index);
                    ResponseDispatcher.notifyFailure(MultiProtocol.this.callback, bean, true);
				}
			};
			request.setCallback(responseCallback);
			request.postRequest();
		} else {
            ResponseDispatcher.notifySuccess(callback, mergedResponse, true);
		}
	}

	@Override
	public ProtocolBase bindContext(Context context) {
		// Children get the same context so their own finished-screen checks work, then the base
		// stores it for this protocol.
		for (ProtocolBase r : requests) {
			r.bindContext(context);
		}
		return super.bindContext(context);
	}

	/**
	 * Walks the class's type arguments and, for each one that is a class with a no-argument
	 * constructor whose instance is a PagingPlaceholder, sets it as the merged data; a later
	 * matching type replaces an earlier one.
	 */
	protected void resolveDataType(final ResponseBean<T> bean) {
		TypeCallbackRegistry.forEachTypeArgument(getClass(), new TypeCallback() {
			@Override
			public void onType(Type type) {
				try {
					if (type instanceof Class) {
						Class clazz = (Class) type;
						Object instance = clazz.newInstance();
						if (instance instanceof PagingPlaceholder) {
							bean.data = (T) instance;
						}
					}
				} catch (Exception e) {
					// data stays unset when the type cannot be instantiated
				}
			}
		});
	}

	private void postToMainThread(final ResponseBean<T> mergedResponse, final ProtocolBase request,
								  final ResponseBean bean, final int index) {
		LibApplication.instance.runOnMain(new Runnable() {
			@Override
			public void run() {
				onItemFailure(mergedResponse, request, bean, index);
			}
		});
	}

	protected abstract void onItemSuccess(ResponseBean<T> mergedResponse,
										  ProtocolBase request, ResponseBean bean, int index);

	protected abstract void onItemFailure(ResponseBean<T> mergedResponse,
										  ProtocolBase request, ResponseBean bean, int index);
}
