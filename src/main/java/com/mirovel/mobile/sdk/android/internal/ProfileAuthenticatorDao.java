/*
 * Reads and writes the table linking authenticators to user profiles through a ContentResolver at
 * the uri taken from DatabaseUris. Each row holds authenticator_id, profile_id and an is_preferred
 * flag of 0 or 1. The package-private methods do their work synchronously on the calling thread.
 * The public AuthenticatorStore methods wrap helper objects in Completable, Single, Maybe or
 * Observable and subscribe them on the io scheduler, so nothing touches the database until the
 * returned stream is subscribed. Helper classes read resolver, uri and PROJECTION directly, which
 * is why those fields are package-private.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class ProfileAuthenticatorDao implements AuthenticatorStore {
    /**
     * Shared with helper classes in the package, which query through it directly.
     */
    final ContentResolver resolver;
    // Counts the rows matching the selection
    static final String[] PROJECTION = {"count (*) as count"};
    /**
     * Fixed at construction; every query, insert, update and delete here and in the helpers
     * targets this uri.
     */
    final Uri uri;

    public ProfileAuthenticatorDao(final ContentResolver resolver, final DatabaseUris uris) {
        this.resolver = resolver;
        this.uri = uris.getUserProfileAuthenticatorUri();
    }

    /**
     * Clears the flag only on rows of this profile that currently have it; rows already at 0 are
     * not touched. A null profile throws before any resolver call.
     */
    void resetPreferred(final UserProfile profile) {
        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }
        final String[] selectionArgs = {profile.getProfileId()};
        final ContentValues contentValues = new ContentValues(1);
        contentValues.put("is_preferred", 0);
        resolver.update(uri, contentValues, "profile_id = ? AND is_preferred = 1", selectionArgs);
    }

    /**
     * New rows always start with is_preferred 0, and marking one preferred is a separate update.
     * The checks run in order, so a null authenticator is reported before a null profile.
     */
    void insertAuthenticator(final Authenticator authenticator, final UserProfile profile) {
        if (authenticator == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
        }
        if (authenticator.getId() == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
        }
        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }
        final ContentValues contentValues = buildValues(authenticator, profile, false);
        resolver.insert(uri, contentValues);
    }

    /**
     * Fills all three columns; the flag becomes 1 when true and 0 when false, so markPreferred
     * passes true and writes is_preferred 1.
     */
    static ContentValues buildValues(final Authenticator authenticator, final UserProfile profile, final boolean precedencee) {

        final ContentValues contentValues = new ContentValues();

        contentValues.put("authenticator_id", authenticator.getId());
        contentValues.put("profile_id", profile.getProfileId());
        contentValues.put("is_preferred", precedencee ? 1 : 0);

        return contentValues;
    }

    /**
     * A null selection with no args deletes every row at the uri, across all profiles.
     */
    void deleteAllRows() {
        resolver.delete(uri, null, null);
    }

    /**
     * Removes only rows matching both ids; other authenticators of the profile and rows of other
     * profiles stay.
     */
    void deleteAuthenticatorRows(final Authenticator authenticator, final UserProfile profile) {
        if (authenticator == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
        }
        if (authenticator.getId() == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
        }
        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }
        final String[] selectionArgs = {authenticator.getId(), profile.getProfileId()};
        resolver.delete(uri, "authenticator_id = ? AND profile_id = ?", selectionArgs);
    }

    /**
     * Removes every row of the profile, preferred or not.
     */
    void deleteProfileRows(final UserProfile profile) {
        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }
        final String[] selectionArgs = {profile.getProfileId()};
        resolver.delete(uri, "profile_id = ?", selectionArgs);
    }

    /**
     * Rewrites the matching row with is_preferred 1. Other rows of the same profile keep their
     * flag, so an earlier preferred row stays at 1 unless resetPreferred also runs.
     */
    void markPreferred(final Authenticator authenticator, final UserProfile profile) {
        if (authenticator == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
        }
        if (authenticator.getId() == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
        }
        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }
        final String[] selectionArgs = {authenticator.getId(), profile.getProfileId()};
        final ContentValues contentValues = buildValues(authenticator, profile, true);
        resolver.update(uri, contentValues, "authenticator_id = ? AND profile_id = ?", selectionArgs);
    }

    // The pair holds the profile id first and the authenticator id second
    void deletePairRows(final Pair<String, String> pair) {
        if (pair == null) {
            throw new IllegalArgumentException("Pair of UserProfile and Authenticator is null");
        }
        if (pair.getFirst() == null) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }
        if (pair.getSecond() == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
        }
        // The pair's order is swapped to fit the selection; for example, the pair (p1, a9) binds
        // as {a9, p1}.
        final String[] selectionArgs = {pair.getSecond(), pair.getFirst()};
        resolver.delete(uri, "authenticator_id = ? AND profile_id = ?", selectionArgs);
    }

    @Override
    public final Completable deleteAll() {

        // fromAction defers CompletionAction5 until subscription, and subscribeOn moves that work
        // to the io scheduler, off the caller's thread.
        return Completable.fromAction(new CompletionAction5(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable clearPreferred(final UserProfile profile) {

        return Completable.fromAction(new ResponseRunnable(this, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable removeAuthenticator(final Authenticator authenticator, final UserProfile profile) {

        return Completable.fromAction(new RegisterRunnable(this, authenticator, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable removePair(final Pair<String, String> pair) {

        return Completable.fromAction(new NotifyRunnable(this, pair)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Emits true or false from a count query. The argument checks run at subscription, so bad
     * input becomes an error on the Single rather than a throw here.
     */
    @Override
    public final Single<Boolean> hasAuthenticator(final Authenticator authenticator, final UserProfile profile) {

        return Single.create(new AuthenticatorPreferenceSubscriber(this, authenticator, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable setPreferred(final Authenticator authenticator, final UserProfile profile) {

        return Completable.fromAction(new DeregisterRunnable(this, authenticator, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Completes empty when the profile has no preferred row.
     */
    @Override
    public final Maybe<String> getPreferredAuthenticatorId(final UserProfile profile) {

        return Maybe.create(new PreferredAuthenticatorIdSubscriber(this, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable addAuthenticator(final Authenticator authenticator, final UserProfile profile) {

        return Completable.fromAction(new ConfirmRunnable(this, authenticator, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Emits one Pair per row, profile id first and authenticator id second, then completes.
     */
    @Override
    public final Observable<Pair<String, String>> getPairs() {

        return Observable.create(new ProfileAuthenticatorPairsSource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable deleteProfile(final UserProfile profile) {

        return Completable.fromAction(new CacheEvictionTask(this, profile)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
