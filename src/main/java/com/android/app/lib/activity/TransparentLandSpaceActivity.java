/*
 * Declares an empty subclass of TransparentActivity that inherits all its behaviour unchanged.
 */
package com.android.app.lib.activity;

public class TransparentLandSpaceActivity extends TransparentActivity {
}
