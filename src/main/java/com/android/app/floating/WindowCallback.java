/*
 * Callbacks for a floating window being attached, being detached, and removing its view.
 */
package com.android.app.floating;

public interface WindowCallback {

    void onAttach();

    void onDetach();

    void removeView();

}
