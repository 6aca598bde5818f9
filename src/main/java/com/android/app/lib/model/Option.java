/*
 * Option with an integer kind, name, summary and a payload that fastjson leaves out when
 * serializing.
 */
package com.android.app.lib.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Option implements OptionHolder {
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;

	protected int kind;

	public String name;
	public String summary;

	@JSONField(serialize = false)
	public Payload payload;

	public Option() {
	}

	public Option(int kind) {
		this.kind = kind;
	}

	@Override
	public void setKind(int kind) {
		this.kind = kind;
	}

	@Override
	public int getKind() {
		return kind;
	}

	/**
	 * Unchecked cast: a wrong type fails at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Payload> T getPayload() {
		return (T) payload;
	}

	/**
	 * Returns null whatever the name field holds.
	 */
	@Override
	public String getName() {
		return null;
	}
}
