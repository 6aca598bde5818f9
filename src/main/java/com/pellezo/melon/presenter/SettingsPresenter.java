/*
 * Empty ListPresenter subclass typed to ISettingsView; all behaviour is inherited.
 */
package com.pellezo.melon.presenter;

import com.android.app.lib.presenter.ListPresenter;
import com.pellezo.melon.view.ISettingsView;

public class SettingsPresenter extends ListPresenter<ISettingsView> {
}
