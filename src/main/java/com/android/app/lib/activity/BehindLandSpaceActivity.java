/*
 * Declares an empty subclass of BehindActivity that inherits all its behaviour unchanged.
 */
package com.android.app.lib.activity;

public class BehindLandSpaceActivity extends BehindActivity {
}
