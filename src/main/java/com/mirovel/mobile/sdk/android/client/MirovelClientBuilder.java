/*
 * Collects the context, request handlers, custom providers and authenticators, HTTP settings, an
 * optional config model and an optional security controller class, and build() turns them into a
 * MirovelClient. When the config model or security controller class is missing, build() fills it
 * in through ClassLoaderHelper. It then validates the config, creates an SdkModule and lets
 * SdkComponent inject the client. Only after that does it hand every handler and both custom sets
 * to the injected SdkClient. Setters return the builder for chaining and can be called in any
 * order before build().
 */
package com.mirovel.mobile.sdk.android.client;

import android.content.Context;

import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.RegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.internal.ClassLoaderHelper;
import com.mirovel.mobile.sdk.android.internal.ClientConfigValidator;
import com.mirovel.mobile.sdk.android.internal.ConfigModelLoader;
import com.mirovel.mobile.sdk.android.internal.CustomAuthenticatorValidator;
import com.mirovel.mobile.sdk.android.internal.IdentityProviderValidator2;
import com.mirovel.mobile.sdk.android.internal.RequestConfig;
import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.internal.SdkComponent;
import com.mirovel.mobile.sdk.android.internal.SdkModule;
import com.mirovel.mobile.sdk.android.internal.SecurityControllerLocator;
import com.mirovel.mobile.sdk.android.internal.WebUrlValidator;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds a MirovelClient. The two PIN handlers are required; every other handler slot stays empty
 * unless set, and the SDK throws MirovelInitializationException when it needs an empty one.
 */
public class MirovelClientBuilder {

    /**
     * Passed to ClassLoaderHelper and SdkModule at build time; the constructor stores it and the
     * two PIN handlers without null checks.
     */
    private final Context context;
    private final CreatePinRequestHandler createPinRequestHandler;
    private final PinAuthenticationRequestHandler pinAuthenticationRequestHandler;
    /**
     * Optional handler slots: an unset one stays null, and build() passes that null to its
     * SdkClient register method unchanged.
     */
    private RegistrationRequestHandler browserRegistrationRequestHandler;
    private FingerprintAuthenticationRequestHandler fingerprintAuthenticationRequestHandler;
    private OtpRequestHandler otpRequestHandler;
    private MobileAuthenticationRequestHandler mobileAuthenticationRequestHandler;
    private MobileAuthenticationPinRequestHandler mobileAuthenticationPinRequestHandler;
    private MobileAuthenticationFingerprintRequestHandler mobileAuthenticationFingerprintRequestHandler;
    private MobileAuthenticationCustomRequestHandler mobileAuthenticationCustomRequestHandler;
    private CustomAuthenticationRequestHandler customAuthenticationRequestHandler;
    /**
     * build() fills this in when it is still null, so a second build() reuses the model loaded by
     * the first instead of loading it again.
     */
    private MirovelClientConfigModel configModel;
    /**
     * build() also writes this back once it is located, the same way as configModel.
     */
    private Class<?> securityControllerClass;
    // Non-positive timeouts take RequestConfig's defaults.
    private long httpConnectTimeout;
    private long httpReadTimeout;
    /**
     * Left unset, both timeouts reach RequestConfig as 0 and this flag reaches it as false, the
     * Java field defaults.
     */
    private boolean cookieJarEnabled;
    /**
     * HashSets, so an entry equal to one already added is kept once; each set holds the
     * validator's return value rather than the argument as passed.
     */
    private final Set<MirovelCustomIdentityProvider> customIdentityProviders = new HashSet<>();
    private final Set<MirovelCustomAuthenticator> customAuthenticators = new HashSet<>();

    public MirovelClientBuilder(final Context context, final CreatePinRequestHandler createPinRequestHandler,
            final PinAuthenticationRequestHandler pinAuthenticationRequestHandler) {
        this.context = context;
        this.createPinRequestHandler = createPinRequestHandler;
        this.pinAuthenticationRequestHandler = pinAuthenticationRequestHandler;
    }

    /**
     * Without a config model, build() loads the app's MirovelConfigModel class by name.
     */
    public MirovelClientBuilder setConfigModel(final MirovelClientConfigModel configModel) {
        // Replaces any model, including one that a previous build() loaded into this field.
        this.configModel = configModel;
        return this;
    }

    /**
     * The class whose static fields switch the SDK's device checks; without it, build() looks for
     * the app's SecurityController class.
     */
    public MirovelClientBuilder setSecurityControllerClass(final Class<?> securityControllerClass) {
        // Setting this skips the SecurityControllerLocator lookup in build().
        this.securityControllerClass = securityControllerClass;
        return this;
    }

