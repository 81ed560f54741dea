package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import c.b.c.f_2;
import c.c.a.a.a.d.c_2;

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

import f.a.a_2;

import java.net.CookieManager;
import java.security.SecureRandom;

import retrofit2.Retrofit;

/**
 * Dependency graph for the SDK, built in one pass by the private constructor and reached through
 * builder().build(), which returns it typed as ResultCallback. onResult passes six of its values,
 * wrapped in SdkDependencies, together with the target to c.c.a.a.a.a.c_2.a.
 */
public final class SdkComponent implements ResultCallback {
    /**
     * Every field is assigned in the private constructor, below the fields it depends on. The
     * public no-argument constructor assigns none of them.
     */
    private a_2<Context> context;
    private a_2<c_2> clientDispatcher;
    private a_2<AppConfig> appConfig;
    private a_2<DeviceInfo> deviceInfo;
    private a_2<TimeProvider> timeProvider;
    private a_2<UserAgentProvider> userAgentProvider;
    private a_2<RequestHandler> requestHandler;
    private a_2<ContentResolver> contentResolver;
    private a_2<AndroidIdProvider> androidIdProvider;
    private a_2<DeviceIdentifierProvider> deviceIdentifierProvider;
    private a_2<SecureRandom> secureRandom;
    private a_2<ReseedingRandom> reseedingRandom;
    private a_2<SecretKeyGenerator> secretKeyGenerator;
    private a_2<KeyDeriver> keyDeriver;
    private a_2<DataCipher> dataCipher;
    private a_2<JsonSerializer> jsonSerializer;
    private a_2<EncryptedPreferencesProvider> encryptedPreferencesProvider;
    /**
     * appPreferenceStore, sessionPreferenceStore and authenticatorPreferenceStore share the type
     * PreferenceStore. pinRefreshTokenStorage and fingerprintRefreshTokenStorage share
     * RefreshTokenStorage, and retrofit and oAuthRetrofit share Retrofit. Passing one in place of
     * its twin still compiles, so each consumer must stay on the field it takes now.
     */
    private a_2<PreferenceStore> appPreferenceStore;
    private a_2<VersionStorage> versionStorage;
    private a_2<Class> configClass;
    private a_2<SecurityFlags> securityFlags;
    private a_2<SecretStorage> secretStorage;
    private a_2<AuthStateSource> authStateSource;
    private a_2<StatusFlagSource> statusFlagSource;
    private a_2<StatusFlagReader> statusFlagReader;
    private a_2<ByteEncoder> byteEncoder;
    private a_2<EncryptionHelper> encryptionHelper;
    private a_2<KeyStoreHelper> keyStoreHelper;
    private a_2<StorageKeyProvider> storageKeyProvider;
    private a_2<EncryptedStorage> encryptedStorage;
    private a_2<SaltGenerator> saltGenerator;
    private a_2<PasswordHasher> passwordHasher;
    private a_2<SessionManager> sessionManager;
    private a_2<UserStorage> userStorage;
    private a_2<RandomStringGenerator> randomStringGenerator;
    private a_2<Base64Codec> base64Codec;
    private a_2<BasicAuthHeaderBuilder> basicAuthHeaderBuilder;
    private a_2<ClientCredentialsProvider> clientCredentialsProvider;
    private a_2<ClientCredentialsInterceptor> clientCredentialsInterceptor;
    private a_2<ClientAuthenticationInterceptor> clientAuthenticationInterceptor;
    private a_2<DeviceInfoHeaderBuilder> deviceInfoHeaderBuilder;
    private a_2<PayloadEncryptor> payloadEncryptor;
    private a_2<SessionKeyDeriver> sessionKeyDeriver;
    private a_2<EncryptionState> encryptionState;
    private a_2<PayloadEncryptionHandler> payloadEncryptionHandler;
    private a_2<StorageKeyReader> storageKeyReader;
    private a_2<HandshakeManager> handshakeManager;
    private a_2<HandshakeTrigger> handshakeTrigger;
    private a_2<PayloadEncryptionInterceptor> payloadEncryptionInterceptor;
    private a_2<PreferenceStore> sessionPreferenceStore;
    private a_2<SessionStore> sessionStore;
    private a_2<SessionInterceptor> sessionInterceptor;
    private a_2<AuthenticatedUserHolder> authenticatedUserHolder;
    private a_2<UserIdHeaderInterceptor> userIdHeaderInterceptor;
    private a_2<AccessTokenHolder> accessTokenHolder;
    private a_2<AccessTokenInterceptor> accessTokenInterceptor;
    private a_2<RequestConfigHolder> requestConfigHolder;
    private a_2<RequestConfigInterceptor> requestConfigInterceptor;
    private a_2<AppHeadersInterceptor> appHeadersInterceptor;
    private a_2<NetworkConnectivity> networkConnectivity;
    private a_2<ConnectivityInterceptor> connectivityInterceptor;
    private a_2<HttpInterceptorProvider> httpInterceptorProvider;
    private a_2<KeyManagerSource> keyManagerSource;
    private a_2<TrustManagerSource> trustManagerSource;
    private a_2<TrustManagerBuilder> trustManagerBuilder;
    private a_2<SslSocketFactoryProvider> sslSocketFactoryProvider;
    private a_2<CookieManager> cookieManager;
    private a_2<CookieJarProvider> cookieJarProvider;
    private a_2<RequestSettings> requestSettings;
    private a_2<HttpClientProvider> httpClientProvider;
    private a_2<f_2> jsonConverter;
    private a_2<Retrofit> retrofit;
    private a_2<DCRClient> dcrClient;
    private a_2<ErrorConverter<ClientRegistrationErrorResponse>> dcrErrorConverter;
    private a_2<DcrErrorMapper> dcrErrorMapper;
    private a_2<ServerTimeTracker> serverTimeTracker;
    private a_2<ClientRegistrationService> clientRegistrationService;
    private a_2<ExpirationChecker> expirationChecker;
    private a_2<TokenStorage> tokenStorage;
    private a_2<UriMatcher> uriMatcher;
    private a_2<UrlBuilder> urlBuilder;
    private a_2<ContentAuthorityProvider> contentAuthorityProvider;
    private a_2<DatabaseUris> databaseUris;
    private a_2<UserProfileRepository> userProfileRepository;
    private a_2<AuthenticatorRepository> authenticatorRepository;
    private a_2<AuthenticatorStateRepository> authenticatorStateRepository;
    private a_2<EnrollmentRepository> enrollmentRepository;
    private a_2<ProfileIdGenerator> profileIdGenerator;
    private a_2<ClientConfigStorage> clientConfigStorage;
    private a_2<UserDataCleaner> userDataCleaner;
    private a_2<ClientRegistrationManager> clientRegistrationManager;
    private a_2<SdkStateHolder> sdkStateHolder;
    private a_2<InitializationState> initializationState;
    private a_2<StorageValidator> storageValidator;
    private a_2<DcrUpdateErrorMapper> dcrUpdateErrorMapper;
    private a_2<ClientUpdateService> clientUpdateService;
    private a_2<ClientUpdateHandler> clientUpdateHandler;
    private a_2<ErrorConverter<ClientConfigErrorResponse>> configErrorConverter;
    private a_2<ClientConfigLoader> clientConfigLoader;
    private a_2<GeneralErrorHandler> generalErrorHandler;
    private a_2<ClientInitializer> clientInitializer;
    private a_2<Retrofit> oAuthRetrofit;
    private a_2<OAuthClient> oAuthClient;
    private a_2<ErrorConverter<OAuthErrorResponse>> oAuthErrorConverter;
    private a_2<TokenErrorMapper> tokenErrorMapper;
    private a_2<TokenService> tokenService;
    private a_2<TokenErrorHandler> tokenErrorHandler;
    private a_2<AccessTokenRefresher> accessTokenRefresher;
    private a_2<ProfileIdCreator> profileIdCreator;
    private a_2<RefreshTokenStorage> pinRefreshTokenStorage;
    private a_2<PinStorage> pinStorage;
    private a_2<PinAuthenticatorStorage> pinAuthenticatorStorage;
    private a_2<CallbackExecutor> callbackExecutor;
    private a_2<RedirectUriHandler> redirectUriHandler;
    private a_2<BrowserRegistrationHandler> browserRegistrationHandler;
    private a_2<CustomRegistrationClient> customRegistrationClient;
    private a_2<CustomRegistrationErrorMapper> customRegistrationErrorMapper;
    private a_2<CustomRegistrationService> customRegistrationService;
    private a_2<CustomRegistrationHandler> customRegistrationHandler;
    private a_2<RegistrationHandlerSelector> registrationHandlerSelector;
    private a_2<UserRegistrationHandler> userRegistrationHandler;
    private a_2<RegistrationFlow> registrationFlow;
    private a_2<ClientAuthenticationFlow> clientAuthenticationFlow;
    private a_2<AppToWebSingleSignOnClient> appToWebSingleSignOnClient;
    private a_2<SingleSignOnErrorMapper> singleSignOnErrorMapper;
    private a_2<SingleSignOnService> singleSignOnService;
    private a_2<SingleSignOnHandler> singleSignOnHandler;
    private a_2<SingleSignOnFlow> singleSignOnFlow;
    private a_2<KeyMaterialStorage> keyMaterialStorage;
    private a_2<DatabasePasswordProvider> databasePasswordProvider;
    private a_2<DatabaseFileHelper> databaseFileHelper;
    private a_2<ContentProviderConfigurer> contentProviderConfigurer;
    private a_2<DatabaseMigrator> databaseMigrator;
    private a_2<PreferenceStore> authenticatorPreferenceStore;
    private a_2<LegacyAuthenticatorStorage> legacyAuthenticatorStorage;
    private a_2<ProfileMigration> profileMigration;
    private a_2<PinMigration> pinMigration;
    private a_2<RefreshTokenStorage> fingerprintRefreshTokenStorage;
    private a_2<FingerprintManagerCompat> fingerprintManager;
    private a_2<FingerprintCryptoProvider> fingerprintCryptoProvider;
    private a_2<FingerprintAuthenticatorStorage> fingerprintAuthenticatorStorage;
    private a_2<FingerprintMigration> fingerprintMigration;
    private a_2<EnrollmentMigration> enrollmentMigration;
    private a_2<AuthenticatorMigrationHelper> authenticatorMigrationHelper;
    private a_2<AuthenticatorPinMigration> authenticatorPinMigration;
    private a_2<AuthenticatorFingerprintMigration> authenticatorFingerprintMigration;
    private a_2<TokenMigration> tokenMigration;
    private a_2<ProfileIdMigration> profileIdMigration;
    private a_2<StorageMigrator> storageMigrator;
    private a_2<SdkStartFlow> sdkStartFlow;
    private a_2<ProfileListFlow> profileListFlow;
    private a_2<PinAuthenticationHandler> pinAuthenticationHandler;
    private a_2<PinAuthenticationFlow> pinAuthenticationFlow;
    private a_2<FingerprintSupportChecker> fingerprintSupportChecker;
    private a_2<AuthenticatorRegistry> authenticatorRegistry;
    private a_2<PinAuthenticatorRegistrar> pinAuthenticatorRegistrar;
    private a_2<FingerprintAuthenticatorRegistrar> fingerprintAuthenticatorRegistrar;
    private a_2<CustomAuthenticatorClient> customAuthenticatorClient;
    private a_2<CustomAuthenticatorErrorMapper> customAuthenticatorErrorMapper;
    private a_2<CustomAuthenticatorRegistrationService> customAuthenticatorRegistrationService;
    private a_2<CustomAuthenticatorRegistrar> customAuthenticatorRegistrar;
    private a_2<MobileAuthClient> mobileAuthClient;
    private a_2<MobileAuthEnrollErrorMapper> mobileAuthEnrollErrorMapper;
    private a_2<MobileAuthConfirmErrorMapper> mobileAuthConfirmErrorMapper;
    private a_2<MobileAuthRequestErrorMapper> mobileAuthRequestErrorMapper;
    private a_2<MobileAuthFinishErrorMapper> mobileAuthFinishErrorMapper;
    private a_2<MobileAuthService> mobileAuthService;
    private a_2<MobileAuthKeyPairGenerator> mobileAuthKeyPairGenerator;
    private a_2<MobileAuthKeyStore> mobileAuthKeyStore;
    private a_2<MobileAuthKeyManager> mobileAuthKeyManager;
    private a_2<MobileAuthEnrollmentService> mobileAuthEnrollmentService;
    private a_2<MobileAuthRegistrar> mobileAuthRegistrar;
    private a_2<PinMobileAuthRegistrar> pinMobileAuthRegistrar;
    private a_2<FingerprintMobileAuthRegistrar> fingerprintMobileAuthRegistrar;
    private a_2<CustomMobileAuthRegistrar> customMobileAuthRegistrar;
    private a_2<AuthenticatorRegistrarSelector> authenticatorRegistrarSelector;
    private a_2<AuthenticatorRegistrationHandler> authenticatorRegistrationHandler;
    private a_2<AuthenticatorRegistrationFlow> authenticatorRegistrationFlow;
    private a_2<ChangePinHandler> changePinHandler;
    private a_2<TokenRevocationHandler> tokenRevocationHandler;
    private a_2<ChangePinFlow> changePinFlow;
    private a_2<ImplicitAuthenticationFlow> implicitAuthenticationFlow;
    private a_2<UserDeregistrationHandler> userDeregistrationHandler;
    private a_2<UserDeregistrationFlow> userDeregistrationFlow;
    private a_2<CustomAuthenticationService> customAuthenticationService;
    private a_2<CustomAuthenticationHandler> customAuthenticationHandler;
    private a_2<UserAuthenticationHandler> userAuthenticationHandler;
    private a_2<AuthenticationHandlerSelector> authenticationHandlerSelector;
    private a_2<UserAuthenticationFlow> userAuthenticationFlow;
    private a_2<FingerprintDeregistrationHandler> fingerprintDeregistrationHandler;
    private a_2<CustomAuthenticatorDeregistrationService> customAuthenticatorDeregistrationService;
    private a_2<CustomAuthenticatorDeregistrationHandler> customAuthenticatorDeregistrationHandler;
    private a_2<AuthenticatorDeregistrationSelector> authenticatorDeregistrationSelector;
    private a_2<AuthenticatorDeregistrationFlow> authenticatorDeregistrationFlow;
    private a_2<PushEnrollmentClient> pushEnrollmentClient;
    private a_2<PushEnrollmentErrorMapper> pushEnrollmentErrorMapper;
    private a_2<PushTokenUpdateErrorMapper> pushTokenUpdateErrorMapper;
    private a_2<PushEnrollmentService> pushEnrollmentService;
    private a_2<PushEnrollmentHandler> pushEnrollmentHandler;
    private a_2<PushEnrollmentFlow> pushEnrollmentFlow;
    private a_2<PushEnrollmentStatus.Checker> pushEnrollmentStatusChecker;
    private a_2<ExchangePgpKeysClient> exchangePgpKeysClient;
    private a_2<PgpKeyExchangeErrorMapper> pgpKeyExchangeErrorMapper;
    private a_2<PgpKeyExchangeService> pgpKeyExchangeService;
    private a_2<PgpKeyExchangeHandler> pgpKeyExchangeHandler;
    private a_2<PgpKeyExchangeFlow> pgpKeyExchangeFlow;
    private a_2<PgpEnrollmentStatus.Checker> pgpEnrollmentStatusChecker;
    private a_2<MobileAuthRequestHandler> mobileAuthRequestHandler;
    private a_2<PgpMessageDecryptor> pgpMessageDecryptor;
    private a_2<PgpMobileAuthRequestHandler> pgpMobileAuthRequestHandler;
    private a_2<MobileAuthEnrollmentHandler> mobileAuthEnrollmentHandler;
    private a_2<MobileAuthEnrollmentFlow> mobileAuthEnrollmentFlow;
    private a_2<PendingMobileAuthRequestsHandler> pendingMobileAuthRequestsHandler;
    private a_2<PendingMobileAuthRequestsFlow> pendingMobileAuthRequestsFlow;
    private a_2<LogoutFlow> logoutFlow;
    private a_2<PushTokenUpdateHandler> pushTokenUpdateHandler;
    private a_2<PushTokenUpdateFlow> pushTokenUpdateFlow;
    private a_2<ProfileLookup.Handler> profileLookupHandler;
    private a_2<DeregistrationTrigger> deregistrationTrigger;
    private a_2<UserProfileLoader> userProfileLoader;
    private a_2<RequestSettings.UserReader> userReader;
    private a_2<TokenAccess.Reader> accessTokenReader;
    private a_2<AuthenticatedUserProvider> authenticatedUserProvider;
    private a_2<RegisteredAuthenticatorsProvider> registeredAuthenticatorsProvider;
    private a_2<AllAuthenticatorsProvider> allAuthenticatorsProvider;
    private a_2<NotRegisteredAuthenticatorsProvider> notRegisteredAuthenticatorsProvider;
    private a_2<PreferredAuthenticatorSetter> preferredAuthenticatorSetter;
    private a_2<MobileAuthRequestProcessor> mobileAuthRequestProcessor;
    private a_2<MobileAuthRequest.Callback> mobileAuthRequestCallback;
    private a_2<PreferredAuthenticatorProvider> preferredAuthenticatorProvider;
    private a_2<AuthenticatorRegistrationChecker> authenticatorRegistrationChecker;
    private a_2<InitializationChecker> initializationChecker;
    private a_2<InitializationResetter> initializationResetter;
    private a_2<RequestCanceller> requestCanceller;
    private a_2<SdkClient> sdkClient;
    private a_2<JsonFormatter> jsonFormatter;

