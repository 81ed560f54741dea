/*
 * Persists authenticator rows through a ContentResolver at one URI and exposes them as RxJava
 * sources. Each public method wraps a helper object holding this DAO in Observable.create,
 * Maybe.create or Completable.fromAction and subscribes it on the io scheduler. The database work
 * therefore runs only on subscription, and off the caller's thread. The static access$ methods
 * hold the resolver calls, and toContentValues and fromCursor convert between Authenticator
 * objects and rows.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

public final class AuthenticatorDao implements AuthenticatorStore2 {

    /**
     * Projection for both queries. fromCursor looks columns up by name, so the order here does not
     * matter, but each column it reads must be listed.
     */
    static final String[] COLUMNS = new String[]{"authenticator_id", "name", "type", "enabled_flag"};
    final ContentResolver contentResolver;
    final Uri authenticatorsUri;

    public AuthenticatorDao(ContentResolver contentResolver, DatabaseUris databaseUris) {
        this.contentResolver = contentResolver;
        // The URI is resolved once, and every query, insert, update and delete below targets it.
        this.authenticatorsUri = databaseUris.getAuthenticatorUri();
    }

    /**
     * A null selection deletes every row under the URI, whatever its enabled flag.
     */
    static void access$2100(AuthenticatorDao dao) {
        dao.contentResolver.delete(dao.authenticatorsUri, null, null);
    }

    static void access$2200(AuthenticatorDao dao, String id, MaybeEmitter emitter) {
        String[] selectionArgs = {id};
        // Only rows whose enabled_flag is 1 match, so a disabled authenticator with this id is
        // reported as absent. try-with-resources closes the cursor on every path and skips close
        // when the query returns null.
        try (Cursor cursor = dao.contentResolver.query(dao.authenticatorsUri, COLUMNS, "authenticator_id = ? AND enabled_flag = 1", selectionArgs, null)) {
            if (cursor == null) {
                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
                return;
            }
            // Only the first matching row is emitted, and with no match the Maybe just completes
            // empty. After onSuccess, the following onComplete has no effect because a Maybe ends
            // on its first terminal signal.
            if (cursor.moveToNext()) {
                emitter.onSuccess(fromCursor(cursor));
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    static void access$2300(AuthenticatorDao dao, List list) {
        // The array is sized from the list, so an empty list results in a bulkInsert of zero rows.
        ContentValues[] values = new ContentValues[list.size()];
        Iterator iterator = list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            values[i] = toContentValues((Authenticator) iterator.next());
            i++;
        }
        dao.contentResolver.bulkInsert(dao.authenticatorsUri, values);
    }

    private static ContentValues toContentValues(Authenticator authenticator) {
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("authenticator_id", authenticator.getId());
        contentValues.put("name", authenticator.getName());
        contentValues.put("type", Integer.valueOf(authenticator.getType()));
        // The flag is stored as an integer: true becomes 1 and false 0, the encoding the
        // enabled_flag = 1 selections rely on.
        contentValues.put("enabled_flag", Integer.valueOf(authenticator.isEnabled() ? 1 : 0));
        return contentValues;
    }

    private static Authenticator fromCursor(Cursor cursor) {
        // Only a stored flag of exactly 1 reads back as enabled; 0 or any other integer gives
        // false.
        return new Authenticator(cursor.getString(cursor.getColumnIndex("name")), cursor.getInt(cursor.getColumnIndex("type")), cursor.getString(cursor.getColumnIndex("authenticator_id")), cursor.getInt(cursor.getColumnIndex("enabled_flag")) == 1);
    }

    static void access$2400(AuthenticatorDao dao, Authenticator authenticator) {
        ContentValues values = toContentValues(authenticator);
        dao.contentResolver.insert(dao.authenticatorsUri, values);
    }

    static void access$2500(AuthenticatorDao dao, ObservableEmitter emitter) {
        // Rows come back sorted by name descending, e.g. "b" before "a". Each row is emitted as
        // its own onNext before a single onComplete.
        try (Cursor cursor = dao.contentResolver.query(dao.authenticatorsUri, COLUMNS, "enabled_flag = 1", null, "name DESC")) {
            if (cursor == null) {
                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
                return;
            }
            while (cursor.moveToNext()) {
                emitter.onNext(fromCursor(cursor));
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    static void access$2600(AuthenticatorDao dao) {
        ContentValues values = new ContentValues();
        values.put("enabled_flag", Integer.valueOf(0));
        // With no selection this sets enabled_flag to 0 on every row. Afterwards getAll emits
        // nothing and findById finds nothing until rows are enabled again.
        dao.contentResolver.update(dao.authenticatorsUri, values, null, null);
    }

    @Override
    public final Observable<Authenticator> getAll() {
        return Observable.create(new ProfileAuthenticatorPairsSubscriber(this)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable deleteAll() {
        return Completable.fromAction(new SessionCloseAction(this)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable insert(Authenticator authenticator) {
        return Completable.fromAction(new AuthenticationRequestAction(this, authenticator)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable insertAll(List<Authenticator> list) {
        return Completable.fromAction(new ClearProfilesAction(this, list)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable disableAll() {
        return Completable.fromAction(new ClearPreferredAction(this)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<Authenticator> findById(String str) {
        return Maybe.create(new PreferredAuthenticatorSubscriber(this, str)).subscribeOn(Schedulers.io());
    }
}
