/*
 * Serves SQLite tables through a ContentProvider, with the subclass supplying the open helper, the
 * allowed table names and the UriMatcher. Every data call reads the first path segment as the
 * table name and rejects it unless it is in tableNames. Delete, query and update also read an
 * optional second segment as a row id, matched against the id column. The database helper is
 * created lazily on the first data call, not in onCreate. Insert, delete, update and bulk insert
 * notify observers, and query registers its cursor on the uri so those changes reach it. Static
 * helpers read cursor columns and fall back to defaults.
 */
package com.android.app.lib.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProvider extends ContentProvider {
    private static final String TAG = BaseProvider.class.getSimpleName();

    protected String[] tableNames;
    protected UriMatcher uriMatcher;
    protected SQLiteOpenHelper dbHelper;

    protected abstract SQLiteOpenHelper createDatabaseHelper();

    protected abstract String[] createTableNames();

    protected abstract UriMatcher createUriMatcher();

    @Override
    public boolean onCreate() {
        tableNames = createTableNames();
        uriMatcher = createUriMatcher();
        // Only the names and the matcher are built here; the database helper waits for the first
        // data call.
        return false;
    }

    @Override
    public final String getType(Uri uri) {
        int value = uriMatcher.match(uri);
        // Match codes pair up per table: an even code gives the directory type and an odd code the
        // item type of tableNames[code / 2], so codes 2 and 3 both refer to tableNames[1].
        return value % 2 == 0 ? "vnd.android.cursor.dir/" + tableNames[value / 2] : "vnd.android.cursor.items/" + tableNames[value / 2];
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        if (dbHelper == null)
            dbHelper = createDatabaseHelper();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            List<String> segments = new ArrayList<>(uri.getPathSegments());

            // A uri with no path segments throws here; in delete that is caught and turns into -1.
            String tableName = checkTableName(segments.remove(0));// 获取并移除tableName
            // Any segments after the id are ignored.
            String tableID = segments.isEmpty() ? "" : segments.remove(0);// 获取并移除tableID

            StringBuilder tableIDBuilder = new StringBuilder("");
            if (!TextUtils.isEmpty(tableID)) {
                if (TextUtils.isEmpty(selection)) {
                    tableIDBuilder.append("id=?");
                    selection = tableIDBuilder.toString();
                    selectionArgs = new String[]{tableID};
                } else {
                    // With both an id and a caller selection, /notes/5 with "flag=?" and ["1"]
                    // becomes "id=? AND(flag=?)" with ["5", "1"].
                    tableIDBuilder.append("id=? AND(").append(selection).append(")");
                    selection = tableIDBuilder.toString();
                    // the id argument goes first, before the caller's arguments
                    String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
                    args[0] = tableID;
                    if (selectionArgs != null) {
                        System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
                    }
                    selectionArgs = args;
                }
            }
            int value = database.delete(tableName, selection, selectionArgs);
            if (getContext().getContentResolver() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
            return value;
        } catch (Exception e) {
            // Any failure, including an unknown table, is printed and reported as -1 instead of a
            // row count.
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        if (dbHelper == null)
            dbHelper = createDatabaseHelper();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        List<String> segments = new ArrayList<>(uri.getPathSegments());

        String tableName = checkTableName(segments.remove(0));// 获取并移除tableName
        // SQLite cannot insert a row with no columns, so for empty values the column "reserve" is
        // inserted as NULL; the copy leaves the caller's values untouched.
        long rowId = database.insert(tableName, "reserve", values != null ? new ContentValues(values) : new ContentValues());

        if (rowId < 0) {
            // insert returns -1 on failure; unlike delete, this method raises that to the caller.
            throw new SQLException("Failed to insert row into " + uri);
        }

        long tableID = rowId;// 获取本次插入的数据插入到表中的行号
        // The new row id is appended to the given uri: /notes with row 12 gives /notes/12.
        Uri v = ContentUris.withAppendedId(uri, tableID);
        boolean ret = getContext().getContentResolver() != null;

        if (ret) {
            getContext().getContentResolver().notifyChange(v, null);
        }

        return v;
    }


    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (dbHelper == null)
            dbHelper = createDatabaseHelper();

        // A subclass can answer from getCachedCursor; the base version returns null, so the query
        // continues to the database.
        if (selectionArgs != null && selectionArgs.length > 0) {
            Cursor cursor = getCachedCursor(selectionArgs);
            if (cursor != null)
                return cursor;
        }

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        List<String> segments = new ArrayList<>(uri.getPathSegments());

        String tableName = checkTableName(segments.remove(0));// 获取并移除tableName
        String tableID = segments.isEmpty() ? "" : segments.remove(0);// 获取并移除tableID

        if (!TextUtils.isEmpty(tableID)) {
            qb.appendWhere("id=");
            // The id is added as an escaped string literal such as id='5', and the builder ANDs it
            // with the caller's selection.
            qb.appendWhereEscapeString(tableID);
        }

        qb.setTables(tableName);

        Cursor cursor = qb.query(database, projection, selection, selectionArgs, null, null, sortOrder);
        if (cursor != null && getContext().getContentResolver() != null) {
            // Registering on the request uri lets the notifyChange calls in the write methods
            // reach this cursor.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (dbHelper == null)
            dbHelper = createDatabaseHelper();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        List<String> segments = new ArrayList<>(uri.getPathSegments());

        String tableName = checkTableName(segments.remove(0));// 获取并移除tableName

        String tableID = segments.isEmpty() ? "" : segments.remove(0);// 获取并移除tableID

        if (!TextUtils.isEmpty(tableID)) {
            // concatenateWhere yields "(id=?) AND (selection)", or just "id=?" when the selection
            // is empty, and the id argument is put first to match its placeholder.
            selection = DatabaseUtils.concatenateWhere("id=?", selection);
            selectionArgs = DatabaseUtils.appendSelectionArgs(new String[]{tableID}, selectionArgs);
        }
        // Unlike delete, errors here propagate to the caller.
        int value = database.update(tableName, values, selection, selectionArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return value;
    }

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] valuesList) {
        if (dbHelper == null)
            dbHelper = createDatabaseHelper();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // All rows go in one transaction: an exception skips setTransactionSuccessful, so
        // endTransaction rolls back the whole batch.
        database.beginTransaction();
        int length = 0;
        try {
            List<String> segments = new ArrayList<>(uri.getPathSegments());
            String tableName = checkTableName(segments.remove(0));// 获取并移除tableName
            length = valuesList.length;
            for (int i = 0; i < length; i++) {
                // replace inserts a row, or replaces an existing row that conflicts with it on a
                // unique key.
                database.replace(tableName, null, valuesList[i]);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        // Observers are notified even when the batch was rolled back.
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return length;
    }

    protected Cursor getCachedCursor(String[] selectionArgs) {
        // A hook for subclasses: query returns a non-null cursor from here directly, without
        // reading the database or setting a notification uri.
        return null;
    }

    private String checkTableName(String tableName) {
        if (tableNames != null) {
            for (String name : tableNames) {
                // The comparison is exact and case-sensitive; if tableNames is null, every name is
                // rejected.
                if (TextUtils.equals(name, tableName)) {
                    return name;
                }
            }
        }
        throw new IllegalArgumentException("Unknown table: " + tableName);
    }

    public final static String getString(Cursor cursor, String columnName) {
        String value = null;
        try {
            // Any exception from the column lookup or the read leaves the value at null.
            value = cursor.getString(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
        }

        return value;
    }

    public final static int getInt(Cursor cursor, String columnName) {
        // The fallback -1 cannot be told apart from a stored -1.
        int value = -1;
        try {
            value = cursor.getInt(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            // Of the four column getters, only this one prints its failure.
            e.printStackTrace();
        }

        return value;
    }

    public final static long getLong(Cursor cursor, String columnName) {
        long value = -1;
        try {
            value = cursor.getLong(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
        }

        return value;
    }

    public final static float getFloat(Cursor cursor, String columnName) {
        // Falls back to 0 when the read fails.
        float value = 0f;
        try {
            value = cursor.getFloat(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
        }

        return value;
    }

    public final static long getLongSafe(Cursor cursor, String columnName) {
        long value = -1;
        try {
            // Behaves the same as getLong, with the same -1 fallback.
            value = cursor.getLong(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
        }

        return value;
    }

    public final static void closeCursor(Cursor cursor) {
        // A null cursor is accepted and ignored.
        if (cursor != null) {
            cursor.close();
        }
    }

}
