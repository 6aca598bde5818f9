/*
 * Protocol base whose result type is a list of T; it adds no members of its own.
 */
package com.android.app.lib.network.protocol;

import java.util.List;

public abstract class ListProtocol<T> extends ProtocolBase<List<T>> {
}
