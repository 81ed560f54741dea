/*
 * Loads the content provider's static configuration. setPassword passes the injected authority,
 * the given database password and the DatabaseUris to MirovelContentProvider.configure. It must
 * run before the provider serves any request.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;

public final class ContentProviderConfigurer {
    private final ContentProviderAuthority clientConfig;
    private final DatabaseUris databaseUris;

    public ContentProviderConfigurer(ContentProviderAuthority contentProviderAuthority, DatabaseUris databaseUris) {
        this.clientConfig = contentProviderAuthority;
        this.databaseUris = databaseUris;
    }

    public final void setPassword(String password) {
        MirovelContentProvider.configure(this.clientConfig.getAuthority(), password, this.databaseUris);
    }
}
