/*
 * A contract the app implements to plug in its own authenticator. It supplies an id and one
 * listener each for authentication, registration and deregistration.
 */
package com.mirovel.mobile.sdk.android.model;

import app.callback.listener.KeyFailureListener;
import app.callback.listener.ProgressListener;
import app.callback.listener.TokenFailureListener;

/**
 * A custom authenticator the app provides: its id and the actions that authenticate with it,
 * register it and deregister it.
 */
public interface MirovelCustomAuthenticator {
    String getId();

    KeyFailureListener getAuthenticationAction();

    ProgressListener getRegistrationAction();

    TokenFailureListener getDeregistrationAction();
}