    public MirovelClientBuilder setBrowserRegistrationRequestHandler(final RegistrationRequestHandler handler) {
        this.browserRegistrationRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setFingerprintAuthenticationRequestHandler(final FingerprintAuthenticationRequestHandler handler) {
        this.fingerprintAuthenticationRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setOtpRequestHandler(final OtpRequestHandler handler) {
        this.otpRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setMobileAuthenticationRequestHandler(final MobileAuthenticationRequestHandler handler) {
        this.mobileAuthenticationRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setMobileAuthenticationPinRequestHandler(final MobileAuthenticationPinRequestHandler handler) {
        this.mobileAuthenticationPinRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setMobileAuthenticationFingerprintRequestHandler(final MobileAuthenticationFingerprintRequestHandler handler) {
        this.mobileAuthenticationFingerprintRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setMobileAuthenticationCustomRequestHandler(final MobileAuthenticationCustomRequestHandler handler) {
        this.mobileAuthenticationCustomRequestHandler = handler;
        return this;
    }

    public MirovelClientBuilder setCustomAuthenticationRequestHandler(final CustomAuthenticationRequestHandler handler) {
        this.customAuthenticationRequestHandler = handler;
        return this;
    }

    /**
     * Timeouts in milliseconds.
     */
    public MirovelClientBuilder setHttpConnectTimeout(final long httpConnectTimeout) {
        // Stored as given with no range check here; the value goes straight into RequestConfig at
        // build time.
        this.httpConnectTimeout = httpConnectTimeout;
        return this;
    }

    public MirovelClientBuilder setHttpReadTimeout(final long httpReadTimeout) {
        this.httpReadTimeout = httpReadTimeout;
        return this;
    }

    public MirovelClientBuilder setCookieJarEnabled(final boolean cookieJarEnabled) {
        this.cookieJarEnabled = cookieJarEnabled;
        return this;
    }

    /**
     * Each provider is validated when it is added.
     */
    public MirovelClientBuilder addCustomIdentityProvider(final MirovelCustomIdentityProvider identityProvider) {
        // The set stores whatever the validator returns, and build() later hands that set to
        // registerAuthListeners.
        customIdentityProviders.add(IdentityProviderValidator2.validate(identityProvider));
        return this;
    }

    public MirovelClientBuilder addCustomAuthenticator(final MirovelCustomAuthenticator authenticator) {
        // The stored value comes from CustomAuthenticatorValidator, and build() later hands the
        // set to registerProfiles.
        customAuthenticators.add(CustomAuthenticatorValidator.validate(authenticator));
        return this;
    }

    /**
     * Validates the config model, builds the object graph, injects the client and hands the
     * request handlers and custom providers and authenticators to its user client.
     */
    public MirovelClient build() {
        // One helper serves both the config model loader and the security controller locator;
        // build() creates it every time, even when both values are already set.
        final ClassLoaderHelper classLoaderHelper = new ClassLoaderHelper(context);
        if (configModel == null) {
            // Runs only when no model was set; the loaded model is stored in the field and then
            // validated on the next line, the same as a set model.
            configModel = new ConfigModelLoader(classLoaderHelper).loadConfigModel();
        }
        // Runs on every build(), before the module is built from the model.
        new ClientConfigValidator(new WebUrlValidator()).validate(configModel);
        if (securityControllerClass == null) {
            securityControllerClass = new SecurityControllerLocator(classLoaderHelper).findSecurityControllerClass();
        }
        // The module carries the context, the validated model, the controller class and the HTTP
        // settings into the graph.
        final SdkModule sdkModule = new SdkModule(context, configModel, securityControllerClass,
                new RequestConfig(httpConnectTimeout, httpReadTimeout, cookieJarEnabled));
        final MirovelClient client = new MirovelClient();
        // Injects the new client's userClient field; getUserClient() returns null before this
        // call, so the registrations below must come after it.
        SdkComponent.builder().setModule(sdkModule).build().onResult(client);

        // Each field goes to one fixed register method, for example createPinRequestHandler to
        // registerEventHandler and otpRequestHandler to registerTokenListener; swapping two lines
        // swaps which slot each handler fills.
        final SdkClient userClient = client.getUserClient();
        userClient.registerEventHandler(createPinRequestHandler);
        userClient.registerLoginListener(pinAuthenticationRequestHandler);
        userClient.registerRequestInterceptor(browserRegistrationRequestHandler);
        userClient.registerSecurityListener(fingerprintAuthenticationRequestHandler);
        userClient.registerTokenListener(otpRequestHandler);
        userClient.registerPushListener(mobileAuthenticationRequestHandler);
        userClient.registerResultListener(mobileAuthenticationPinRequestHandler);
        userClient.registerLogger(mobileAuthenticationFingerprintRequestHandler);
        userClient.registerErrorListener(mobileAuthenticationCustomRequestHandler);
        userClient.registerEventObserver(customAuthenticationRequestHandler);
        // The builder's own sets are passed here, already validated when each entry was added.
        userClient.registerAuthListeners(customIdentityProviders);
        userClient.registerProfiles(customAuthenticators);
        return client;
    }
}