    /**
     * Assigns no field, so every provider stays null on an instance made this way.
     * builder().build() goes through the private constructor instead.
     */
    public SdkComponent() {
    }

    /**
     * sdkModule is the source of the Android-side pieces: context, clientDispatcher,
     * contentResolver, configClass, cookieManager, requestSettings, jsonConverter, uriMatcher and
     * fingerprintManager all come from factories given sdkModule.
     */
    private SdkComponent(final RetrofitClientFactory retrofitClientFactory, final RetrofitModule retrofitModule, final AuthObjectFactory authObjectFactory, final SdkModule sdkModule, final TamperDetectorFactory tamperDetectorFactory, final RefreshTokenFactory refreshTokenFactory, final DependencyFactory dependencyFactory) {
        // Line order is a dependency order. Each create(...) receives the current value of the
        // fields named in its call, so moving a line above the one that assigns a field it takes
        // passes null instead. context and clientDispatcher lead because storage, network and flow
        // lines below take them.
        this.context = d.c.a_2.b(ContextFactory.create(sdkModule));
        this.clientDispatcher = d.c.a_2.b(ClientDispatcherFactory.create(sdkModule));
        this.appConfig = d.c.a_2.b(AppConfigFactory.create(authObjectFactory));
        this.deviceInfo = d.c.a_2.b(DeviceInfoFactory.create());
        this.timeProvider = d.c.a_2.b(TimeProviderFactory.create());
        this.userAgentProvider = d.c.a_2.b(UserAgentProviderFactory.create(clientDispatcher, deviceInfo, timeProvider));
        this.requestHandler = d.c.a_2.b(RequestHandlerFactory.create(userAgentProvider));
        this.contentResolver = ContentResolverFactory.create(sdkModule);
        this.androidIdProvider = d.c.a_2.b(AndroidIdProviderFactory.create(contentResolver));
        this.deviceIdentifierProvider = d.c.a_2.b(DeviceIdentifierProviderFactory.create(clientDispatcher, androidIdProvider));
        this.secureRandom = SecureRandomFactory.create(tamperDetectorFactory);
        // secureRandom, built from tamperDetectorFactory, is passed on only here. Every later
        // consumer of randomness takes reseedingRandom instead: dataCipher, statusFlagSource,
        // saltGenerator, randomStringGenerator, payloadEncryptor, handshakeManager,
        // profileIdGenerator, databasePasswordProvider and mobileAuthKeyPairGenerator.
        this.reseedingRandom = d.c.a_2.b(ReseedingRandomFactory.create(secureRandom));
        this.secretKeyGenerator = d.c.a_2.b(SecretKeyGeneratorFactory.create());
        this.keyDeriver = KeyDeriverFactory.create(secretKeyGenerator);
        this.dataCipher = d.c.a_2.b(DataCipherFactory.create(deviceIdentifierProvider, reseedingRandom, keyDeriver));
        this.jsonSerializer = d.c.a_2.b(JsonSerializerFactory.create());
        // This is the only consumer of dataCipher. The three PreferenceStore fields, tokenStorage,
        // profileIdGenerator, clientConfigStorage and keyMaterialStorage are all built on it, so a
        // change to dataCipher's inputs reaches all of them.
        this.encryptedPreferencesProvider = d.c.a_2.b(EncryptedPreferencesProviderFactory.create(context, dataCipher, jsonSerializer));
        this.appPreferenceStore = d.c.a_2.b(AppPreferenceStoreFactory.create(dependencyFactory, encryptedPreferencesProvider, jsonSerializer));
        this.versionStorage = d.c.a_2.b(VersionStorageFactory.create(appPreferenceStore));
        this.configClass = d.c.a_2.b(ConfigClassFactory.create(sdkModule));
        this.securityFlags = d.c.a_2.b(SecurityFlagsFactory.create(configClass));
        this.secretStorage = d.c.a_2.b(SecretStorageFactory.create(context));
        this.authStateSource = d.c.a_2.b(AuthStateSourceFactory.create(secretStorage));
        this.statusFlagSource = d.c.a_2.b(StatusFlagSourceFactory.create(context, reseedingRandom));
        this.statusFlagReader = d.c.a_2.b(StatusFlagReaderFactory.create(statusFlagSource));
        this.byteEncoder = d.c.a_2.b(ByteEncoderFactory.create());
        // Providers created inline, such as CipherProviderFactory.create() and
        // DigestProviderFactory.create(), get no field; each consumer receives the value of its
        // own call. DigestProviderFactory.create() is called separately for encryptionHelper,
        // keyStoreHelper, saltGenerator and passwordHasher.
        this.encryptionHelper = EncryptionHelperFactory.create(CipherProviderFactory.create(), byteEncoder, DigestProviderFactory.create());
        this.keyStoreHelper = d.c.a_2.b(KeyStoreHelperFactory.create(context, encryptionHelper, DigestProviderFactory.create()));
        this.storageKeyProvider = StorageKeyProviderFactory.create(context, encryptionHelper);
        // Takes securityFlags, authStateSource, statusFlagReader, keyStoreHelper and
        // storageKeyProvider, so all five must stay above it. userStorage, the client credential
        // pieces, httpInterceptorProvider, both DCR services, storageKeyReader and
        // fingerprintSupportChecker take it in turn.
        this.encryptedStorage = d.c.a_2.b(EncryptedStorageFactory.create(securityFlags, authStateSource, statusFlagReader, keyStoreHelper, storageKeyProvider));
        this.saltGenerator = SaltGeneratorFactory.create(reseedingRandom, encryptionHelper, DigestProviderFactory.create());
        this.passwordHasher = PasswordHasherFactory.create(byteEncoder, saltGenerator, DigestProviderFactory.create());
        this.sessionManager = d.c.a_2.b(SessionManagerFactory.create());
        this.userStorage = d.c.a_2.b(UserStorageFactory.create(versionStorage, encryptedStorage, passwordHasher, sessionManager));
        this.randomStringGenerator = d.c.a_2.b(RandomStringGeneratorFactory.create(reseedingRandom));
        this.base64Codec = d.c.a_2.b(Base64CodecFactory.create());
        this.basicAuthHeaderBuilder = BasicAuthHeaderBuilderFactory.create(base64Codec);
        this.clientCredentialsProvider = d.c.a_2.b(ClientCredentialsProviderFactory.create(userStorage, randomStringGenerator, userAgentProvider, basicAuthHeaderBuilder, encryptedStorage, clientDispatcher, encryptionHelper));
        this.clientCredentialsInterceptor = d.c.a_2.b(ClientCredentialsInterceptorFactory.create(clientCredentialsProvider, encryptedStorage));
        this.clientAuthenticationInterceptor = d.c.a_2.b(ClientAuthenticationInterceptorFactory.create(clientCredentialsProvider, encryptedStorage));
        this.deviceInfoHeaderBuilder = DeviceInfoHeaderBuilderFactory.create(deviceInfo);
        this.payloadEncryptor = d.c.a_2.b(PayloadEncryptorFactory.create(jsonSerializer, reseedingRandom, randomStringGenerator));
        this.sessionKeyDeriver = SessionKeyDeriverFactory.create(keyDeriver);
        // payloadEncryptionHandler, handshakeManager, payloadEncryptionInterceptor and
        // accessTokenRefresher all receive this same field.
        this.encryptionState = d.c.a_2.b(EncryptionStateFactory.create());
        this.payloadEncryptionHandler = d.c.a_2.b(PayloadEncryptionHandlerFactory.create(clientDispatcher, deviceInfoHeaderBuilder, payloadEncryptor, sessionKeyDeriver, encryptionState));
        this.storageKeyReader = StorageKeyReaderFactory.create(encryptedStorage);
        this.handshakeManager = d.c.a_2.b(HandshakeManagerFactory.create(clientDispatcher, encryptionHelper, jsonSerializer, reseedingRandom, encryptionState, storageKeyReader));
        this.handshakeTrigger = HandshakeTriggerFactory.create(handshakeManager);
        this.payloadEncryptionInterceptor = PayloadEncryptionInterceptorFactory.create(payloadEncryptionHandler, handshakeTrigger, encryptionState);
        this.sessionPreferenceStore = d.c.a_2.b(SessionPreferenceStoreFactory.create(dependencyFactory, encryptedPreferencesProvider, jsonSerializer));
        this.sessionStore = d.c.a_2.b(SessionStoreFactory.create(sessionPreferenceStore));
        this.sessionInterceptor = SessionInterceptorFactory.create(sessionStore, payloadEncryptionInterceptor, jsonSerializer);
        this.authenticatedUserHolder = d.c.a_2.b(AuthenticatedUserHolderFactory.create());
        this.userIdHeaderInterceptor = d.c.a_2.b(UserIdHeaderInterceptorFactory.create(authenticatedUserHolder));
        this.accessTokenHolder = d.c.a_2.b(AccessTokenHolderFactory.create());
        this.accessTokenInterceptor = d.c.a_2.b(AccessTokenInterceptorFactory.create(accessTokenHolder));
        this.requestConfigHolder = d.c.a_2.b(RequestConfigHolderFactory.create());
        this.requestConfigInterceptor = RequestConfigInterceptorFactory.create(requestConfigHolder);
        this.appHeadersInterceptor = d.c.a_2.b(AppHeadersInterceptorFactory.create(authObjectFactory, clientDispatcher, deviceInfo));
        this.networkConnectivity = d.c.a_2.b(NetworkConnectivityFactory.create(context));
        this.connectivityInterceptor = d.c.a_2.b(ConnectivityInterceptorFactory.create(networkConnectivity));
        // Takes every interceptor assigned above, plus appConfig, requestHandler, sessionStore and
        // encryptedStorage. Both Retrofit fields are built from httpClientProvider, which takes
        // this provider, so DCR and OAuth clients both sit on top of it.
        this.httpInterceptorProvider = d.c.a_2.b(HttpInterceptorProviderFactory.create(appConfig, requestHandler, clientCredentialsInterceptor, clientAuthenticationInterceptor, payloadEncryptionInterceptor, sessionInterceptor, userIdHeaderInterceptor, accessTokenInterceptor, requestConfigInterceptor, appHeadersInterceptor, sessionStore, connectivityInterceptor, encryptedStorage));
        this.keyManagerSource = d.c.a_2.b(KeyManagerSourceFactory.create());
        this.trustManagerSource = d.c.a_2.b(TrustManagerSourceFactory.create());
        this.trustManagerBuilder = TrustManagerBuilderFactory.create(trustManagerSource);
        this.sslSocketFactoryProvider = d.c.a_2.b(SslSocketFactoryProviderFactory.create(context, clientDispatcher, encryptionHelper, keyManagerSource, CharsetProviderFactory.create(), trustManagerBuilder, HostnameVerifierFactory.create()));
        this.cookieManager = CookieManagerFactory.create(sdkModule);
        this.cookieJarProvider = d.c.a_2.b(CookieJarProviderFactory.create(cookieManager));
        this.requestSettings = d.c.a_2.b(RequestSettingsFactory.create(sdkModule));
        // onResult hands out this same field, the one both Retrofit fields are built from.
        this.httpClientProvider = d.c.a_2.b(HttpClientProviderFactory.create(httpInterceptorProvider, sslSocketFactoryProvider, cookieJarProvider, requestSettings));
        this.jsonConverter = d.c.a_2.b(JsonConverterFactory.create(sdkModule));
        this.retrofit = d.c.a_2.b(RetrofitFactory.create(retrofitModule, clientDispatcher, httpClientProvider, jsonConverter));
        this.dcrClient = d.c.a_2.b(DcrClientFactory.create(retrofitClientFactory, retrofit));
        // dcrErrorConverter is shared by dcrErrorMapper and dcrUpdateErrorMapper.
        // configErrorConverter is a separate converter on the same retrofit, typed for client
        // config errors.
        this.dcrErrorConverter = d.c.a_2.b(DcrErrorConverterFactory.create(retrofitModule, retrofit));
        this.dcrErrorMapper = d.c.a_2.b(DcrErrorMapperFactory.create(dcrErrorConverter));
        this.serverTimeTracker = ServerTimeTrackerFactory.create(timeProvider);
        this.clientRegistrationService = d.c.a_2.b(ClientRegistrationServiceFactory.create(dcrClient, dcrErrorMapper, encryptedStorage, serverTimeTracker));
        this.expirationChecker = d.c.a_2.b(ExpirationCheckerFactory.create(timeProvider, jsonSerializer));
        this.tokenStorage = d.c.a_2.b(TokenStorageFactory.create(jsonSerializer, CharsetProviderFactory.create(), base64Codec, sessionManager, expirationChecker, encryptedPreferencesProvider));
        this.uriMatcher = UriMatcherFactory.create(sdkModule);
        this.urlBuilder = d.c.a_2.b(UrlBuilderFactory.create());
        this.contentAuthorityProvider = d.c.a_2.b(ContentAuthorityProviderFactory.create(context));
        this.databaseUris = d.c.a_2.b(DatabaseUrisFactory.create(uriMatcher, urlBuilder, contentAuthorityProvider));
        this.userProfileRepository = UserProfileRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.authenticatorRepository = AuthenticatorRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.authenticatorStateRepository = AuthenticatorStateRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.enrollmentRepository = EnrollmentRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.profileIdGenerator = d.c.a_2.b(ProfileIdGeneratorFactory.create(encryptedPreferencesProvider, reseedingRandom, byteEncoder, base64Codec));
        this.clientConfigStorage = d.c.a_2.b(ClientConfigStorageFactory.create(encryptedPreferencesProvider, jsonSerializer));
        // Takes eleven holders, stores and repositories, so all of them must be assigned first.
        // clientRegistrationManager, storageValidator, both error handlers, sdkStartFlow and the
        // PIN, user authentication and deregistration handlers take it, so it must stay above
        // them.
        this.userDataCleaner = d.c.a_2.b(UserDataCleanerFactory.create(authenticatedUserHolder, accessTokenHolder, userStorage, tokenStorage, userProfileRepository, authenticatorRepository, authenticatorStateRepository, enrollmentRepository, profileIdGenerator, sessionStore, clientConfigStorage));
        this.clientRegistrationManager = d.c.a_2.b(ClientRegistrationManagerFactory.create(clientDispatcher, clientRegistrationService, userDataCleaner, userStorage, androidIdProvider));
        this.sdkStateHolder = d.c.a_2.b(SdkStateHolderFactory.create());
        this.initializationState = d.c.a_2.b(InitializationStateFactory.create());
        this.storageValidator = d.c.a_2.b(StorageValidatorFactory.create(userProfileRepository, authenticatorRepository, authenticatorStateRepository, userDataCleaner));
        this.dcrUpdateErrorMapper = d.c.a_2.b(DcrUpdateErrorMapperFactory.create(dcrErrorConverter));
        this.clientUpdateService = d.c.a_2.b(ClientUpdateServiceFactory.create(dcrClient, dcrUpdateErrorMapper, encryptedStorage, serverTimeTracker));
        this.clientUpdateHandler = d.c.a_2.b(ClientUpdateHandlerFactory.create(clientDispatcher, clientUpdateService, userStorage, androidIdProvider));
        this.configErrorConverter = d.c.a_2.b(ConfigErrorConverterFactory.create(retrofitModule, retrofit));
        this.clientConfigLoader = d.c.a_2.b(ClientConfigLoaderFactory.create(dcrClient, userStorage, expirationChecker, dcrUpdateErrorMapper, basicAuthHeaderBuilder, configErrorConverter, encryptionHelper));
        this.generalErrorHandler = d.c.a_2.b(GeneralErrorHandlerFactory.create(userDataCleaner));
        // Taken by the registration, client authentication, start, profile list, PIN
        // authentication, authenticator registration, change PIN, user authentication and logout
        // flows. initializationState goes into it and also into customRegistrationHandler,
        // initializationChecker and initializationResetter.
        this.clientInitializer = d.c.a_2.b(ClientInitializerFactory.create(sdkStateHolder, initializationState, storageValidator, clientUpdateHandler, clientConfigLoader, generalErrorHandler));
        // Built from the same retrofitModule, clientDispatcher, httpClientProvider and
        // jsonConverter as retrofit, but by a different factory. dcrClient, dcrErrorConverter and
        // configErrorConverter take retrofit. Every client built from retrofitClientFactory below,
        // and oAuthErrorConverter, take oAuthRetrofit.
        this.oAuthRetrofit = d.c.a_2.b(OAuthRetrofitFactory.create(retrofitModule, clientDispatcher, httpClientProvider, jsonConverter));
        this.oAuthClient = d.c.a_2.b(OAuthClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        // Every error mapper assigned below takes this converter rather than dcrErrorConverter.
        this.oAuthErrorConverter = d.c.a_2.b(OAuthErrorConverterFactory.create(retrofitModule, oAuthRetrofit));
        this.tokenErrorMapper = d.c.a_2.b(TokenErrorMapperFactory.create(oAuthErrorConverter));
        this.tokenService = d.c.a_2.b(TokenServiceFactory.create(oAuthClient, authenticatedUserHolder, accessTokenHolder, requestConfigHolder, basicAuthHeaderBuilder, tokenErrorMapper, AccessTokenParserFactory.create(), ScopeFormatterFactory.create()));
        this.tokenErrorHandler = d.c.a_2.b(TokenErrorHandlerFactory.create(userDataCleaner));
        this.accessTokenRefresher = d.c.a_2.b(AccessTokenRefresherFactory.create(authenticatedUserHolder, userStorage, tokenService, ScopeValidatorFactory.create(), encryptionState, tokenErrorHandler, generalErrorHandler));
        this.profileIdCreator = d.c.a_2.b(ProfileIdCreatorFactory.create(randomStringGenerator, userProfileRepository));
        this.pinRefreshTokenStorage = d.c.a_2.b(PinRefreshTokenStorageFactory.create(refreshTokenFactory, tokenStorage, profileIdGenerator));
        this.pinStorage = d.c.a_2.b(PinStorageFactory.create(saltGenerator, profileIdGenerator));
        this.pinAuthenticatorStorage = d.c.a_2.b(PinAuthenticatorStorageFactory.create(pinRefreshTokenStorage, pinStorage));
        this.callbackExecutor = d.c.a_2.b(CallbackExecutorFactory.create());
        this.redirectUriHandler = RedirectUriHandlerFactory.create(UriParserFactory.create());
        this.browserRegistrationHandler = d.c.a_2.b(BrowserRegistrationHandlerFactory.create(clientDispatcher, userStorage, tokenService, randomStringGenerator, RegistrationResultMapperFactory.create(), callbackExecutor, urlBuilder, redirectUriHandler, generalErrorHandler, tokenErrorHandler));
        this.customRegistrationClient = d.c.a_2.b(CustomRegistrationClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.customRegistrationErrorMapper = d.c.a_2.b(CustomRegistrationErrorMapperFactory.create(oAuthErrorConverter));
        this.customRegistrationService = CustomRegistrationServiceFactory.create(customRegistrationClient, userStorage, basicAuthHeaderBuilder, customRegistrationErrorMapper);
        this.customRegistrationHandler = d.c.a_2.b(CustomRegistrationHandlerFactory.create(initializationState, customRegistrationService, generalErrorHandler, authenticatedUserHolder, RegistrationResultMapperFactory.create()));
        this.registrationHandlerSelector = RegistrationHandlerSelectorFactory.create(browserRegistrationHandler, customRegistrationHandler);
        this.userRegistrationHandler = d.c.a_2.b(UserRegistrationHandlerFactory.create(sdkStateHolder, userProfileRepository, authenticatorStateRepository, profileIdCreator, pinAuthenticatorStorage, tokenStorage, registrationHandlerSelector, callbackExecutor, RegistrationResultMapperFactory.create()));
        this.registrationFlow = d.c.a_2.b(RegistrationFlowFactory.create(clientRegistrationManager, clientInitializer, accessTokenRefresher, userRegistrationHandler, userStorage, RegistrationResultMapperFactory.create()));
        this.clientAuthenticationFlow = ClientAuthenticationFlowFactory.create(clientInitializer, clientRegistrationManager, tokenService, userStorage, ClientAuthenticationResultMapperFactory.create());
        this.appToWebSingleSignOnClient = d.c.a_2.b(AppToWebSingleSignOnClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.singleSignOnErrorMapper = d.c.a_2.b(SingleSignOnErrorMapperFactory.create(oAuthErrorConverter));
        this.singleSignOnService = d.c.a_2.b(SingleSignOnServiceFactory.create(basicAuthHeaderBuilder, appToWebSingleSignOnClient, singleSignOnErrorMapper, urlBuilder));
        this.singleSignOnHandler = d.c.a_2.b(SingleSignOnHandlerFactory.create(authenticatedUserHolder, singleSignOnService, SingleSignOnResultMapperFactory.create()));
        this.singleSignOnFlow = d.c.a_2.b(SingleSignOnFlowFactory.create(userStorage, singleSignOnHandler, SingleSignOnResultMapperFactory.create()));
        this.keyMaterialStorage = d.c.a_2.b(KeyMaterialStorageFactory.create(encryptedPreferencesProvider, jsonSerializer));
        this.databasePasswordProvider = d.c.a_2.b(DatabasePasswordProviderFactory.create(deviceIdentifierProvider, keyMaterialStorage, base64Codec, keyDeriver, reseedingRandom));
        this.databaseFileHelper = d.c.a_2.b(DatabaseFileHelperFactory.create());
        this.contentProviderConfigurer = d.c.a_2.b(ContentProviderConfigurerFactory.create(contentAuthorityProvider, databaseUris));
        this.databaseMigrator = DatabaseMigratorFactory.create(databasePasswordProvider, context, databaseFileHelper, contentProviderConfigurer);
        this.authenticatorPreferenceStore = d.c.a_2.b(AuthenticatorPreferenceStoreFactory.create(dependencyFactory, encryptedPreferencesProvider, jsonSerializer));
        this.legacyAuthenticatorStorage = LegacyAuthenticatorStorageFactory.create(authenticatorPreferenceStore, jsonSerializer);
        this.profileMigration = d.c.a_2.b(ProfileMigrationFactory.create(legacyAuthenticatorStorage, userProfileRepository));
        this.pinMigration = d.c.a_2.b(PinMigrationFactory.create(dependencyFactory, userProfileRepository, pinAuthenticatorStorage));
        this.fingerprintRefreshTokenStorage = d.c.a_2.b(FingerprintRefreshTokenStorageFactory.create(refreshTokenFactory, tokenStorage, profileIdGenerator));
        this.fingerprintManager = FingerprintManagerFactory.create(sdkModule);
        this.fingerprintCryptoProvider = d.c.a_2.b(FingerprintCryptoProviderFactory.create(fingerprintManager));
        this.fingerprintAuthenticatorStorage = d.c.a_2.b(FingerprintAuthenticatorStorageFactory.create(fingerprintRefreshTokenStorage, fingerprintCryptoProvider));
        this.fingerprintMigration = d.c.a_2.b(FingerprintMigrationFactory.create(userProfileRepository, fingerprintAuthenticatorStorage, tokenStorage));
        this.enrollmentMigration = d.c.a_2.b(EnrollmentMigrationFactory.create(userProfileRepository, enrollmentRepository, tokenStorage));
        this.authenticatorMigrationHelper = AuthenticatorMigrationHelperFactory.create(authenticatorRepository, userProfileRepository, authenticatorStateRepository, tokenStorage);
        this.authenticatorPinMigration = d.c.a_2.b(AuthenticatorPinMigrationFactory.create(authenticatorMigrationHelper, pinAuthenticatorStorage));
        this.authenticatorFingerprintMigration = d.c.a_2.b(AuthenticatorFingerprintMigrationFactory.create(authenticatorMigrationHelper, fingerprintAuthenticatorStorage));
        this.tokenMigration = d.c.a_2.b(TokenMigrationFactory.create(userProfileRepository, tokenStorage));
        this.profileIdMigration = d.c.a_2.b(ProfileIdMigrationFactory.create(userProfileRepository, tokenStorage, profileIdGenerator, ProfileIdParserFactory.create()));
        // Takes the migration list and eight migrations, each assigned on the lines above.
        // sdkStartFlow takes both this and databaseMigrator.
        this.storageMigrator = d.c.a_2.b(StorageMigratorFactory.create(MigrationListFactory.create(), clientConfigStorage, profileMigration, pinMigration, fingerprintMigration, enrollmentMigration, authenticatorPinMigration, authenticatorFingerprintMigration, tokenMigration, profileIdMigration));
        this.sdkStartFlow = d.c.a_2.b(SdkStartFlowFactory.create(databaseMigrator, storageMigrator, clientInitializer, clientRegistrationManager, userStorage, userDataCleaner, StartResultMapperFactory.create()));
        this.profileListFlow = ProfileListFlowFactory.create(clientInitializer, sdkStateHolder, userStorage, ProfileListResultMapperFactory.create());
        this.pinAuthenticationHandler = d.c.a_2.b(PinAuthenticationHandlerFactory.create(sdkStateHolder, authenticatedUserHolder, pinAuthenticatorStorage, tokenStorage, userStorage, tokenService, userDataCleaner, PinAuthenticationResultMapperFactory.create(), callbackExecutor, generalErrorHandler, tokenErrorHandler, byteEncoder));
        this.pinAuthenticationFlow = PinAuthenticationFlowFactory.create(clientInitializer, pinAuthenticationHandler, userStorage, PinAuthenticationResultMapperFactory.create());
        this.fingerprintSupportChecker = d.c.a_2.b(FingerprintSupportCheckerFactory.create(context, sdkStateHolder, encryptedStorage, fingerprintManager));
        this.authenticatorRegistry = d.c.a_2.b(AuthenticatorRegistryFactory.create(fingerprintSupportChecker, tokenStorage, authenticatorRepository, authenticatorStateRepository));
        this.pinAuthenticatorRegistrar = d.c.a_2.b(PinAuthenticatorRegistrarFactory.create(tokenService, pinAuthenticatorStorage, userStorage, tokenStorage, userDataCleaner, AuthenticatorRegistrationResultMapperFactory.create(), tokenErrorHandler, generalErrorHandler, callbackExecutor, byteEncoder));
        this.fingerprintAuthenticatorRegistrar = d.c.a_2.b(FingerprintAuthenticatorRegistrarFactory.create(fingerprintAuthenticatorStorage, tokenService, userStorage, userProfileRepository, authenticatorStateRepository, tokenErrorHandler, generalErrorHandler, AuthenticatorRegistrationResultMapperFactory.create(), callbackExecutor));
        this.customAuthenticatorClient = d.c.a_2.b(CustomAuthenticatorClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.customAuthenticatorErrorMapper = d.c.a_2.b(CustomAuthenticatorErrorMapperFactory.create(oAuthErrorConverter));
        this.customAuthenticatorRegistrationService = CustomAuthenticatorRegistrationServiceFactory.create(customAuthenticatorClient, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper);
        this.customAuthenticatorRegistrar = d.c.a_2.b(CustomAuthenticatorRegistrarFactory.create(authenticatorRegistry, authenticatedUserHolder, customAuthenticatorRegistrationService, authenticatorStateRepository, AuthenticatorRegistrationResultMapperFactory.create(), generalErrorHandler, callbackExecutor, CustomAuthenticatorResultMapperFactory.create()));
        this.mobileAuthClient = d.c.a_2.b(MobileAuthClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.mobileAuthEnrollErrorMapper = d.c.a_2.b(MobileAuthEnrollErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthConfirmErrorMapper = d.c.a_2.b(MobileAuthConfirmErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthRequestErrorMapper = d.c.a_2.b(MobileAuthRequestErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthFinishErrorMapper = d.c.a_2.b(MobileAuthFinishErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthService = d.c.a_2.b(MobileAuthServiceFactory.create(mobileAuthClient, basicAuthHeaderBuilder, mobileAuthEnrollErrorMapper, mobileAuthConfirmErrorMapper, mobileAuthRequestErrorMapper, mobileAuthFinishErrorMapper));
        this.mobileAuthKeyPairGenerator = MobileAuthKeyPairGeneratorFactory.create(KeyAlgorithmProviderFactory.create(), reseedingRandom);
        this.mobileAuthKeyStore = MobileAuthKeyStoreFactory.create(KeyAlgorithmProviderFactory.create());
        this.mobileAuthKeyManager = d.c.a_2.b(MobileAuthKeyManagerFactory.create(enrollmentRepository, deviceIdentifierProvider, base64Codec, mobileAuthKeyPairGenerator, mobileAuthKeyStore));
        this.mobileAuthEnrollmentService = d.c.a_2.b(MobileAuthEnrollmentServiceFactory.create(mobileAuthService, mobileAuthKeyManager, enrollmentRepository, jsonSerializer));
        this.mobileAuthRegistrar = d.c.a_2.b(MobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, MobileAuthResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.pinMobileAuthRegistrar = d.c.a_2.b(PinMobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, tokenStorage, pinAuthenticatorStorage, userDataCleaner, MobileAuthResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.fingerprintMobileAuthRegistrar = d.c.a_2.b(FingerprintMobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, fingerprintAuthenticatorStorage, tokenService, userStorage, MobileAuthResultMapperFactory.create(), authenticatorStateRepository, fingerprintSupportChecker, userProfileRepository, callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.customMobileAuthRegistrar = d.c.a_2.b(CustomMobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, authenticatedUserHolder, authenticatorRegistry, authenticatorRepository, authenticatorStateRepository, customAuthenticatorRegistrationService, MobileAuthResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create(),
                CustomAuthenticatorResultMapperFactory.create()));
        // Takes all seven registrars: the plain and mobile-auth ones for PIN, fingerprint and
        // custom, plus mobileAuthRegistrar. authenticatorRegistrationHandler and
        // mobileAuthRequestProcessor both take this selector.
        this.authenticatorRegistrarSelector = AuthenticatorRegistrarSelectorFactory.create(pinAuthenticatorRegistrar, fingerprintAuthenticatorRegistrar, customAuthenticatorRegistrar, mobileAuthRegistrar, pinMobileAuthRegistrar, fingerprintMobileAuthRegistrar, customMobileAuthRegistrar);
        this.authenticatorRegistrationHandler = d.c.a_2.b(AuthenticatorRegistrationHandlerFactory.create(pinAuthenticatorStorage, userProfileRepository, authenticatorRegistry, authenticatorRegistrarSelector, AuthenticatorRegistrationResultMapperFactory.create()));
        this.authenticatorRegistrationFlow = AuthenticatorRegistrationFlowFactory.create(clientInitializer, userStorage, authenticatorRegistrationHandler, accessTokenRefresher, AuthenticatorRegistrationResultMapperFactory.create());
        this.changePinHandler = d.c.a_2.b(ChangePinHandlerFactory.create(userProfileRepository, tokenService, userStorage, pinAuthenticatorStorage, sdkStateHolder, ChangePinResultMapperFactory.create(), generalErrorHandler, tokenErrorHandler));
        this.tokenRevocationHandler = d.c.a_2.b(TokenRevocationHandlerFactory.create(accessTokenHolder, userStorage, tokenService, generalErrorHandler, tokenErrorHandler));
        this.changePinFlow = ChangePinFlowFactory.create(clientInitializer, userStorage, changePinHandler, tokenRevocationHandler, ChangePinResultMapperFactory.create());
        this.implicitAuthenticationFlow = ImplicitAuthenticationFlowFactory.create(userStorage, accessTokenRefresher, ScopeValidatorFactory.create());
        this.userDeregistrationHandler = d.c.a_2.b(UserDeregistrationHandlerFactory.create(userProfileRepository, pinAuthenticatorStorage, userStorage, tokenService, userDataCleaner, DeregistrationResultMapperFactory.create(), generalErrorHandler));
        this.userDeregistrationFlow = UserDeregistrationFlowFactory.create(userStorage, userDeregistrationHandler, DeregistrationResultMapperFactory.create());
        this.customAuthenticationService = CustomAuthenticationServiceFactory.create(customAuthenticatorClient, authenticatedUserHolder, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper, CustomAuthenticatorResultMapperFactory.create());
        this.customAuthenticationHandler = d.c.a_2.b(CustomAuthenticationHandlerFactory.create(customAuthenticationService, authenticatorStateRepository, authenticatorRegistry, generalErrorHandler, UserAuthenticationResultMapperFactory.create()));
        this.userAuthenticationHandler = d.c.a_2.b(UserAuthenticationHandlerFactory.create(userStorage, tokenService, fingerprintAuthenticatorStorage, userDataCleaner, tokenStorage, UserAuthenticationResultMapperFactory.create(), pinAuthenticatorStorage, authenticatorStateRepository, callbackExecutor, tokenErrorHandler, generalErrorHandler,
                byteEncoder));
        this.authenticationHandlerSelector = d.c.a_2.b(AuthenticationHandlerSelectorFactory.create(authenticatedUserHolder, authenticatorRegistry, pinAuthenticatorStorage, customAuthenticationHandler, userAuthenticationHandler, UserAuthenticationResultMapperFactory.create()));
        this.userAuthenticationFlow = UserAuthenticationFlowFactory.create(clientInitializer, authenticationHandlerSelector, userStorage, UserAuthenticationResultMapperFactory.create());
        this.fingerprintDeregistrationHandler = FingerprintDeregistrationHandlerFactory.create(fingerprintAuthenticatorStorage, userStorage, tokenService, authenticatorStateRepository, generalErrorHandler, tokenErrorHandler, AuthenticatorDeregistrationResultMapperFactory.create());
        this.customAuthenticatorDeregistrationService = CustomAuthenticatorDeregistrationServiceFactory.create(customAuthenticatorClient, authenticatedUserHolder, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper, CustomAuthenticatorResultMapperFactory.create());
        this.customAuthenticatorDeregistrationHandler = d.c.a_2.b(CustomAuthenticatorDeregistrationHandlerFactory.create(customAuthenticatorDeregistrationService, authenticatorStateRepository, authenticatorRegistry, generalErrorHandler, AuthenticatorDeregistrationResultMapperFactory.create()));
        this.authenticatorDeregistrationSelector = d.c.a_2.b(AuthenticatorDeregistrationSelectorFactory.create(authenticatedUserHolder, authenticatorRegistry, fingerprintDeregistrationHandler, customAuthenticatorDeregistrationHandler, AuthenticatorDeregistrationResultMapperFactory.create()));
        this.authenticatorDeregistrationFlow = AuthenticatorDeregistrationFlowFactory.create(userStorage, authenticatorDeregistrationSelector, AuthenticatorDeregistrationResultMapperFactory.create());
        this.pushEnrollmentClient = d.c.a_2.b(PushEnrollmentClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.pushEnrollmentErrorMapper = d.c.a_2.b(PushEnrollmentErrorMapperFactory.create(oAuthErrorConverter));
        this.pushTokenUpdateErrorMapper = d.c.a_2.b(PushTokenUpdateErrorMapperFactory.create(oAuthErrorConverter));
        this.pushEnrollmentService = d.c.a_2.b(PushEnrollmentServiceFactory.create(pushEnrollmentClient, basicAuthHeaderBuilder, pushEnrollmentErrorMapper, pushTokenUpdateErrorMapper));
        this.pushEnrollmentHandler = d.c.a_2.b(PushEnrollmentHandlerFactory.create(authenticatedUserHolder, userStorage, pushEnrollmentService, enrollmentRepository, generalErrorHandler, PushEnrollmentResultMapperFactory.create()));
        this.pushEnrollmentFlow = PushEnrollmentFlowFactory.create(userStorage, pushEnrollmentHandler, PushEnrollmentResultMapperFactory.create());
        this.pushEnrollmentStatusChecker = PushEnrollmentStatusCheckerFactory.create(pushEnrollmentHandler);
        this.exchangePgpKeysClient = d.c.a_2.b(ExchangePgpKeysClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.pgpKeyExchangeErrorMapper = d.c.a_2.b(PgpKeyExchangeErrorMapperFactory.create(oAuthErrorConverter));
        this.pgpKeyExchangeService = d.c.a_2.b(PgpKeyExchangeServiceFactory.create(exchangePgpKeysClient, pgpKeyExchangeErrorMapper, basicAuthHeaderBuilder));
        this.pgpKeyExchangeHandler = d.c.a_2.b(PgpKeyExchangeHandlerFactory.create(userStorage, pgpKeyExchangeService, deviceIdentifierProvider, enrollmentRepository, generalErrorHandler, PgpKeyExchangeResultMapperFactory.create(), base64Codec, PgpKeyPairGeneratorFactory.create()));
        this.pgpKeyExchangeFlow = PgpKeyExchangeFlowFactory.create(authenticatedUserHolder, userStorage, pgpKeyExchangeHandler, PgpKeyExchangeResultMapperFactory.create());
        this.pgpEnrollmentStatusChecker = PgpEnrollmentStatusCheckerFactory.create(pgpKeyExchangeHandler);
        this.mobileAuthRequestHandler = d.c.a_2.b(MobileAuthRequestHandlerFactory.create(mobileAuthService, mobileAuthKeyManager, userProfileRepository, enrollmentRepository, userStorage, jsonSerializer, generalErrorHandler));
        // Like secureRandom, takes tamperDetectorFactory directly rather than a provider built
        // from it.
        this.pgpMessageDecryptor = d.c.a_2.b(PgpMessageDecryptorFactory.create(tamperDetectorFactory, enrollmentRepository, deviceIdentifierProvider, base64Codec, KeyAlgorithmProviderFactory.create(), PgpKeyPairGeneratorFactory.create()));
        this.pgpMobileAuthRequestHandler = d.c.a_2.b(PgpMobileAuthRequestHandlerFactory.create(mobileAuthService, pgpMessageDecryptor, mobileAuthKeyManager, enrollmentRepository, userStorage, androidIdProvider, timeProvider, jsonSerializer));
        this.mobileAuthEnrollmentHandler = d.c.a_2.b(MobileAuthEnrollmentHandlerFactory.create(authenticatedUserHolder, mobileAuthRequestHandler, mobileAuthEnrollmentService, pgpMobileAuthRequestHandler, MobileAuthEnrollmentResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.mobileAuthEnrollmentFlow = MobileAuthEnrollmentFlowFactory.create(userStorage, base64Codec, jsonSerializer, mobileAuthEnrollmentHandler, MobileAuthEnrollmentResultMapperFactory.create());
        this.pendingMobileAuthRequestsHandler = d.c.a_2.b(PendingMobileAuthRequestsHandlerFactory.create(mobileAuthService, userStorage, PendingRequestsResultMapperFactory.create(), generalErrorHandler));
        this.pendingMobileAuthRequestsFlow = PendingMobileAuthRequestsFlowFactory.create(userStorage, pendingMobileAuthRequestsHandler, PendingRequestsResultMapperFactory.create());
        this.logoutFlow = LogoutFlowFactory.create(userStorage, clientInitializer, accessTokenRefresher, tokenRevocationHandler, LogoutResultMapperFactory.create());
        this.pushTokenUpdateHandler = d.c.a_2.b(PushTokenUpdateHandlerFactory.create(pushEnrollmentService, userStorage, enrollmentRepository, generalErrorHandler, PushTokenUpdateResultMapperFactory.create()));
        this.pushTokenUpdateFlow = PushTokenUpdateFlowFactory.create(pushTokenUpdateHandler, userStorage, PushTokenUpdateResultMapperFactory.create());
        this.profileLookupHandler = ProfileLookupHandlerFactory.create(userStorage);
        this.deregistrationTrigger = DeregistrationTriggerFactory.create(userDeregistrationHandler);
        this.userProfileLoader = UserProfileLoaderFactory.create(userProfileRepository);
        this.userReader = UserReaderFactory.create(authenticatedUserHolder);
        this.accessTokenReader = AccessTokenReaderFactory.create(accessTokenHolder);
        this.authenticatedUserProvider = AuthenticatedUserProviderFactory.create(authenticatedUserHolder);
        this.registeredAuthenticatorsProvider = RegisteredAuthenticatorsProviderFactory.create(authenticatorRegistry);
        this.allAuthenticatorsProvider = AllAuthenticatorsProviderFactory.create(authenticatorRegistry);
        this.notRegisteredAuthenticatorsProvider = NotRegisteredAuthenticatorsProviderFactory.create(authenticatorRegistry);
        this.preferredAuthenticatorSetter = PreferredAuthenticatorSetterFactory.create(authenticatedUserHolder, authenticatorRegistry);
        this.mobileAuthRequestProcessor = d.c.a_2.b(MobileAuthRequestProcessorFactory.create(pinAuthenticatorStorage, authenticatorRegistrarSelector, mobileAuthRequestHandler, mobileAuthEnrollmentService, pgpMobileAuthRequestHandler, MobileAuthResultMapperFactory.create(), MobileAuthErrorTranslatorFactory.create()));
        this.mobileAuthRequestCallback = MobileAuthRequestCallbackFactory.create(mobileAuthRequestProcessor);
        this.preferredAuthenticatorProvider = PreferredAuthenticatorProviderFactory.create(authenticatedUserHolder, authenticatorRegistry);
        this.authenticatorRegistrationChecker = AuthenticatorRegistrationCheckerFactory.create(authenticatorRegistry);
        this.initializationChecker = InitializationCheckerFactory.create(initializationState);
        this.initializationResetter = InitializationResetterFactory.create(initializationState);
        this.requestCanceller = d.c.a_2.b(RequestCancellerFactory.create());
        // Takes thirty-six inputs covering every flow, checker and provider above, so it must stay
        // after all of them. The arguments are matched by position to SdkClientFactory.create.
        this.sdkClient = d.c.a_2.b(SdkClientFactory.create(registrationFlow, clientAuthenticationFlow, singleSignOnFlow, sdkStartFlow, profileListFlow, pinAuthenticationFlow, authenticatorRegistrationFlow, changePinFlow, implicitAuthenticationFlow, userDeregistrationFlow, userAuthenticationFlow, authenticatorDeregistrationFlow, pushEnrollmentFlow,
                pushEnrollmentStatusChecker, pgpKeyExchangeFlow, pgpEnrollmentStatusChecker, mobileAuthEnrollmentFlow, pendingMobileAuthRequestsFlow, logoutFlow, pushTokenUpdateFlow, profileLookupHandler, deregistrationTrigger, userProfileLoader, userReader, accessTokenReader, authenticatedUserProvider, registeredAuthenticatorsProvider, allAuthenticatorsProvider, notRegisteredAuthenticatorsProvider,
                preferredAuthenticatorSetter, mobileAuthRequestCallback, preferredAuthenticatorProvider, authenticatorRegistrationChecker, initializationChecker, initializationResetter, requestCanceller));
        // Depends only on jsonSerializer. Nothing in the constructor reads it; onResult does.
        this.jsonFormatter = d.c.a_2.b(JsonFormatterFactory.create(jsonSerializer));
    }

    /**
     * marker is never read. This overload only forwards the seven factories, in the same order, to
     * the private constructor; build() passes (byte) 0.
     */
    SdkComponent(final RetrofitClientFactory retrofitClientFactory, final RetrofitModule retrofitModule, final AuthObjectFactory authObjectFactory, final SdkModule sdkModule, final TamperDetectorFactory tamperDetectorFactory, final RefreshTokenFactory refreshTokenFactory, final DependencyFactory dependencyFactory, final byte marker) {
        this(retrofitClientFactory, retrofitModule, authObjectFactory, sdkModule, tamperDetectorFactory, refreshTokenFactory, dependencyFactory);
    }

    // Decodes UTF-8 (also the old 5- and 6-byte forms); every malformed sequence becomes U+FFFD.
    public static char[] decodeModifiedUtf8(final byte[] array) {
        // A null array throws NullPointerException here; an empty one returns an empty char array.
        final int length = array.length;
        // The output never outgrows the input. Every char written consumes at least one byte, and
        // the two chars of a pair come only from a form of four or more bytes. So length chars
        // always suffice, and the copy below trims the rest.
        char[] array2 = new char[length];
        int i = 0;
        int n = 0;
        while (i < length) {
            final byte b = array[i++];
            if ((b & 0x80) == 0x0) {
                array2[n++] = (char) (b & 0xFF);
            }
            else if ((b & 0xE0) != 0xC0 && (b & 0xF0) != 0xE0 && (b & 0xF8) != 0xF0 && (b & 0xFC) != 0xF8 && (b & 0xFE) != 0xFC) {
                // Reached by a byte that starts no sequence: a stray continuation byte 10xxxxxx,
                // or 0xFE or 0xFF. Each such byte yields one U+FFFD, and nothing after it is
                // consumed.
                array2[n++] = '\ufffd';
            }
            else {
                // n2 is the number of continuation bytes: 1 for 110xxxxx, 2 for 1110xxxx, 3 for
                // 11110xxx, 4 for 111110xx, 5 for 1111110x. The check above leaves 110xxxxx as the
                // only lead that reaches the final else.
                int n2;
                if ((b & 0xF0) == 0xE0) {
                    n2 = 2;
                }
                else if ((b & 0xF8) == 0xF0) {
                    n2 = 3;
                }
                else if ((b & 0xFC) == 0xF8) {
                    n2 = 4;
                }
                else if ((b & 0xFE) == 0xFC) {
                    n2 = 5;
                }
                else {
                    n2 = 1;
                }
                // A sequence cut off by the end of input costs one U+FFFD for its lead. i is not
                // advanced, so the bytes after the lead are read again as leads. E2 82 at the end
                // gives U+FFFD U+FFFD, because the 82 is then a stray continuation, while E2 41 at
                // the end gives U+FFFD 'A'.
                if (i + n2 > length) {
                    array2[n++] = '\ufffd';
                    continue;
                }
                // Java binds - tighter than >>, and >> tighter than &, so this is b & (31 >> (n2 -
                // 1)). The lead byte keeps 5, 4, 3, 2 or 1 payload bits for n2 = 1 to 5, using
                // masks 0x1F, 0x0F, 0x07, 0x03 and 0x01. The mask also strips the sign bits a
                // negative byte carries after promotion to int.
                int n4 = b & 31 >> n2 - 1;
                boolean malformed = false;
                for (int j = 0; j < n2; ++j) {
                    final byte b2 = array[i++];
                    if ((b2 & 0xC0) != 0x80) {
                        // the offending byte is read again as the start of the next sequence
                        --i;
                        malformed = true;
                        break;
                    }
                    // Each continuation byte appends six bits. For E2 82 AC the lead gives 0x2,
                    // then 0x2 << 6 | 0x02 = 0x82, then 0x82 << 6 | 0x2C = 0x20AC. The longest
                    // form carries 1 + 5 * 6 = 31 bits, so n4 stays non-negative.
                    n4 = n4 << 6 | b2 & 0x3F;
                }
                // No overlong check is made, so C0 80 decodes to U+0000, the form modified UTF-8
                // uses for NUL. Any other value written in more bytes than it needs is accepted
                // the same way.
                if (malformed) {
                    array2[n++] = '\ufffd';
                }
                else if (n2 != 2 && n4 >= 55296 && n4 <= 57343) {
                    // Values 0xD800 to 0xDFFF are let through only from three-byte forms, which is
                    // how modified UTF-8 writes a surrogate pair: ED A0 BD ED B8 80 decodes to
                    // 0xD83D 0xDE00. A single such three-byte form is emitted on its own,
                    // unpaired. Two-byte forms top out at 0x7FF and cannot reach this range.
                    // Four-byte and longer forms that land in it give U+FFFD.
                    array2[n++] = '\ufffd';
                }
                else if (n4 > 1114111) {
                    // 1114111 is 0x10FFFF, the highest Unicode code point. F4 90 80 80 decodes to
                    // 0x110000 and becomes U+FFFD. Only four-byte and longer forms can get this
                    // high.
                    array2[n++] = '\ufffd';
                }
                else if (n4 >= 65536) {
                    // Splits a supplementary code point into a UTF-16 pair. The plane minus one
                    // fills bits 6 to 9 of the high unit, and the top six bits of the low 16 fill
                    // bits 0 to 5. For U+1F600: plane 1 - 1 = 0, n6 = 0xF600, 0xF600 >> 10 = 0x3D,
                    // giving 0xD83D; the low unit is 0xDC00 | 0x200 = 0xDE00. U+10FFFF gives
                    // 0xDBFF 0xDFFF. The subtraction cannot go negative because this branch needs
                    // n4 >= 0x10000.
                    final int n6 = n4 & 0xFFFF;
                    array2[n++] = (char) (((n4 >> 16 & 0x1F) - 1 & 0xFFFF) << 6 | 0xD800 | n6 >> 10);
                    array2[n++] = (char) (0xDC00 | n6 & 0x3FF);
                }
                else {
                    array2[n++] = (char) n4;
                }
            }
        }
        // Trims only when some multi-byte form was folded into fewer chars. Otherwise the working
        // array is returned as is.
        if (n != length) {
            final char[] copy = new char[n];
            System.arraycopy(array2, 0, copy, 0, n);
            array2 = copy;
        }
        return array2;
    }

    /**
     * Returns a new, empty Builder on each call. The byte argument selects the package-private
     * constructor and is never read.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Reads six fields set by the private constructor: context, clientDispatcher, sdkClient,
     * httpClientProvider, jsonFormatter and callbackExecutor. On an instance from the no-argument
     * constructor they are null, so the first get() throws NullPointerException.
     */
    @Override
    public final void onResult(final c.c.a.a.a.a.a_2 target) {
        c.c.a.a.a.a.c_2.a(target, new SdkDependencies(this.context.get(), this.clientDispatcher.get(), this.sdkClient.get(), this.httpClientProvider.get(), this.jsonFormatter.get(), this.callbackExecutor.get()));
    }

    /**
     * Only sdkModule has a setter. The other six inputs are filled in by build().
     */
    public static final class Builder
    {
        private RefreshTokenFactory refreshTokenFactory;
        private TamperDetectorFactory tamperDetectorFactory;
        private RetrofitClientFactory retrofitClientFactory;
        private SdkModule sdkModule;
        private RetrofitModule retrofitModule;
        private AuthObjectFactory authObjectFactory;
        private DependencyFactory dependencyFactory;

        private Builder() {
        }

        /**
         * marker is never read; this overload only delegates to the private constructor.
         */
        Builder(final byte marker) {
            this();
        }

        /**
         * Each missing factory is created and written back into this builder. A second build() on
         * the same builder therefore reuses the six default objects from the first call, and the
         * two components share them.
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
            // sdkModule is the one input given no default here. It is whatever setModule last
            // stored, and the private constructor passes it to every factory that needs an
            // Android-side object.
            d.c.d_2.a(this.sdkModule, SdkModule.class);
            if (this.tamperDetectorFactory == null) {
                this.tamperDetectorFactory = new TamperDetectorFactory();
            }
            if (this.refreshTokenFactory == null) {
                this.refreshTokenFactory = new RefreshTokenFactory();
            }
            if (this.dependencyFactory == null) {
                this.dependencyFactory = new DependencyFactory();
            }
            // The (byte) 0 picks the package-private constructor, which ignores it.
            return new SdkComponent(this.retrofitClientFactory, this.retrofitModule, this.authObjectFactory, this.sdkModule, this.tamperDetectorFactory, this.refreshTokenFactory, this.dependencyFactory, (byte) 0);
        }

        /**
         * The module is not read until build() runs, so the last value passed before then wins.
         */
        public final Builder setModule(final SdkModule sdkModule) {
            d.c.d_2.b(sdkModule);
            this.sdkModule = sdkModule;
            return this;
        }
    }
}
