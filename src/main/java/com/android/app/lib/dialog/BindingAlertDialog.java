/*
 * Adds no behavior to BaseAlertDialog; it only exposes the default-theme constructor to subclasses
 * with a ViewBinder type.
 */
package com.android.app.lib.dialog;

import android.content.Context;

import com.android.app.lib.binding.ViewBinder;

public
abstract class BindingAlertDialog< VB extends ViewBinder > extends BaseAlertDialog< VB > {

    public BindingAlertDialog( Context context ) {
        super( context );
    }
}
