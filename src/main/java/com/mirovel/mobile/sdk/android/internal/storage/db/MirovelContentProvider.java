/*
 * Content provider over the encrypted SQLCipher database that turns content URI requests into
 * table operations. The password and the DatabaseUris mapping sit in static fields shared by all
 * instances and are set through configure. Any request before configure fails on the unset
 * mapping. Each request opens the database through the helper with that password and resolves the
 * table from the URI. Writes notify observers of the request URI, which refreshes cursors returned
 * by query.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import androidx.annotation.NonNull;

import net.sqlcipher.database.SQLiteDatabase;

public class MirovelContentProvider extends ContentProvider {
    private static String password = "";
    private static DatabaseUris uriHelper;
    private DatabaseHelper dbHelper;

    public static void configure(String authority, String databasePassword, DatabaseUris databaseUris) {
        password = databasePassword;
        uriHelper = databaseUris;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // Only the helper is built here; each request opens the database itself, once the password
        // has been supplied.
        this.dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override // android.content.ContentProvider
    public Uri insert(@NonNull Uri uri, ContentValues contentValues) {
        String tableName = uriHelper.getTableName(uri);
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase(password);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, so only a positive id
        // counts as success.
        long insert = writableDatabase.insert(tableName, null, contentValues);
        if (insert > 0) {
            Uri withAppendedId = ContentUris.withAppendedId(uri, insert);
            Context context = getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    resolver.notifyChange(uri, null);
                }
            }
            return withAppendedId;
        }
        throw new SQLException("Failed to insert a row into " + uri);
    }

    @Override // android.content.ContentProvider
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] contentValuesArr) {
        String tableName = uriHelper.getTableName(uri);
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase(password);
        int i = 0;
        // All rows go in under one transaction. If any insert throws, endTransaction in the
        // finally block runs without setTransactionSuccessful and rolls every row back.
        writableDatabase.beginTransaction();
        try {
            for (ContentValues contentValues : contentValuesArr) {
                // 5 is the replace conflict algorithm
                if (writableDatabase.insertWithOnConflict(tableName, null, contentValues, 5) > 0) {
                    // Only rows that received a positive row id are counted, so the result can be
                    // smaller than the array length.
                    i++;
                }
            }
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
        // Observers are notified after the transaction ends, even when no row was counted.
        Context context = getContext();
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                resolver.notifyChange(uri, null);
            }
        }
        return i;
    }

    @Override // android.content.ContentProvider
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // groupBy and having are always null, so callers can only project, filter and sort.
        Cursor query = this.dbHelper.getReadableDatabase(password).query(uriHelper.getTableName(uri), projection, selection, selectionArgs, null, null, sortOrder);
        Context context = getContext();
        // Registering the request URI lets notifyChange calls from writes on the same URI mark
        // this cursor as changed.
        query.setNotificationUri(context != null ? context.getContentResolver() : null, uri);
        return query;
    }

    @Override // android.content.ContentProvider
    public int update(@NonNull Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int update = this.dbHelper.getWritableDatabase(password).update(uriHelper.getTableName(uri), contentValues, selection, selectionArgs);
        // Observers are told only when at least one row changed; delete follows the same rule.
        if (update > 0) {
            Context context = getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    resolver.notifyChange(uri, null);
                }
            }
        }
        return update;
    }

    @Override // android.content.ContentProvider
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        int delete = this.dbHelper.getWritableDatabase(password).delete(uriHelper.getTableName(uri), selection, selectionArgs);
        if (delete > 0) {
            Context context = getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    resolver.notifyChange(uri, null);
                }
            }
        }
        return delete;
    }

    @Override // android.content.ContentProvider
    public String getType(@NonNull Uri uri) {
        return uriHelper.getMimeType(uri);
    }

    @Override // android.content.ContentProvider
    public void shutdown() {
        // Closes whatever database the helper has opened.
        this.dbHelper.close();
    }
}
