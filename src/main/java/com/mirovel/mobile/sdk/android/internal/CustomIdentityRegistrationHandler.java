/*
 * Starts registration with a custom identity provider. execute filters the registered providers
 * with a RegistrationFilter for the requested provider and takes the first one that passes. If
 * none passes, it falls back to InvalidIdentityProviderError.INSTANCE. It then maps the provider
 * through SessionMapper and hands the outcome to ResultConsumer6 or ErrorConsumer5. The static
 * helpers are shared with the callback classes: requestFinishRegistration hands the app's listener
 * a RegistrationSessionCallback for the final step, and createRegistrationFailedError builds the
 * error with code 10022 that carries the CustomInfo. Those callbacks read the package-visible
 * fields registrationService, schedulers, tokenStorage and errorFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import app.callback.error.UpdateError;
import app.callback.listener.ResultListener;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class CustomIdentityRegistrationHandler implements RequestExecutor
{

    private final HttpClientConfig accountStore;
    final RegistrationService registrationService;
    final ErrorRecovery schedulers;
    final SessionStore tokenStorage;
    final ErrorMapper8 errorFactory;

    public CustomIdentityRegistrationHandler(HttpClientConfig accountStore, RegistrationService registrationService, ErrorRecovery schedulers, SessionStore tokenStorage, ErrorMapper8 errorFactory)
    {
        this.accountStore = accountStore;
        this.registrationService = registrationService;
        this.schedulers = schedulers;
        this.tokenStorage = tokenStorage;
        this.errorFactory = errorFactory;
    }

    static UpdateError createRegistrationFailedError(CustomInfo customInfo)
    {
        ErrorResultBuilderT builder = new ErrorResultBuilderT(10022)
                .setMessage("Registration with the Custom Identity Provider has failed. Please check the CustomInfo for details.")
                .setErrorInfo(new UserInfo(customInfo));
        return new UpdateError(builder);
    }

    /**
     * Packs every value the final step needs into the callback, so the app can answer later
     * through returnSuccess or returnError without other state.
     */
    static void requestFinishRegistration(CustomIdentityRegistrationHandler registrationHandler, ApiIdentityProvider identityProvider, UserProfile userProfile, String[] scopes, CustomInfo customInfo, String transactionId, ResultListener resultListener, RequestExecutor.Callback2 callback)
    {
        resultListener.onResult(new RegistrationSessionCallback(registrationHandler, identityProvider, userProfile, scopes, transactionId, callback, resultListener), customInfo);
    }

    @Override
    public final void execute(UserProfile userProfile, MirovelIdentityProvider identityProvider, @Nullable String[] scopes, RequestExecutor.Callback2 callback)
    {
        // The cast throws ClassCastException for any MirovelIdentityProvider that is not an
        // ApiIdentityProvider.
        ApiIdentityProvider identityProvider2 = (ApiIdentityProvider) identityProvider;
        accountStore.getRegistered().filter(new RegistrationFilter(identityProvider2)).firstOrError().onErrorResumeNext(InvalidIdentityProviderError.INSTANCE).flatMap(new SessionMapper(identityProvider2)).subscribe(new ResultConsumer6(this, identityProvider2, userProfile, scopes, callback), new ErrorConsumer5(this, callback));
    }

    /**
     * Compares ids with equals, so a null id on identityProvider2 throws NullPointerException.
     */
    static boolean isSameUser(ApiIdentityProvider identityProvider2, MirovelCustomIdentityProvider registrationAction) throws Exception
    {
        return identityProvider2.getId().equals(registrationAction.getId());
    }
}
