/*
 * Checks that the local database file can be opened with a password derived for the user. migrate
 * derives the key and sets it as the content provider's password. If the database file exists, it
 * then tries to open the file with that key. When neither opening nor creating with that password
 * succeeds, the file is deleted and a StorageException is raised. The work is deferred inside a
 * Completable, so nothing runs until it is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderConfigurer;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseHelper;
import com.mirovel.mobile.sdk.android.internal.storage.db.StorageException;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.File;

public final class DatabaseMigrator {

  private final KeyDerivationHelper userIdProvider;

  private final Context context;

  private final DatabaseOpener fileCopier;

  private final ContentProviderConfigurer databaseRepository;

  public DatabaseMigrator(final KeyDerivationHelper userIdProvider, final Context context,
                          final DatabaseOpener fileCopier, final ContentProviderConfigurer databaseRepository) {
    this.userIdProvider = userIdProvider;
    this.context = context;
    this.fileCopier = fileCopier;
    this.databaseRepository = databaseRepository;
  }

  public final Completable migrate() {
    final DatabaseMigrator owner = this;
    return userIdProvider.deriveKey()
            .flatMapCompletable(new Function() {
              public final Object apply(final Object obj) {
                final String userId = (String) obj;
                return Completable.fromAction(new Action() {

                  public final void run() throws StorageException {
                    // The password is set before the file check, so the repository gets it even
                    // when no database file exists yet.
                    getDatabaseRepository(owner).setPassword(userId);
                    final File databasePath = getContext(owner).getDatabasePath(DatabaseHelper.getDatabaseFileName());
                    if (databasePath != null && databasePath.exists()) {
                      migrateDatabase(owner, databasePath, userId);
                    }
                  }
                });
              }
            });
  }

  /**
   * Success means createDatabase returned a handle that closed without error; any exception, not
   * only storage ones, counts as failure.
   */
  private final boolean canOpenDatabase(final File database, final String password) {
    boolean canOpen;
    try {
      fileCopier.createDatabase(database, password).close();
      canOpen = true;
    } catch (Exception exception) {
      canOpen = false;
    }
    return canOpen;
  }

  public static final void migrateDatabase(final DatabaseMigrator migrator, final File database, final String password) throws StorageException {
    try {
      // The open is only a probe: the handle is closed at once and nothing is read from it.
      migrator.fileCopier.openDatabase(database, password).close();
    } catch (final Exception exception) {
      if (!migrator.canOpenDatabase(database, password)) {
        // The file is removed before the error is thrown, so the caller sees the failure with the
        // file already gone; the StorageException carries the first open failure, not the create
        // failure.
        database.delete();
        throw new StorageException(exception);
      }
    }
  }

  public static final ContentProviderConfigurer getDatabaseRepository(final DatabaseMigrator migrator) {
    return migrator.databaseRepository;
  }

  public static final Context getContext(final DatabaseMigrator migrator) {
    return migrator.context;
  }
}
