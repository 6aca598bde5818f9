/*
 * Ties BaseProvider to the cache database. It supplies the helper for net_cache.db, the single
 * cache table name, and a UriMatcher with no paths registered.
 */
package com.android.app.lib.network.db;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.app.lib.provider.BaseProvider;

public class NetCacheProvider extends BaseProvider {

  @Override
  protected SQLiteOpenHelper createDatabaseHelper() {
    return new CacheDatabaseHelper(getContext());
  }

  @Override
  protected String[] createTableNames() {
    return new String[] {
      CacheContract.TABLE_NAME
    };
  }

  @Override
  protected UriMatcher createUriMatcher() {
    return new UriMatcher(UriMatcher.NO_MATCH);
  }
}
