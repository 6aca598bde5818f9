package com.pellezo.melon.presenter;

import com.android.app.lib.presenter.ListPresenter;
import com.pellezo.melon.fragment.MainFragment;
import com.pellezo.melon.view.IInitView;

/**
 * Splash: opens the main screen after a short delay and closes itself.
 */
public class InitPresenter extends ListPresenter<IInitView> {

    private static final long SPLASH_DELAY = 1500L;

    @Override
    public void onStart() {
        super.onStart();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MainFragment.start(activity);
                finishActivity();
            }
        }, SPLASH_DELAY);
    }
}
