/*
 * Tracks requests sent for the bound activity and a first-load flag. sendRequest binds, attaches
 * the callback, posts and records each request; cancelRequests silences every recorded one and
 * forgets them. onFirstLoad marks the presenter loaded and calls load only when needLoad returns
 * true, which by default it does not.
 */
package com.android.app.lib.presenter;

import com.android.app.lib.network.callback.ResponseCallback;
import com.android.app.lib.network.protocol.ProtocolBase;
import com.android.app.lib.view.BaseView;

import java.util.ArrayList;
import java.util.List;

class NetworkPresenter<IModelImp extends BaseView> extends LoadingPresenter<IModelImp> {

    protected boolean loaded = false;
    protected boolean visible = false;
    protected List<ProtocolBase> requests = new ArrayList<>();

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLoaded() {
        return loaded;
    }

    protected  <T> void sendRequest(ProtocolBase<T> request, ResponseCallback<T> callback) {
        request.bindContext(activity);
        request.setCallback(callback);
        request.postRequest();
        // Recorded after posting so cancelRequests can silence it later; the list keeps growing
        // until cancelRequests clears it.
        requests.add(request);
    }

    public void cancelRequests() {
        if (requests != null) {
            for (ProtocolBase request : requests) {
                request.setSilent(true);
            }
            requests.clear();
        }
    }

    public void onFirstLoad() {
        loaded = true;
        loadIfNeeded();
    }

    public void loadIfNeeded() {
        if (needLoad()) {
            load();
        }
    }

    protected boolean needLoad() {
        return false;
    }

    protected void load() {

    }

    public static <T> boolean hasAnyItems(List<T> list) {
        return list != null && !list.isEmpty();
    }

    public void onRefresh() {

    }
}
