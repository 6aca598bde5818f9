/*
 * Lazily created singleton whose getInstance checks for and creates the instance under a
 * class-level lock on every call.
 */
package com.android.viewhelper;

import android.view.View;

public class ViewHelper {

    private static ViewHelper instance;

    private ViewHelper() {
    }

    public static ViewHelper getInstance() {
        synchronized (ViewHelper.class) {
            if (instance == null) {
                instance = new ViewHelper();
            }
        }
        return instance;
    }

    public void bind(Object object, View view) {
    }

}
