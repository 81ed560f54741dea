/*
 * Opens encrypted SQLCipher databases behind the DatabaseOpener interface. The initialize method
 * must run first, so the native libraries are loaded before any open call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public final class SqlCipherAdapter implements DatabaseOpener {

    @Override
    public final void initialize(Context context) {
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public final SQLiteDatabase openDatabase(File file, String password) {
        return SQLiteDatabase.openOrCreateDatabase(file, password, null);
    }

    @Override
    public final SQLiteDatabase createDatabase(File file, String password) {
        // Only creation attaches MigrationHook, which runs cipher_migrate after the key is set to
        // upgrade a file written in an older SQLCipher format. The openDatabase method skips that
        // step.
        return SQLiteDatabase.openOrCreateDatabase(file, password, null, new MigrationHook());
    }

    static final class MigrationHook implements SQLiteDatabaseHook
    {
        public MigrationHook() {
        }

        @Override
        public final void preKey(SQLiteDatabase sQLiteDatabase) {
        }

        @Override
        public final void postKey(SQLiteDatabase sQLiteDatabase) {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.rawExecSQL("PRAGMA cipher_migrate");
            }
        }
    }
}
