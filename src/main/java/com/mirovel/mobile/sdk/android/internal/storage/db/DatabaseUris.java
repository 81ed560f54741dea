/*
 * Maps content URIs under the provider authority to table names and MIME types, and builds the
 * fixed content URI for each table. The constructor registers the four table paths on the injected
 * UriMatcher with integer codes. getTableName and getMimeType switch on those same codes, so a
 * path added or renumbered in one place must change in all three. A URI matching none of the codes
 * makes both lookups throw UnsupportedOperationException.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;
import com.mirovel.mobile.sdk.android.internal.UriProvider;

public class DatabaseUris {
    private final String authenticatorType;
    private final Uri authenticatorUri;
    private final String pgpKeyType;
    private final Uri pgpKeyUri;
    private final UriMatcher uriMatcher;
    private final Uri userProfileAuthenticatorUri;
    private final String userProfileType;
    private final Uri userProfileUri;

    public DatabaseUris(UriMatcher uriMatcher, UriProvider uriProvider, ContentProviderAuthority contentProviderAuthority) {
        this.uriMatcher = uriMatcher;
        String authority = contentProviderAuthority.getAuthority();
        this.uriMatcher.addURI(authority, "user_profile", 100);
        this.uriMatcher.addURI(authority, "authenticator", 200);
        this.uriMatcher.addURI(authority, "user_profile_authenticator", 102);
        this.uriMatcher.addURI(authority, "user_profile_pgp_key", 300);
        // Directory MIME types are built from the authority and table path. For an authority a.b,
        // the profile type is vnd.android.cursor.dir/a.b/user_profile.
        this.userProfileType = "vnd.android.cursor.dir/" + authority + "/" + "user_profile";
        this.authenticatorType = "vnd.android.cursor.dir/" + authority + "/" + "authenticator";
        this.pgpKeyType = "vnd.android.cursor.dir/" + authority + "/" + "user_profile_pgp_key";
        Uri parseUri = uriProvider.parseUri("content://" + authority);
        this.userProfileUri = uriProvider.buildUri(parseUri, "user_profile");
        this.authenticatorUri = uriProvider.buildUri(parseUri, "authenticator");
        this.userProfileAuthenticatorUri = uriProvider.buildUri(parseUri, "user_profile_authenticator");
        this.pgpKeyUri = uriProvider.buildUri(parseUri, "user_profile_pgp_key");
    }

    @NonNull
    public final String getTableName(Uri uri) {
        int match = this.uriMatcher.match(uri);
        if (match == 100) {
            return "user_profile";
        }
        if (match == 102) {
            return "user_profile_authenticator";
        }
        if (match == 200) {
            return "authenticator";
        }
        if (match == 300) {
            return "user_profile_pgp_key";
        }
        throw new UnsupportedOperationException("Unsupported URI: " + uri);
    }

    @NonNull
    public final String getMimeType(Uri uri) {
        int match = this.uriMatcher.match(uri);
        if (match == 100) {
            return this.userProfileType;
        }
        // The link table has no MIME type of its own and reports the authenticator type.
        if (match == 102 || match == 200) {
            return this.authenticatorType;
        }
        if (match == 300) {
            return this.pgpKeyType;
        }
        throw new UnsupportedOperationException("Unsupported URI: " + uri);
    }

    public final Uri getUserProfileUri() {
        return this.userProfileUri;
    }

    public final Uri getUserProfileAuthenticatorUri() {
        return this.userProfileAuthenticatorUri;
    }

    public final Uri getAuthenticatorUri() {
        return this.authenticatorUri;
    }

    public final Uri getPgpKeyUri() {
        return this.pgpKeyUri;
    }
}
