/*
 * Generic listener store with four structures: a flat identity-unique list, per-key channels, each
 * listener's list of keys, and listeners grouped by a context tag. bindKeyed fills the last three
 * together. unregisterKeyed drops a listener from the tag lists only after its last key is
 * removed. The static forEachNonNull helper dispatches over a snapshot and is shared with
 * ProcessApplication.
 */
package com.app.android.callback;

import android.content.Context;
import android.text.TextUtils;

import com.app.android.util.ContextUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry<T> {

    protected List<T> items = new ArrayList<>();

    protected Map<Object, List<T>> listenersByKey = new ConcurrentHashMap<>();
    protected Map<T, List<Object>> keysByListener = new ConcurrentHashMap<>();

    protected Map<String, List<T>> listenersByTag = new ConcurrentHashMap<>();

    private boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Returns a new empty list for an unknown key without storing it, so adding to the result
     * registers nothing.
     */
    protected List<T> listenersFor(Object key) {
        List<T> listeners = listenersByKey.get(key);

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        return listeners;
    }

    public boolean containsIdentity(List list, T target) {
        // Matches by reference rather than equals, and removes any nulls it passes, so even a
        // lookup can shrink the list.
        for (Iterator it = list.iterator(); it.hasNext();) {
            Object element = it.next();

            if (element == null) {
                it.remove();
                continue;
            }
            // identity comparison
            if (target == element) {
                // found an exact match
                return true;
            }
        }
        return false;
    }

    public synchronized void register(T listener) {
        // Two distinct but equal objects are both kept, since membership uses ==.
        if (containsIdentity(items, listener)) {
            return;
        }
        items.add(listener);
    }

    public synchronized void unregister(T listener) {
        removeFrom(this.items, listener);
    }

    public synchronized void removeFrom(List<T> group, T item) {
        // Removes every reference-equal occurrence and any nulls; exceptions, such as those from
        // an unmodifiable list, are printed, not thrown.
        try {
            for (Iterator it = group.iterator(); it.hasNext();) {
                Object element = it.next();

                if (element == null) {
                    it.remove();
                    continue;
                }
                // identity comparison
                if (item == element) {
                    // found an exact match
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected synchronized void addTo(List<T> group, T item) {
        if (containsIdentity(group, item)) {
            return;
        }

        group.add(item);
    }

    protected synchronized void registerKeyed(Object key, T listener) {
        List<T> channel = listenersByKey.get(key);
        if (channel == null) {
            channel = new ArrayList<>();
            listenersByKey.put(key, channel);
        }
        addTo(channel, listener);
    }

    /**
     * Registers the listener under the key and records the key for the
     * listener and the listener for the given context.
     * 
     * @param componentContext
     *            The context which the listener bind on
     * @param key
     * @param listener
     */
    public synchronized void bindKeyed(Context componentContext, Object key, T listener) {
        registerKeyed(key, listener);
        // Listeners are grouped by the string form of the context's key, so all listeners bound
        // from one context share a tag list.
        String tag = ContextUtils.getContextKey(componentContext).toString();

        List<Object> keys = keysByListener.get(listener);
        if (keys == null) {
            keys = new ArrayList<>();
            keysByListener.put(listener, keys);
        }

        // Plain add: binding one listener to key a twice keeps it once in the channel but records
        // a twice here and adds it twice to the tag list.
        keys.add(key);

        List<T> listeners = listenersByTag.get(tag);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersByTag.put(tag, listeners);
        }

        listeners.add(listener);
    }

    public synchronized void unregisterKeyed(Object key, T item) {
        if (key == null || TextUtils.isEmpty(key.toString())) {
            return;
        }

        List<T> channel = listenersByKey.get(key);

        if (channel != null) {
            removeFrom(channel, item);
            // Empty channels are dropped, so listenersByKey holds only keys that still have
            // listeners.
            if (channel.isEmpty()) {
                listenersByKey.remove(key);
            }
        }
        List<Object> keys = keysByListener.get(item);
        // removeAll drops every copy of the key. Example: a listener bound to a and b stays in its
        // tag list after a is unregistered, and leaves every tag list only once b is removed too.
        if (keys != null && keys.removeAll(Collections.singleton(key)) && keys.isEmpty()) {
            keysByListener.remove(item);
            for (List<T> listeners : listenersByTag.values()) {
                removeFrom(listeners, item);
            }
        }
    }

    /**
     * True only while the reference exists and its referent has not been cleared.
     */
    public static boolean isAlive(Reference r) {
        return r != null && r.get() != null;
    }

    public void onReset() {
    }

    public void clearAll() {
        items.clear();
        listenersByKey.clear();
        keysByListener.clear();
        listenersByTag.clear();
    }

    public void clearKey(Object key) {
       // Removes only the channel; keysByListener and the tag lists still name its listeners.
       List<T> listeners =this.listenersByKey.remove(key);
        if (null != listeners) {
	        listeners.clear();
        }
    }

    public static <T> void forEachNonNull(Collection<T> listeners, Consumer<T> dispatch) {
        if(listeners == null)
            return;
        
        // Iterating a copy lets dispatch add or remove listeners without breaking the loop; a null
        // entry makes it remove a null from the original collection.
        for (Iterator it = new ArrayList<T>(listeners).iterator(); it.hasNext();) {
            try {
                T l = (T) it.next();
                if (l == null) {
                    listeners.remove(null);
                    continue;
                }

                try {
                    // Each listener's exception is printed, and the loop moves on to the next
                    // listener.
                    dispatch.accept(l);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
            }
        }
    }
    
    public static boolean isNotNull(Object val) {
        return val != null;
    }

}
