/*
 * Joins permission result callbacks with base view actions into one view type.
 */
package com.android.app.lib.view.item;

import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.view.BaseView;

public interface ActivityBaseView extends IPermissionResultListener, BaseView {

}
