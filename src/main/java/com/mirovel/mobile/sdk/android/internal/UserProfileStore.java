/*
 * Persists each profile's server public key, user key pair, password-version flag and
 * push-enrollment flag as rows of a content-provider table, reached through a ContentResolver at
 * the URI supplied by DatabaseUris. The public ConfigProvider2 methods only build RxJava Singles
 * and Completables that hand the work to small callable or action objects and run it on
 * Schedulers.io. The blocking query, insert, update and delete code lives in the package-private
 * methods and static access$ helpers. Rows are selected by profile_id. The query methods close
 * their cursor on every path and report a missing cursor or row as SQLException.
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
import io.reactivex.CompletableSource;
import io.reactivex.Single;

public final class UserProfileStore implements ConfigProvider2 {

    /**
     * Column names read by loadProfile; they must match the keys written in access$2400.
     */
    private final static String[] PROFILE_COLUMNS = {
        "profile_id",
        "server_public_key",
        "user_public_key",
        "user_private_key",
        "password_version",
        "is_push_auth_enrolled"
    };
    /**
     * A single aggregate column; the count queries read it by index 0, not by its alias.
     */
    private final static String[] COUNT_COLUMNS = {
        "count (*) as count"
    };

    final ContentResolver resolver;
    final Uri profileUri;

    public UserProfileStore(final ContentResolver resolver, final DatabaseUris databaseUris) {
        this.resolver = resolver;
        profileUri = databaseUris.getPgpKeyUri();
    }

    @Override
    public final Completable savePgpKeys(final PendingRequest keys) {
        // A null argument becomes an error Completable rather than a thrown exception. A non-null
        // one has its profile id read at once, before subscription.
        if (keys == null) {
            return Completable.error(new IllegalArgumentException("The provided PGP keys are null"));
        }

        final String profileId = keys.getKey().getProfileId();
        // The callable's Boolean, computed on the io scheduler, goes to BooleanKeyMapper together
        // with the keys and id, and the Completable that mapper returns decides how this method
        // completes.
        return Single.fromCallable(new DelegatingCallable(this, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapCompletable(new BooleanKeyMapper(this, keys, profileId));
    }

    @Override
    public final Single<PendingRequest> getProfile(final String profileId) {
        // Nothing runs until subscription; the callable then executes on the io scheduler, and its
        // value or exception becomes the Single's outcome.
        return Single.fromCallable(new KeyCallable(this, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Throws IllegalArgumentException for a null or empty id, and SQLException when the resolver
     * returns no cursor or no row matches; if rows are duplicated, only the first is read.
     */
    final PendingRequest loadProfile(final String profileId) throws Exception {
        if (DeviceRegistrar.isNullOrEmpty(profileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }

        final String[] selectionArgs = {profileId};
        final Cursor cursor = resolver.query(profileUri, PROFILE_COLUMNS, "profile_id = ?", selectionArgs, null);
        PendingRequest result;
        try {
            if (cursor == null) {
                throw new SQLException("Unable to query database, returned cursor is null");
            }

            if (cursor.moveToFirst()) {
                // A password_version of 0 reads as true, the inverse of the write in access$2400,
                // so a saved true reads back as true. Push enrollment is true only for the value
                // 1, and the private-key blob goes to RsaKeyPair before the public one.
                result = new PendingRequest(
                    new UserProfile(cursor.getString(cursor.getColumnIndex("profile_id"))),
                    cursor.getBlob(cursor.getColumnIndex("server_public_key")),
                    new RsaKeyPair(
                        cursor.getBlob(cursor.getColumnIndex("user_private_key")),
                        cursor.getBlob(cursor.getColumnIndex("user_public_key"))
                    ),
                    cursor.getInt(cursor.getColumnIndex("password_version")) == 0,
                    cursor.getInt(cursor.getColumnIndex("is_push_auth_enrolled")) == 1
                );
            } else {
                throw new SQLException("Unable to find keys for the user");
            }
        } catch (Throwable throwable) {
            // On failure the cursor is closed before the exception propagates; an exception from
            // close is attached as suppressed, so the original error is the one reported.
            try {
                throw throwable;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                        throwable.addSuppressed(t);
                    }
                }
            }
        }


        // The success path closes the cursor here, because the catch block closes it only when
        // something was thrown.
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Counts rows matching both the id and the enrolled flag and returns true if at least one
     * does; the argument check and cursor handling are the same as in loadProfile.
     */
    final Boolean isProfileEnrolledForPush(final String profileId) throws Exception {
        if (DeviceRegistrar.isNullOrEmpty(profileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }

        final String[] selectionArgs = {profileId};
        final Cursor cursor = resolver.query(profileUri, COUNT_COLUMNS, "profile_id = ? AND is_push_auth_enrolled = 1", selectionArgs, null);

        Boolean result;
        try {
            if (cursor == null) {
                throw new SQLException("Unable to query database, returned cursor is null");
            }

            if (cursor.moveToFirst()) {
                result = cursor.getInt(0) > 0;
            } else {
                throw new SQLException("Unable to check if profile was enrolled for push");
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                        throwable.addSuppressed(t);
                    }
                }
            }
        }


        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Builds a Completable on the io scheduler that passes keys, exists and the id to
     * DeregisterAction.
     */
    static CompletableSource access$2200(final UserProfileStore store, final PendingRequest keys, final String profileId, final Boolean exists) {
        return Completable.fromAction(new DeregisterAction(store, keys, exists, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    // Updates the row of the profile when it already exists, inserts a new row otherwise
    static void access$2400(final UserProfileStore store, final PendingRequest keys, final Boolean exists, final String profileId) {
        // Every column is written in both cases, so an update replaces all stored keys and flags.
        // A true isAuthRequiredFlag is stored as password_version 0 and a false one as 1.
        final ContentValues values = new ContentValues();
        values.put("profile_id", keys.getKey().getProfileId());
        values.put("server_public_key", keys.getPayload());
        values.put("user_public_key", keys.getCallback().getPublicKey());
        values.put("user_private_key", keys.getCallback().getPrivateKey());
        values.put("password_version", Integer.valueOf(!keys.isAuthRequiredFlag() ? 1 : 0));
        values.put("is_push_auth_enrolled", Integer.valueOf(keys.isForcedFlag() ? 1 : 0));
        // exists is unboxed, so it must not be null. The update selects rows by the profileId
        // argument, while the values carry the id taken from keys.
        if (exists) {
            final String[] selectionArgs = {profileId};
            store.resolver.update(store.profileUri, values, "profile_id = ?", selectionArgs);
            return;
        }
        store.resolver.insert(store.profileUri, values);
    }

    /**
     * Removes every row for the id, and the returned row count is ignored; a null or empty id
     * throws before the resolver is touched.
     */
    static void access$2500(final UserProfileStore store, final String profileId) {
        if (DeviceRegistrar.isNullOrEmpty(profileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }

        final String[] selectionArgs = {profileId};
        store.resolver.delete(store.profileUri, "profile_id = ?", selectionArgs);
    }

    /**
     * A null selection and null arguments delete all rows behind profileUri, for every profile.
     */
    static void access$2700(final UserProfileStore store) {
        store.resolver.delete(store.profileUri, null, null);
    }

    /**
     * Changes only the push-enrollment column, leaving the keys as they are; the row count is
     * ignored, so an unknown id produces no error here.
     */
    static void access$2800(final UserProfileStore store, final String profileId) {
        if (DeviceRegistrar.isNullOrEmpty(profileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }

        final ContentValues values = new ContentValues();
        values.put("is_push_auth_enrolled", Boolean.TRUE);
        final String[] selectionArgs = {profileId};
        store.resolver.update(store.profileUri, values, "profile_id = ?", selectionArgs);
    }

    @Override
    public final Single<Boolean> isEnrolledForPush(final String profileId) {
        return Single.fromCallable(new DelegatingCallable(this, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Counts enrolled rows across all profiles without selection arguments; true if any exist.
     */
    final Boolean isAnyProfileEnrolledForPush() throws Exception {
        final Cursor cursor = resolver.query(profileUri, COUNT_COLUMNS, "is_push_auth_enrolled = 1", null, null);

        Boolean result;
        try {
            if (cursor == null) {
                throw new SQLException("Unable to query database, returned cursor is null");
            }


            if (cursor.moveToFirst()) {
                result = cursor.getInt(0) > 0;
            } else {
                throw new SQLException("Unable to check if any profile was enrolled for push");
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                        throwable.addSuppressed(t);
                    }
                }
            }
        }


        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    @Override
    public final Single<Boolean> isAnyEnrolledForPush() {
        return Single.fromCallable(new TaskCallable2(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Counts the id's rows whatever their push enrollment, so true means at least one record is
     * stored.
     */
    final Boolean hasPgpKeys(final String userProfileId) throws Exception {
        if (DeviceRegistrar.isNullOrEmpty(userProfileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }

        final String[] selectionArgs = {userProfileId};
        final Cursor cursor = resolver.query(profileUri, COUNT_COLUMNS, "profile_id = ?", selectionArgs, null);

        Boolean result;
        try {
            if (cursor == null) {
                throw new SQLException("Unable to query database, returned cursor is null");
            }


            if (cursor.moveToFirst()) {
                result = cursor.getInt(0) > 0;
            } else {
                throw new SQLException("Unable to check if profile has enrolled PGP keys");
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                        throwable.addSuppressed(t);
                    }
                }
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    @Override
    public final Single<Boolean> isPushEnrolled(final String profileId) {
        return Single.fromCallable(new LoadStringCallable(this, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable deleteAll() {
        // The delete methods only wrap an action object, so nothing is removed until the
        // Completable is subscribed, and the work then runs on the io scheduler.
        return Completable.fromAction(new OwnerCloseAction(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable deletePgpKeys(final String profileId) {
        return Completable.fromAction(new DeleteEntryAction(this, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Completable deleteProfile(final String profileId) {
        return Completable.fromAction(new DeleteUserRunnable(this, profileId)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
