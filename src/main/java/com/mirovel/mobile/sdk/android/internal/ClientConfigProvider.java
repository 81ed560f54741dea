/*
 * Obtains the client configuration as a single ClientConfigResult. It first tries a local source,
 * and only if that yields nothing does it call the server. For the server call it combines a
 * header built from the stored session with an encoded timestamp, sends both to
 * validateCredentials, and caches the response. Failures either become a challenge result or a
 * mapped error. The ExpiringCache is shared by the read, store and failure paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import io.reactivex.SingleEmitter;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Date;

import retrofit2.HttpException;

public final class ClientConfigProvider {

  final DCRClient client;
  private final SessionManager storage;
  final ExpiringCache cacheStore;
  final AppErrorMapper errorMapper;
  private final BasicAuthHeaderBuilder configMapper;
  final ErrorBodyParser<ChallengeResponse> tokenRepository;
  private final ZipArchiveReader signatureCalculator;
  /*package*/ static long cacheTimeoutMillis = 5000L * 60L;

  public ClientConfigProvider(final DCRClient client,
                              final SessionManager storage,
                              final ExpiringCache cacheStore,
                              final AppErrorMapper errorMapper,
                              final BasicAuthHeaderBuilder configMapper,
                              final ErrorBodyParser<ChallengeResponse> tokenRepository,
                              final ZipArchiveReader signatureCalculator) {
    this.client = client;
    this.storage = storage;
    this.cacheStore = cacheStore;
    this.errorMapper = errorMapper;
    this.configMapper = configMapper;
    this.tokenRepository = tokenRepository;
    this.signatureCalculator = signatureCalculator;
  }

  /**
   * The boolean marks where the config came from: true here for the cached path, false in
   * toFreshResult for a server response.
   */
  static ClientConfigResult toCachedResult(final ClientConfig config) {
    return new ClientConfigResult(config, true);
  }

  static ClientValidationResponse readCachedConfig(final ClientConfigProvider provider) {
    return provider.cacheStore.get("client-config-cache", ClientValidationResponse.class);
  }

  static ClientConfigResult toFreshResult(final ClientConfig config) {
    return new ClientConfigResult(config, false);
  }

  /**
   * Negative values clamp to zero, so -1 becomes 0. The default is 5000 * 60 = 300000 ms. The new
   * value affects only entries written by later storeClientConfig calls.
   */
  public static void setCacheTimeout(final long timeoutMillis) {
    cacheTimeoutMillis = Math.max(0L, timeoutMillis);
  }

  static Single<ClientConfigResult> handleValidationError(final ClientConfigProvider provider, final Throwable error) {
    return Single.create(new ErrorSource(provider, error));
  }

  /**
   * The config entry expires after cacheTimeoutMillis, while the pin-attempts entry is written
   * with 0L. When the response has no config, the pin-attempts entry is not touched.
   */
  static void storeClientConfig(final ClientConfigProvider provider, final ClientValidationResponse response) {
    provider.cacheStore.put("client-config-cache", response, cacheTimeoutMillis);
    final ClientConfigResponse pinSettings = response.getConfig();
    if (pinSettings != null) {
      provider.cacheStore.put("pin-attempts-cache", pinSettings.getMaxAllowedPinAttempts(), 0L);
    }
  }

  static void handleValidationFailure(final ClientConfigProvider provider, final Throwable error, final SingleEmitter emitter) {
    // The whole cache is cleared before the error is inspected, so the challenge path and the
    // error path both leave an empty cache.
    provider.cacheStore.clear();
    // An unauthorized response may carry a challenge that is delivered as a result instead of an error
    if (error instanceof HttpException) {
      final HttpException httpException = (HttpException) error;
      // Only a 401 whose body parses to a non-null ChallengeResponse succeeds. Any other status,
      // an unparsable body or a non-HTTP error falls through to onError.
      if (httpException.code() == 401) {
        final ChallengeResponse challenge = provider.tokenRepository.parseErrorBody(httpException);
        if (challenge != null) {
          emitter.onSuccess(new ClientConfigResult(challenge));
          return;
        }
      }
    }
    emitter.onError(provider.errorMapper.mapError(error));
  }

  public final Single<ClientConfigResult> fetchClientConfig() {

    // Local branch: an empty Maybe from the callable hands control to the server branch below. An
    // error from this branch is not converted by ErrorToResultFunction.
    final Maybe<ClientConfigResult> flow = Maybe.fromCallable(new RegistrationCallable(this))
        .map(ClientConfigUnwrapper.INSTANCE)
        .map(ResponseMapper2.INSTANCE);

    // The same millisecond string, for example "1700000000000", is encoded as UTF-8 bytes and also
    // handed to ClientConfigMapper, so the signed value and the sent timestamp match.
    final String currentDate = String.valueOf(new Date().getTime());
    final Single<Pair<String, String>> data =
        storage.getSession()
            .map(new TokenResponseMapper(configMapper))
            .zipWith(signatureCalculator.encodeBytes(currentDate.getBytes(CharsetConstants.utf8)), PairFunction.INSTANCE);

    // switchIfEmpty subscribes to the server chain only when the local branch completes empty.
    // doOnSuccess runs before the unwrap, so ResultConsumer2 sees the raw
    // ClientValidationResponse.
    return flow.switchIfEmpty(
        data.flatMap(new ClientConfigMapper(this, currentDate))
            .doOnSuccess(new ResultConsumer2(this))
            .map(ClientConfigUnwrapper.INSTANCE)
            .map(ResponseMapper3.INSTANCE)
            .onErrorResumeNext(new ErrorToResultFunction(this)));
  }
}
