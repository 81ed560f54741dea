/*
 * Builds the SDK's object graph as a set of javax.inject Provider fields. Builder collects seven
 * modules and creates a default for every one except SdkModule. build() passes them to the private
 * constructor, which assigns each field in dependency order: storage and crypto first, then
 * request interceptors, the HTTP client, two Retrofit instances, services, handlers and flows, and
 * last the Gateway. A field wrapped in DoubleCheck keeps one object once it is first read, so
 * holders such as authenticatedUserHolder, encryptionState and initializationState act as state
 * shared by every consumer. onResult is the only method here that calls get(), and it needs an
 * instance made by build().
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.client.MirovelClient;
import com.mirovel.mobile.sdk.android.client.MirovelClient_MembersInjector;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;
import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderConfigurer;
import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderConfigurerFactory;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUrisFactory;

import javax.inject.Provider;

import java.net.CookieManager;
import java.security.SecureRandom;

import retrofit2.Retrofit;

/**
 * Dependency graph for the SDK, built in one pass by the private constructor and reached through
 * builder().build(), which returns it typed as ResultCallback. onResult builds the user client
 * (SdkClient) from six of its values and injects it into the target MirovelClient.
 */
public final class SdkComponent implements ResultCallback {
    /**
     * Cached Context from sdkModule. Ten constructor calls take it, from
     * encryptedPreferencesProvider through fingerprintSupportChecker, and onResult passes its
     * value to SdkClient as the first argument.
     */
    private Provider<Context> context;
    /**
     * Cached MirovelClientConfigModel from sdkModule. It is the first input of userAgentProvider
     * and deviceIdentifierProvider. It also feeds both Retrofit providers,
     * sslSocketFactoryProvider, the registration and update managers and
     * browserRegistrationHandler, and onResult passes it to SdkClient second.
     */
    private Provider<MirovelClientConfigModel> clientDispatcher;
    private Provider<DeviceInfo> deviceInfo;
    /**
     * One cached Clock, shared by userAgentProvider, serverTimeTracker, expirationChecker and
     * pgpMobileAuthRequestHandler, so every time read on those paths comes from the same object.
     */
    private Provider<Clock> timeProvider;
    private Provider<UserAgentProvider> userAgentProvider;
    private Provider<UserAgentInterceptor> requestHandler;
    /**
     * Not wrapped in DoubleCheck. Its readers are androidIdProvider and the four storageModule
     * repositories built on databaseUris.
     */
    private Provider<ContentResolver> contentResolver;
    /**
     * Read by deviceIdentifierProvider, clientRegistrationManager, clientUpdateHandler and
     * pgpMobileAuthRequestHandler, so all four see the value cached on first read.
     */
    private Provider<AndroidIdSource> androidIdProvider;
    /**
     * Built from clientDispatcher and androidIdProvider. Its consumers are dataCipher,
     * databasePasswordProvider, mobileAuthKeyManager, pgpKeyExchangeHandler and
     * pgpMessageDecryptor.
     */
    private Provider<DeviceIdentifierProvider> deviceIdentifierProvider;
    private Provider<SecureRandom> secureRandom;
    private Provider<ReseedingRandom> reseedingRandom;
    private Provider<SecretKeyDeriver> secretKeyGenerator;
    /**
     * Not cached, built on the cached secretKeyGenerator. It feeds dataCipher, sessionKeyDeriver
     * and databasePasswordProvider, so those three share one SecretKeyDeriver instance underneath.
     */
    private Provider<Pbkdf2KeyDeriver> keyDeriver;
    private Provider<DataCipher> dataCipher;
    /**
     * One cached JsonMapper. It goes to the three preference stores, the crypto and handshake
     * helpers, token and config storage, the enrollment and request handlers, and jsonFormatter.
     */
    private Provider<JsonMapper> jsonSerializer;
    private Provider<EncryptedPreferencesFactory> encryptedPreferencesProvider;
    /**
     * appPreferenceStore, sessionPreferenceStore and authenticatorPreferenceStore share the type
     * SharedPreferencesWrapper. pinRefreshTokenStorage and fingerprintRefreshTokenStorage share
     * KeyStoreDelegate, and retrofit and oAuthRetrofit share Retrofit. Passing one in place of
     * its twin still compiles, so each consumer must stay on the field it takes now.
     */
    private Provider<SharedPreferencesWrapper> appPreferenceStore;
    /**
     * Reads appPreferenceStore and has userStorage as its only consumer.
     */
    private Provider<ClientCredentialsStore> versionStorage;
    private Provider<Class> configClass;
    /**
     * Derived from configClass, which comes from sdkModule. Its only consumer is encryptedStorage.
     */
    private Provider<SecurityFlags> securityFlags;
    /**
     * Built from context alone. Its only consumer is authStateSource, which in turn feeds only
     * encryptedStorage.
     */
    private Provider<IntegrityChecker> secretStorage;
    private Provider<AuthStateSource> authStateSource;
    private Provider<BooleanStateProvider> statusFlagSource;
    /**
     * Wraps statusFlagSource. Its single consumer is encryptedStorage, so the
     * reseedingRandom-based flag source reaches storage only through this field.
     */
    private Provider<StatusFlagSource> statusFlagReader;
    /**
     * Cached. It is passed to encryptionHelper, passwordHasher, profileIdGenerator,
     * pinAuthenticationHandler, pinAuthenticatorRegistrar and userAuthenticationHandler.
     */
    private Provider<Placeholder> byteEncoder;
    /**
     * Not cached. Seven calls take it: keyStoreHelper, storageKeyProvider, saltGenerator,
     * clientCredentialsProvider, handshakeManager, sslSocketFactoryProvider and
     * clientConfigLoader.
     */
    private Provider<ZipArchiveReader> encryptionHelper;
    private Provider<TokenStreamHolder> keyStoreHelper;
    private Provider<AppIdentifier> storageKeyProvider;
    /**
     * Built from securityFlags, authStateSource, statusFlagReader, keyStoreHelper and
     * storageKeyProvider. Nine calls read it: userStorage, the client-credential provider and both
     * of its interceptors, storageKeyReader, httpInterceptorProvider, the two DCR services and
     * fingerprintSupportChecker.
     */
    private Provider<RegistrationResult> encryptedStorage;
    private Provider<AesCipher> saltGenerator;
    /**
     * Not cached, and userStorage is its only consumer.
     */
    private Provider<CipherFacade> passwordHasher;
    /**
     * Cached. Shared by userStorage and tokenStorage.
     */
    private Provider<Defaults2> sessionManager;
    /**
     * Cached and built from versionStorage, encryptedStorage, passwordHasher and sessionManager.
     * Registration, authentication, deregistration, enrollment, push, logout and the readers all
     * take this same provider, so a change to its inputs reaches every one of those paths.
     */
    private Provider<SessionManager> userStorage;
    /**
     * Cached and built on reseedingRandom. Its consumers are clientCredentialsProvider,
     * payloadEncryptor, profileIdCreator and browserRegistrationHandler.
     */
    private Provider<RandomStringGenerator> randomStringGenerator;
    private Provider<ByteStringCodec> base64Codec;
    /**
     * Not cached, built on the cached base64Codec. Eleven calls take it, from
     * clientCredentialsProvider and clientConfigLoader through tokenService to the push and PGP
     * key-exchange services.
     */
    private Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilder;
    /**
     * Read only by clientCredentialsInterceptor and clientAuthenticationInterceptor, which get the
     * same two inputs from different factories.
     */
    private Provider<ValidateRequestBuilder> clientCredentialsProvider;
    private Provider<OptionalRequestInterceptor> clientCredentialsInterceptor;
    private Provider<ConditionalRequestInterceptor> clientAuthenticationInterceptor;
    private Provider<AesCipher2> deviceInfoHeaderBuilder;
    private Provider<HttpRequestConverter> payloadEncryptor;
    private Provider<KeyDeriver> sessionKeyDeriver;
    /**
     * Made by InstanceFactory2.create() with no inputs and cached. payloadEncryptionHandler,
     * handshakeManager, payloadEncryptionInterceptor and accessTokenRefresher all get this one
     * object, so a change made through one is seen by the other three.
     */
    private Provider<UserProfileHolder> encryptionState;
    private Provider<MessageExchangeClient> payloadEncryptionHandler;
    private Provider<StorageFactory> storageKeyReader;
    private Provider<HandshakeClient> handshakeManager;
    private Provider<RetryingInterceptor> handshakeTrigger;
    private Provider<HandshakeInterceptor> payloadEncryptionInterceptor;
    private Provider<SharedPreferencesWrapper> sessionPreferenceStore;
    /**
     * Cached over sessionPreferenceStore. Read by sessionInterceptor, httpInterceptorProvider and
     * userDataCleaner.
     */
    private Provider<PayloadEncryptionPreference> sessionStore;
    private Provider<ReauthInterceptor> sessionInterceptor;
    /**
     * One cached holder with no inputs. The userId header interceptor, userDataCleaner,
     * tokenService, the auth handlers and the readers userReader and authenticatedUserProvider all
     * get the same object, so whatever one writes is what the interceptor and readers see.
     */
    private Provider<SessionStore> authenticatedUserHolder;
    private Provider<AuthInterceptor> userIdHeaderInterceptor;
    /**
     * Cached holder. Read by accessTokenInterceptor, tokenService, userDataCleaner,
     * tokenRevocationHandler and accessTokenReader.
     */
    private Provider<PreferredProfileHolder> accessTokenHolder;
    private Provider<AuthHeaderInterceptor2> accessTokenInterceptor;
    /**
     * Cached holder with exactly two consumers: requestConfigInterceptor and tokenService.
     */
    private Provider<TokenHolder> requestConfigHolder;
    private Provider<AuthHeaderInterceptor> requestConfigInterceptor;
    private Provider<AppHeadersInterceptor> appHeadersInterceptor;
    /**
     * Built from context. Its only consumer is connectivityInterceptor.
     */
    private Provider<NetworkConnectivity> networkConnectivity;
    private Provider<AuthorizationInterceptor> connectivityInterceptor;
    private Provider<HttpInterceptorProvider> httpInterceptorProvider;
    private Provider<KeyManagerProvider> keyManagerSource;
    private Provider<TrustManagerProvider> trustManagerSource;
    private Provider<ChainTrustManagerFactory> trustManagerBuilder;
    /**
     * Built from seven inputs, including context, clientDispatcher, encryptionHelper, the key and
     * trust manager sources and an inline KeyStoreFactory provider. httpClientProvider is its only
     * consumer.
     */
    private Provider<SslPinningConfig> sslSocketFactoryProvider;
    private Provider<CookieManager> cookieManager;
    private Provider<CookieSetup> cookieJarProvider;
    private Provider<RequestConfig> requestSettings;
    /**
     * Combines interceptors, SSL setup, cookies and request settings. Both Retrofit providers read
     * it, and onResult also passes its value to SdkClient directly.
     */
    private Provider<HttpClientProvider> httpClientProvider;
    /**
     * Gson from sdkModule, read by both Retrofit providers and by nothing else.
     */
    private Provider<Gson> jsonConverter;
    /**
     * Read by dcrClient, dcrErrorConverter and configErrorConverter. oAuthRetrofit instead feeds
     * eight calls: oAuthClient, oAuthErrorConverter and the six other Retrofit clients.
     */
    private Provider<Retrofit> retrofit;
    private Provider<DCRClient> dcrClient;
    private Provider<ErrorBodyParser<ErrorResponse2>> dcrErrorConverter;
    private Provider<ErrorMapper9> dcrErrorMapper;
    /**
     * Not cached, over timeProvider. Read only by clientRegistrationService and
     * clientUpdateService.
     */
    private Provider<OcraCalculator> serverTimeTracker;
    private Provider<DeviceRegistrationRepository> clientRegistrationService;
    /**
     * Cached, from timeProvider and jsonSerializer. Read by tokenStorage and clientConfigLoader.
     */
    private Provider<ExpiringCache> expirationChecker;
    private Provider<StoreFactory2> tokenStorage;
    private Provider<UriMatcher> uriMatcher;
    private Provider<UriProvider> urlBuilder;
    private Provider<ContentProviderAuthority> contentAuthorityProvider;
    /**
     * Built from uriMatcher, urlBuilder and contentAuthorityProvider. It feeds the four content
     * repositories and contentProviderConfigurer.
     */
    private Provider<DatabaseUris> databaseUris;
    private Provider<AuthMethodProvider> userProfileRepository;
    private Provider<AuthenticatorStore2> authenticatorRepository;
    private Provider<AuthenticatorStore> authenticatorStateRepository;
    private Provider<ConfigProvider2> enrollmentRepository;
    /**
     * Cached and built on encryptedPreferencesProvider and reseedingRandom. It feeds
     * userDataCleaner, both refresh token storages, pinStorage and profileIdMigration.
     */
    private Provider<SecuritySettingsStorage> profileIdGenerator;
    /**
     * Read by userDataCleaner and storageMigrator, where it is the second argument after the
     * version comparator.
     */
    private Provider<SdkVersionStore> clientConfigStorage;
    /**
     * Takes eleven inputs, from the user holders through the repositories to clientConfigStorage.
     * Ten calls receive it, including both error handlers, clientRegistrationManager,
     * storageValidator, sdkStartFlow and several pin and fingerprint handlers.
     */
    private Provider<StartupCoordinator> userDataCleaner;
    private Provider<DeviceRegistrationChain> clientRegistrationManager;
    /**
     * Cached holder. Read by clientInitializer, userRegistrationHandler, profileListFlow,
     * pinAuthenticationHandler, fingerprintSupportChecker and changePinHandler.
     */
    private Provider<PinPolicyHolder> sdkStateHolder;
    /**
     * Cached holder. Read by clientInitializer, customRegistrationHandler, initializationChecker
     * and initializationResetter, so the checker and resetter see the same state that
     * initialization works on.
     */
    private Provider<HttpClientConfig> initializationState;
    private Provider<AuthenticatorInteractor> storageValidator;
    private Provider<AppErrorMapper> dcrUpdateErrorMapper;
    private Provider<DcrRequestExecutor> clientUpdateService;
    private Provider<DeviceRegistrar2> clientUpdateHandler;
    private Provider<ErrorBodyParser<ChallengeResponse>> configErrorConverter;
    private Provider<ClientConfigProvider> clientConfigLoader;
    /**
     * generalErrorHandler and tokenErrorHandler each take only userDataCleaner but come from
     * different factories. Most handlers receive both, and the general one goes to a wider set of
     * services.
     */
    private Provider<ErrorRecovery> generalErrorHandler;
    /**
     * Takes sdkStateHolder, initializationState, storageValidator, clientUpdateHandler,
     * clientConfigLoader and generalErrorHandler. It is passed to eight flows: registration,
     * client authentication, SDK start, profile list, pin authentication, authenticator
     * registration, change pin and logout.
     */
    private Provider<ProfileDataSource> clientInitializer;
    private Provider<Retrofit> oAuthRetrofit;
    private Provider<OAuthClient> oAuthClient;
    private Provider<ErrorBodyParser<ErrorResponse>> oAuthErrorConverter;
    private Provider<ErrorResponseMapper> tokenErrorMapper;
    /**
     * Built on oAuthClient, the three user and token holders, basicAuthHeaderBuilder and
     * tokenErrorMapper. Token refresh, registration, pin, fingerprint, change-pin, revocation and
     * deregistration handlers all share this one cached instance.
     */
    private Provider<OAuthTokenManager> tokenService;
    private Provider<ErrorRecoveryHandler> tokenErrorHandler;
    private Provider<IdentityProviderFlow> accessTokenRefresher;
    private Provider<UserLoader> profileIdCreator;
    private Provider<KeyStoreDelegate> pinRefreshTokenStorage;
    private Provider<PasswordCipher> pinStorage;
    /**
     * Combines pinRefreshTokenStorage and pinStorage. It is passed to the registration, pin
     * migration, pin and mobile-auth registrars, deregistration and the authentication selectors.
     */
    private Provider<PinKeyRepository> pinAuthenticatorStorage;
    /**
     * Cached DependencyRegistry with no inputs. Handlers across registration, authentication and
     * mobile auth take it, and onResult passes the same cached value to SdkClient last.
     */
    private Provider<DependencyRegistry> callbackExecutor;
    private Provider<LocaleKeyBuilder> redirectUriHandler;
    private Provider<BrowserRegistrationAction> browserRegistrationHandler;
    private Provider<CustomRegistrationClient> customRegistrationClient;
    private Provider<HttpErrorMapper> customRegistrationErrorMapper;
    private Provider<RegistrationService> customRegistrationService;
    private Provider<CustomIdentityRegistrationHandler> customRegistrationHandler;
    private Provider<ResponseHandlerSelector> registrationHandlerSelector;
    private Provider<AuthenticationManager> userRegistrationHandler;
    private Provider<PermissionRequestHandler> registrationFlow;
    private Provider<DeviceRegistrar> clientAuthenticationFlow;
    private Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClient;
    private Provider<ErrorMapper10> singleSignOnErrorMapper;
    private Provider<AppToWebLoginTokenProvider> singleSignOnService;
    private Provider<SingleSignOnHelper> singleSignOnHandler;
    private Provider<UserRepository> singleSignOnFlow;
    /**
     * Cached. Its only consumer is databasePasswordProvider.
     */
    private Provider<SaltStore> keyMaterialStorage;
    private Provider<KeyDerivationHelper> databasePasswordProvider;
    private Provider<DatabaseOpener> databaseFileHelper;
    private Provider<ContentProviderConfigurer> contentProviderConfigurer;
    private Provider<DatabaseMigrator> databaseMigrator;
    private Provider<SharedPreferencesWrapper> authenticatorPreferenceStore;
    private Provider<ProfileProvider> legacyAuthenticatorStorage;
    private Provider<SessionRevoker> profileMigration;
    private Provider<ProfileRefresher> pinMigration;
    private Provider<KeyStoreDelegate> fingerprintRefreshTokenStorage;
    /**
     * Not cached, from sdkModule. Read by fingerprintCryptoProvider and fingerprintSupportChecker.
     */
    private Provider<FingerprintManagerCompat> fingerprintManager;
    private Provider<FingerprintCrypto> fingerprintCryptoProvider;
    /**
     * Combines fingerprintRefreshTokenStorage and fingerprintCryptoProvider. It feeds fingerprint
     * migration, authenticatorFingerprintMigration, the fingerprint registrars,
     * userAuthenticationHandler and fingerprintDeregistrationHandler.
     */
    private Provider<EncryptedDataHandler> fingerprintAuthenticatorStorage;
    private Provider<RegistrationChain> fingerprintMigration;
    private Provider<CompletableWorkflow> enrollmentMigration;
    private Provider<AuthenticatorSelector> authenticatorMigrationHelper;
    private Provider<AuthenticatorDeregistrationUseCase> authenticatorPinMigration;
    private Provider<AuthActionFactoryProduct> authenticatorFingerprintMigration;
    private Provider<AuthenticatorRegistrar4> tokenMigration;
    private Provider<KeyGenerator> profileIdMigration;
    private Provider<DeregistrationStepsChain> storageMigrator;
    private Provider<DeregisterUseCase> sdkStartFlow;
    private Provider<PinPolicyFetcher> profileListFlow;
    private Provider<PinChangeHandler> pinAuthenticationHandler;
    private Provider<Session> pinAuthenticationFlow;
    private Provider<AuthenticationService> fingerprintSupportChecker;
    /**
     * Cached, over fingerprintSupportChecker, tokenStorage and two repositories. Thirteen calls
     * read it, including the registration and deregistration selectors, the custom handlers and
     * the authenticator readers passed to the Gateway.
     */
    private Provider<AuthenticatorRegistry> authenticatorRegistry;
    private Provider<DefaultAuthenticationHandler> pinAuthenticatorRegistrar;
    private Provider<FingerprintAuthenticator> fingerprintAuthenticatorRegistrar;
    private Provider<CustomAuthenticatorClient> customAuthenticatorClient;
    private Provider<OAuthErrorMapper> customAuthenticatorErrorMapper;
    private Provider<AuthenticationFinisher> customAuthenticatorRegistrationService;
    private Provider<AuthenticationHandler> customAuthenticatorRegistrar;
    private Provider<MobileAuthClient> mobileAuthClient;
    private Provider<ErrorMapper11> mobileAuthEnrollErrorMapper;
    private Provider<RegistrationErrorMapper3> mobileAuthConfirmErrorMapper;
    private Provider<HttpErrorMapper2> mobileAuthRequestErrorMapper;
    private Provider<ClientErrorMapper> mobileAuthFinishErrorMapper;
    /**
     * Takes mobileAuthClient, basicAuthHeaderBuilder and four separate error mappers. Read by
     * mobileAuthEnrollmentService, mobileAuthRequestHandler, pgpMobileAuthRequestHandler and
     * pendingMobileAuthRequestsHandler.
     */
    private Provider<MobileAuthRepository> mobileAuthService;
    private Provider<DataEncryptor> mobileAuthKeyPairGenerator;
    private Provider<MessageDecryptor> mobileAuthKeyStore;
    private Provider<ProfileKeyRepository> mobileAuthKeyManager;
    /**
     * Read by all four mobile-auth registrars, mobileAuthEnrollmentHandler and
     * mobileAuthRequestProcessor.
     */
    private Provider<TokenRequestService> mobileAuthEnrollmentService;
    private Provider<MobileAuthenticationHandler2> mobileAuthRegistrar;
    private Provider<MobileAuthenticationFlow> pinMobileAuthRegistrar;
    private Provider<FingerprintAuthenticator3> fingerprintMobileAuthRegistrar;
    private Provider<CustomAuthenticatorHandler> customMobileAuthRegistrar;
    /**
     * Not cached. Takes the seven registrars, pin, fingerprint and custom, each in plain and
     * mobile-auth form plus the base mobile-auth one. Read by authenticatorRegistrationHandler and
     * mobileAuthRequestProcessor.
     */
    private Provider<AuthenticatorProviderSelector> authenticatorRegistrarSelector;
    private Provider<AuthenticatorCoordinator> authenticatorRegistrationHandler;
    private Provider<DeviceRegistrationManager> authenticatorRegistrationFlow;
    private Provider<ImplicitAuthenticator> changePinHandler;
    private Provider<SessionLoader> tokenRevocationHandler;
    private Provider<AuthenticatorRegistrar2> changePinFlow;
    private Provider<RegistrationRemovalHandler> implicitAuthenticationFlow;
    private Provider<DeregistrationHandler> userDeregistrationHandler;
    private Provider<UserProfileDeregistrar> userDeregistrationFlow;
    private Provider<UserRegistrar> customAuthenticationService;
    private Provider<AuthenticatorRegistrationHandler> customAuthenticationHandler;
    private Provider<FingerprintAuthenticator2> userAuthenticationHandler;
    private Provider<AuthenticatorRegistrar3> authenticationHandlerSelector;
    private Provider<DeviceRegistrationRemovalHandler> userAuthenticationFlow;
    private Provider<FingerprintAuthenticationHandler> fingerprintDeregistrationHandler;
    private Provider<DeregistrationService> customAuthenticatorDeregistrationService;
    private Provider<AuthenticatorDeregistrar> customAuthenticatorDeregistrationHandler;
    private Provider<AuthenticatorRegistrar> authenticatorDeregistrationSelector;
    private Provider<DeregistrationHandler2> authenticatorDeregistrationFlow;
    private Provider<PushEnrollmentClient> pushEnrollmentClient;
    private Provider<PushEnrollmentErrorMapper> pushEnrollmentErrorMapper;
    private Provider<RegistrationErrorMapper4> pushTokenUpdateErrorMapper;
    private Provider<PushEnrollmentManager> pushEnrollmentService;
    /**
     * Cached. pushEnrollmentFlow and pushEnrollmentStatusChecker both wrap this one instance, so
     * they act on the same handler.
     */
    private Provider<UserSessionManager> pushEnrollmentHandler;
    private Provider<RefreshTokenHandler> pushEnrollmentFlow;
    private Provider<SupportedIdentityProvider.ProviderMatcher> pushEnrollmentStatusChecker;
    private Provider<ExchangePgpKeysClient> exchangePgpKeysClient;
    private Provider<TokenErrorMapper> pgpKeyExchangeErrorMapper;
    private Provider<PgpKeysEnroller> pgpKeyExchangeService;
    /**
     * Cached. pgpKeyExchangeFlow and pgpEnrollmentStatusChecker both wrap this instance.
     */
    private Provider<RsaKeyRequestHandler> pgpKeyExchangeHandler;
    private Provider<EnrollmentFlow> pgpKeyExchangeFlow;
    private Provider<SupportedAuthenticator.SupportedAuthenticatorChecker> pgpEnrollmentStatusChecker;
    private Provider<AuthenticatedUserRepository> mobileAuthRequestHandler;
    private Provider<RequestSigner> pgpMessageDecryptor;
    private Provider<RegistrationFlow> pgpMobileAuthRequestHandler;
    private Provider<MobileAuthEnroller> mobileAuthEnrollmentHandler;
    private Provider<TamperDetector> mobileAuthEnrollmentFlow;
    private Provider<SortedCertificateLoader> pendingMobileAuthRequestsHandler;
    private Provider<RegistrationVerifier> pendingMobileAuthRequestsFlow;
    private Provider<ResetDeviceHandler> logoutFlow;
    private Provider<Config> pushTokenUpdateHandler;
    private Provider<TokenRefreshService> pushTokenUpdateFlow;
    private Provider<ClientConfig.ConfigNameHolder> profileLookupHandler;
    private Provider<ProfileFlagChecker> deregistrationTrigger;
    private Provider<UserProfileSetLoader> userProfileLoader;
    private Provider<RequestConfig.SessionHolder> userReader;
    private Provider<OAuthClientCredentials.CredentialsWrapper> accessTokenReader;
    private Provider<AuthorizationHeaders> authenticatedUserProvider;
    private Provider<AuthenticatorCollector> registeredAuthenticatorsProvider;
    private Provider<ConsentSetProvider> allAuthenticatorsProvider;
    private Provider<ClaimsResolver> notRegisteredAuthenticatorsProvider;
    private Provider<CurrentAuthenticatorProvider> preferredAuthenticatorSetter;
    private Provider<MobileAuthenticationHandler> mobileAuthRequestProcessor;
    private Provider<PinPolicy.Validator> mobileAuthRequestCallback;
    private Provider<MessageHandler> preferredAuthenticatorProvider;
    private Provider<DeviceSetWriter> authenticatorRegistrationChecker;
    private Provider<FlowableSetCollector> initializationChecker;
    private Provider<AuthenticatorSetSubmitter> initializationResetter;
    private Provider<ConcurrentRequestGuard> requestCanceller;
    /**
     * Cached Gateway. onResult's get() on it is what first asks for the flows, and through them
     * the rest of the graph, unless a factory has already done so.
     */
    private Provider<Gateway> sdkClient;
    private Provider<PushMessageParser> jsonFormatter;

