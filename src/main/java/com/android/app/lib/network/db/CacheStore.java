/*
 * Static helpers that write and read cache rows through the content resolver at
 * CacheContract.CONTENT_URI. save stores the key, the content, the current time and an empty JSON
 * object as ext. load returns a Record whose value and timestamp are filled only when the key's
 * row was written within the given duration. Exceptions are printed and swallowed, so a failure
 * shows only as a Record holding the key alone.
 */
package com.android.app.lib.network.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.model.Record;
import com.android.app.lib.provider.BaseProvider;

import org.json.JSONObject;

public class CacheStore {
  
  private static final String EXT_DEFAULT = new JSONObject().toString();
  
  public static final void save(String key, String content) {
    try {
      ContentResolver resolver = LibApplication.instance.getContentResolver();
      Uri uri = CacheContract.CONTENT_URI;
      
      ContentValues v = new ContentValues();
      v.put(CacheContract.COLUMN_KEY, key);
      v.put(CacheContract.COLUMN_CONTENT, content);
      v.put(CacheContract.COLUMN_TIME, System.currentTimeMillis());
      v.put(CacheContract.COLUMN_EXT, EXT_DEFAULT);
      // Each save sends a one-row array through bulkInsert.
      resolver.bulkInsert(uri, new ContentValues[] {v});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public static final Record load(String key, long validateDuration) {
    Record record = new Record();
    record.key = key;
    try {
      ContentResolver resolver = LibApplication.instance.getContentResolver();
      // A row counts as fresh when time > now - validateDuration. For a duration of 60000 at now =
      // 1,000,000, rows written after 940,000 match.
      Cursor cursor = resolver.query(CacheContract.CONTENT_URI, null, String.format("%s= ? AND %s > ?", CacheContract.COLUMN_KEY, CacheContract.COLUMN_TIME), new String[] {String.valueOf(key), String.valueOf(System.currentTimeMillis() - validateDuration)}, null);
      // Only the first matching row is read, and with no match value and timestamp are left unset.
      if (cursor.moveToFirst()) {
        record.value = BaseProvider.getString(cursor, CacheContract.COLUMN_CONTENT);
        record.timestamp = BaseProvider.getLong(cursor, CacheContract.COLUMN_TIME);
      }
      cursor.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return record;
  }
}
