/*
 * Declares an empty subclass of BaseActivity that inherits all its behaviour unchanged.
 */
package com.android.app.lib.activity;

public class TransparentActivity extends BaseActivity {
}
