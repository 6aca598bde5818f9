package com.android.app.lib.view;

import androidx.fragment.app.FragmentManager;

public interface BaseView {

    void showToast(CharSequence text);

    void showToastRes(int resId);

    void showLoading();

    void hideLoading();

    // closes the loading dialog
    void closeDlgLoading();

    // shows the loading dialog with the text
    void showDlgLoading(CharSequence text);

    void showEmpty();

    void showError();

    FragmentManager getFragmentManager();
}
