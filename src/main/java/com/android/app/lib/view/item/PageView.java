/*
 * Extends the extended view without adding members.
 */
package com.android.app.lib.view.item;

import com.android.app.lib.view.ExtendedView;

public interface PageView extends ExtendedView {
}
