/*
 * Marker view contract that adds no methods to BaseView.
 */
package com.pellezo.melon.view;

import com.android.app.lib.view.BaseView;

public interface IInitView extends BaseView {
}
