/*
 * Contract for setting up with a Context, then opening or creating an SQLCipher database file with
 * a key.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseOpener {
  void initialize(final Context context);

  SQLiteDatabase openDatabase(File database, String key);

  SQLiteDatabase createDatabase(File database, String key);
}
