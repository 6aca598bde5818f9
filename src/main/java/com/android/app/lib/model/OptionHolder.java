/*
 * Contract for items exposing a name and a settable integer kind.
 */
package com.android.app.lib.model;

public interface OptionHolder {
	public String getName();
	public void setKind(int kind);
	public int getKind();
}
