/*
 * Opens net_cache.db at version 1 and creates the cache table from CacheContract's SQL.
 */
package com.android.app.lib.network.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {

  private static final String DB_NAME = "net_cache.db";
  private static final int DB_VERSION = 1;

  public CacheDatabaseHelper(Context context) {
    super(context, DB_NAME, null, DB_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(CacheContract.CREATE_TABLE_SQL);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Upgrade re-runs the create statement, which uses "if not exists", so an existing table keeps
    // its schema and rows.
    onCreate(db);
  }

}
