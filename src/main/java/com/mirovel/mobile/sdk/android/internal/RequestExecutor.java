package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.io.IOException;

/**
 * A contract for objects which know how to execute a request.
 */
public interface RequestExecutor {

    /**
     * A contract for callbacks for the request execution.
     */
    interface Callback2 {

        /**
         * Called once the request resulted in a response.
         *
         * @param tokenResponse token response
         * @param deviceInfo device details
         */
        void onResponse(TokenResponse tokenResponse, CustomInfo deviceInfo);

        /**
         * Called in case of a failure.
         *
         * @param error the failure
         */
        void onFailure(UpdateError error);
    }

    /**
     * Executes the request.
     *
     * @param userProfile the user profile
     * @param context     context of the request, may be null
     * @param scopes      scopes, may be null
     * @param callback    the callback for the case of response or failure
     * @throws IOException if the request cannot be executed
     */
    void execute(
            UserProfile userProfile,
            @Nullable final MirovelIdentityProvider context,
            @Nullable final String[] scopes,
            final Callback2 callback
    ) throws IOException;
}
