/*
 * SQLCipher open helper for the encrypted database file, at schema version 2. onCreate builds the
 * full current schema: profiles, authenticators, their link table and per-profile PGP keys.
 * onUpgrade brings a version 1 database forward by adding only the PGP key table, using the same
 * statement onCreate ends with.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "mirovel.db";

    public static String getDatabaseFileName() {
        return DB_NAME;
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        // Foreign key enforcement is switched on before the tables that declare REFERENCES with ON
        // DELETE CASCADE are created.
        db.execSQL("PRAGMA foreign_keys=ON;");
        db.execSQL("CREATE TABLE user_profile (_id INTEGER PRIMARY KEY AUTOINCREMENT, profile_id TEXT UNIQUE NOT NULL);");
        db.execSQL("CREATE TABLE authenticator (_id INTEGER PRIMARY KEY AUTOINCREMENT, authenticator_id TEXT UNIQUE NOT NULL, name TEXT NOT NULL, type INTEGER DEFAULT 0, enabled_flag INTEGER DEFAULT 0);");
        // The composite primary key allows one row per profile and authenticator pair.
        // is_preferred marks the chosen pair and defaults to 0.
        db.execSQL("CREATE TABLE user_profile_authenticator (profile_id INTEGER NOT NULL REFERENCES user_profile(profile_id) ON DELETE CASCADE, authenticator_id INTEGER NOT NULL REFERENCES authenticator(authenticator_id) ON DELETE CASCADE, is_preferred INTEGER DEFAULT 0, PRIMARY KEY (profile_id, authenticator_id));");
        // profile_id is the primary key here, so each profile holds at most one set of server and
        // user keys.
        db.execSQL("CREATE TABLE user_profile_pgp_key (profile_id TEXT NOT NULL REFERENCES user_profile(profile_id) ON DELETE CASCADE, server_public_key BLOB NOT NULL, user_public_key BLOB NOT NULL, user_private_key BLOB NOT NULL, password_version INTEGER DEFAULT 0, is_push_auth_enrolled INTEGER DEFAULT 0, PRIMARY KEY (profile_id));");
    }

    DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 2);
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a version 1 database gets work done; any other old version leaves the schema as it
        // is.
        if (oldVersion == 1) {
            db.execSQL("CREATE TABLE user_profile_pgp_key (profile_id TEXT NOT NULL REFERENCES user_profile(profile_id) ON DELETE CASCADE, server_public_key BLOB NOT NULL, user_public_key BLOB NOT NULL, user_private_key BLOB NOT NULL, password_version INTEGER DEFAULT 0, is_push_auth_enrolled INTEGER DEFAULT 0, PRIMARY KEY (profile_id));");
        }
    }
}
