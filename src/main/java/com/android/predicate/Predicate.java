/*
 * Single-method boolean test on a value, usable as a lambda target.
 */
package com.android.predicate;

public interface Predicate<T> {
    boolean test(T t);
}
