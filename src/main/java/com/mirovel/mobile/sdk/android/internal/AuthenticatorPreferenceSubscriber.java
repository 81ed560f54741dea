/*
 * Answers, for a ProfileAuthenticatorDao, whether a given authenticator is linked to a given
 * profile, as the body of an RxJava Single. When subscribed, it checks its inputs and runs a count
 * query through the DAO's resolver and uri. It emits true when the count is above zero. Query
 * failures reach the emitter as errors rather than being thrown to the caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.database.Cursor;
import android.database.SQLException;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class AuthenticatorPreferenceSubscriber implements SingleOnSubscribe {
    private final ProfileAuthenticatorDao dao;
    private final Authenticator authenticator;
    private final UserProfile profile;

    public AuthenticatorPreferenceSubscriber(final ProfileAuthenticatorDao dao, final Authenticator authenticator, final UserProfile profile) {

        this.dao = dao;
        this.authenticator = authenticator;
        this.profile = profile;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {

        // These checks sit outside the try block, so a throw leaves subscribe itself; RxJava's
        // create operator then passes it on to the Single's error path.
        if (authenticator == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
        }

        if (authenticator.getId() == null) {
            throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
        }

        if (profile == null) {
            throw new IllegalArgumentException("The UserProfile object can't be null");
        }

        // The order matches the selection string: authenticator id binds first, profile id second.
        String[] selectionArgs = {this.authenticator.getId(), this.profile.getProfileId()};
        try (Cursor cursor = dao.resolver.query(dao.uri, ProfileAuthenticatorDao.PROJECTION, "authenticator_id = ? AND profile_id = ?", selectionArgs, null)) {

            if (cursor == null) {

                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
            } else {
                // The count query yields one row; two matching rows give a count of 2 and true,
                // and no matching rows give 0 and false.
                if (cursor.moveToNext()) {

                    emitter.onSuccess(cursor.getInt(0) > 0);
                } else {

                    // False is also the answer when the cursor has no row at all.
                    emitter.onSuccess(false);
                }
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
