/*
 * Opens a web page as a fragment screen: launch stores the URL in the config's data field and the
 * title in its tag, then starts this fragment through IntentUtils. The page name reported is a
 * fixed string.
 */
package com.android.app.lib.fragment.settings;

import android.content.Context;

import com.android.app.lib.binding.WebViewBinder;
import com.android.app.lib.fragment.BaseWebViewFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.presenter2.CustomWebViewPresenter;
import com.android.app.lib.view.item.PageView;

public class CustomWebViewFragment extends BaseWebViewFragment<CustomWebViewPresenter, WebViewBinder> implements PageView {

    // 启动自定义WebView页面
    public static void launch(Context context, String url, String title) {
        ActivityConfig activityConfig = new ActivityConfig();
        activityConfig.data = url;
        activityConfig.tag = title;
        IntentUtils.startWithParams(context, CustomWebViewFragment.class, activityConfig);
    }

    @Override
    public String getPageName() {
        return "CustomWebViewFragment";
    }
}
