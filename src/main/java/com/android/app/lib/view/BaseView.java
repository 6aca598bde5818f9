package com.android.app.lib.view;

import androidx.fragment.app.FragmentManager;

public interface BaseView {

    void showToast(CharSequence str);

    void showToastRes(int resId);

    void showLoading();

    void hideLoading();

    // closes the loading dialog; LoadingPresenter looks this method up by name
    void d();

    // shows the loading dialog with the text
    void a(CharSequence text);

    void showEmpty();

    void showError();

    FragmentManager getFragmentManager();
}
