/*
 * Extends BaseView without adding members, giving the base view a separate type.
 */
package com.android.app.lib.view;

public interface ExtendedView extends BaseView {

}
