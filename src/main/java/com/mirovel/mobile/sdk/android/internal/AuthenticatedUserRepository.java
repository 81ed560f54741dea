/*
 * Runs the push-authentication flow as RxJava Singles. authenticate starts from isSessionMissing
 * and RegistrationRemovalCheck, turns the request payload into a UserProfile through
 * ProfileMapper4, and hands it to authenticateUser. authenticateUser loads the session, maps it
 * with ClientIdFunction, and continues through TokenFunction2, ProfileAuthMapper and
 * ProfileMapper6. The static helpers take the repository as their first argument, so the small
 * Function classes can call them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/*
  This repository provides an api for accessing and using the data related to an authenticated user.
 */

public final class AuthenticatedUserRepository {

  /**
   * Package-private so the helper Function classes in this package can reach these fields.
   */
  final MobileAuthRepository sessionManager;
  final ProfileKeyRepository tokenService;
  final AuthMethodProvider profileStore;
  final SessionManager userStore;
  final ConfigProvider2 profileDataStore;
  final JsonMapper deviceService;
  private final ErrorRecovery scheduler;

  public AuthenticatedUserRepository(
      MobileAuthRepository sessionManager,
      ProfileKeyRepository tokenService,
      AuthMethodProvider profileStore,
      ConfigProvider2 profileDataStore,
      SessionManager userStore,
      JsonMapper deviceService,
      ErrorRecovery scheduler) {
    this.sessionManager = sessionManager;
    this.tokenService = tokenService;
    this.profileStore = profileStore;
    this.userStore = userStore;
    this.profileDataStore = profileDataStore;
    this.deviceService = deviceService;
    this.scheduler = scheduler;
  }

  /**
   * The request id is read up front and carried into TokenFunction2; any error in this chain is
   * handed to handleAuthenticationError through AuthenticateErrorMapper.
   */
  static SingleSource authenticateUser(AuthenticatedUserRepository repository, MobileAuthWithPushRequest account, UserProfile userProfile) {
    final String id = account.getId();
    return repository.userStore.loadSession()
        .map(ClientIdFunction.INSTANCE)
        .flatMap(new TokenFunction2(repository, id, userProfile))
        .flatMap(new ProfileAuthMapper(repository, userProfile))
        .map(new ProfileMapper6(repository, userProfile))
        .onErrorResumeNext(new AuthenticateErrorMapper(repository, userProfile));
  }

  static Single checkProfileConfig(AuthenticatedUserRepository repository, UserProfile profile) {
    // A failed enrollment lookup counts as not enrolled, so EnrollmentCheckMapper always receives
    // a Boolean.
    return repository.profileDataStore.isEnrolledForPush(profile.getProfileId())
        .onErrorReturnItem(Boolean.FALSE)
        .flatMap(new EnrollmentCheckMapper(profile));
  }

  static TransactionResponse2 parseResponse(AuthenticatedUserRepository repository, UserProfile profile, String json) {
    TransactionResponse2 response = repository.deviceService.fromJson(json, TransactionResponse2.class);
    response.setHandle(profile);
    return response;
  }

  static Single checkProfileRegistered(AuthenticatedUserRepository repository, UserProfile profile) {
    // Same fallback as checkProfileConfig, but the lookup asks whether profileStore holds the
    // profile id.
    return repository.profileStore.observeContainsProfile(profile.getProfileId())
        .onErrorReturnItem(Boolean.FALSE)
        .flatMap(new EnrollmentCheckMapper(profile));
  }

  // For error types 9020 and 100005 the stored profile data is removed before the error is passed on.
  static SingleSource handleAuthenticationError(AuthenticatedUserRepository repository, UserProfile profile, Throwable throwable) {
    // By default the throwable is re-emitted unchanged.
    Single errorResult = Single.error(throwable);
    if (throwable instanceof OperationErrorException) {
      int errorType = ((OperationErrorException) throwable).getErrorType();
      if (errorType == 9020 || errorType == 100005) {
        // The deletion runs on the io scheduler and onErrorComplete swallows its own failure. The
        // caller therefore still receives the original error, for example type 9020, and never a
        // deletion error.
        errorResult = repository.profileDataStore.deleteProfile(profile.getProfileId())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(Single.error(throwable));
      }
    }
    return errorResult;
  }

  static SingleSource storeProfileKey(AuthenticatedUserRepository repository, UserProfile profile, String key) {
    return repository.tokenService.loadSecret(profile, key).subscribeOn(Schedulers.computation()).onErrorResumeNext(DisenrollmentErrorMapper.INSTANCE);
  }

  static SingleSource requestAuthentication(AuthenticatedUserRepository repository, String id, UserProfile profile, String clientId) {
    // The arguments are passed on in the order id, clientId, profile.
    return repository.sessionManager.fetchAuthenticationMessage(id, clientId, profile);
  }

  public final Single<TransactionResponse2> authenticate(MobileAuthWithPushRequest account) {
    // The ErrorRecovery transformer is applied last, so it sees errors from every step, including
    // those already routed through handleAuthenticationError.
    return userStore.isSessionMissing()
        .flatMap(new RegistrationRemovalCheck(account))
        .flatMap(new ProfileMapper4(this))
        .flatMap(new AuthenticateMapper(this, account))
        .compose(scheduler.errorResumeSingleTransformer());
  }
}
