/*
 * Defines the name of the network cache table, its columns, the SQL that creates it, and the
 * content URI used to reach it. The URI's authority is the application package name followed by
 * ".netCacheProvider".
 */
package com.android.app.lib.network.db;

import android.content.ContentResolver;
import android.net.Uri;

import com.android.app.lib.app.LibApplication;

public class CacheContract {
  
  public static final String TABLE_NAME = "vs_net_cache";
  /**
   * Built when the class loads, from LibApplication.instance, which must already be set by then.
   */
  public static final Uri CONTENT_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
      .authority(String.format("%s.netCacheProvider", LibApplication.instance.getPackageName()))
      .path(TABLE_NAME).build();

  public static final String COLUMN_KEY = "key";
  public static final String COLUMN_CONTENT = "content";
  public static final String COLUMN_TIME = "time";
  public static final String COLUMN_EXT = "ext";

  /**
   * key is the primary key, so each key has at most one row. time is a bigint holding the
   * millisecond timestamp that CacheStore writes.
   */
  public static final String CREATE_TABLE_SQL = String.format(
    "create table if not EXISTS  %s (%s text,%s text,%s bigint,%s text,primary key(%s))", TABLE_NAME,
    COLUMN_KEY, COLUMN_CONTENT, COLUMN_TIME, COLUMN_EXT, COLUMN_KEY
  );
}
