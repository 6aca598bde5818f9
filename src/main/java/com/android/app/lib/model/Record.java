/*
 * Plain key-value pair with a long timestamp and no behaviour.
 */
package com.android.app.lib.model;

public class Record {
	public String key;
	public String value;
	public long timestamp;
}
