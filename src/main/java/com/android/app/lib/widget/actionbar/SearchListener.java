/*
 * Callbacks for a search query being submitted or changed, each given the query text and returning
 * a boolean.
 */
package com.android.app.lib.widget.actionbar;

public interface SearchListener {

	public boolean onSearchSubmit(String key);

	public boolean onSearchChange(String key);
}
