package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.gson.Gson;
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
 * builder().build(), which returns it typed as ResultCallback. onResult passes six of its values,
 * wrapped in SdkDependencies, together with the target to c.c.a.a.a.a.c_2.a.
 */
public final class SdkComponent implements ResultCallback {
    /**
     * Every field is assigned in the private constructor, below the fields it depends on. The
     * public no-argument constructor assigns none of them.
     */
    private Provider<Context> context;
    private Provider<MirovelClientConfigModel> clientDispatcher;
    private Provider<AppConfig> appConfig;
    private Provider<DeviceInfo> deviceInfo;
    private Provider<TimeProvider> timeProvider;
    private Provider<UserAgentProvider> userAgentProvider;
    private Provider<RequestHandler> requestHandler;
    private Provider<ContentResolver> contentResolver;
    private Provider<AndroidIdProvider> androidIdProvider;
    private Provider<DeviceIdentifierProvider> deviceIdentifierProvider;
    private Provider<SecureRandom> secureRandom;
    private Provider<ReseedingRandom> reseedingRandom;
    private Provider<SecretKeyGenerator> secretKeyGenerator;
    private Provider<KeyDeriver> keyDeriver;
    private Provider<DataCipher> dataCipher;
    private Provider<JsonSerializer> jsonSerializer;
    private Provider<EncryptedPreferencesProvider> encryptedPreferencesProvider;
    /**
     * appPreferenceStore, sessionPreferenceStore and authenticatorPreferenceStore share the type
     * PreferenceStore. pinRefreshTokenStorage and fingerprintRefreshTokenStorage share
     * RefreshTokenStorage, and retrofit and oAuthRetrofit share Retrofit. Passing one in place of
     * its twin still compiles, so each consumer must stay on the field it takes now.
     */
    private Provider<PreferenceStore> appPreferenceStore;
    private Provider<VersionStorage> versionStorage;
    private Provider<Class> configClass;
    private Provider<SecurityFlags> securityFlags;
    private Provider<SecretStorage> secretStorage;
    private Provider<AuthStateSource> authStateSource;
    private Provider<StatusFlagSource> statusFlagSource;
    private Provider<StatusFlagReader> statusFlagReader;
    private Provider<ByteEncoder> byteEncoder;
    private Provider<EncryptionHelper> encryptionHelper;
    private Provider<KeyStoreHelper> keyStoreHelper;
    private Provider<StorageKeyProvider> storageKeyProvider;
    private Provider<EncryptedStorage> encryptedStorage;
    private Provider<SaltGenerator> saltGenerator;
    private Provider<PasswordHasher> passwordHasher;
    private Provider<SessionManager> sessionManager;
    private Provider<UserStorage> userStorage;
    private Provider<RandomStringGenerator> randomStringGenerator;
    private Provider<Base64Codec> base64Codec;
    private Provider<BasicAuthHeaderBuilder> basicAuthHeaderBuilder;
    private Provider<ClientCredentialsProvider> clientCredentialsProvider;
    private Provider<ClientCredentialsInterceptor> clientCredentialsInterceptor;
    private Provider<ClientAuthenticationInterceptor> clientAuthenticationInterceptor;
    private Provider<DeviceInfoHeaderBuilder> deviceInfoHeaderBuilder;
    private Provider<PayloadEncryptor> payloadEncryptor;
    private Provider<SessionKeyDeriver> sessionKeyDeriver;
    private Provider<EncryptionState> encryptionState;
    private Provider<PayloadEncryptionHandler> payloadEncryptionHandler;
    private Provider<StorageKeyReader> storageKeyReader;
    private Provider<HandshakeManager> handshakeManager;
    private Provider<HandshakeTrigger> handshakeTrigger;
    private Provider<PayloadEncryptionInterceptor> payloadEncryptionInterceptor;
    private Provider<PreferenceStore> sessionPreferenceStore;
    private Provider<SessionStore> sessionStore;
    private Provider<SessionInterceptor> sessionInterceptor;
    private Provider<AuthenticatedUserHolder> authenticatedUserHolder;
    private Provider<UserIdHeaderInterceptor> userIdHeaderInterceptor;
    private Provider<AccessTokenHolder> accessTokenHolder;
    private Provider<AccessTokenInterceptor> accessTokenInterceptor;
    private Provider<RequestConfigHolder> requestConfigHolder;
    private Provider<RequestConfigInterceptor> requestConfigInterceptor;
    private Provider<AppHeadersInterceptor> appHeadersInterceptor;
    private Provider<NetworkConnectivity> networkConnectivity;
    private Provider<ConnectivityInterceptor> connectivityInterceptor;
    private Provider<HttpInterceptorProvider> httpInterceptorProvider;
    private Provider<KeyManagerSource> keyManagerSource;
    private Provider<TrustManagerSource> trustManagerSource;
    private Provider<TrustManagerBuilder> trustManagerBuilder;
    private Provider<SslSocketFactoryProvider> sslSocketFactoryProvider;
    private Provider<CookieManager> cookieManager;
    private Provider<CookieJarProvider> cookieJarProvider;
    private Provider<RequestSettings> requestSettings;
    private Provider<HttpClientProvider> httpClientProvider;
    private Provider<Gson> jsonConverter;
    private Provider<Retrofit> retrofit;
    private Provider<DCRClient> dcrClient;
    private Provider<ErrorConverter<ClientRegistrationErrorResponse>> dcrErrorConverter;
    private Provider<DcrErrorMapper> dcrErrorMapper;
    private Provider<ServerTimeTracker> serverTimeTracker;
    private Provider<ClientRegistrationService> clientRegistrationService;
    private Provider<ExpirationChecker> expirationChecker;
    private Provider<TokenStorage> tokenStorage;
    private Provider<UriMatcher> uriMatcher;
    private Provider<UrlBuilder> urlBuilder;
    private Provider<ContentAuthorityProvider> contentAuthorityProvider;
    private Provider<DatabaseUris> databaseUris;
    private Provider<UserProfileRepository> userProfileRepository;
    private Provider<AuthenticatorRepository> authenticatorRepository;
    private Provider<AuthenticatorStateRepository> authenticatorStateRepository;
    private Provider<EnrollmentRepository> enrollmentRepository;
    private Provider<ProfileIdGenerator> profileIdGenerator;
    private Provider<ClientConfigStorage> clientConfigStorage;
    private Provider<UserDataCleaner> userDataCleaner;
    private Provider<ClientRegistrationManager> clientRegistrationManager;
    private Provider<SdkStateHolder> sdkStateHolder;
    private Provider<InitializationState> initializationState;
    private Provider<StorageValidator> storageValidator;
    private Provider<DcrUpdateErrorMapper> dcrUpdateErrorMapper;
    private Provider<ClientUpdateService> clientUpdateService;
    private Provider<ClientUpdateHandler> clientUpdateHandler;
    private Provider<ErrorConverter<ClientConfigErrorResponse>> configErrorConverter;
    private Provider<ClientConfigLoader> clientConfigLoader;
    private Provider<GeneralErrorHandler> generalErrorHandler;
    private Provider<ClientInitializer> clientInitializer;
    private Provider<Retrofit> oAuthRetrofit;
    private Provider<OAuthClient> oAuthClient;
    private Provider<ErrorConverter<OAuthErrorResponse>> oAuthErrorConverter;
    private Provider<TokenErrorMapper> tokenErrorMapper;
    private Provider<TokenService> tokenService;
    private Provider<TokenErrorHandler> tokenErrorHandler;
    private Provider<AccessTokenRefresher> accessTokenRefresher;
    private Provider<ProfileIdCreator> profileIdCreator;
    private Provider<RefreshTokenStorage> pinRefreshTokenStorage;
    private Provider<PinStorage> pinStorage;
    private Provider<PinAuthenticatorStorage> pinAuthenticatorStorage;
    private Provider<CallbackExecutor> callbackExecutor;
    private Provider<RedirectUriHandler> redirectUriHandler;
    private Provider<BrowserRegistrationHandler> browserRegistrationHandler;
    private Provider<CustomRegistrationClient> customRegistrationClient;
    private Provider<CustomRegistrationErrorMapper> customRegistrationErrorMapper;
    private Provider<CustomRegistrationService> customRegistrationService;
    private Provider<CustomRegistrationHandler> customRegistrationHandler;
    private Provider<RegistrationHandlerSelector> registrationHandlerSelector;
    private Provider<UserRegistrationHandler> userRegistrationHandler;
    private Provider<RegistrationFlow> registrationFlow;
    private Provider<ClientAuthenticationFlow> clientAuthenticationFlow;
    private Provider<AppToWebSingleSignOnClient> appToWebSingleSignOnClient;
    private Provider<SingleSignOnErrorMapper> singleSignOnErrorMapper;
    private Provider<SingleSignOnService> singleSignOnService;
    private Provider<SingleSignOnHandler> singleSignOnHandler;
    private Provider<SingleSignOnFlow> singleSignOnFlow;
    private Provider<KeyMaterialStorage> keyMaterialStorage;
    private Provider<DatabasePasswordProvider> databasePasswordProvider;
    private Provider<DatabaseFileHelper> databaseFileHelper;
    private Provider<ContentProviderConfigurer> contentProviderConfigurer;
    private Provider<DatabaseMigrator> databaseMigrator;
    private Provider<PreferenceStore> authenticatorPreferenceStore;
    private Provider<LegacyAuthenticatorStorage> legacyAuthenticatorStorage;
    private Provider<ProfileMigration> profileMigration;
    private Provider<PinMigration> pinMigration;
    private Provider<RefreshTokenStorage> fingerprintRefreshTokenStorage;
    private Provider<FingerprintManagerCompat> fingerprintManager;
    private Provider<FingerprintCryptoProvider> fingerprintCryptoProvider;
    private Provider<FingerprintAuthenticatorStorage> fingerprintAuthenticatorStorage;
    private Provider<FingerprintMigration> fingerprintMigration;
    private Provider<EnrollmentMigration> enrollmentMigration;
    private Provider<AuthenticatorMigrationHelper> authenticatorMigrationHelper;
    private Provider<AuthenticatorPinMigration> authenticatorPinMigration;
    private Provider<AuthenticatorFingerprintMigration> authenticatorFingerprintMigration;
    private Provider<TokenMigration> tokenMigration;
    private Provider<ProfileIdMigration> profileIdMigration;
    private Provider<StorageMigrator> storageMigrator;
    private Provider<SdkStartFlow> sdkStartFlow;
    private Provider<ProfileListFlow> profileListFlow;
    private Provider<PinAuthenticationHandler> pinAuthenticationHandler;
    private Provider<PinAuthenticationFlow> pinAuthenticationFlow;
    private Provider<FingerprintSupportChecker> fingerprintSupportChecker;
    private Provider<AuthenticatorRegistry> authenticatorRegistry;
    private Provider<PinAuthenticatorRegistrar> pinAuthenticatorRegistrar;
    private Provider<FingerprintAuthenticatorRegistrar> fingerprintAuthenticatorRegistrar;
    private Provider<CustomAuthenticatorClient> customAuthenticatorClient;
    private Provider<CustomAuthenticatorErrorMapper> customAuthenticatorErrorMapper;
    private Provider<CustomAuthenticatorRegistrationService> customAuthenticatorRegistrationService;
    private Provider<CustomAuthenticatorRegistrar> customAuthenticatorRegistrar;
    private Provider<MobileAuthClient> mobileAuthClient;
    private Provider<MobileAuthEnrollErrorMapper> mobileAuthEnrollErrorMapper;
    private Provider<MobileAuthConfirmErrorMapper> mobileAuthConfirmErrorMapper;
    private Provider<MobileAuthRequestErrorMapper> mobileAuthRequestErrorMapper;
    private Provider<MobileAuthFinishErrorMapper> mobileAuthFinishErrorMapper;
    private Provider<MobileAuthService> mobileAuthService;
    private Provider<MobileAuthKeyPairGenerator> mobileAuthKeyPairGenerator;
    private Provider<MobileAuthKeyStore> mobileAuthKeyStore;
    private Provider<MobileAuthKeyManager> mobileAuthKeyManager;
    private Provider<MobileAuthEnrollmentService> mobileAuthEnrollmentService;
    private Provider<MobileAuthRegistrar> mobileAuthRegistrar;
    private Provider<PinMobileAuthRegistrar> pinMobileAuthRegistrar;
    private Provider<FingerprintMobileAuthRegistrar> fingerprintMobileAuthRegistrar;
    private Provider<CustomMobileAuthRegistrar> customMobileAuthRegistrar;
    private Provider<AuthenticatorRegistrarSelector> authenticatorRegistrarSelector;
    private Provider<AuthenticatorRegistrationHandler> authenticatorRegistrationHandler;
    private Provider<AuthenticatorRegistrationFlow> authenticatorRegistrationFlow;
    private Provider<ChangePinHandler> changePinHandler;
    private Provider<TokenRevocationHandler> tokenRevocationHandler;
    private Provider<ChangePinFlow> changePinFlow;
    private Provider<ImplicitAuthenticationFlow> implicitAuthenticationFlow;
    private Provider<UserDeregistrationHandler> userDeregistrationHandler;
    private Provider<UserDeregistrationFlow> userDeregistrationFlow;
    private Provider<CustomAuthenticationService> customAuthenticationService;
    private Provider<CustomAuthenticationHandler> customAuthenticationHandler;
    private Provider<UserAuthenticationHandler> userAuthenticationHandler;
    private Provider<AuthenticationHandlerSelector> authenticationHandlerSelector;
    private Provider<UserAuthenticationFlow> userAuthenticationFlow;
    private Provider<FingerprintDeregistrationHandler> fingerprintDeregistrationHandler;
    private Provider<CustomAuthenticatorDeregistrationService> customAuthenticatorDeregistrationService;
    private Provider<CustomAuthenticatorDeregistrationHandler> customAuthenticatorDeregistrationHandler;
    private Provider<AuthenticatorDeregistrationSelector> authenticatorDeregistrationSelector;
    private Provider<AuthenticatorDeregistrationFlow> authenticatorDeregistrationFlow;
    private Provider<PushEnrollmentClient> pushEnrollmentClient;
    private Provider<PushEnrollmentErrorMapper> pushEnrollmentErrorMapper;
    private Provider<PushTokenUpdateErrorMapper> pushTokenUpdateErrorMapper;
    private Provider<PushEnrollmentService> pushEnrollmentService;
    private Provider<PushEnrollmentHandler> pushEnrollmentHandler;
    private Provider<PushEnrollmentFlow> pushEnrollmentFlow;
    private Provider<PushEnrollmentStatus.Checker> pushEnrollmentStatusChecker;
    private Provider<ExchangePgpKeysClient> exchangePgpKeysClient;
    private Provider<PgpKeyExchangeErrorMapper> pgpKeyExchangeErrorMapper;
    private Provider<PgpKeyExchangeService> pgpKeyExchangeService;
    private Provider<PgpKeyExchangeHandler> pgpKeyExchangeHandler;
    private Provider<PgpKeyExchangeFlow> pgpKeyExchangeFlow;
    private Provider<PgpEnrollmentStatus.Checker> pgpEnrollmentStatusChecker;
    private Provider<MobileAuthRequestHandler> mobileAuthRequestHandler;
    private Provider<PgpMessageDecryptor> pgpMessageDecryptor;
    private Provider<PgpMobileAuthRequestHandler> pgpMobileAuthRequestHandler;
    private Provider<MobileAuthEnrollmentHandler> mobileAuthEnrollmentHandler;
    private Provider<MobileAuthEnrollmentFlow> mobileAuthEnrollmentFlow;
    private Provider<PendingMobileAuthRequestsHandler> pendingMobileAuthRequestsHandler;
    private Provider<PendingMobileAuthRequestsFlow> pendingMobileAuthRequestsFlow;
    private Provider<LogoutFlow> logoutFlow;
    private Provider<PushTokenUpdateHandler> pushTokenUpdateHandler;
    private Provider<PushTokenUpdateFlow> pushTokenUpdateFlow;
    private Provider<ProfileLookup.Handler> profileLookupHandler;
    private Provider<DeregistrationTrigger> deregistrationTrigger;
    private Provider<UserProfileLoader> userProfileLoader;
    private Provider<RequestSettings.UserReader> userReader;
    private Provider<TokenAccess.Reader> accessTokenReader;
    private Provider<AuthenticatedUserProvider> authenticatedUserProvider;
    private Provider<RegisteredAuthenticatorsProvider> registeredAuthenticatorsProvider;
    private Provider<AllAuthenticatorsProvider> allAuthenticatorsProvider;
    private Provider<NotRegisteredAuthenticatorsProvider> notRegisteredAuthenticatorsProvider;
    private Provider<PreferredAuthenticatorSetter> preferredAuthenticatorSetter;
    private Provider<MobileAuthRequestProcessor> mobileAuthRequestProcessor;
    private Provider<MobileAuthRequest.Callback> mobileAuthRequestCallback;
    private Provider<PreferredAuthenticatorProvider> preferredAuthenticatorProvider;
    private Provider<AuthenticatorRegistrationChecker> authenticatorRegistrationChecker;
    private Provider<InitializationChecker> initializationChecker;
    private Provider<InitializationResetter> initializationResetter;
    private Provider<RequestCanceller> requestCanceller;
    private Provider<SdkClient> sdkClient;
    private Provider<JsonFormatter> jsonFormatter;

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
        this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(sdkModule));
        this.clientDispatcher = dagger.internal.DoubleCheck.provider(ClientDispatcherFactory.create(sdkModule));
        this.appConfig = dagger.internal.DoubleCheck.provider(AppConfigFactory.create(authObjectFactory));
        this.deviceInfo = dagger.internal.DoubleCheck.provider(DeviceInfoFactory.create());
        this.timeProvider = dagger.internal.DoubleCheck.provider(TimeProviderFactory.create());
        this.userAgentProvider = dagger.internal.DoubleCheck.provider(UserAgentProviderFactory.create(clientDispatcher, deviceInfo, timeProvider));
        this.requestHandler = dagger.internal.DoubleCheck.provider(RequestHandlerFactory.create(userAgentProvider));
        this.contentResolver = ContentResolverFactory.create(sdkModule);
        this.androidIdProvider = dagger.internal.DoubleCheck.provider(AndroidIdProviderFactory.create(contentResolver));
        this.deviceIdentifierProvider = dagger.internal.DoubleCheck.provider(DeviceIdentifierProviderFactory.create(clientDispatcher, androidIdProvider));
        this.secureRandom = SecureRandomFactory.create(tamperDetectorFactory);
        // secureRandom, built from tamperDetectorFactory, is passed on only here. Every later
        // consumer of randomness takes reseedingRandom instead: dataCipher, statusFlagSource,
        // saltGenerator, randomStringGenerator, payloadEncryptor, handshakeManager,
        // profileIdGenerator, databasePasswordProvider and mobileAuthKeyPairGenerator.
        this.reseedingRandom = dagger.internal.DoubleCheck.provider(ReseedingRandomFactory.create(secureRandom));
        this.secretKeyGenerator = dagger.internal.DoubleCheck.provider(SecretKeyGeneratorFactory.create());
        this.keyDeriver = KeyDeriverFactory.create(secretKeyGenerator);
        this.dataCipher = dagger.internal.DoubleCheck.provider(DataCipherFactory.create(deviceIdentifierProvider, reseedingRandom, keyDeriver));
        this.jsonSerializer = dagger.internal.DoubleCheck.provider(JsonSerializerFactory.create());
        // This is the only consumer of dataCipher. The three PreferenceStore fields, tokenStorage,
        // profileIdGenerator, clientConfigStorage and keyMaterialStorage are all built on it, so a
        // change to dataCipher's inputs reaches all of them.
        this.encryptedPreferencesProvider = dagger.internal.DoubleCheck.provider(EncryptedPreferencesProviderFactory.create(context, dataCipher, jsonSerializer));
        this.appPreferenceStore = dagger.internal.DoubleCheck.provider(AppPreferenceStoreFactory.create(dependencyFactory, encryptedPreferencesProvider, jsonSerializer));
        this.versionStorage = dagger.internal.DoubleCheck.provider(VersionStorageFactory.create(appPreferenceStore));
        this.configClass = dagger.internal.DoubleCheck.provider(ConfigClassFactory.create(sdkModule));
        this.securityFlags = dagger.internal.DoubleCheck.provider(SecurityFlagsFactory.create(configClass));
        this.secretStorage = dagger.internal.DoubleCheck.provider(SecretStorageFactory.create(context));
        this.authStateSource = dagger.internal.DoubleCheck.provider(AuthStateSourceFactory.create(secretStorage));
        this.statusFlagSource = dagger.internal.DoubleCheck.provider(StatusFlagSourceFactory.create(context, reseedingRandom));
        this.statusFlagReader = dagger.internal.DoubleCheck.provider(StatusFlagReaderFactory.create(statusFlagSource));
        this.byteEncoder = dagger.internal.DoubleCheck.provider(ByteEncoderFactory.create());
        // Providers created inline, such as CipherProviderFactory.create() and
        // DigestProviderFactory.create(), get no field; each consumer receives the value of its
        // own call. DigestProviderFactory.create() is called separately for encryptionHelper,
        // keyStoreHelper, saltGenerator and passwordHasher.
        this.encryptionHelper = EncryptionHelperFactory.create(CipherProviderFactory.create(), byteEncoder, DigestProviderFactory.create());
        this.keyStoreHelper = dagger.internal.DoubleCheck.provider(KeyStoreHelperFactory.create(context, encryptionHelper, DigestProviderFactory.create()));
        this.storageKeyProvider = StorageKeyProviderFactory.create(context, encryptionHelper);
        // Takes securityFlags, authStateSource, statusFlagReader, keyStoreHelper and
        // storageKeyProvider, so all five must stay above it. userStorage, the client credential
        // pieces, httpInterceptorProvider, both DCR services, storageKeyReader and
        // fingerprintSupportChecker take it in turn.
        this.encryptedStorage = dagger.internal.DoubleCheck.provider(EncryptedStorageFactory.create(securityFlags, authStateSource, statusFlagReader, keyStoreHelper, storageKeyProvider));
        this.saltGenerator = SaltGeneratorFactory.create(reseedingRandom, encryptionHelper, DigestProviderFactory.create());
        this.passwordHasher = PasswordHasherFactory.create(byteEncoder, saltGenerator, DigestProviderFactory.create());
        this.sessionManager = dagger.internal.DoubleCheck.provider(SessionManagerFactory.create());
        this.userStorage = dagger.internal.DoubleCheck.provider(UserStorageFactory.create(versionStorage, encryptedStorage, passwordHasher, sessionManager));
        this.randomStringGenerator = dagger.internal.DoubleCheck.provider(RandomStringGeneratorFactory.create(reseedingRandom));
        this.base64Codec = dagger.internal.DoubleCheck.provider(Base64CodecFactory.create());
        this.basicAuthHeaderBuilder = BasicAuthHeaderBuilderFactory.create(base64Codec);
        this.clientCredentialsProvider = dagger.internal.DoubleCheck.provider(ClientCredentialsProviderFactory.create(userStorage, randomStringGenerator, userAgentProvider, basicAuthHeaderBuilder, encryptedStorage, clientDispatcher, encryptionHelper));
        this.clientCredentialsInterceptor = dagger.internal.DoubleCheck.provider(ClientCredentialsInterceptorFactory.create(clientCredentialsProvider, encryptedStorage));
        this.clientAuthenticationInterceptor = dagger.internal.DoubleCheck.provider(ClientAuthenticationInterceptorFactory.create(clientCredentialsProvider, encryptedStorage));
        this.deviceInfoHeaderBuilder = DeviceInfoHeaderBuilderFactory.create(deviceInfo);
        this.payloadEncryptor = dagger.internal.DoubleCheck.provider(PayloadEncryptorFactory.create(jsonSerializer, reseedingRandom, randomStringGenerator));
        this.sessionKeyDeriver = SessionKeyDeriverFactory.create(keyDeriver);
        // payloadEncryptionHandler, handshakeManager, payloadEncryptionInterceptor and
        // accessTokenRefresher all receive this same field.
        this.encryptionState = dagger.internal.DoubleCheck.provider(EncryptionStateFactory.create());
        this.payloadEncryptionHandler = dagger.internal.DoubleCheck.provider(PayloadEncryptionHandlerFactory.create(clientDispatcher, deviceInfoHeaderBuilder, payloadEncryptor, sessionKeyDeriver, encryptionState));
        this.storageKeyReader = StorageKeyReaderFactory.create(encryptedStorage);
        this.handshakeManager = dagger.internal.DoubleCheck.provider(HandshakeManagerFactory.create(clientDispatcher, encryptionHelper, jsonSerializer, reseedingRandom, encryptionState, storageKeyReader));
        this.handshakeTrigger = HandshakeTriggerFactory.create(handshakeManager);
        this.payloadEncryptionInterceptor = PayloadEncryptionInterceptorFactory.create(payloadEncryptionHandler, handshakeTrigger, encryptionState);
        this.sessionPreferenceStore = dagger.internal.DoubleCheck.provider(SessionPreferenceStoreFactory.create(dependencyFactory, encryptedPreferencesProvider, jsonSerializer));
        this.sessionStore = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(sessionPreferenceStore));
        this.sessionInterceptor = SessionInterceptorFactory.create(sessionStore, payloadEncryptionInterceptor, jsonSerializer);
        this.authenticatedUserHolder = dagger.internal.DoubleCheck.provider(AuthenticatedUserHolderFactory.create());
        this.userIdHeaderInterceptor = dagger.internal.DoubleCheck.provider(UserIdHeaderInterceptorFactory.create(authenticatedUserHolder));
        this.accessTokenHolder = dagger.internal.DoubleCheck.provider(AccessTokenHolderFactory.create());
        this.accessTokenInterceptor = dagger.internal.DoubleCheck.provider(AccessTokenInterceptorFactory.create(accessTokenHolder));
        this.requestConfigHolder = dagger.internal.DoubleCheck.provider(RequestConfigHolderFactory.create());
        this.requestConfigInterceptor = RequestConfigInterceptorFactory.create(requestConfigHolder);
        this.appHeadersInterceptor = dagger.internal.DoubleCheck.provider(AppHeadersInterceptorFactory.create(authObjectFactory, clientDispatcher, deviceInfo));
        this.networkConnectivity = dagger.internal.DoubleCheck.provider(NetworkConnectivityFactory.create(context));
        this.connectivityInterceptor = dagger.internal.DoubleCheck.provider(ConnectivityInterceptorFactory.create(networkConnectivity));
        // Takes every interceptor assigned above, plus appConfig, requestHandler, sessionStore and
        // encryptedStorage. Both Retrofit fields are built from httpClientProvider, which takes
        // this provider, so DCR and OAuth clients both sit on top of it.
        this.httpInterceptorProvider = dagger.internal.DoubleCheck.provider(HttpInterceptorProviderFactory.create(appConfig, requestHandler, clientCredentialsInterceptor, clientAuthenticationInterceptor, payloadEncryptionInterceptor, sessionInterceptor, userIdHeaderInterceptor, accessTokenInterceptor, requestConfigInterceptor, appHeadersInterceptor, sessionStore, connectivityInterceptor, encryptedStorage));
        this.keyManagerSource = dagger.internal.DoubleCheck.provider(KeyManagerSourceFactory.create());
        this.trustManagerSource = dagger.internal.DoubleCheck.provider(TrustManagerSourceFactory.create());
        this.trustManagerBuilder = TrustManagerBuilderFactory.create(trustManagerSource);
        this.sslSocketFactoryProvider = dagger.internal.DoubleCheck.provider(SslSocketFactoryProviderFactory.create(context, clientDispatcher, encryptionHelper, keyManagerSource, CharsetProviderFactory.create(), trustManagerBuilder, HostnameVerifierFactory.create()));
        this.cookieManager = CookieManagerFactory.create(sdkModule);
        this.cookieJarProvider = dagger.internal.DoubleCheck.provider(CookieJarProviderFactory.create(cookieManager));
        this.requestSettings = dagger.internal.DoubleCheck.provider(RequestSettingsFactory.create(sdkModule));
        // onResult hands out this same field, the one both Retrofit fields are built from.
        this.httpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientProviderFactory.create(httpInterceptorProvider, sslSocketFactoryProvider, cookieJarProvider, requestSettings));
        this.jsonConverter = dagger.internal.DoubleCheck.provider(JsonConverterFactory.create(sdkModule));
        this.retrofit = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(retrofitModule, clientDispatcher, httpClientProvider, jsonConverter));
        this.dcrClient = dagger.internal.DoubleCheck.provider(DcrClientFactory.create(retrofitClientFactory, retrofit));
        // dcrErrorConverter is shared by dcrErrorMapper and dcrUpdateErrorMapper.
        // configErrorConverter is a separate converter on the same retrofit, typed for client
        // config errors.
        this.dcrErrorConverter = dagger.internal.DoubleCheck.provider(DcrErrorConverterFactory.create(retrofitModule, retrofit));
        this.dcrErrorMapper = dagger.internal.DoubleCheck.provider(DcrErrorMapperFactory.create(dcrErrorConverter));
        this.serverTimeTracker = ServerTimeTrackerFactory.create(timeProvider);
        this.clientRegistrationService = dagger.internal.DoubleCheck.provider(ClientRegistrationServiceFactory.create(dcrClient, dcrErrorMapper, encryptedStorage, serverTimeTracker));
        this.expirationChecker = dagger.internal.DoubleCheck.provider(ExpirationCheckerFactory.create(timeProvider, jsonSerializer));
        this.tokenStorage = dagger.internal.DoubleCheck.provider(TokenStorageFactory.create(jsonSerializer, CharsetProviderFactory.create(), base64Codec, sessionManager, expirationChecker, encryptedPreferencesProvider));
        this.uriMatcher = UriMatcherFactory.create(sdkModule);
        this.urlBuilder = dagger.internal.DoubleCheck.provider(UrlBuilderFactory.create());
        this.contentAuthorityProvider = dagger.internal.DoubleCheck.provider(ContentAuthorityProviderFactory.create(context));
        this.databaseUris = dagger.internal.DoubleCheck.provider(DatabaseUrisFactory.create(uriMatcher, urlBuilder, contentAuthorityProvider));
        this.userProfileRepository = UserProfileRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.authenticatorRepository = AuthenticatorRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.authenticatorStateRepository = AuthenticatorStateRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.enrollmentRepository = EnrollmentRepositoryFactory.create(dependencyFactory, contentResolver, databaseUris);
        this.profileIdGenerator = dagger.internal.DoubleCheck.provider(ProfileIdGeneratorFactory.create(encryptedPreferencesProvider, reseedingRandom, byteEncoder, base64Codec));
        this.clientConfigStorage = dagger.internal.DoubleCheck.provider(ClientConfigStorageFactory.create(encryptedPreferencesProvider, jsonSerializer));
        // Takes eleven holders, stores and repositories, so all of them must be assigned first.
        // clientRegistrationManager, storageValidator, both error handlers, sdkStartFlow and the
        // PIN, user authentication and deregistration handlers take it, so it must stay above
        // them.
        this.userDataCleaner = dagger.internal.DoubleCheck.provider(UserDataCleanerFactory.create(authenticatedUserHolder, accessTokenHolder, userStorage, tokenStorage, userProfileRepository, authenticatorRepository, authenticatorStateRepository, enrollmentRepository, profileIdGenerator, sessionStore, clientConfigStorage));
        this.clientRegistrationManager = dagger.internal.DoubleCheck.provider(ClientRegistrationManagerFactory.create(clientDispatcher, clientRegistrationService, userDataCleaner, userStorage, androidIdProvider));
        this.sdkStateHolder = dagger.internal.DoubleCheck.provider(SdkStateHolderFactory.create());
        this.initializationState = dagger.internal.DoubleCheck.provider(InitializationStateFactory.create());
        this.storageValidator = dagger.internal.DoubleCheck.provider(StorageValidatorFactory.create(userProfileRepository, authenticatorRepository, authenticatorStateRepository, userDataCleaner));
        this.dcrUpdateErrorMapper = dagger.internal.DoubleCheck.provider(DcrUpdateErrorMapperFactory.create(dcrErrorConverter));
        this.clientUpdateService = dagger.internal.DoubleCheck.provider(ClientUpdateServiceFactory.create(dcrClient, dcrUpdateErrorMapper, encryptedStorage, serverTimeTracker));
        this.clientUpdateHandler = dagger.internal.DoubleCheck.provider(ClientUpdateHandlerFactory.create(clientDispatcher, clientUpdateService, userStorage, androidIdProvider));
        this.configErrorConverter = dagger.internal.DoubleCheck.provider(ConfigErrorConverterFactory.create(retrofitModule, retrofit));
        this.clientConfigLoader = dagger.internal.DoubleCheck.provider(ClientConfigLoaderFactory.create(dcrClient, userStorage, expirationChecker, dcrUpdateErrorMapper, basicAuthHeaderBuilder, configErrorConverter, encryptionHelper));
        this.generalErrorHandler = dagger.internal.DoubleCheck.provider(GeneralErrorHandlerFactory.create(userDataCleaner));
        // Taken by the registration, client authentication, start, profile list, PIN
        // authentication, authenticator registration, change PIN, user authentication and logout
        // flows. initializationState goes into it and also into customRegistrationHandler,
        // initializationChecker and initializationResetter.
        this.clientInitializer = dagger.internal.DoubleCheck.provider(ClientInitializerFactory.create(sdkStateHolder, initializationState, storageValidator, clientUpdateHandler, clientConfigLoader, generalErrorHandler));
        // Built from the same retrofitModule, clientDispatcher, httpClientProvider and
        // jsonConverter as retrofit, but by a different factory. dcrClient, dcrErrorConverter and
        // configErrorConverter take retrofit. Every client built from retrofitClientFactory below,
        // and oAuthErrorConverter, take oAuthRetrofit.
        this.oAuthRetrofit = dagger.internal.DoubleCheck.provider(OAuthRetrofitFactory.create(retrofitModule, clientDispatcher, httpClientProvider, jsonConverter));
        this.oAuthClient = dagger.internal.DoubleCheck.provider(OAuthClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        // Every error mapper assigned below takes this converter rather than dcrErrorConverter.
        this.oAuthErrorConverter = dagger.internal.DoubleCheck.provider(OAuthErrorConverterFactory.create(retrofitModule, oAuthRetrofit));
        this.tokenErrorMapper = dagger.internal.DoubleCheck.provider(TokenErrorMapperFactory.create(oAuthErrorConverter));
        this.tokenService = dagger.internal.DoubleCheck.provider(TokenServiceFactory.create(oAuthClient, authenticatedUserHolder, accessTokenHolder, requestConfigHolder, basicAuthHeaderBuilder, tokenErrorMapper, AccessTokenParserFactory.create(), ScopeFormatterFactory.create()));
        this.tokenErrorHandler = dagger.internal.DoubleCheck.provider(TokenErrorHandlerFactory.create(userDataCleaner));
        this.accessTokenRefresher = dagger.internal.DoubleCheck.provider(AccessTokenRefresherFactory.create(authenticatedUserHolder, userStorage, tokenService, ScopeValidatorFactory.create(), encryptionState, tokenErrorHandler, generalErrorHandler));
        this.profileIdCreator = dagger.internal.DoubleCheck.provider(ProfileIdCreatorFactory.create(randomStringGenerator, userProfileRepository));
        this.pinRefreshTokenStorage = dagger.internal.DoubleCheck.provider(PinRefreshTokenStorageFactory.create(refreshTokenFactory, tokenStorage, profileIdGenerator));
        this.pinStorage = dagger.internal.DoubleCheck.provider(PinStorageFactory.create(saltGenerator, profileIdGenerator));
        this.pinAuthenticatorStorage = dagger.internal.DoubleCheck.provider(PinAuthenticatorStorageFactory.create(pinRefreshTokenStorage, pinStorage));
        this.callbackExecutor = dagger.internal.DoubleCheck.provider(CallbackExecutorFactory.create());
        this.redirectUriHandler = RedirectUriHandlerFactory.create(UriParserFactory.create());
        this.browserRegistrationHandler = dagger.internal.DoubleCheck.provider(BrowserRegistrationHandlerFactory.create(clientDispatcher, userStorage, tokenService, randomStringGenerator, RegistrationResultMapperFactory.create(), callbackExecutor, urlBuilder, redirectUriHandler, generalErrorHandler, tokenErrorHandler));
        this.customRegistrationClient = dagger.internal.DoubleCheck.provider(CustomRegistrationClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.customRegistrationErrorMapper = dagger.internal.DoubleCheck.provider(CustomRegistrationErrorMapperFactory.create(oAuthErrorConverter));
        this.customRegistrationService = CustomRegistrationServiceFactory.create(customRegistrationClient, userStorage, basicAuthHeaderBuilder, customRegistrationErrorMapper);
        this.customRegistrationHandler = dagger.internal.DoubleCheck.provider(CustomRegistrationHandlerFactory.create(initializationState, customRegistrationService, generalErrorHandler, authenticatedUserHolder, RegistrationResultMapperFactory.create()));
        this.registrationHandlerSelector = RegistrationHandlerSelectorFactory.create(browserRegistrationHandler, customRegistrationHandler);
        this.userRegistrationHandler = dagger.internal.DoubleCheck.provider(UserRegistrationHandlerFactory.create(sdkStateHolder, userProfileRepository, authenticatorStateRepository, profileIdCreator, pinAuthenticatorStorage, tokenStorage, registrationHandlerSelector, callbackExecutor, RegistrationResultMapperFactory.create()));
        this.registrationFlow = dagger.internal.DoubleCheck.provider(RegistrationFlowFactory.create(clientRegistrationManager, clientInitializer, accessTokenRefresher, userRegistrationHandler, userStorage, RegistrationResultMapperFactory.create()));
        this.clientAuthenticationFlow = ClientAuthenticationFlowFactory.create(clientInitializer, clientRegistrationManager, tokenService, userStorage, ClientAuthenticationResultMapperFactory.create());
        this.appToWebSingleSignOnClient = dagger.internal.DoubleCheck.provider(AppToWebSingleSignOnClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.singleSignOnErrorMapper = dagger.internal.DoubleCheck.provider(SingleSignOnErrorMapperFactory.create(oAuthErrorConverter));
        this.singleSignOnService = dagger.internal.DoubleCheck.provider(SingleSignOnServiceFactory.create(basicAuthHeaderBuilder, appToWebSingleSignOnClient, singleSignOnErrorMapper, urlBuilder));
        this.singleSignOnHandler = dagger.internal.DoubleCheck.provider(SingleSignOnHandlerFactory.create(authenticatedUserHolder, singleSignOnService, SingleSignOnResultMapperFactory.create()));
        this.singleSignOnFlow = dagger.internal.DoubleCheck.provider(SingleSignOnFlowFactory.create(userStorage, singleSignOnHandler, SingleSignOnResultMapperFactory.create()));
        this.keyMaterialStorage = dagger.internal.DoubleCheck.provider(KeyMaterialStorageFactory.create(encryptedPreferencesProvider, jsonSerializer));
        this.databasePasswordProvider = dagger.internal.DoubleCheck.provider(DatabasePasswordProviderFactory.create(deviceIdentifierProvider, keyMaterialStorage, base64Codec, keyDeriver, reseedingRandom));
        this.databaseFileHelper = dagger.internal.DoubleCheck.provider(DatabaseFileHelperFactory.create());
        this.contentProviderConfigurer = dagger.internal.DoubleCheck.provider(ContentProviderConfigurerFactory.create(contentAuthorityProvider, databaseUris));
        this.databaseMigrator = DatabaseMigratorFactory.create(databasePasswordProvider, context, databaseFileHelper, contentProviderConfigurer);
        this.authenticatorPreferenceStore = dagger.internal.DoubleCheck.provider(AuthenticatorPreferenceStoreFactory.create(dependencyFactory, encryptedPreferencesProvider, jsonSerializer));
        this.legacyAuthenticatorStorage = LegacyAuthenticatorStorageFactory.create(authenticatorPreferenceStore, jsonSerializer);
        this.profileMigration = dagger.internal.DoubleCheck.provider(ProfileMigrationFactory.create(legacyAuthenticatorStorage, userProfileRepository));
        this.pinMigration = dagger.internal.DoubleCheck.provider(PinMigrationFactory.create(dependencyFactory, userProfileRepository, pinAuthenticatorStorage));
        this.fingerprintRefreshTokenStorage = dagger.internal.DoubleCheck.provider(FingerprintRefreshTokenStorageFactory.create(refreshTokenFactory, tokenStorage, profileIdGenerator));
        this.fingerprintManager = FingerprintManagerFactory.create(sdkModule);
        this.fingerprintCryptoProvider = dagger.internal.DoubleCheck.provider(FingerprintCryptoProviderFactory.create(fingerprintManager));
        this.fingerprintAuthenticatorStorage = dagger.internal.DoubleCheck.provider(FingerprintAuthenticatorStorageFactory.create(fingerprintRefreshTokenStorage, fingerprintCryptoProvider));
        this.fingerprintMigration = dagger.internal.DoubleCheck.provider(FingerprintMigrationFactory.create(userProfileRepository, fingerprintAuthenticatorStorage, tokenStorage));
        this.enrollmentMigration = dagger.internal.DoubleCheck.provider(EnrollmentMigrationFactory.create(userProfileRepository, enrollmentRepository, tokenStorage));
        this.authenticatorMigrationHelper = AuthenticatorMigrationHelperFactory.create(authenticatorRepository, userProfileRepository, authenticatorStateRepository, tokenStorage);
        this.authenticatorPinMigration = dagger.internal.DoubleCheck.provider(AuthenticatorPinMigrationFactory.create(authenticatorMigrationHelper, pinAuthenticatorStorage));
        this.authenticatorFingerprintMigration = dagger.internal.DoubleCheck.provider(AuthenticatorFingerprintMigrationFactory.create(authenticatorMigrationHelper, fingerprintAuthenticatorStorage));
        this.tokenMigration = dagger.internal.DoubleCheck.provider(TokenMigrationFactory.create(userProfileRepository, tokenStorage));
        this.profileIdMigration = dagger.internal.DoubleCheck.provider(ProfileIdMigrationFactory.create(userProfileRepository, tokenStorage, profileIdGenerator, ProfileIdParserFactory.create()));
        // Takes the migration list and eight migrations, each assigned on the lines above.
        // sdkStartFlow takes both this and databaseMigrator.
        this.storageMigrator = dagger.internal.DoubleCheck.provider(StorageMigratorFactory.create(MigrationListFactory.create(), clientConfigStorage, profileMigration, pinMigration, fingerprintMigration, enrollmentMigration, authenticatorPinMigration, authenticatorFingerprintMigration, tokenMigration, profileIdMigration));
        this.sdkStartFlow = dagger.internal.DoubleCheck.provider(SdkStartFlowFactory.create(databaseMigrator, storageMigrator, clientInitializer, clientRegistrationManager, userStorage, userDataCleaner, StartResultMapperFactory.create()));
        this.profileListFlow = ProfileListFlowFactory.create(clientInitializer, sdkStateHolder, userStorage, ProfileListResultMapperFactory.create());
        this.pinAuthenticationHandler = dagger.internal.DoubleCheck.provider(PinAuthenticationHandlerFactory.create(sdkStateHolder, authenticatedUserHolder, pinAuthenticatorStorage, tokenStorage, userStorage, tokenService, userDataCleaner, PinAuthenticationResultMapperFactory.create(), callbackExecutor, generalErrorHandler, tokenErrorHandler, byteEncoder));
        this.pinAuthenticationFlow = PinAuthenticationFlowFactory.create(clientInitializer, pinAuthenticationHandler, userStorage, PinAuthenticationResultMapperFactory.create());
        this.fingerprintSupportChecker = dagger.internal.DoubleCheck.provider(FingerprintSupportCheckerFactory.create(context, sdkStateHolder, encryptedStorage, fingerprintManager));
        this.authenticatorRegistry = dagger.internal.DoubleCheck.provider(AuthenticatorRegistryFactory.create(fingerprintSupportChecker, tokenStorage, authenticatorRepository, authenticatorStateRepository));
        this.pinAuthenticatorRegistrar = dagger.internal.DoubleCheck.provider(PinAuthenticatorRegistrarFactory.create(tokenService, pinAuthenticatorStorage, userStorage, tokenStorage, userDataCleaner, AuthenticatorRegistrationResultMapperFactory.create(), tokenErrorHandler, generalErrorHandler, callbackExecutor, byteEncoder));
        this.fingerprintAuthenticatorRegistrar = dagger.internal.DoubleCheck.provider(FingerprintAuthenticatorRegistrarFactory.create(fingerprintAuthenticatorStorage, tokenService, userStorage, userProfileRepository, authenticatorStateRepository, tokenErrorHandler, generalErrorHandler, AuthenticatorRegistrationResultMapperFactory.create(), callbackExecutor));
        this.customAuthenticatorClient = dagger.internal.DoubleCheck.provider(CustomAuthenticatorClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.customAuthenticatorErrorMapper = dagger.internal.DoubleCheck.provider(CustomAuthenticatorErrorMapperFactory.create(oAuthErrorConverter));
        this.customAuthenticatorRegistrationService = CustomAuthenticatorRegistrationServiceFactory.create(customAuthenticatorClient, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper);
        this.customAuthenticatorRegistrar = dagger.internal.DoubleCheck.provider(CustomAuthenticatorRegistrarFactory.create(authenticatorRegistry, authenticatedUserHolder, customAuthenticatorRegistrationService, authenticatorStateRepository, AuthenticatorRegistrationResultMapperFactory.create(), generalErrorHandler, callbackExecutor, CustomAuthenticatorResultMapperFactory.create()));
        this.mobileAuthClient = dagger.internal.DoubleCheck.provider(MobileAuthClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.mobileAuthEnrollErrorMapper = dagger.internal.DoubleCheck.provider(MobileAuthEnrollErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthConfirmErrorMapper = dagger.internal.DoubleCheck.provider(MobileAuthConfirmErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthRequestErrorMapper = dagger.internal.DoubleCheck.provider(MobileAuthRequestErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthFinishErrorMapper = dagger.internal.DoubleCheck.provider(MobileAuthFinishErrorMapperFactory.create(oAuthErrorConverter));
        this.mobileAuthService = dagger.internal.DoubleCheck.provider(MobileAuthServiceFactory.create(mobileAuthClient, basicAuthHeaderBuilder, mobileAuthEnrollErrorMapper, mobileAuthConfirmErrorMapper, mobileAuthRequestErrorMapper, mobileAuthFinishErrorMapper));
        this.mobileAuthKeyPairGenerator = MobileAuthKeyPairGeneratorFactory.create(KeyAlgorithmProviderFactory.create(), reseedingRandom);
        this.mobileAuthKeyStore = MobileAuthKeyStoreFactory.create(KeyAlgorithmProviderFactory.create());
        this.mobileAuthKeyManager = dagger.internal.DoubleCheck.provider(MobileAuthKeyManagerFactory.create(enrollmentRepository, deviceIdentifierProvider, base64Codec, mobileAuthKeyPairGenerator, mobileAuthKeyStore));
        this.mobileAuthEnrollmentService = dagger.internal.DoubleCheck.provider(MobileAuthEnrollmentServiceFactory.create(mobileAuthService, mobileAuthKeyManager, enrollmentRepository, jsonSerializer));
        this.mobileAuthRegistrar = dagger.internal.DoubleCheck.provider(MobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, MobileAuthResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.pinMobileAuthRegistrar = dagger.internal.DoubleCheck.provider(PinMobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, tokenStorage, pinAuthenticatorStorage, userDataCleaner, MobileAuthResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.fingerprintMobileAuthRegistrar = dagger.internal.DoubleCheck.provider(FingerprintMobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, fingerprintAuthenticatorStorage, tokenService, userStorage, MobileAuthResultMapperFactory.create(), authenticatorStateRepository, fingerprintSupportChecker, userProfileRepository, callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.customMobileAuthRegistrar = dagger.internal.DoubleCheck.provider(CustomMobileAuthRegistrarFactory.create(mobileAuthEnrollmentService, authenticatedUserHolder, authenticatorRegistry, authenticatorRepository, authenticatorStateRepository, customAuthenticatorRegistrationService, MobileAuthResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create(),
                CustomAuthenticatorResultMapperFactory.create()));
        // Takes all seven registrars: the plain and mobile-auth ones for PIN, fingerprint and
        // custom, plus mobileAuthRegistrar. authenticatorRegistrationHandler and
        // mobileAuthRequestProcessor both take this selector.
        this.authenticatorRegistrarSelector = AuthenticatorRegistrarSelectorFactory.create(pinAuthenticatorRegistrar, fingerprintAuthenticatorRegistrar, customAuthenticatorRegistrar, mobileAuthRegistrar, pinMobileAuthRegistrar, fingerprintMobileAuthRegistrar, customMobileAuthRegistrar);
        this.authenticatorRegistrationHandler = dagger.internal.DoubleCheck.provider(AuthenticatorRegistrationHandlerFactory.create(pinAuthenticatorStorage, userProfileRepository, authenticatorRegistry, authenticatorRegistrarSelector, AuthenticatorRegistrationResultMapperFactory.create()));
        this.authenticatorRegistrationFlow = AuthenticatorRegistrationFlowFactory.create(clientInitializer, userStorage, authenticatorRegistrationHandler, accessTokenRefresher, AuthenticatorRegistrationResultMapperFactory.create());
        this.changePinHandler = dagger.internal.DoubleCheck.provider(ChangePinHandlerFactory.create(userProfileRepository, tokenService, userStorage, pinAuthenticatorStorage, sdkStateHolder, ChangePinResultMapperFactory.create(), generalErrorHandler, tokenErrorHandler));
        this.tokenRevocationHandler = dagger.internal.DoubleCheck.provider(TokenRevocationHandlerFactory.create(accessTokenHolder, userStorage, tokenService, generalErrorHandler, tokenErrorHandler));
        this.changePinFlow = ChangePinFlowFactory.create(clientInitializer, userStorage, changePinHandler, tokenRevocationHandler, ChangePinResultMapperFactory.create());
        this.implicitAuthenticationFlow = ImplicitAuthenticationFlowFactory.create(userStorage, accessTokenRefresher, ScopeValidatorFactory.create());
        this.userDeregistrationHandler = dagger.internal.DoubleCheck.provider(UserDeregistrationHandlerFactory.create(userProfileRepository, pinAuthenticatorStorage, userStorage, tokenService, userDataCleaner, DeregistrationResultMapperFactory.create(), generalErrorHandler));
        this.userDeregistrationFlow = UserDeregistrationFlowFactory.create(userStorage, userDeregistrationHandler, DeregistrationResultMapperFactory.create());
        this.customAuthenticationService = CustomAuthenticationServiceFactory.create(customAuthenticatorClient, authenticatedUserHolder, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper, CustomAuthenticatorResultMapperFactory.create());
        this.customAuthenticationHandler = dagger.internal.DoubleCheck.provider(CustomAuthenticationHandlerFactory.create(customAuthenticationService, authenticatorStateRepository, authenticatorRegistry, generalErrorHandler, UserAuthenticationResultMapperFactory.create()));
        this.userAuthenticationHandler = dagger.internal.DoubleCheck.provider(UserAuthenticationHandlerFactory.create(userStorage, tokenService, fingerprintAuthenticatorStorage, userDataCleaner, tokenStorage, UserAuthenticationResultMapperFactory.create(), pinAuthenticatorStorage, authenticatorStateRepository, callbackExecutor, tokenErrorHandler, generalErrorHandler,
                byteEncoder));
        this.authenticationHandlerSelector = dagger.internal.DoubleCheck.provider(AuthenticationHandlerSelectorFactory.create(authenticatedUserHolder, authenticatorRegistry, pinAuthenticatorStorage, customAuthenticationHandler, userAuthenticationHandler, UserAuthenticationResultMapperFactory.create()));
        this.userAuthenticationFlow = UserAuthenticationFlowFactory.create(clientInitializer, authenticationHandlerSelector, userStorage, UserAuthenticationResultMapperFactory.create());
        this.fingerprintDeregistrationHandler = FingerprintDeregistrationHandlerFactory.create(fingerprintAuthenticatorStorage, userStorage, tokenService, authenticatorStateRepository, generalErrorHandler, tokenErrorHandler, AuthenticatorDeregistrationResultMapperFactory.create());
        this.customAuthenticatorDeregistrationService = CustomAuthenticatorDeregistrationServiceFactory.create(customAuthenticatorClient, authenticatedUserHolder, basicAuthHeaderBuilder, userStorage, customAuthenticatorErrorMapper, CustomAuthenticatorResultMapperFactory.create());
        this.customAuthenticatorDeregistrationHandler = dagger.internal.DoubleCheck.provider(CustomAuthenticatorDeregistrationHandlerFactory.create(customAuthenticatorDeregistrationService, authenticatorStateRepository, authenticatorRegistry, generalErrorHandler, AuthenticatorDeregistrationResultMapperFactory.create()));
        this.authenticatorDeregistrationSelector = dagger.internal.DoubleCheck.provider(AuthenticatorDeregistrationSelectorFactory.create(authenticatedUserHolder, authenticatorRegistry, fingerprintDeregistrationHandler, customAuthenticatorDeregistrationHandler, AuthenticatorDeregistrationResultMapperFactory.create()));
        this.authenticatorDeregistrationFlow = AuthenticatorDeregistrationFlowFactory.create(userStorage, authenticatorDeregistrationSelector, AuthenticatorDeregistrationResultMapperFactory.create());
        this.pushEnrollmentClient = dagger.internal.DoubleCheck.provider(PushEnrollmentClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.pushEnrollmentErrorMapper = dagger.internal.DoubleCheck.provider(PushEnrollmentErrorMapperFactory.create(oAuthErrorConverter));
        this.pushTokenUpdateErrorMapper = dagger.internal.DoubleCheck.provider(PushTokenUpdateErrorMapperFactory.create(oAuthErrorConverter));
        this.pushEnrollmentService = dagger.internal.DoubleCheck.provider(PushEnrollmentServiceFactory.create(pushEnrollmentClient, basicAuthHeaderBuilder, pushEnrollmentErrorMapper, pushTokenUpdateErrorMapper));
        this.pushEnrollmentHandler = dagger.internal.DoubleCheck.provider(PushEnrollmentHandlerFactory.create(authenticatedUserHolder, userStorage, pushEnrollmentService, enrollmentRepository, generalErrorHandler, PushEnrollmentResultMapperFactory.create()));
        this.pushEnrollmentFlow = PushEnrollmentFlowFactory.create(userStorage, pushEnrollmentHandler, PushEnrollmentResultMapperFactory.create());
        this.pushEnrollmentStatusChecker = PushEnrollmentStatusCheckerFactory.create(pushEnrollmentHandler);
        this.exchangePgpKeysClient = dagger.internal.DoubleCheck.provider(ExchangePgpKeysClientFactory.create(retrofitClientFactory, oAuthRetrofit));
        this.pgpKeyExchangeErrorMapper = dagger.internal.DoubleCheck.provider(PgpKeyExchangeErrorMapperFactory.create(oAuthErrorConverter));
        this.pgpKeyExchangeService = dagger.internal.DoubleCheck.provider(PgpKeyExchangeServiceFactory.create(exchangePgpKeysClient, pgpKeyExchangeErrorMapper, basicAuthHeaderBuilder));
        this.pgpKeyExchangeHandler = dagger.internal.DoubleCheck.provider(PgpKeyExchangeHandlerFactory.create(userStorage, pgpKeyExchangeService, deviceIdentifierProvider, enrollmentRepository, generalErrorHandler, PgpKeyExchangeResultMapperFactory.create(), base64Codec, PgpKeyPairGeneratorFactory.create()));
        this.pgpKeyExchangeFlow = PgpKeyExchangeFlowFactory.create(authenticatedUserHolder, userStorage, pgpKeyExchangeHandler, PgpKeyExchangeResultMapperFactory.create());
        this.pgpEnrollmentStatusChecker = PgpEnrollmentStatusCheckerFactory.create(pgpKeyExchangeHandler);
        this.mobileAuthRequestHandler = dagger.internal.DoubleCheck.provider(MobileAuthRequestHandlerFactory.create(mobileAuthService, mobileAuthKeyManager, userProfileRepository, enrollmentRepository, userStorage, jsonSerializer, generalErrorHandler));
        // Like secureRandom, takes tamperDetectorFactory directly rather than a provider built
        // from it.
        this.pgpMessageDecryptor = dagger.internal.DoubleCheck.provider(PgpMessageDecryptorFactory.create(tamperDetectorFactory, enrollmentRepository, deviceIdentifierProvider, base64Codec, KeyAlgorithmProviderFactory.create(), PgpKeyPairGeneratorFactory.create()));
        this.pgpMobileAuthRequestHandler = dagger.internal.DoubleCheck.provider(PgpMobileAuthRequestHandlerFactory.create(mobileAuthService, pgpMessageDecryptor, mobileAuthKeyManager, enrollmentRepository, userStorage, androidIdProvider, timeProvider, jsonSerializer));
        this.mobileAuthEnrollmentHandler = dagger.internal.DoubleCheck.provider(MobileAuthEnrollmentHandlerFactory.create(authenticatedUserHolder, mobileAuthRequestHandler, mobileAuthEnrollmentService, pgpMobileAuthRequestHandler, MobileAuthEnrollmentResultMapperFactory.create(), callbackExecutor, MobileAuthErrorTranslatorFactory.create()));
        this.mobileAuthEnrollmentFlow = MobileAuthEnrollmentFlowFactory.create(userStorage, base64Codec, jsonSerializer, mobileAuthEnrollmentHandler, MobileAuthEnrollmentResultMapperFactory.create());
        this.pendingMobileAuthRequestsHandler = dagger.internal.DoubleCheck.provider(PendingMobileAuthRequestsHandlerFactory.create(mobileAuthService, userStorage, PendingRequestsResultMapperFactory.create(), generalErrorHandler));
        this.pendingMobileAuthRequestsFlow = PendingMobileAuthRequestsFlowFactory.create(userStorage, pendingMobileAuthRequestsHandler, PendingRequestsResultMapperFactory.create());
        this.logoutFlow = LogoutFlowFactory.create(userStorage, clientInitializer, accessTokenRefresher, tokenRevocationHandler, LogoutResultMapperFactory.create());
        this.pushTokenUpdateHandler = dagger.internal.DoubleCheck.provider(PushTokenUpdateHandlerFactory.create(pushEnrollmentService, userStorage, enrollmentRepository, generalErrorHandler, PushTokenUpdateResultMapperFactory.create()));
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
        this.mobileAuthRequestProcessor = dagger.internal.DoubleCheck.provider(MobileAuthRequestProcessorFactory.create(pinAuthenticatorStorage, authenticatorRegistrarSelector, mobileAuthRequestHandler, mobileAuthEnrollmentService, pgpMobileAuthRequestHandler, MobileAuthResultMapperFactory.create(), MobileAuthErrorTranslatorFactory.create()));
        this.mobileAuthRequestCallback = MobileAuthRequestCallbackFactory.create(mobileAuthRequestProcessor);
        this.preferredAuthenticatorProvider = PreferredAuthenticatorProviderFactory.create(authenticatedUserHolder, authenticatorRegistry);
        this.authenticatorRegistrationChecker = AuthenticatorRegistrationCheckerFactory.create(authenticatorRegistry);
        this.initializationChecker = InitializationCheckerFactory.create(initializationState);
        this.initializationResetter = InitializationResetterFactory.create(initializationState);
        this.requestCanceller = dagger.internal.DoubleCheck.provider(RequestCancellerFactory.create());
        // Takes thirty-six inputs covering every flow, checker and provider above, so it must stay
        // after all of them. The arguments are matched by position to SdkClientFactory.create.
        this.sdkClient = dagger.internal.DoubleCheck.provider(SdkClientFactory.create(registrationFlow, clientAuthenticationFlow, singleSignOnFlow, sdkStartFlow, profileListFlow, pinAuthenticationFlow, authenticatorRegistrationFlow, changePinFlow, implicitAuthenticationFlow, userDeregistrationFlow, userAuthenticationFlow, authenticatorDeregistrationFlow, pushEnrollmentFlow,
                pushEnrollmentStatusChecker, pgpKeyExchangeFlow, pgpEnrollmentStatusChecker, mobileAuthEnrollmentFlow, pendingMobileAuthRequestsFlow, logoutFlow, pushTokenUpdateFlow, profileLookupHandler, deregistrationTrigger, userProfileLoader, userReader, accessTokenReader, authenticatedUserProvider, registeredAuthenticatorsProvider, allAuthenticatorsProvider, notRegisteredAuthenticatorsProvider,
                preferredAuthenticatorSetter, mobileAuthRequestCallback, preferredAuthenticatorProvider, authenticatorRegistrationChecker, initializationChecker, initializationResetter, requestCanceller));
        // Depends only on jsonSerializer. Nothing in the constructor reads it; onResult does.
        this.jsonFormatter = dagger.internal.DoubleCheck.provider(JsonFormatterFactory.create(jsonSerializer));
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
            dagger.internal.Preconditions.checkBuilderRequirement(this.sdkModule, SdkModule.class);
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
            dagger.internal.Preconditions.checkNotNull(sdkModule);
            this.sdkModule = sdkModule;
            return this;
        }
    }
}
