/*
 * Goes through the ContentResolver to the provider registered for the app's authority, after
 * giving it a password with ContentProviderConfigurer. It checks two behaviours of the
 * authenticator table: a bulk insert collapses rows that share an authenticator_id into one, and a
 * URI naming a single row is refused.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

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
        // Runs before each test, so the provider has its password before its first query.
        new ContentProviderConfigurer(authority, uris).setPassword("derived-key");
        resolver = context.getContentResolver();
    }

    @Test
    public void bulkInsertReplacesRowsWithTheSameKey() {
        final ContentValues first = new ContentValues();
        first.put("authenticator_id", "PIN");
        first.put("name", "old");
        final ContentValues second = new ContentValues();
        second.put("authenticator_id", "PIN");
        second.put("name", "new");

        // bulkInsert counts both values, although the second replaces the first, so the count is 2
        // while the table ends with one row.
        assertEquals(2, resolver.bulkInsert(uris.getAuthenticatorUri(), new ContentValues[] {first, second}));

        // Try-with-resources closes the cursor even when an assertion fails.
        try (Cursor cursor = resolver.query(uris.getAuthenticatorUri(), new String[] {"name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            // The later value wins: "new" replaced "old".
            assertEquals("new", cursor.getString(0));
        }
    }

    @Test(expected = UnsupportedOperationException.class)
    public void refusesARowUri() {
        // Appending "1" to the table URI makes a per-row URI; the provider's
        // UnsupportedOperationException comes back through the resolver.
        resolver.delete(Uri.withAppendedPath(uris.getAuthenticatorUri(), "1"), null, null);
    }
}