    /**
     * Leaves every provider field null. Only the private constructor fills them, so onResult needs
     * an instance from Builder.build().
     */
    public SdkComponent() {
    }

    /**
     * Java passes a field's current value, so a field used as an argument must already be assigned
     * on an earlier line or the callee gets null. For example, moving the userStorage line below
     * clientCredentialsProvider would hand that factory a null provider. New fields therefore go
     * after all of their inputs.
     */
    private SdkComponent(final RetrofitClientFactory retrofitClientFactory, final RetrofitModule retrofitModule, final AuthObjectFactory authObjectFactory, final SdkModule sdkModule, final SecurityModule securityModule, final RefreshTokenFactory refreshTokenFactory, final StorageModule storageModule) {
        // DoubleCheck.provider returns a Provider that calls the wrapped get() at most once, under
        // a lock, and returns that first result afterwards. Every field wrapped this way therefore
        // hands the same object to all of its consumers.
        this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(sdkModule));
        this.clientDispatcher = dagger.internal.DoubleCheck.provider(AppInfoProvider.create(sdkModule));
        this.deviceInfo = dagger.internal.DoubleCheck.provider(SessionStoreProvider.getInstance());
        this.timeProvider = dagger.internal.DoubleCheck.provider(ValidatorProvider.getInstance());
        this.userAgentProvider = dagger.internal.DoubleCheck.provider(UserAgentProviderFactory.create(clientDispatcher, deviceInfo, timeProvider));
        this.requestHandler = dagger.internal.DoubleCheck.provider(RequestHandlerFactory.create(userAgentProvider));
        // Not wrapped, so this field does no caching of its own. Whether each get() yields a new
        // ContentResolver depends on ContentResolverFactory. The same holds for each field below
        // that is assigned without DoubleCheck.
        this.contentResolver = ContentResolverFactory.create(sdkModule);
        this.androidIdProvider = dagger.internal.DoubleCheck.provider(SettingsProviderFactory.create(contentResolver));
        this.deviceIdentifierProvider = dagger.internal.DoubleCheck.provider(DeviceInfoProviderFactory.create(clientDispatcher, androidIdProvider));
        this.secureRandom = SecureRandomFactory.create(securityModule);
        // secureRandom, built from securityModule, is passed on only here. Every later
        // consumer of randomness takes reseedingRandom instead: dataCipher, statusFlagSource,
        // saltGenerator, randomStringGenerator, payloadEncryptor, handshakeManager,
        // profileIdGenerator, databasePasswordProvider and mobileAuthKeyPairGenerator.
        this.reseedingRandom = dagger.internal.DoubleCheck.provider(SecureRandomProvider.create(secureRandom));
        this.secretKeyGenerator = dagger.internal.DoubleCheck.provider(SecretKeyGeneratorFactory.getInstance());
        // Not wrapped, but its only input, secretKeyGenerator, is cached, so repeated gets share
        // the same underlying SecretKeyDeriver whatever ProviderFactory5 makes.
        this.keyDeriver = ProviderFactory5.create(secretKeyGenerator);
        this.dataCipher = dagger.internal.DoubleCheck.provider(RemoteServiceFactory.create(deviceIdentifierProvider, reseedingRandom, keyDeriver));
        this.jsonSerializer = dagger.internal.DoubleCheck.provider(HandlerFactory.getInstance());
        // This is the only consumer of dataCipher. The three preference fields, tokenStorage,
        // profileIdGenerator, clientConfigStorage and keyMaterialStorage are all built on it, so a
        // change to dataCipher's inputs reaches all of them.
        this.encryptedPreferencesProvider = dagger.internal.DoubleCheck.provider(ClientFactory3.create(context, dataCipher, jsonSerializer));
        this.appPreferenceStore = dagger.internal.DoubleCheck.provider(ClientCredentialsFactory.create(storageModule, encryptedPreferencesProvider, jsonSerializer));
        this.versionStorage = dagger.internal.DoubleCheck.provider(ClientCredentialsStoreProvider.create(appPreferenceStore));
        this.configClass = dagger.internal.DoubleCheck.provider(ClassFactory.create(sdkModule));
        // configClass is itself a cached Class taken from sdkModule, and securityFlags is derived
        // from it.
        this.securityFlags = dagger.internal.DoubleCheck.provider(ClassBasedFactory.of(configClass));
        this.secretStorage = dagger.internal.DoubleCheck.provider(ResetHandlerFactory.create(context));
        this.authStateSource = dagger.internal.DoubleCheck.provider(StoreFactory.of(secretStorage));
        this.statusFlagSource = dagger.internal.DoubleCheck.provider(ContextFactory2.create(context, reseedingRandom));
        this.statusFlagReader = dagger.internal.DoubleCheck.provider(SessionWrapperFactory.create(statusFlagSource));
        this.byteEncoder = dagger.internal.DoubleCheck.provider(PlaceholderFactory.getInstance());
        // Providers created inline, such as DigestFactorySupplier.getInstance() and
        // ProviderFactory7.getInstance(), get no field; each consumer receives the value of its
        // own call. ProviderFactory7.getInstance() is called separately for encryptionHelper,
        // keyStoreHelper, saltGenerator and passwordHasher.
        this.encryptionHelper = ClientFactory5.create(DigestFactorySupplier.getInstance(), byteEncoder, ProviderFactory7.getInstance());
        this.keyStoreHelper = dagger.internal.DoubleCheck.provider(SdkComponentFactory4.create(context, encryptionHelper, ProviderFactory7.getInstance()));
        this.storageKeyProvider = ContextBoundFactory.create(context, encryptionHelper);
        // Must follow keyStoreHelper and storageKeyProvider, which are assigned just above and are
        // two of its five arguments.
        this.encryptedStorage = dagger.internal.DoubleCheck.provider(UserSettingsFactory.create(securityFlags, authStateSource, statusFlagReader, keyStoreHelper, storageKeyProvider));
        this.saltGenerator = ServiceFactory3.create(reseedingRandom, encryptionHelper, ProviderFactory7.getInstance());
        this.passwordHasher = AuthorizationFactory.create(byteEncoder, saltGenerator, ProviderFactory7.getInstance());
        this.sessionManager = dagger.internal.DoubleCheck.provider(StatelessFactory.getInstance());
        // userStorage must be assigned before clientCredentialsProvider, which takes it as its
        // first argument.
        this.userStorage = dagger.internal.DoubleCheck.provider(ConnectionManagerFactory.create(versionStorage, encryptedStorage, passwordHasher, sessionManager));
        this.randomStringGenerator = dagger.internal.DoubleCheck.provider(CipherProviderFactory.create(reseedingRandom));
        this.base64Codec = dagger.internal.DoubleCheck.provider(SharedInstanceSupplier.getInstance());
        this.basicAuthHeaderBuilder = ProviderWrapper.create(base64Codec);
        this.clientCredentialsProvider = dagger.internal.DoubleCheck.provider(SdkComponentFactory.create(userStorage, randomStringGenerator, userAgentProvider, basicAuthHeaderBuilder, encryptedStorage, clientDispatcher, encryptionHelper));
        this.clientCredentialsInterceptor = dagger.internal.DoubleCheck.provider(ProviderFactory3.create(clientCredentialsProvider, encryptedStorage));
        // Same two inputs as clientCredentialsInterceptor on the line above, built by
        // InterceptorFactory instead of ProviderFactory3. Both end up in httpInterceptorProvider
        // as separate interceptors.
        this.clientAuthenticationInterceptor = dagger.internal.DoubleCheck.provider(InterceptorFactory.create(clientCredentialsProvider, encryptedStorage));
        this.deviceInfoHeaderBuilder = AesCipherProvider.create(deviceInfo);
        this.payloadEncryptor = dagger.internal.DoubleCheck.provider(UserClientFactory3.create(jsonSerializer, reseedingRandom, randomStringGenerator));
        this.sessionKeyDeriver = KeyDeriverFactory.create(keyDeriver);
        this.encryptionState = dagger.internal.DoubleCheck.provider(InstanceFactory2.create());
        // Combines clientDispatcher, deviceInfoHeaderBuilder, payloadEncryptor, sessionKeyDeriver
        // and the shared encryptionState.
        this.payloadEncryptionHandler = dagger.internal.DoubleCheck.provider(ServiceFactory10.create(clientDispatcher, deviceInfoHeaderBuilder, payloadEncryptor, sessionKeyDeriver, encryptionState));
        this.storageKeyReader = RegistrationErrorHandlerFactory.create(encryptedStorage);
        this.handshakeManager = dagger.internal.DoubleCheck.provider(MobileAuthClientFactory2.create(clientDispatcher, encryptionHelper, jsonSerializer, reseedingRandom, encryptionState, storageKeyReader));
        this.handshakeTrigger = CharArrayMapperFactory.create(handshakeManager);
        // Combines the payload handler, handshakeTrigger (a wrapper over handshakeManager) and
        // encryptionState. sessionInterceptor then wraps this interceptor together with
        // sessionStore and jsonSerializer.
        this.payloadEncryptionInterceptor = ClientFactory.create(payloadEncryptionHandler, handshakeTrigger, encryptionState);
        this.sessionPreferenceStore = dagger.internal.DoubleCheck.provider(StorageProvider.create(storageModule, encryptedPreferencesProvider, jsonSerializer));
        this.sessionStore = dagger.internal.DoubleCheck.provider(PayloadEncryptionPreferenceFactory.create(sessionPreferenceStore));
        this.sessionInterceptor = ReauthInterceptorFactory.create(sessionStore, payloadEncryptionInterceptor, jsonSerializer);
        this.authenticatedUserHolder = dagger.internal.DoubleCheck.provider(SessionStoreFactory.getInstance());
        this.userIdHeaderInterceptor = dagger.internal.DoubleCheck.provider(InterceptorFactory2.create(authenticatedUserHolder));
        this.accessTokenHolder = dagger.internal.DoubleCheck.provider(InstanceFactory.getInstance());
        this.accessTokenInterceptor = dagger.internal.DoubleCheck.provider(RegistrationServiceFactory.create(accessTokenHolder));
        this.requestConfigHolder = dagger.internal.DoubleCheck.provider(TokenHolderFactory.getInstance());
        this.requestConfigInterceptor = AuthHeaderInterceptorFactory.create(requestConfigHolder);
        // Takes authObjectFactory directly. This and ConfigProviderFactory inside
        // httpInterceptorProvider are the only places authObjectFactory is passed.
        this.appHeadersInterceptor = dagger.internal.DoubleCheck.provider(ComponentProvider3.create(authObjectFactory, clientDispatcher, deviceInfo));
        this.networkConnectivity = dagger.internal.DoubleCheck.provider(ContextBoundFactory2.create(context));
        this.connectivityInterceptor = dagger.internal.DoubleCheck.provider(ChainedServiceFactory.create(networkConnectivity));
        // Takes every interceptor assigned above, plus requestHandler, sessionStore and
        // encryptedStorage. Both Retrofit fields are built from httpClientProvider, which takes
        // this provider, so DCR and OAuth clients both sit on top of it.
        this.httpInterceptorProvider = dagger.internal.DoubleCheck.provider(InterceptorProviderFactory.create(ConfigProviderFactory.create(authObjectFactory), requestHandler, clientCredentialsInterceptor, clientAuthenticationInterceptor, payloadEncryptionInterceptor, sessionInterceptor, requestConfigInterceptor, accessTokenInterceptor, userIdHeaderInterceptor, appHeadersInterceptor, sessionStore, connectivityInterceptor, encryptedStorage));
        this.keyManagerSource = dagger.internal.DoubleCheck.provider(KeyManagerFactoryProvider.getInstance());
        this.trustManagerSource = dagger.internal.DoubleCheck.provider(ErrorHandlerProvider.getInstance());
        this.trustManagerBuilder = SessionServiceFactory.create(trustManagerSource);
        // Both this line and tokenStorage call KeyStoreFactory.getInstance() inline, so neither
        // gets a field for it.
        this.sslSocketFactoryProvider = dagger.internal.DoubleCheck.provider(SdkComponentFactory3.create(context, clientDispatcher, encryptionHelper, keyManagerSource, KeyStoreFactory.getInstance(), trustManagerBuilder, DelegateProviderFactory.getInstance()));
        this.cookieManager = CookieManagerFactory.create(sdkModule);
        this.cookieJarProvider = dagger.internal.DoubleCheck.provider(CookieSetupProvider.create(cookieManager));
        this.requestSettings = dagger.internal.DoubleCheck.provider(ServiceProvider.create(sdkModule));
        // httpClientProvider must come after httpInterceptorProvider, sslSocketFactoryProvider,
        // cookieJarProvider and requestSettings, and before both Retrofit lines that take it.
        this.httpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientProviderFactory.create(httpInterceptorProvider, sslSocketFactoryProvider, cookieJarProvider, requestSettings));
        this.jsonConverter = dagger.internal.DoubleCheck.provider(ConfigProvider.create(sdkModule));
        this.retrofit = dagger.internal.DoubleCheck.provider(RetrofitProvider.create(retrofitModule, clientDispatcher, httpClientProvider, jsonConverter));
        this.dcrClient = dagger.internal.DoubleCheck.provider(DcrClientFactory.create(retrofitClientFactory, retrofit));
        // dcrErrorConverter feeds both dcrErrorMapper and dcrUpdateErrorMapper.
        // configErrorConverter is a second converter on the same retrofit, used only by
        // clientConfigLoader.
        this.dcrErrorConverter = dagger.internal.DoubleCheck.provider(ApiServiceProvider.create(retrofitModule, retrofit));
        this.dcrErrorMapper = dagger.internal.DoubleCheck.provider(ErrorResponseFactory.create(dcrErrorConverter));
        this.serverTimeTracker = OcraCalculatorFactory.create(timeProvider);
        this.clientRegistrationService = dagger.internal.DoubleCheck.provider(DcrClientFactory2.create(dcrClient, dcrErrorMapper, encryptedStorage, serverTimeTracker));
        this.expirationChecker = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(timeProvider, jsonSerializer));
        // Takes six inputs, from jsonSerializer through encryptedPreferencesProvider. It is read
        // by userDataCleaner, both refresh token storages, every migration step that handles
        // tokens, authenticatorRegistry and several handlers.
        this.tokenStorage = dagger.internal.DoubleCheck.provider(ProviderFactory4.create(jsonSerializer, KeyStoreFactory.getInstance(), base64Codec, sessionManager, expirationChecker, encryptedPreferencesProvider));
        this.uriMatcher = UriMatcherProvider.create(sdkModule);
        this.urlBuilder = dagger.internal.DoubleCheck.provider(UriWrapperProvider.getInstance());
        this.contentAuthorityProvider = dagger.internal.DoubleCheck.provider(ContextFactory3.create(context));
        // The four repositories below, which are not cached, all get this cached databaseUris
        // together with storageModule and contentResolver, so they resolve against the same URI
        // set.
        this.databaseUris = dagger.internal.DoubleCheck.provider(DatabaseUrisFactory.create(uriMatcher, urlBuilder, contentAuthorityProvider));
        this.userProfileRepository = SqlStorageFactory.create(storageModule, contentResolver, databaseUris);
        this.authenticatorRepository = AuthenticatorStoreFactory.create(storageModule, contentResolver, databaseUris);
        this.authenticatorStateRepository = ContentStorageProvider.create(storageModule, contentResolver, databaseUris);
        this.enrollmentRepository = ContentStoreProvider.create(storageModule, contentResolver, databaseUris);
        this.profileIdGenerator = dagger.internal.DoubleCheck.provider(SecuritySettingsStorageFactory.create(encryptedPreferencesProvider, reseedingRandom, byteEncoder, base64Codec));
        this.clientConfigStorage = dagger.internal.DoubleCheck.provider(OAuthTokenManagerFactory.create(encryptedPreferencesProvider, jsonSerializer));
        // Must follow all eleven of its inputs, the last two being profileIdGenerator and
        // clientConfigStorage, assigned just above it.
        this.userDataCleaner = dagger.internal.DoubleCheck.provider(AppComponentFactory.create(authenticatedUserHolder, accessTokenHolder, userStorage, tokenStorage, userProfileRepository, authenticatorRepository, authenticatorStateRepository, enrollmentRepository, profileIdGenerator, sessionStore, clientConfigStorage));
        // Registration manager built from the config model, clientRegistrationService,
        // userDataCleaner, userStorage and androidIdProvider. Read by registrationFlow,
        // clientAuthenticationFlow and sdkStartFlow.
        this.clientRegistrationManager = dagger.internal.DoubleCheck.provider(AuthenticationFactoryProvider.create(clientDispatcher, clientRegistrationService, userDataCleaner, userStorage, androidIdProvider));
        this.sdkStateHolder = dagger.internal.DoubleCheck.provider(PinPolicyHolderFactory.getInstance());
        this.initializationState = dagger.internal.DoubleCheck.provider(HttpClientConfigFactory.getInstance());
        this.storageValidator = dagger.internal.DoubleCheck.provider(ManagerFactory.create(userProfileRepository, authenticatorRepository, authenticatorStateRepository, userDataCleaner));
        this.dcrUpdateErrorMapper = dagger.internal.DoubleCheck.provider(AppErrorMapperFactory.create(dcrErrorConverter));
        this.clientUpdateService = dagger.internal.DoubleCheck.provider(ClientFactory2.create(dcrClient, dcrUpdateErrorMapper, encryptedStorage, serverTimeTracker));
        this.clientUpdateHandler = dagger.internal.DoubleCheck.provider(CacheFactory.create(clientDispatcher, clientUpdateService, userStorage, androidIdProvider));
        this.configErrorConverter = dagger.internal.DoubleCheck.provider(DeviceServiceFactory.create(retrofitModule, retrofit));
        this.clientConfigLoader = dagger.internal.DoubleCheck.provider(ServiceFactory.create(dcrClient, userStorage, expirationChecker, dcrUpdateErrorMapper, basicAuthHeaderBuilder, configErrorConverter, encryptionHelper));
        this.generalErrorHandler = dagger.internal.DoubleCheck.provider(ProviderFactory10.create(userDataCleaner));
        // Needs clientUpdateHandler, clientConfigLoader and generalErrorHandler from the lines
        // just above, so it cannot move earlier.
        this.clientInitializer = dagger.internal.DoubleCheck.provider(ActionFactory.create(sdkStateHolder, initializationState, storageValidator, clientUpdateHandler, clientConfigLoader, generalErrorHandler));
        this.oAuthRetrofit = dagger.internal.DoubleCheck.provider(RetrofitProvider2.create(retrofitModule, clientDispatcher, httpClientProvider, jsonConverter));
        this.oAuthClient = dagger.internal.DoubleCheck.provider(OAuthClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        // A single converter over oAuthRetrofit that eleven error mappers are built from, from
        // tokenErrorMapper through pgpKeyExchangeErrorMapper.
        this.oAuthErrorConverter = dagger.internal.DoubleCheck.provider(TokenServiceFactory.create(retrofitModule, oAuthRetrofit));
        this.tokenErrorMapper = dagger.internal.DoubleCheck.provider(ClientResponseFactory.create(oAuthErrorConverter));
        this.tokenService = dagger.internal.DoubleCheck.provider(ClientFactory4.create(oAuthClient, authenticatedUserHolder, accessTokenHolder, requestConfigHolder, basicAuthHeaderBuilder, tokenErrorMapper, SingletonHolderFactory.getInstance(), SingletonServiceFactory.getInstance()));
        this.tokenErrorHandler = dagger.internal.DoubleCheck.provider(SecureStoreFactory.create(userDataCleaner));
        this.accessTokenRefresher = dagger.internal.DoubleCheck.provider(MobileAuthProvider.create(authenticatedUserHolder, userStorage, tokenService, DefaultFactory.getInstance(), encryptionState, tokenErrorHandler, generalErrorHandler));
        this.profileIdCreator = dagger.internal.DoubleCheck.provider(UserClientFactory2.create(randomStringGenerator, userProfileRepository));
        this.pinRefreshTokenStorage = dagger.internal.DoubleCheck.provider(KeyStoreDelegateFactory.create(refreshTokenFactory, tokenStorage, profileIdGenerator));
        this.pinStorage = dagger.internal.DoubleCheck.provider(PasswordCipherFactory.create(saltGenerator, profileIdGenerator));
        this.pinAuthenticatorStorage = dagger.internal.DoubleCheck.provider(ChainedServiceFactory2.create(pinRefreshTokenStorage, pinStorage));
        this.callbackExecutor = dagger.internal.DoubleCheck.provider(KeyGeneratorHolder.getInstance());
        // dagger's InstanceFactory returns the given object on every get(), so the one
        // LocaleInfoProvider made here during construction is shared by every use of
        // redirectUriHandler.
        this.redirectUriHandler = LocaleKeyBuilderFactory.create(dagger.internal.InstanceFactory.create(new LocaleInfoProvider()));
        this.browserRegistrationHandler = dagger.internal.DoubleCheck.provider(ManagerFactory2.create(clientDispatcher, userStorage, tokenService, randomStringGenerator, SsoStateFactory.getInstance(), callbackExecutor, urlBuilder, redirectUriHandler, generalErrorHandler, tokenErrorHandler));
        this.customRegistrationClient = dagger.internal.DoubleCheck.provider(CustomRegistrationClientProvider.create(retrofitClientFactory, oAuthRetrofit));
        this.customRegistrationErrorMapper = dagger.internal.DoubleCheck.provider(OAuthServiceFactory.create(oAuthErrorConverter));
        this.customRegistrationService = RegistrationServiceFactory2.create(customRegistrationClient, userStorage, basicAuthHeaderBuilder, customRegistrationErrorMapper);
        this.customRegistrationHandler = dagger.internal.DoubleCheck.provider(SessionFactory2.create(initializationState, customRegistrationService, generalErrorHandler, authenticatedUserHolder, SsoStateFactory.getInstance()));
        // Pairs browserRegistrationHandler and customRegistrationHandler, and
        // userRegistrationHandler takes this pair.
        this.registrationHandlerSelector = ResponseSelectorFactory.of(browserRegistrationHandler, customRegistrationHandler);
        this.userRegistrationHandler = dagger.internal.DoubleCheck.provider(DeregistrationHandlerFactory.create(sdkStateHolder, userProfileRepository, authenticatorStateRepository, profileIdCreator, pinAuthenticatorStorage, tokenStorage, registrationHandlerSelector, callbackExecutor, SsoStateFactory.getInstance()));
        // Cached registration flow over the registration manager, clientInitializer,
        // accessTokenRefresher, userRegistrationHandler and userStorage. clientAuthenticationFlow
        // on the next line shares three of those inputs but is not cached.
        this.registrationFlow = dagger.internal.DoubleCheck.provider(ServiceFactory8.create(clientRegistrationManager, clientInitializer, accessTokenRefresher, userRegistrationHandler, userStorage, SsoStateFactory.getInstance()));
        this.clientAuthenticationFlow = AuthenticatorFactory3.create(clientInitializer, clientRegistrationManager, tokenService, userStorage, EmptyResultProvider.getInstance());
        this.appToWebSingleSignOnClient = dagger.internal.DoubleCheck.provider(AppToWebSingleSignOnClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.singleSignOnErrorMapper = dagger.internal.DoubleCheck.provider(ErrorMapperFactory2.create(oAuthErrorConverter));
        this.singleSignOnService = dagger.internal.DoubleCheck.provider(AppToWebLoginTokenProviderFactory.create(basicAuthHeaderBuilder, appToWebSingleSignOnClient, singleSignOnErrorMapper, urlBuilder));
        this.singleSignOnHandler = dagger.internal.DoubleCheck.provider(SingleSignOnHelperFactory.create(authenticatedUserHolder, singleSignOnService, SingletonFactory2.getInstance()));
        this.singleSignOnFlow = dagger.internal.DoubleCheck.provider(UserRepositoryFactory.create(userStorage, singleSignOnHandler, SingletonFactory2.getInstance()));
        this.keyMaterialStorage = dagger.internal.DoubleCheck.provider(SaltStoreProvider.create(encryptedPreferencesProvider, jsonSerializer));
        // Built from deviceIdentifierProvider, keyMaterialStorage, base64Codec, keyDeriver and
        // reseedingRandom. Its only consumer is databaseMigrator.
        this.databasePasswordProvider = dagger.internal.DoubleCheck.provider(KeyDerivationHelperFactory.create(deviceIdentifierProvider, keyMaterialStorage, base64Codec, keyDeriver, reseedingRandom));
        this.databaseFileHelper = dagger.internal.DoubleCheck.provider(DefaultHandlerFactory.getInstance());
        this.contentProviderConfigurer = dagger.internal.DoubleCheck.provider(ContentProviderConfigurerFactory.create(contentAuthorityProvider, databaseUris));
        // Not cached. It takes databasePasswordProvider, context, databaseFileHelper and
        // contentProviderConfigurer, and sdkStartFlow is its only consumer.
        this.databaseMigrator = ContextBoundProvider.create(databasePasswordProvider, context, databaseFileHelper, contentProviderConfigurer);
        this.authenticatorPreferenceStore = dagger.internal.DoubleCheck.provider(StorageProviderFactory.create(storageModule, encryptedPreferencesProvider, jsonSerializer));
        this.legacyAuthenticatorStorage = PreferencesFactory.create(authenticatorPreferenceStore, jsonSerializer);
        this.profileMigration = dagger.internal.DoubleCheck.provider(DualSourceFactory.create(legacyAuthenticatorStorage, userProfileRepository));
        this.pinMigration = dagger.internal.DoubleCheck.provider(StorageModuleProvider.create(storageModule, userProfileRepository, pinAuthenticatorStorage));
        this.fingerprintRefreshTokenStorage = dagger.internal.DoubleCheck.provider(FingerprintRefreshTokenFactory.create(refreshTokenFactory, tokenStorage, profileIdGenerator));
        // Not cached. fingerprintCryptoProvider and fingerprintSupportChecker each read from this
        // field.
        this.fingerprintManager = FingerprintManagerProvider.create(sdkModule);
        this.fingerprintCryptoProvider = dagger.internal.DoubleCheck.provider(FingerprintManagerProvider2.create(fingerprintManager));
        this.fingerprintAuthenticatorStorage = dagger.internal.DoubleCheck.provider(AuthComponentFactory.create(fingerprintRefreshTokenStorage, fingerprintCryptoProvider));
        this.fingerprintMigration = dagger.internal.DoubleCheck.provider(RegistrationChainFactory.create(userProfileRepository, fingerprintAuthenticatorStorage, tokenStorage));
        this.enrollmentMigration = dagger.internal.DoubleCheck.provider(RegistrationUseCaseFactory.create(userProfileRepository, enrollmentRepository, tokenStorage));
        this.authenticatorMigrationHelper = FlowProvider.create(authenticatorRepository, userProfileRepository, authenticatorStateRepository, tokenStorage);
        this.authenticatorPinMigration = dagger.internal.DoubleCheck.provider(AuthenticatorProfileFactory.create(authenticatorMigrationHelper, pinAuthenticatorStorage));
        this.authenticatorFingerprintMigration = dagger.internal.DoubleCheck.provider(AuthActionFactory.create(authenticatorMigrationHelper, fingerprintAuthenticatorStorage));
        this.tokenMigration = dagger.internal.DoubleCheck.provider(SessionRevokerFactory.create(userProfileRepository, tokenStorage));
        this.profileIdMigration = dagger.internal.DoubleCheck.provider(AuthFlowFactory.create(userProfileRepository, tokenStorage, profileIdGenerator, ByteToCharConverterFactory.getInstance()));
        // VersionComparatorProvider and clientConfigStorage come first, then the eight migration
        // steps. The arguments go to DeregistrationStepsFactory.create by position, and each step
        // is built on the lines above.
        this.storageMigrator = dagger.internal.DoubleCheck.provider(DeregistrationStepsFactory.create(VersionComparatorProvider.getInstance(), clientConfigStorage, profileMigration, pinMigration, fingerprintMigration, enrollmentMigration, authenticatorPinMigration, authenticatorFingerprintMigration, tokenMigration, profileIdMigration));
        // Combines databaseMigrator, storageMigrator, clientInitializer,
        // clientRegistrationManager, userStorage and userDataCleaner. It is the start flow passed
        // to the Gateway fourth.
        this.sdkStartFlow = dagger.internal.DoubleCheck.provider(DeregisterUseCaseFactory.create(databaseMigrator, storageMigrator, clientInitializer, clientRegistrationManager, userStorage, userDataCleaner, EmptyModuleProvider.getInstance()));
        this.profileListFlow = PinPolicyFetcherFactory.create(clientInitializer, sdkStateHolder, userStorage, SingletonFactory.getInstance());
        this.pinAuthenticationHandler = dagger.internal.DoubleCheck.provider(PinAuthenticationHandlerFactory.create(sdkStateHolder, authenticatedUserHolder, pinAuthenticatorStorage, tokenStorage, userStorage, tokenService, userDataCleaner, ServiceSupplier.getInstance(), callbackExecutor, generalErrorHandler, tokenErrorHandler, byteEncoder));
        this.pinAuthenticationFlow = SessionFactory.create(clientInitializer, pinAuthenticationHandler, userStorage, ServiceSupplier.getInstance());
        this.fingerprintSupportChecker = dagger.internal.DoubleCheck.provider(AuthenticationManagerFactory.create(context, sdkStateHolder, encryptedStorage, fingerprintManager));
        // Needs fingerprintSupportChecker from the line above as its first input.
        this.authenticatorRegistry = dagger.internal.DoubleCheck.provider(AuthenticatorRegistryFactory.create(fingerprintSupportChecker, tokenStorage, authenticatorRepository, authenticatorStateRepository));
        this.pinAuthenticatorRegistrar = dagger.internal.DoubleCheck.provider(CoordinatorFactory.create(tokenService, pinAuthenticatorStorage, userStorage, tokenStorage, userDataCleaner, ExceptionMapperFactory.getInstance(), tokenErrorHandler, generalErrorHandler, callbackExecutor, byteEncoder));
        this.fingerprintAuthenticatorRegistrar = dagger.internal.DoubleCheck.provider(SdkComponentFactory2.create(fingerprintAuthenticatorStorage, tokenService, userStorage, userProfileRepository, authenticatorStateRepository, tokenErrorHandler, generalErrorHandler, ExceptionMapperFactory.getInstance(), callbackExecutor));
        this.customAuthenticatorClient = dagger.internal.DoubleCheck.provider(CustomAuthenticatorClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.customAuthenticatorErrorMapper = dagger.internal.DoubleCheck.provider(OAuthErrorMapperFactory.create(oAuthErrorConverter));
        this.customAuthenticatorRegistrationService = CustomAuthenticatorManagerFactory.create(customAuthenticatorClient, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper);
        this.customAuthenticatorRegistrar = dagger.internal.DoubleCheck.provider(ProfileServiceFactory.create(authenticatorRegistry, authenticatedUserHolder, customAuthenticatorRegistrationService, authenticatorStateRepository, ExceptionMapperFactory.getInstance(), generalErrorHandler, callbackExecutor, HolderProvider.getInstance()));
        this.mobileAuthClient = dagger.internal.DoubleCheck.provider(MobileAuthClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.mobileAuthEnrollErrorMapper = dagger.internal.DoubleCheck.provider(ResourceFactory.create(oAuthErrorConverter));
        this.mobileAuthConfirmErrorMapper = dagger.internal.DoubleCheck.provider(ErrorParserFactory.create(oAuthErrorConverter));
        this.mobileAuthRequestErrorMapper = dagger.internal.DoubleCheck.provider(HttpErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthFinishErrorMapper = dagger.internal.DoubleCheck.provider(ResponseProcessorFactory.create(oAuthErrorConverter));
        this.mobileAuthService = dagger.internal.DoubleCheck.provider(MobileAuthServiceFactory.create(mobileAuthClient, basicAuthHeaderBuilder, mobileAuthEnrollErrorMapper, mobileAuthConfirmErrorMapper, mobileAuthRequestErrorMapper, mobileAuthFinishErrorMapper));
        this.mobileAuthKeyPairGenerator = SigningSessionFactory.create(KeyRingReaderHolder.getInstance(), reseedingRandom);
        this.mobileAuthKeyStore = ProviderFactory8.create(KeyRingReaderHolder.getInstance());
        this.mobileAuthKeyManager = dagger.internal.DoubleCheck.provider(ServiceFactory7.create(enrollmentRepository, deviceIdentifierProvider, base64Codec, mobileAuthKeyPairGenerator, mobileAuthKeyStore));
        this.mobileAuthEnrollmentService = dagger.internal.DoubleCheck.provider(ServiceProvider4.create(mobileAuthService, mobileAuthKeyManager, enrollmentRepository, jsonSerializer));
        this.mobileAuthRegistrar = dagger.internal.DoubleCheck.provider(MobileAuthenticatorFactory.create(mobileAuthEnrollmentService, ErrorMapperFactory.getInstance(), callbackExecutor, EmptyObjectFactory.getInstance()));
        this.pinMobileAuthRegistrar = dagger.internal.DoubleCheck.provider(ServiceProvider2.create(mobileAuthEnrollmentService, tokenStorage, pinAuthenticatorStorage, userDataCleaner, ErrorMapperFactory.getInstance(), callbackExecutor, EmptyObjectFactory.getInstance()));
        this.fingerprintMobileAuthRegistrar = dagger.internal.DoubleCheck.provider(DependencyFactory2.create(mobileAuthEnrollmentService, fingerprintAuthenticatorStorage, tokenService, userStorage, ErrorMapperFactory.getInstance(), authenticatorStateRepository, fingerprintSupportChecker, userProfileRepository, callbackExecutor, EmptyObjectFactory.getInstance()));
        this.customMobileAuthRegistrar = dagger.internal.DoubleCheck.provider(ComponentProvider.create(mobileAuthEnrollmentService, authenticatedUserHolder, authenticatorRegistry, authenticatorRepository, authenticatorStateRepository, customAuthenticatorRegistrationService, ErrorMapperFactory.getInstance(), callbackExecutor, EmptyObjectFactory.getInstance(), HolderProvider.getInstance()));
        // The seven registrars all have distinct types, from DefaultAuthenticationHandler through
        // CustomAuthenticatorHandler.
        this.authenticatorRegistrarSelector = ComponentFactory4.create(pinAuthenticatorRegistrar, fingerprintAuthenticatorRegistrar, customAuthenticatorRegistrar, mobileAuthRegistrar, pinMobileAuthRegistrar, fingerprintMobileAuthRegistrar, customMobileAuthRegistrar);
        this.authenticatorRegistrationHandler = dagger.internal.DoubleCheck.provider(ServiceFactory9.create(pinAuthenticatorStorage, userProfileRepository, authenticatorRegistry, authenticatorRegistrarSelector, ExceptionMapperFactory.getInstance()));
        this.authenticatorRegistrationFlow = AuthenticatorFactory.create(clientInitializer, userStorage, authenticatorRegistrationHandler, accessTokenRefresher, ExceptionMapperFactory.getInstance());
        this.changePinHandler = dagger.internal.DoubleCheck.provider(ModuleFactory.create(userProfileRepository, tokenService, userStorage, pinAuthenticatorStorage, sdkStateHolder, PendingErrorMapperProvider.getInstance(), generalErrorHandler, tokenErrorHandler));
        this.tokenRevocationHandler = dagger.internal.DoubleCheck.provider(RegistrarFactory.create(accessTokenHolder, userStorage, tokenService, generalErrorHandler, tokenErrorHandler));
        this.changePinFlow = AuthenticatorFactory2.create(clientInitializer, userStorage, changePinHandler, tokenRevocationHandler, PendingErrorMapperProvider.getInstance());
        this.implicitAuthenticationFlow = RegistrationProviderFactory.create(userStorage, accessTokenRefresher, DefaultFactory.getInstance());
        this.userDeregistrationHandler = dagger.internal.DoubleCheck.provider(ClientServiceFactory.create(userProfileRepository, pinAuthenticatorStorage, userStorage, tokenService, userDataCleaner, ApiProvider.getInstance(), generalErrorHandler));
        this.userDeregistrationFlow = ProviderFactory6.create(userStorage, userDeregistrationHandler, ApiProvider.getInstance());
        this.customAuthenticationService = ClientFactory6.create(customAuthenticatorClient, authenticatedUserHolder, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper, HolderProvider.getInstance());
        this.customAuthenticationHandler = dagger.internal.DoubleCheck.provider(ServiceFactory2.create(customAuthenticationService, authenticatorStateRepository, authenticatorRegistry, generalErrorHandler, SessionSupplier.getInstance()));
        this.userAuthenticationHandler = dagger.internal.DoubleCheck.provider(FingerprintAuthenticatorServiceFactory.create(userStorage, tokenService, fingerprintAuthenticatorStorage, userDataCleaner, tokenStorage, SessionSupplier.getInstance(), pinAuthenticatorStorage, authenticatorStateRepository, callbackExecutor, tokenErrorHandler, generalErrorHandler, byteEncoder));
        this.authenticationHandlerSelector = dagger.internal.DoubleCheck.provider(ServiceBundleFactory.create(authenticatedUserHolder, authenticatorRegistry, pinAuthenticatorStorage, customAuthenticationHandler, userAuthenticationHandler, SessionSupplier.getInstance()));
        this.userAuthenticationFlow = SessionManagerFactory.create(clientInitializer, authenticationHandlerSelector, userStorage, SessionSupplier.getInstance());
        this.fingerprintDeregistrationHandler = FingerprintAuthenticationHandlerFactory.create(fingerprintAuthenticatorStorage, userStorage, tokenService, authenticatorStateRepository, generalErrorHandler, tokenErrorHandler, SingletonProvider.getInstance());
        this.customAuthenticatorDeregistrationService = UserRegistrarFactory.create(customAuthenticatorClient, authenticatedUserHolder, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper, HolderProvider.getInstance());
        this.customAuthenticatorDeregistrationHandler = dagger.internal.DoubleCheck.provider(ServiceFactory12.create(customAuthenticatorDeregistrationService, authenticatorStateRepository, authenticatorRegistry, generalErrorHandler, SingletonProvider.getInstance()));
        this.authenticatorDeregistrationSelector = dagger.internal.DoubleCheck.provider(ProviderFactory9.create(authenticatedUserHolder, authenticatorRegistry, fingerprintDeregistrationHandler, customAuthenticatorDeregistrationHandler, SingletonProvider.getInstance()));
        this.authenticatorDeregistrationFlow = SessionProvider.create(userStorage, authenticatorDeregistrationSelector, SingletonProvider.getInstance());
        this.pushEnrollmentClient = dagger.internal.DoubleCheck.provider(PushEnrollmentClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.pushEnrollmentErrorMapper = dagger.internal.DoubleCheck.provider(PushEnrollmentErrorMapperFactory.create(oAuthErrorConverter));
        this.pushTokenUpdateErrorMapper = dagger.internal.DoubleCheck.provider(SingleSourceProvider.create(oAuthErrorConverter));
        this.pushEnrollmentService = dagger.internal.DoubleCheck.provider(PushEnrollmentFactory.create(pushEnrollmentClient, basicAuthHeaderBuilder, pushEnrollmentErrorMapper, pushTokenUpdateErrorMapper));
        this.pushEnrollmentHandler = dagger.internal.DoubleCheck.provider(UserSessionManagerFactory.create(authenticatedUserHolder, userStorage, pushEnrollmentService, enrollmentRepository, generalErrorHandler, ExceptionMapperProvider.getInstance()));
        this.pushEnrollmentFlow = AuthenticationServiceFactory.create(userStorage, pushEnrollmentHandler, ExceptionMapperProvider.getInstance());
        // Status checker built over the cached pushEnrollmentHandler, with no other input.
        this.pushEnrollmentStatusChecker = ProviderFactory.create(pushEnrollmentHandler);
        this.exchangePgpKeysClient = dagger.internal.DoubleCheck.provider(ExchangePgpKeysClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.pgpKeyExchangeErrorMapper = dagger.internal.DoubleCheck.provider(AuthenticatorListFactory.of(oAuthErrorConverter));
        this.pgpKeyExchangeService = dagger.internal.DoubleCheck.provider(ExchangePgpKeysFactory.create(exchangePgpKeysClient, pgpKeyExchangeErrorMapper, basicAuthHeaderBuilder));
        this.pgpKeyExchangeHandler = dagger.internal.DoubleCheck.provider(RsaKeyRequestHandlerFactory.create(userStorage, pgpKeyExchangeService, deviceIdentifierProvider, enrollmentRepository, generalErrorHandler, EnrollmentErrorMapperFactory.getInstance(), base64Codec, ErrorMapperSingletonFactory.getInstance()));
        this.pgpKeyExchangeFlow = ManagerFactory3.create(authenticatedUserHolder, userStorage, pgpKeyExchangeHandler, EnrollmentErrorMapperFactory.getInstance());
        // Status checker built over the cached pgpKeyExchangeHandler alone.
        this.pgpEnrollmentStatusChecker = InnerProviderFactory.create(pgpKeyExchangeHandler);
        this.mobileAuthRequestHandler = dagger.internal.DoubleCheck.provider(ServiceProvider5.create(mobileAuthService, mobileAuthKeyManager, userProfileRepository, enrollmentRepository, userStorage, jsonSerializer, generalErrorHandler));
        // Like secureRandom, takes securityModule directly rather than a provider built
        // from it.
        this.pgpMessageDecryptor = dagger.internal.DoubleCheck.provider(RequestSignerFactory.create(securityModule, enrollmentRepository, deviceIdentifierProvider, base64Codec, KeyRingReaderHolder.getInstance(), ErrorMapperSingletonFactory.getInstance()));
        this.pgpMobileAuthRequestHandler = dagger.internal.DoubleCheck.provider(RegistrationFlowFactoryHolder.create(mobileAuthService, pgpMessageDecryptor, mobileAuthKeyManager, enrollmentRepository, userStorage, androidIdProvider, timeProvider, jsonSerializer));
        // Combines the plain and PGP mobile-auth request handlers with
        // mobileAuthEnrollmentService. mobileAuthEnrollmentFlow is then built on it together with
        // userStorage, base64Codec and jsonSerializer.
        this.mobileAuthEnrollmentHandler = dagger.internal.DoubleCheck.provider(RegistrationHandlerFactory.create(authenticatedUserHolder, mobileAuthRequestHandler, mobileAuthEnrollmentService, pgpMobileAuthRequestHandler, AuthErrorMapperFactory.getInstance(), callbackExecutor, EmptyObjectFactory.getInstance()));
        this.mobileAuthEnrollmentFlow = TamperCheckerFactory.create(userStorage, base64Codec, jsonSerializer, mobileAuthEnrollmentHandler, AuthErrorMapperFactory.getInstance());
        this.pendingMobileAuthRequestsHandler = dagger.internal.DoubleCheck.provider(ServiceProvider3.create(mobileAuthService, userStorage, ErrorMapperProvider.getInstance(), generalErrorHandler));
        this.pendingMobileAuthRequestsFlow = RegistrationFlowFactory.create(userStorage, pendingMobileAuthRequestsHandler, ErrorMapperProvider.getInstance());
        // Not cached. Built from userStorage, clientInitializer, accessTokenRefresher,
        // tokenRevocationHandler and an inline EmptyHolderFactory provider.
        this.logoutFlow = ComponentFactory3.create(userStorage, clientInitializer, accessTokenRefresher, tokenRevocationHandler, EmptyHolderFactory.getInstance());
        this.pushTokenUpdateHandler = dagger.internal.DoubleCheck.provider(OAuthClientFactory2.create(pushEnrollmentService, userStorage, enrollmentRepository, generalErrorHandler, MobileErrorMapperFactory.getInstance()));
        this.pushTokenUpdateFlow = ComponentFactory2.create(pushTokenUpdateHandler, userStorage, MobileErrorMapperFactory.getInstance());
        this.profileLookupHandler = ApiClientFactory.create(userStorage);
        this.deregistrationTrigger = ComponentProvider2.create(userDeregistrationHandler);
        this.userProfileLoader = ServiceFactory4.create(userProfileRepository);
        this.userReader = SdkModuleFactory.create(authenticatedUserHolder);
        this.accessTokenReader = NestedProviderFactory.create(accessTokenHolder);
        this.authenticatedUserProvider = SessionProvider2.create(authenticatedUserHolder);
        this.registeredAuthenticatorsProvider = ServiceFactory11.create(authenticatorRegistry);
        this.allAuthenticatorsProvider = ContextProviderFactory.create(authenticatorRegistry);
        this.notRegisteredAuthenticatorsProvider = MappingFactory.create(authenticatorRegistry);
        this.preferredAuthenticatorSetter = AuthPairProvider.create(authenticatedUserHolder, authenticatorRegistry);
        this.mobileAuthRequestProcessor = dagger.internal.DoubleCheck.provider(DependencyFactory.create(pinAuthenticatorStorage, authenticatorRegistrarSelector, mobileAuthRequestHandler, mobileAuthEnrollmentService, pgpMobileAuthRequestHandler, ErrorMapperFactory.getInstance(), EmptyObjectFactory.getInstance()));
        // Wraps mobileAuthRequestProcessor, which is cached and takes pinAuthenticatorStorage, the
        // registrar selector and the three mobile-auth services.
        this.mobileAuthRequestCallback = PinPolicyFactory.create(mobileAuthRequestProcessor);
        this.preferredAuthenticatorProvider = HttpHandlerFactory.create(authenticatedUserHolder, authenticatorRegistry);
        this.authenticatorRegistrationChecker = WrappedProviderFactory.create(authenticatorRegistry);
        // initializationChecker and initializationResetter both wrap the same cached
        // initializationState.
        this.initializationChecker = HttpClientProvider2.create(initializationState);
        this.initializationResetter = TokenStoreFactory.create(initializationState);
        this.requestCanceller = dagger.internal.DoubleCheck.provider(ImplicitAuthSupplier.getInstance());
        // Takes thirty-six inputs covering every flow, checker and provider above, so it must stay
        // after all of them. The arguments are matched by position to GatewayFactory.create.
        this.sdkClient = dagger.internal.DoubleCheck.provider(GatewayFactory.create(registrationFlow, clientAuthenticationFlow, singleSignOnFlow, sdkStartFlow, profileListFlow, pinAuthenticationFlow, authenticatorRegistrationFlow, changePinFlow, implicitAuthenticationFlow, userDeregistrationFlow, userAuthenticationFlow, authenticatorDeregistrationFlow, pushEnrollmentFlow, pushEnrollmentStatusChecker, pgpKeyExchangeFlow, pgpEnrollmentStatusChecker, mobileAuthEnrollmentFlow, pendingMobileAuthRequestsFlow, logoutFlow, pushTokenUpdateFlow, profileLookupHandler, deregistrationTrigger, userProfileLoader, userReader, accessTokenReader, authenticatedUserProvider, registeredAuthenticatorsProvider, allAuthenticatorsProvider, notRegisteredAuthenticatorsProvider, preferredAuthenticatorSetter, mobileAuthRequestCallback, preferredAuthenticatorProvider, authenticatorRegistrationChecker, initializationChecker, initializationResetter, requestCanceller));
        // Depends only on jsonSerializer, so its place after sdkClient does not matter. onResult
        // passes its value to SdkClient fifth.
        this.jsonFormatter = dagger.internal.DoubleCheck.provider(PushMessageParserFactory.create(jsonSerializer));
    }

    /**
     * Forwards the seven modules unchanged to the private constructor. This is the package-visible
     * constructor that Builder.build() calls.
     */
    SdkComponent(final RetrofitClientFactory retrofitClientFactory, final RetrofitModule retrofitModule, final AuthObjectFactory authObjectFactory, final SdkModule sdkModule, final SecurityModule securityModule, final RefreshTokenFactory refreshTokenFactory, final StorageModule storageModule, final byte marker) {
        this(retrofitClientFactory, retrofitModule, authObjectFactory, sdkModule, securityModule, refreshTokenFactory, storageModule);
    }

    /**
     * Each call returns a new Builder with all seven module fields null.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Reads six cached providers, so calling it on two targets gives two distinct SdkClient
     * objects that share the same Context, config model, Gateway, HTTP client provider,
     * PushMessageParser and DependencyRegistry. The first call is what triggers the Gateway's
     * construction.
     */
    @Override
    public final void onResult(final MirovelClient target) {
        MirovelClient_MembersInjector.injectUserClient(target, new SdkClient(this.context.get(), this.clientDispatcher.get(), this.sdkClient.get(), this.httpClientProvider.get(), this.jsonFormatter.get(), this.callbackExecutor.get()));
    }

    /**
     * Holds the modules until build(). sdkModule is required, and every other module falls back to
     * a new default instance.
     */
    public static final class Builder
    {
        /**
         * setModule is the only setter, so at the first build() these six fields are null and each
         * gets a new default.
         */
        private RefreshTokenFactory refreshTokenFactory;
        private SecurityModule securityModule;
        private RetrofitClientFactory retrofitClientFactory;
        private SdkModule sdkModule;
        private RetrofitModule retrofitModule;
        private AuthObjectFactory authObjectFactory;
        private StorageModule storageModule;

        private Builder() {
        }

        Builder(final byte marker) {
            this();
        }

        /**
         * Fills missing modules in the order used by the constructor. Because defaults are stored
         * back into the fields, a second build() on the same Builder reuses them and yields a
         * second component with its own caches but the same module objects.
         */
        public final ResultCallback build() {
            if (this.retrofitClientFactory == null) {
                this.retrofitClientFactory = new RetrofitClientFactory();
            }
            if (this.retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (this.authObjectFactory == null) {
                this.authObjectFactory = new AuthObjectFactory();
            }
            // dagger's checkBuilderRequirement throws IllegalStateException when sdkModule is
            // still null, that is, when setModule was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(this.sdkModule, SdkModule.class);
            if (this.securityModule == null) {
                this.securityModule = new SecurityModule();
            }
            if (this.refreshTokenFactory == null) {
                this.refreshTokenFactory = new RefreshTokenFactory();
            }
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            // Returned as ResultCallback, so callers reach the component only through onResult.
            return new SdkComponent(this.retrofitClientFactory, this.retrofitModule, this.authObjectFactory, this.sdkModule, this.securityModule, this.refreshTokenFactory, this.storageModule, (byte) 0);
        }

        public final Builder setModule(final SdkModule sdkModule) {
            // dagger's checkNotNull throws NullPointerException on a null module, so sdkModule is
            // never null after a successful call.
            dagger.internal.Preconditions.checkNotNull(sdkModule);
            this.sdkModule = sdkModule;
            return this;
        }
    }
}
