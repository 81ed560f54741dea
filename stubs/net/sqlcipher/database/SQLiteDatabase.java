// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (SQLCipher's native library cannot load on a JVM):
// hands every call on to android.database.sqlite, which Robolectric runs. The file is not encrypted; the key is kept
// in the file's header, and a file opened with another key is refused as SQLCipher refuses it.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;

import java.io.File;

public class SQLiteDatabase {
    final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(final android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * SQLCipher loads its native libraries here; the stand-in has none to load.
     */
    public static void loadLibs(final Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(final File file, final String password, final android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
        return openOrCreateDatabase(file, password, factory, null);
    }

    public static SQLiteDatabase openOrCreateDatabase(final File file, final String password, final android.database.sqlite.SQLiteDatabase.CursorFactory factory, final SQLiteDatabaseHook hook) {
        final SQLiteDatabase opened = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, factory));
        try {
            if (hook != null) {
                hook.preKey(opened);
            }
            applyKey(opened.database, password);
            if (hook != null) {
                hook.postKey(opened);
            }
        } catch (RuntimeException e) {
            opened.close();
            throw e;
        }
        return opened;
    }

    /**
     * Records the key's hash in the header field application_id of a file that has none, and refuses a file that
     * holds another one. An empty key records nothing, like an unencrypted SQLCipher file.
     */
    static void applyKey(final android.database.sqlite.SQLiteDatabase database, final String password) {
        // Only the key's String hashCode is compared, so keys with equal hashes, such as "Aa" and
        // "BB" (both 2112), open each other's files in this stub, unlike SQLCipher, where only the
        // same key decrypts the file.
        final int key = password == null ? 0 : password.hashCode();
        final long stored = DatabaseUtils.longForQuery(database, "PRAGMA application_id", null);
        if (stored == 0 && key != 0) {
            // A PRAGMA takes no bound parameters; the value is an int.
            database.execSQL("PRAGMA application_id = " + key);
        } else if (stored != key) {
            throw new SQLiteException("file is not a database");
        }
    }

    public void execSQL(final String sql) {
        database.execSQL(sql);
    }

    public void rawExecSQL(final String sql) {
        database.execSQL(sql);
    }

    public long insert(final String table, final String nullColumnHack, final ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(final String table, final String nullColumnHack, final ContentValues values, final int conflictAlgorithm) {
        return database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public Cursor query(final String table, final String[] columns, final String selection, final String[] selectionArgs, final String groupBy, final String having, final String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public int update(final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(final String table, final String whereClause, final String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void close() {
        database.close();
    }
}
