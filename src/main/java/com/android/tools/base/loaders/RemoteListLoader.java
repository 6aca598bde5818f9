/*
 * Paging presenter for AppInfo items. On a page change it fetches text for the application's app
 * key, parses it as a JSON array, and hands the whole list to the presenter's success path.
 */
package com.android.tools.base.loaders;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.network.callback.TextCallback;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.util.JsonParser;
import com.android.tools.base.listeners.ResultListener;
import com.android.tools.base.model.AppInfo;

import java.util.List;

public class RemoteListLoader extends RecyclePagerPresenter<ResultListener, AppInfo> {

    @Override
    protected void onPageChanged(int pageIndex) {
        FileDownloader.fetchText(LibApplication.instance.getAppKey(), new TextCallback() {
            @Override
            public void onSuccess(String responseText) {
                List<AppInfo> allApps = JsonParser.parseArray(responseText, AppInfo.class);
                // Qualified with RemoteListLoader.this because the anonymous callback's own
                // onSuccess(String) would otherwise shadow the presenter's method.
                RemoteListLoader.this.onSuccess(allApps);
            }

            @Override
            public void onFailure() {
                // Failures report an empty ResponseBean, so no error detail reaches the view.
                pageRequest.onFail(new ResponseBean<>());
            }
        });
    }

}
