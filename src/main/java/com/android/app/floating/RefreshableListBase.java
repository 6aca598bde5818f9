/*
 * A Refreshable that fans one onRefresh call out to each registered Refreshable through the
 * registry's forEachNonNull helper. Because it is a Refreshable itself, one instance can be
 * registered inside another.
 */
package com.android.app.floating;

import com.app.android.callback.Consumer;
import com.app.android.callback.ListenerRegistry;

public abstract class RefreshableListBase extends ListenerRegistry<Refreshable> implements Refreshable {

    protected RefreshableListBase() {
    }

    @Override
    public void onRefresh() {
        forEachNonNull(items, new Consumer<Refreshable>() {
            @Override
            public void accept(Refreshable refreshable) {
                refreshable.onRefresh();
            }
        });
    }
}
