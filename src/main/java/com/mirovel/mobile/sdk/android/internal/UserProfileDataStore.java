/*
 * Stores user profile ids in a table reached through a ContentResolver at the URI given by
 * DatabaseUris. Each AuthMethodProvider method wraps its database work in a Runnable, Callable or
 * ProfileSubscriber and subscribes it on the io scheduler, so the resolver is touched only after a
 * caller subscribes. Read helpers query through a Cursor and raise SQLException when the provider
 * returns no cursor or no row.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public final class UserProfileDataStore implements AuthMethodProvider {

  /**
   * Aggregate projection: the query yields one row whose column 0 holds the number of matching
   * rows.
   */
  private static final String[] COUNT_PROJECTION = { "count (*) as count" };
  /**
   * Only profile_id is read back, which is all emitProfiles needs to rebuild a UserProfile.
   */
  static final String[] PROJECTION = { "profile_id" };

  final Uri uri;
  final ContentResolver resolver;

  /**
   * The URI is resolved once here and reused by every query, insert and delete.
   */
  public UserProfileDataStore(final ContentResolver resolver, final DatabaseUris databaseUris) {
    this.resolver = resolver;
    this.uri = databaseUris.getUserProfileUri();
  }

  @Override
  public Completable saveProfiles(final Set<UserProfile> input) {
    return Completable.fromAction(new AuthenticatorsRunnable(this, input)).subscribeOn(Schedulers.io());
  }

  @Override
  public Observable<UserProfile> observeProfiles(final List<String> profileIds) {
    // After the io subscription, the filter drops each profile for which the
    // AuthenticatorPredicate built from profileIds returns false.
    return Observable.create(new ProfileSubscriber(this))
        .subscribeOn(Schedulers.io())
        .filter(new AuthenticatorPredicate(profileIds));
  }

  @Override
  public Observable<UserProfile> observeAllProfiles() {
    return Observable.create(new ProfileSubscriber(this))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public Completable saveProfile(final UserProfile userProfile) {
    return Completable.fromAction(new AuthenticatorRunnable(this, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable deleteProfile(final UserProfile userProfile) {
    return Completable.fromAction(new ActionRunnable3(this, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Single<Integer> observeCount() {
    return Single.fromCallable(new ActionCallable(this)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromAction(new ReleaseRunnable(this)).subscribeOn(Schedulers.io());
  }

  @Override
  public Single<Boolean> observeContainsProfile(final String profileId) {
    return Single.fromCallable(new TokenCallable(this, profileId)).subscribeOn(Schedulers.io());
  }

  /**
   * Returns true when at least one row has the given id, so a count of 2 still gives true.
   */
  final Boolean containsProfile(final String profileId) throws Exception {
    final String[] selectionArgs = { profileId };
    // try-with-resources closes the cursor on every exit path and skips close when the cursor is
    // null.
    try (Cursor cursor = resolver.query(uri, COUNT_PROJECTION, "profile_id = ?", selectionArgs, null)) {
      if (cursor == null) {
        throw new SQLException("Unable to query database, returned cursor is null");
      }

      if (cursor.moveToFirst()) {
        return cursor.getInt(0) > 0;
      }
      else {
        // A cursor with no row counts as a failure, not as a count of zero.
        throw new SQLException("Unable to count stored user profiles");
      }
    }
  }

  /**
   * Same count query as containsProfile but without a selection, so every stored row is counted.
   */
  final Integer queryCount() throws Exception {
    try (Cursor cursor = this.resolver.query(uri, COUNT_PROJECTION, null, null, null)) {
      if (cursor == null) {
        throw new SQLException("Unable to query database, returned cursor is null");
      }

      if (cursor.moveToFirst()) {
        return cursor.getInt(0);
      }
      else {
        throw new SQLException("Unable to count stored user profiles");
      }
    }
  }

  static void insertProfile(final UserProfileDataStore store, final UserProfile profile) {
    final ContentValues values = new ContentValues();
    // The row holds only the profile id column.
    values.put("profile_id", profile.getProfileId());
    store.resolver.insert(store.uri, values);
  }

  /**
   * Returns true when the profile's id is absent from the list; the raw List is handed to the
   * typed helper.
   */
  static boolean filterNotInList(final List list, final UserProfile profile) throws Exception {
    return UserProfileDataStore.isNotInList(list, profile);
  }

  private static boolean isNotInList(final List<String> profileIds, final UserProfile profile) {
    return !profileIds.contains(profile.getProfileId());
  }

  /**
   * A null profile is rejected before any database call; deleting an id that is not stored leaves
   * the table unchanged.
   */
  static void removeProfile(final UserProfileDataStore store, final UserProfile profile) {
    if (profile == null) {
      throw new IllegalArgumentException("Provided UserProfile is null");
    }
    final String[] selectionArgs = { profile.getProfileId() };
    store.resolver.delete(store.uri, "profile_id = ?", selectionArgs);
  }

  // Emits every stored profile, newest id first, and reports any query or cursor failure as an error.
  static void emitProfiles(final UserProfileDataStore store, final ObservableEmitter<UserProfile> emitter) {
    try {
      try (final Cursor cursor = store.resolver
          .query(store.uri, PROJECTION, null, null, "profile_id DESC")) {
        // Calling onError and returning keeps onComplete from being signalled after the failure.
        if (cursor == null) {
          emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
          return;
        }

        // moveToNext starts before the first row, so an empty result emits nothing and goes
        // straight to onComplete.
        while (cursor.moveToNext()) {
          final String profileId = cursor.getString(cursor.getColumnIndex("profile_id"));
          emitter.onNext(new UserProfile(profileId));
        }

        emitter.onComplete();
      }
    }
    catch (final Exception ex) {
      // Catches failures from the query, from reading rows and from closing the cursor, and
      // reports them through the emitter.
      emitter.onError(ex);
    }
  }

  static void insertProfiles(final UserProfileDataStore store, final Set<UserProfile> profiles) {
    if (profiles == null || profiles.isEmpty()) {
      throw new IllegalArgumentException("Provided set is null or empty");
    }
    // One ContentValues per profile, filled in the set's iteration order and sent in a single
    // bulkInsert; index points to the next free slot.
    final ContentValues[] valuesArray = new ContentValues[profiles.size()];
    int index = 0;
    for (final UserProfile profile : profiles) {
      final ContentValues values = new ContentValues();
      values.put("profile_id", profile.getProfileId());
      valuesArray[index] = values;
      index++;
    }
    store.resolver.bulkInsert(store.uri, valuesArray);
  }

  static void clearProfiles(final UserProfileDataStore store) {
    // A null selection deletes every row at the URI.
    store.resolver.delete(store.uri, null, null);
  }
}
