/*
 * Declares an empty class with no state or behavior.
 */
package com.android.app.lib.paging;

public class PagingPlaceholder {
}
