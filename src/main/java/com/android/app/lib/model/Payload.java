/*
 * Empty base type for data attached to an Option through payload.
 */
package com.android.app.lib.model;

public class Payload {
}
