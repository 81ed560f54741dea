/*
 * Registers an authenticator for the signed-in user. register first checks the authenticator and
 * the session on the calling thread, and reports failures through the callback with codes 9015 or
 * 9010. It then builds an RxJava chain over AuthenticatorRegistry: it asks whether the
 * authenticator is among the user's unregistered devices, passes that boolean to
 * DeregistrationCheckFunction, runs a DeregisterCompletable, and finally hands off to
 * AuthenticatorRunnable2 or ErrorCallbackConsumer3 on the main thread. AuthenticatorRunnable2
 * reads the package-visible handler fields to choose the per-type action.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.CompletionCallback;
import app.callback.error.ProfileError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AuthenticatorRegistrar {
  private final SessionStore sessionManager;
  private final AuthenticatorRegistry userService;
  final FingerprintAuthenticationHandler type1Handler;
  final AuthenticatorDeregistrar type3Handler;
  private final ExceptionMapper deviceStore;

  /**
   * This is the shape of the per-type handlers; AuthenticatorRunnable2 assigns type1Handler and
   * type3Handler to this type, so both handler classes implement it.
   */
  public interface AuthenticatorAction {
    void perform(Authenticator authenticator, UserProfile userProfile, CompletionCallback callback);
  }

  public AuthenticatorRegistrar(SessionStore sessionManager, AuthenticatorRegistry userService,
                                FingerprintAuthenticationHandler handler1, AuthenticatorDeregistrar handler3, ExceptionMapper deviceStore) {
    this.sessionManager = sessionManager;
    this.userService = userService;
    type1Handler = handler1;
    type3Handler = handler3;
    this.deviceStore = deviceStore;
  }

  public final void register(MirovelAuthenticator authenticatorInfo, CompletionCallback completionCallback) {
    Authenticator authenticator = Authenticator.fromDevice(authenticatorInfo);
    // Authenticator.fromDevice returns null for an authenticator it cannot map; the caller gets
    // error 9015 and no stream is started.
    if (authenticator == null) {
      SdkErrorInfo errorInfo = new SdkErrorInfo(9015).setMessage(
          "The authenticator that you tried to use is invalid. It may not exist, " +
              "please verify whether you have supplied the correct authenticator.");
      completionCallback.onError(new ProfileError(errorInfo));
      return;
    }
    UserProfile key = sessionManager.getKey();
    // With no session key, the caller gets error 9010 before any registry call is made.
    if (key == null) {
      SdkErrorInfo errorInfo = new SdkErrorInfo(9010).setMessage(
          "No user is currently authenticated, possibly due to the " +
              "fact that the access token has expired. A user must be authenticated in order to " +
              "register/deregister authenticator.");
      completionCallback.onError(new ProfileError(errorInfo));
      return;
    }
    // Nothing in the chain runs until subscribe here; observeOn moves both the success action and
    // the error consumer onto the Android main thread.
    this.userService.unregisteredDevices(key).map(ValueExtractor2.INSTANCE).contains(authenticator).flatMapCompletable(
        DeregistrationCheckFunction.INSTANCE)
        .andThen(io.reactivex.Completable.create(new DeregisterCompletable(authenticator)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AuthenticatorRunnable2(this, authenticator, key, completionCallback),
            new ErrorCallbackConsumer3(this, completionCallback));
  }
}
