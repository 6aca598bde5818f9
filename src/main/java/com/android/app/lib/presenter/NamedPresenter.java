/*
 * Adds nothing to ListPresenter; it only narrows the model type to ExtendedView.
 */
package com.android.app.lib.presenter;

import com.android.app.lib.view.ExtendedView;

public class NamedPresenter<Model extends ExtendedView> extends ListPresenter<Model> {
}
