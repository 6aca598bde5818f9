/*
 * Empty FragmentListPresenter subclass typed to IMainContentView; all behaviour is inherited.
 */
package com.pellezo.melon.presenter;

import com.android.app.lib.presenter.FragmentListPresenter;
import com.pellezo.melon.view.IMainContentView;

public class MainContentPresenter extends FragmentListPresenter<IMainContentView> {
}
