/*
 * An OkHttp interceptor that passes every request down the chain unchanged and returns the
 * response exactly as it comes back.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The first interceptor of the Token Server clients, which AuthObjectFactory creates for ConfigProviderFactory. Its
 * own work is not in the tree: it hands each request on unchanged.
 */
final class UserObject implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
