// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper (SQLCipher's native library cannot load on a JVM):
// opens, creates and upgrades the database through android.database.sqlite's helper, which Robolectric runs, with
// the key that each open call gives (see SQLiteDatabase).
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private String password;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(final Context context, final String name, final android.database.sqlite.SQLiteDatabase.CursorFactory factory, final int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onConfigure(final android.database.sqlite.SQLiteDatabase db) {
                // The key is checked each time the file is opened, before it is created or upgraded.
                SQLiteDatabase.applyKey(db, password);
            }

            @Override
            public void onCreate(final android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(final android.database.sqlite.SQLiteDatabase db, final int oldVersion, final int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase(final String password) {
        this.password = password;
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(final String password) {
        this.password = password;
        return wrap(helper.getReadableDatabase());
    }

    public synchronized void close() {
        helper.close();
        database = null;
    }

    // One wrapper per open android database, as the helper keeps one open database.
    private SQLiteDatabase wrap(final android.database.sqlite.SQLiteDatabase db) {
        if (database == null || database.database != db) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }
}
