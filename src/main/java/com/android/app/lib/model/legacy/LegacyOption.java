/*
 * Option subclass adding nothing; behaves exactly like Option.
 */
package com.android.app.lib.model.legacy;

import com.android.app.lib.model.Option;

public class LegacyOption extends Option {
}
