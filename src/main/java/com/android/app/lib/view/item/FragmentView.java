/*
 * Subtype of BaseView that adds no members of its own.
 */
package com.android.app.lib.view.item;

import com.android.app.lib.view.BaseView;

public interface FragmentView extends BaseView {

}
