package com.mirovel.mobile.sdk.android.internal.storage.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;
import com.mirovel.mobile.sdk.android.internal.UriWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's store: the provider the manifest declares, keyed by ContentProviderConfigurer, through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class MirovelContentProviderTest {
    private ContentResolver resolver;
    private DatabaseUris uris;

    @Before
    public void configure() {
        final Context context = RuntimeEnvironment.getApplication();
        final ContentProviderAuthority authority = new ContentProviderAuthority(context);
        uris = new DatabaseUris(new UriMatcher(UriMatcher.NO_MATCH), new UriWrapper(), authority);
        new ContentProviderConfigurer(authority, uris).setPassword("derived-key");
        resolver = context.getContentResolver();
    }

    @Test
    public void storesAndReadsBackAProfileWithItsAuthenticatorsAndPgpKey() {
        final ContentValues profile = new ContentValues();
        profile.put("profile_id", "p1");
        final Uri inserted = resolver.insert(uris.getUserProfileUri(), profile);
        assertEquals(uris.getUserProfileUri(), Uri.parse(inserted.toString().substring(0, inserted.toString().lastIndexOf('/'))));
        for (String id : new String[] {"PIN", "FINGERPRINT"}) {
            final ContentValues authenticator = new ContentValues();
            authenticator.put("authenticator_id", id);
            authenticator.put("name", id.toLowerCase());
            resolver.insert(uris.getAuthenticatorUri(), authenticator);
            final ContentValues pair = new ContentValues();
            pair.put("profile_id", "p1");
            pair.put("authenticator_id", id);
            pair.put("is_preferred", id.equals("FINGERPRINT") ? 1 : 0);
            resolver.insert(uris.getUserProfileAuthenticatorUri(), pair);
        }
        final ContentValues keys = new ContentValues();
        keys.put("profile_id", "p1");
        keys.put("server_public_key", new byte[] {1, 2});
        keys.put("user_public_key", new byte[] {3});
        keys.put("user_private_key", new byte[] {4, 5, 6});
        keys.put("is_push_auth_enrolled", 1);
        resolver.insert(uris.getPgpKeyUri(), keys);

        try (Cursor cursor = resolver.query(uris.getUserProfileUri(), new String[] {"profile_id"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("p1", cursor.getString(0));
            assertEquals(1, cursor.getCount());
        }
        try (Cursor cursor = resolver.query(uris.getUserProfileAuthenticatorUri(), new String[] {"authenticator_id"}, "profile_id = ? AND is_preferred = 1", new String[] {"p1"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("FINGERPRINT", cursor.getString(0));
        }
        try (Cursor cursor = resolver.query(uris.getAuthenticatorUri(), new String[] {"name"}, null, null, "authenticator_id")) {
            assertEquals(2, cursor.getCount());
        }
        try (Cursor cursor = resolver.query(uris.getPgpKeyUri(), new String[] {"user_private_key", "password_version", "is_push_auth_enrolled"}, "profile_id = ?", new String[] {"p1"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertArrayEquals(new byte[] {4, 5, 6}, cursor.getBlob(0));
            assertEquals(0, cursor.getInt(1));
            assertEquals(1, cursor.getInt(2));
        }
        assertEquals("vnd.android.cursor.dir/nl.menzis.android.declareren.mirovel/authenticator", resolver.getType(uris.getUserProfileAuthenticatorUri()));
    }

    @Test
    public void bulkInsertReplacesRowsWithTheSameKey() {
        final ContentValues first = new ContentValues();
        first.put("authenticator_id", "PIN");
        first.put("name", "old");
        final ContentValues second = new ContentValues();
        second.put("authenticator_id", "PIN");
        second.put("name", "new");

        assertEquals(2, resolver.bulkInsert(uris.getAuthenticatorUri(), new ContentValues[] {first, second}));

        try (Cursor cursor = resolver.query(uris.getAuthenticatorUri(), new String[] {"name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("new", cursor.getString(0));
        }
    }

    @Test(expected = UnsupportedOperationException.class)
    public void refusesARowUri() {
        resolver.delete(Uri.withAppendedPath(uris.getAuthenticatorUri(), "1"), null, null);
    }
}
