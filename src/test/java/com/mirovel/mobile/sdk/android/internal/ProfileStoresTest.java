/*
 * Sets up three stores over one content provider and a shared DatabaseUris, then writes through
 * them and reads the rows back. The first test checks that a profile, its authenticators, its
 * preferred authenticator and its stored key pair round-trip with both flags. The second deletes
 * one profile's rows from all three stores and checks that the other profile's rows remain. Every
 * store goes through the resolver, so the provider is keyed with a password before any call.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;

import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderConfigurer;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stores over the SDK's content provider: profiles, their authenticators and PGP keys. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStoresTest {
    /**
     * Read-back lists are compared with equals, so a profile read from the store must equal this
     * instance.
     */
    private final UserProfile first = new UserProfile("p1");
    private final UserProfile second = new UserProfile("p2");
    private UserProfileDataStore profiles;
    private ProfileAuthenticatorDao profileAuthenticators;
    private UserProfileStore pgpKeys;

    @Before
    public void stores() {
        final Context context = RuntimeEnvironment.getApplication();
        final ContentProviderAuthority authority = new ContentProviderAuthority(context);
        final DatabaseUris uris = new DatabaseUris(new UriMatcher(UriMatcher.NO_MATCH), new UriWrapper(), authority);
        // Keys the provider before any store touches it, including the authenticator rows seeded
        // next.
        new ContentProviderConfigurer(authority, uris).setPassword("derived-key");
        final ContentResolver resolver = context.getContentResolver();
        profiles = new UserProfileDataStore(resolver, uris);
        profileAuthenticators = new ProfileAuthenticatorDao(resolver, uris);
        pgpKeys = new UserProfileStore(resolver, uris);
        // Seeds both authenticator kinds before every test body; blockingAwait keeps the insert
        // ahead of the per-profile calls.
        new AuthenticatorDao(resolver, uris).insertAll(Arrays.asList(Authenticator.createPin(), Authenticator.createFingerprint())).blockingAwait();
    }

    @Test
    public void storesAndReadsBackAProfileWithItsAuthenticatorsAndPgpKeys() {
        profiles.saveProfile(first).blockingAwait();
        profileAuthenticators.addAuthenticator(Authenticator.createPin(), first).blockingAwait();
        profileAuthenticators.addAuthenticator(Authenticator.createFingerprint(), first).blockingAwait();
        // Marks the fingerprint authenticator as preferred for this profile; it is read back below
        // as the id "fingerprint".
        profileAuthenticators.setPreferred(Authenticator.createFingerprint(), first).blockingAwait();
        // The five-argument form sets both flags to true, so the read-back can tell them from
        // defaults; the private key {1} and public key {2, 3} differ in length, so a swap of the
        // two would fail the assertions.
        pgpKeys.savePgpKeys(new PendingRequest(first, new byte[] {9, 9}, new RsaKeyPair(new byte[] {1}, new byte[] {2, 3}), true, true)).blockingAwait();

        assertEquals(Arrays.asList(first), profiles.observeAllProfiles().toList().blockingGet());
        assertEquals("fingerprint", profileAuthenticators.getPreferredAuthenticatorId(first).blockingGet());
        assertTrue(profileAuthenticators.hasAuthenticator(Authenticator.createPin(), first).blockingGet());
        // getProfile takes the id string, not the UserProfile, and returns the whole
        // PendingRequest: getKey gives the profile, getPayload the stored bytes and getCallback
        // the key pair.
        final PendingRequest keys = pgpKeys.getProfile("p1").blockingGet();
        assertEquals("p1", keys.getKey().getProfileId());
        assertArrayEquals(new byte[] {9, 9}, keys.getPayload());
        assertArrayEquals(new byte[] {1}, keys.getCallback().getPrivateKey());
        assertArrayEquals(new byte[] {2, 3}, keys.getCallback().getPublicKey());
        assertTrue(keys.isAuthRequiredFlag());
        assertTrue(keys.isForcedFlag());
        // The test expects saved keys for p1 to make isEnrolledForPush true.
        assertTrue(pgpKeys.isEnrolledForPush("p1").blockingGet());
    }

    @Test
    public void removingOneProfileLeavesAnothersRows() {
        // Both profiles are saved in one call; a TreeSet needs UserProfile to be Comparable, or
        // adding them throws ClassCastException.
        profiles.saveProfiles(new java.util.TreeSet<>(Arrays.asList(first, second))).blockingAwait();
        profileAuthenticators.addAuthenticator(Authenticator.createPin(), first).blockingAwait();
        profileAuthenticators.addAuthenticator(Authenticator.createPin(), second).blockingAwait();
        // The preferred mark goes on the second profile, so the test can show it outlives the
        // removal of the first.
        profileAuthenticators.setPreferred(Authenticator.createPin(), second).blockingAwait();
        // The three-argument form, without the two flags.
        pgpKeys.savePgpKeys(new PendingRequest(first, new byte[] {1}, new RsaKeyPair(new byte[] {1}, new byte[] {1}))).blockingAwait();
        pgpKeys.savePgpKeys(new PendingRequest(second, new byte[] {2}, new RsaKeyPair(new byte[] {2}, new byte[] {2}))).blockingAwait();

        // Deletes keys, then authenticator links, then the profile; andThen subscribes each step
        // only after the previous one completes, and an error stops the chain. The key store's
        // delete takes the id string, the other two take the profile.
        pgpKeys.deleteProfile("p1").andThen(profileAuthenticators.deleteProfile(first)).andThen(profiles.deleteProfile(first)).blockingAwait();

        assertEquals(Arrays.asList(second), profiles.observeAllProfiles().toList().blockingGet());
        assertFalse(profiles.observeContainsProfile("p1").blockingGet());
        assertFalse(profileAuthenticators.hasAuthenticator(Authenticator.createPin(), first).blockingGet());
        // The second profile's preferred authenticator is still there after the first profile's
        // rows are gone.
        assertEquals("pin", profileAuthenticators.getPreferredAuthenticatorId(second).blockingGet());
        assertFalse(pgpKeys.isEnrolledForPush("p1").blockingGet());
        // p2's payload {2} is intact, while p1's row no longer counts as enrolled.
        assertArrayEquals(new byte[] {2}, pgpKeys.getProfile("p2").blockingGet().getPayload());
    }
}
