/*
 * Observable source that walks every row of the profile-authenticator table and emits each row as
 * a Pair of profile id and authenticator id, then completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.database.Cursor;
import android.database.SQLException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ProfileAuthenticatorPairsSource implements ObservableOnSubscribe {
    private final ProfileAuthenticatorDao owner;

    public ProfileAuthenticatorPairsSource(final ProfileAuthenticatorDao owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        try (Cursor cursor = owner.resolver.query(owner.uri, new String[]{"authenticator_id", "profile_id"}, null, null, null)) {
            if (cursor == null) {
                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
            } else {
                while (cursor.moveToNext()) {
                    // Column indexes are looked up by name on each row, so the Pair order does not
                    // depend on the order of the projection.
                    String profileId = cursor.getString(cursor.getColumnIndex("profile_id"));
                    String authId = cursor.getString(cursor.getColumnIndex("authenticator_id"));
                    emitter.onNext(new Pair<>(profileId, authId));
                }
                emitter.onComplete();
            }
        } catch (Exception e) {
            // If a failure comes after some rows, the values already sent by onNext stay
            // delivered, and the stream ends with this error instead of completing.
            emitter.onError(e);
        }
    }
}
