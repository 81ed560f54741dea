/*
 * Body of an RxJava Maybe that looks up the preferred authenticator id for one profile through a
 * ProfileAuthenticatorDao's resolver and uri. It emits the id when a preferred row exists and
 * completes empty when none does. Query failures go to the emitter as errors.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class PreferredAuthenticatorIdSubscriber implements MaybeOnSubscribe {
    private final ProfileAuthenticatorDao owner;
    private final UserProfile profile;

    public PreferredAuthenticatorIdSubscriber(final ProfileAuthenticatorDao owner, final UserProfile profile) {

        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void subscribe(final MaybeEmitter emitter) {

        // This throw happens outside the try block, so it leaves subscribe, and RxJava's create
        // operator hands it to the Maybe's error path.
        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }
        String[] selectionArgs = {this.profile.getProfileId()};
        try (Cursor cursor1 = owner.resolver.query(owner.uri, new String[]{"authenticator_id"}, "profile_id = ? AND is_preferred = 1", selectionArgs, null)) {
            if (cursor1 == null) {
                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
            } else {
                // Only the first matching row is read; if several rows of the profile carry
                // is_preferred = 1, the rest are ignored.
                if (cursor1.moveToNext()) {

                    emitter.onSuccess(cursor1.getString(0));
                } else {

                    // When no preferred row exists, the Maybe completes without a value rather
                    // than failing.
                    emitter.onComplete();
                }
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
