/*
 * Tells the caller whether a MethodReflector invocation finished without throwing.
 */
package app.reflect.core;

public interface ResultCallback {

    void onResult(boolean succeed);

}
