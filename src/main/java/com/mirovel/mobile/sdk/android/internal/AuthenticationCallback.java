/*
 * Carries the result of an identity provider request into PIN creation and then key setup. A
 * failure goes straight to the caller's PairResultCallback. A token response opens PIN creation on
 * the handler from the manager's channelFactory. An accepted PIN is validated and passed with the
 * refresh token to client.refreshKey. The profile is then checked and prepared, and the outcome
 * reaches the caller on the main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.callback.NotifyCallback;
import app.callback.PairResultCallback;
import app.callback.error.ExportError;
import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

final class AuthenticationCallback implements RequestExecutor.Callback2 {

  private AuthenticationManager manager;
  private PairResultCallback callback;

  AuthenticationCallback(final AuthenticationManager manager, final PairResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final void onFailure(final UpdateError error) {
    this.callback.onError(error);
  }

  @Override
  public final void onResponse(final TokenResponse response, final CustomInfo deviceInfo) {
    final UserProfile userProfile = new UserProfile(response.getProfileId());
    // The handler is kept in channel so the nested callbacks can ask for another attempt, and can
    // close the flow once the chain ends.
    final CreatePinRequestHandler channel = this.manager.channelFactory.getEventHandler();
    channel.startPinCreation(userProfile, new PinCallback() {
      @Override
      public final void acceptAuthenticationRequest(char[] pin) {
        final HexBytes refreshToken = response.getRefreshToken();
        manager.config.validatePin(pin, new NotifyCallback() {
          @Override
          public final void onError(final ExportError error) {
            // A rejected PIN keeps PIN creation open: the handler gets the error and asks for
            // another attempt, and the caller's callback is not told.
            channel.onNextPinCreationAttempt(error);
          }

          @Override
          public final void onSuccess() {
            // A failed profile lookup falls back to false, so it is treated like a profile with no
            // auth methods and passed to ImplicitAuthMapper instead of ending the chain. doOnEvent
            // runs CompletionConsumer2 on both completion and error, before the subscriber is
            // notified.
            manager.client
                .refreshKey(userProfile, refreshToken, pin)
                .andThen(manager.sessionRepo.observeContainsProfile(userProfile.getProfileId()).onErrorReturnItem(Boolean.FALSE)
                    .flatMapCompletable(new ImplicitAuthMapper(manager, userProfile)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(new CompletionConsumer2(channel))
                .subscribe(
                    new SuccessNotifier2(callback, userProfile, deviceInfo),
                    new ErrorConsumer11(manager, callback));
          }
        });
      }

      @Override
      public final void denyAuthenticationRequest() {
        channel.finishPinCreation();
        // Cancelling closes PIN creation first and then reports error code 9006 with a fixed
        // message.
        ErrorResultBuilderT builder = new ErrorResultBuilderT(9006)
            .setMessage("Authentication was canceled by user.");
        callback.onError(new UpdateError(builder));
      }
    }, this.manager.config.getMinimumPinLength());
  }
}
