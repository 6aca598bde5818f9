/*
 * Adds a keyed text cache to the protocol base. Subclasses set cacheKey, then readCache returns
 * stored text or an empty string, and saveCache stores fresh text only when caching is enabled.
 * Caching and cache fallback are both off unless a subclass overrides isCacheEnabled or
 * shouldFallbackToCache.
 */
package com.android.app.lib.network.protocol;

import android.text.TextUtils;

import com.android.app.lib.model.Record;
import com.android.app.lib.network.db.CacheStore;

public abstract class CachedProtocol<T> extends ProtocolBase<T> {
	protected String cacheKey;

	protected String readCache() {
		Record record = CacheStore.load(cacheKey, getCacheExpiry());
		// An empty or null stored value becomes "", so callers only need a single emptiness check.
		if (TextUtils.isEmpty(record.value)) return "";
		return record.value;
	}

	protected void saveCache(boolean fromCache, String text) {
		// Text that came from the cache is never written back, and nothing is stored while
		// isCacheEnabled returns its default false.
		if (fromCache) return;
		if (!isCacheEnabled()) return;
		CacheStore.save(cacheKey, text);
	}

	protected abstract boolean handleResponseText(String text, boolean fromCache);

	protected boolean isCacheEnabled() {
		return false;
	}

	protected boolean shouldFallbackToCache() {
		return false;
	}

	protected long getCacheExpiry() {
		// 5 * 60 * 1000 gives 300000, which readCache passes to the store as the expiry for the
		// entry.
		return 5 * 60 * 1000;
	}
}
