package com.android.app.lib.fragment;

import android.webkit.ValueCallback;

import com.android.app.lib.binding.WebViewBinder;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.presenter.ListPresenter;

import org.aspectj.lang.JoinPoint;

/**
 * Web page base: loads the config's data (the URL) into the binding's web view.
 */
public abstract class BaseWebViewFragment<P extends ListPresenter, VB extends WebViewBinder> extends TitleFragment<P, VB> {

    @Override
    protected void loadData() {
        super.loadData();
        viewBinding.webView.loadUrl(IntentUtils.fromBundle(getArguments()).data);
    }

    static final void evaluateJavascriptBody(BaseWebViewFragment fragment, String js, ValueCallback callback, JoinPoint joinPoint) {
        ((WebViewBinder) fragment.viewBinding).webView.evaluateJavascript(js, callback);
    }
}
