/*
 * Acts as a single permission-result listener that passes each result on to every listener
 * registered in the inherited registry. onGranted and onDenied call the matching method on each
 * non-null registered listener, then clear the registry, so a registration hears only one result.
 */
package com.android.app.lib.helper;

import android.os.IBinder;

import com.android.app.lib.aidl.IPermissionResultListener;
import com.app.android.callback.Consumer;
import com.app.android.callback.ListenerRegistry;

public class DialogNotifier extends ListenerRegistry<IPermissionResultListener> implements IPermissionResultListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DialogNotifier instance;

    public static final DialogNotifier getInstance() {
        if (instance == null) {
            synchronized (DialogNotifier.class) {
                if (instance == null) {
                    instance = new DialogNotifier();
                }
            }
        }

        return instance;
    }

    private DialogNotifier() {

    }

    @Override
    public void onGranted() {
        forEachNonNull(items, new Consumer<IPermissionResultListener>() {
            @Override
            public void accept(IPermissionResultListener element) {
                // Each listener is called inside its own try, so one throwing listener does not
                // stop the rest from being notified.
                try {
                    element.onGranted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Clearing after notifying makes registrations one-shot; a listener must register again to
        // hear a later result.
        clearAll();
    }

    @Override
    public void onDenied() {
        forEachNonNull(items, new Consumer<IPermissionResultListener>() {
            @Override
            public void accept(IPermissionResultListener element) {
                try {
                    element.onDenied();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        clearAll();
    }

    @Override
    public IBinder asBinder() {
        // Returns null, so there is no Binder behind this object.
        return null;
    }
}
