/*
 * Paged view type fixed to AppInfo items; it adds no members of its own.
 */
package com.android.tools.base.listeners;

import com.android.app.lib.view.PagedView;
import com.android.tools.base.model.AppInfo;

public interface ResultListener extends PagedView<AppInfo> {

}
