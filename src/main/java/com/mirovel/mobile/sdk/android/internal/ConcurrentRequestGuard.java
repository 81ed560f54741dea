/*
 * Guards each public SDK action by a string key held in a shared set. A method tries to add its
 * key; on success it returns the caller's callback wrapped together with a releaser object that
 * removes the same key again. On failure the caller's own callback receives an error with code
 * 9007 and the method returns null, so callers must check for null before starting the work. Every
 * action has its own key, error builder and error type. The set is touched only through
 * tryAcquireAction and releaseAction, and the nested releasers, one per action, call the latter.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ActionCallback;
import app.callback.CompletionCallback;
import app.callback.ConfirmCallback;
import app.callback.DeleteCallback;
import app.callback.DualResultCallback;
import app.callback.EntityCallback;
import app.callback.EntitySetCallback;
import app.callback.FetchCallback;
import app.callback.ItemSetCallback;
import app.callback.LoadCallback;
import app.callback.NotifyCallback;
import app.callback.PairResultCallback;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.callback.SaveCallback;
import app.callback.SimpleCompletionCallback;
import app.callback.StatusCallback;
import app.callback.ValueCallback;
import app.callback.ValueSetCallback;

import app.callback.error.TokenError;
import app.callback.error.SessionError;
import app.callback.error.CancelError;
import app.callback.error.ProfileError;
import app.callback.error.PinError;
import app.callback.error.ConnectionError;
import app.callback.error.FingerprintError;
import app.callback.error.DeviceError;
import app.callback.error.ValidationError;
import app.callback.error.LogoutError;
import app.callback.error.ImportError;
import app.callback.error.ExportError;
import app.callback.error.ChangeError;
import app.callback.error.EnrollmentError;
import app.callback.error.SyncError;
import app.callback.error.RegistrationError;
import app.callback.error.ResetError;
import app.callback.error.UpdateError;
import app.callback.error.GeneralError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Allows only one running request per action. A second request for an action that is still running
 * gets an error through its callback and null is returned; otherwise the callback is wrapped so that
 * the action is released when the request ends.
 */
public final class ConcurrentRequestGuard {

  /**
   * Holds the keys of running actions and starts empty, so every action is free at first.
   * synchronizedSet makes add and remove atomic, so two threads asking for the same key at once
   * cannot both succeed.
   */
  private final Set<String> actions = Collections.synchronizedSet(new HashSet());

  /**
   * Set.add returns false when the key is already present, so checking and claiming happen in one
   * step. A separate contains check followed by add would leave a gap in which two callers both
   * pass.
   */
  private final boolean tryAcquireAction(String action) {
    return actions.add(action);
  }

  /**
   * Static so the nested releasers can call it with their captured guard. Removing an absent key
   * does nothing, so releasing twice is harmless, but releasing early lets a second request
   * through while the first still runs.
   */
  public static final void releaseAction(ConcurrentRequestGuard guard, String action) {
    guard.actions.remove(action);
  }

  public final StatusCallback authenticateClient(StatusCallback callback) {
    // Example: the first call adds "authenticate_client" and gets a TokenCallbackWrapper. A second
    // call before AuthenticateClientReleaser runs finds the key present; its callback gets a
    // ConnectionError with code 9007 and the method returns null. Once the releaser has run, the
    // next call succeeds again.
    String action = "authenticate_client";
    if (tryAcquireAction(action)) {
      // The releaser is handed to the wrapper and is the only thing here that frees the key; if it
      // is never invoked, this action stays blocked for the life of the guard.
      return new TokenCallbackWrapper(callback, new AuthenticateClientReleaser(this));
    }
    // 9007 is the code shared by every rejection in this class; only the builder and the error
    // type differ per action.
    ErrorBuilderForGroup error = new ErrorBuilderForGroup(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // The error reaches the callback synchronously on the caller's thread, before the null return.
    callback.onError(new ConnectionError(error));
    // Null means the request was not started: no key was acquired by this call, so the caller must
    // not run the request and nothing needs releasing.
    return null;
  }

  public final EntitySetCallback initialize(EntitySetCallback callback) {
    // Must match the key in InitializeReleaser exactly; a typo on either side would leave
    // initialize locked after its first run.
    String action = "initialize";
    if (tryAcquireAction(action)) {
      return new SetCallbackWrapper(callback, new InitializeReleaser(this));
    }
    ValidationErrorBuilder error = new ValidationErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // Rejected initialize calls are told through a ValidationError.
    callback.onError(new ValidationError(error));
    return null;
  }

  public final ValueCallback handlePush(ValueCallback callback) {
    // handle_push is a separate key from refresh_push_token and the pending-push query, so these
    // three may overlap.
    String action = "handle_push";
    if (tryAcquireAction(action)) {
      return new ResultCallbackWrapper(callback, new HandlePushReleaser(this));
    }
    ErrorResultBuilderP error = new ErrorResultBuilderP(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new EnrollmentError(error));
    return null;
  }

  public final NotifyCallback validatePin(NotifyCallback callback) {
    // validate_pin and change_pin are separate keys, so a PIN validation can run while a PIN
    // change is in progress.
    String action = "validate_pin";
    if (tryAcquireAction(action)) {
      return new ErrorCallbackWrapper(callback, new ValidatePinReleaser(this));
    }
    ExportSdkError error = new ExportSdkError(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new ExportError(error));
    return null;
  }

  public final PairResultCallback registerUser(PairResultCallback callback) {
    String action = "register_user";
    if (tryAcquireAction(action)) {
      return new ResponseCallbackWrapper(callback, new RegisterUserReleaser(this));
    }
    ErrorResultBuilderT error = new ErrorResultBuilderT(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // A rejected user registration surfaces as an UpdateError.
    callback.onError(new UpdateError(error));
    return null;
  }

  public final DualResultCallback authenticateUser(DualResultCallback callback) {
    // "authenticate_user" and "authenticate_user_impl" are separate keys, so authenticateUser and
    // authenticateUserImpl do not block each other; each only blocks a second call of itself.
    String action = "authenticate_user";
    if (tryAcquireAction(action)) {
      return new RunOnCallbackWrapper(callback, new AuthenticateUserReleaser(this));
    }
    ErrorDetailsBuilder error = new ErrorDetailsBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new SessionError(error));
    return null;
  }

  public final SaveCallback handleMobileAuthWithOtp(SaveCallback callback) {
    // A rejected OTP mobile-auth request is reported through a LogoutError.
    String action = "handle_mobile_auth_with_otp";
    if (tryAcquireAction(action)) {
      return new CompletionCallbackWrapper2(callback, new MobileAuthWithOtpReleaser(this));
    }
    ServerErrorBuilder error = new ServerErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new LogoutError(error));
    return null;
  }

  public final RefreshCallback refreshPushToken(RefreshCallback callback) {
    String action = "refresh_push_token";
    if (tryAcquireAction(action)) {
      return new VoidCallbackWrapper2(callback, new RefreshPushTokenReleaser(this));
    }
    ErrorResultBuilderS error = new ErrorResultBuilderS(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // A second push-token refresh is rejected with a SyncError.
    callback.onError(new SyncError(error));
    return null;
  }

  public final ItemSetCallback reset(ItemSetCallback callback) {
    // The guard treats "reset" like any other key: it neither waits for nor blocks other running
    // actions.
    String action = "reset";
    if (tryAcquireAction(action)) {
      return new CallbackDelegate(callback, new ResetReleaser(this));
    }
    ErrorInfoBuilder error = new ErrorInfoBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new GeneralError(error));
    return null;
  }

  public final CompletionCallback deregisterAuthenticator(CompletionCallback callback) {
    // deregister_authenticator and register_authenticator are different keys, so an authenticator
    // registration and a deregistration may run at the same time.
    String action = "deregister_authenticator";
    if (tryAcquireAction(action)) {
      return new DeregistrationCallback(callback, new DeregisterAuthenticatorReleaser(this));
    }
    SdkErrorInfo error = new SdkErrorInfo(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new ProfileError(error));
    return null;
  }

  public final ResultCallback registerAuthenticator(ResultCallback callback) {
    String action = "register_authenticator";
    if (tryAcquireAction(action)) {
      return new InvokingCallback(callback, new RegisterAuthenticatorReleaser(this));
    }
    ErrorBuilder error = new ErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // Rejected authenticator registrations get a DeviceError.
    callback.onError(new DeviceError(error));
    return null;
  }

  public final ActionCallback deregisterUser(ActionCallback callback) {
    String action = "deregister_user";
    if (tryAcquireAction(action)) {
      return new RunBeforeDeregistrationCallback(callback, new DeregisterUserReleaser(this));
    }
    ErrorResponseBuilder error = new ErrorResponseBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // deregisterUser rejections arrive as a FingerprintError.
    callback.onError(new FingerprintError(error));
    return null;
  }

  public final EntityCallback authenticateUserImpl(EntityCallback callback) {
    String action = "authenticate_user_impl";
    if (tryAcquireAction(action)) {
      return new ResultListener(callback, new AuthenticateUserImplReleaser(this));
    }
    CancelErrorBuilder error = new CancelErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new CancelError(error));
    return null;
  }

  public final LoadCallback enrollMobileAuth(LoadCallback callback) {
    // enroll_mobile_auth and enroll_mobile_auth_with_push are separate keys; each kind of
    // enrollment blocks only a repeat of itself.
    String action = "enroll_mobile_auth";
    if (tryAcquireAction(action)) {
      return new CompletionCallbackWrapper(callback, new EnrollMobileAuthReleaser(this));
    }
    ResetErrorBuilder error = new ResetErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new ResetError(error));
    return null;
  }

  public final DeleteCallback enrollMobileAuthWithPush(DeleteCallback callback) {
    String action = "enroll_mobile_auth_with_push";
    if (tryAcquireAction(action)) {
      return new ActionOnCompleteCallback(callback, new EnrollMobileAuthWithPushReleaser(this));
    }
    ErrorResultBuilderO error = new ErrorResultBuilderO(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // The push enrollment is rejected with a ChangeError.
    callback.onError(new ChangeError(error));
    return null;
  }

  public final FetchCallback appToWeb(FetchCallback callback) {
    // app_to_web rejections use a TokenError built by TokenErrorBuilder.
    String action = "app_to_web";
    if (tryAcquireAction(action)) {
      return new RunBeforeCallback(callback, new AppToWebReleaser(this));
    }
    TokenErrorBuilder error = new TokenErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new TokenError(error));
    return null;
  }

  public final ConfirmCallback logout(ConfirmCallback callback) {
    // Logout rejections are reported with a RegistrationError.
    String action = "logout";
    if (tryAcquireAction(action)) {
      return new VoidCallbackWrapper(callback, new LogoutReleaser(this));
    }
    RegistrationErrorBuilder error = new RegistrationErrorBuilder(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new RegistrationError(error));
    return null;
  }

  public final ValueSetCallback getPendingMobileAuthWithPushRequests(ValueSetCallback callback) {
    // This long key must match the one in PendingPushRequestsReleaser character for character.
    String action = "get_pending_mobile_auth_with_push_requests";
    if (tryAcquireAction(action)) {
      return new SetCallbackWrapper2(callback, new PendingPushRequestsReleaser(this));
    }
    ErrorResultBuilderQ error = new ErrorResultBuilderQ(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    callback.onError(new ImportError(error));
    return null;
  }

  public final SimpleCompletionCallback changePin(SimpleCompletionCallback callback) {
    String action = "change_pin";
    if (tryAcquireAction(action)) {
      return new RunBeforeRegistrationCallback(callback, new ChangePinReleaser(this));
    }
    ErrorBuilderForEvent error = new ErrorBuilderForEvent(9007)
        .setMessage("The requested action is already in progress and can not be performed concurrently.");
    // change_pin rejections report a PinError.
    callback.onError(new PinError(error));
    return null;
  }

  /**
   * Zero-argument Kotlin function object that frees the "authenticate_client" key of the guard it
   * captured. Each nested releaser below has the same shape with its own key.
   */
  static final class AuthenticateClientReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    AuthenticateClientReleaser(ConcurrentRequestGuard guard) {
      // Arity 0 tells Kotlin's Lambda base class that this function takes no arguments, matching
      // Function0.
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      // Uses the guard captured at construction, so releasing affects only that guard's set;
      // another guard instance keeps its own keys.
      ConcurrentRequestGuard.releaseAction(guard, "authenticate_client");
      // Unit.INSTANCE is the Kotlin no-value result that Function0<Unit> requires.
      return Unit.INSTANCE;
    }
  }

  /**
   * initialize passes this to SetCallbackWrapper; its invoke frees "initialize".
   */
  static final class InitializeReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    InitializeReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "initialize");
      return Unit.INSTANCE;
    }
  }

  /**
   * handlePush passes this to ResultCallbackWrapper; its invoke frees "handle_push".
   */
  static final class HandlePushReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    HandlePushReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "handle_push");
      return Unit.INSTANCE;
    }
  }

  /**
   * validatePin passes this to ErrorCallbackWrapper; its invoke frees "validate_pin".
   */
  static final class ValidatePinReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    ValidatePinReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "validate_pin");
      return Unit.INSTANCE;
    }
  }

  /**
   * registerUser passes this to ResponseCallbackWrapper; its invoke frees "register_user".
   */
  static final class RegisterUserReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    RegisterUserReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "register_user");
      return Unit.INSTANCE;
    }
  }

  /**
   * authenticateUser passes this to RunOnCallbackWrapper; its invoke frees "authenticate_user"
   * only.
   */
  static final class AuthenticateUserReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    AuthenticateUserReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "authenticate_user");
      return Unit.INSTANCE;
    }
  }

  /**
   * handleMobileAuthWithOtp passes this to CompletionCallbackWrapper2; its invoke frees
   * "handle_mobile_auth_with_otp".
   */
  static final class MobileAuthWithOtpReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    MobileAuthWithOtpReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "handle_mobile_auth_with_otp");
      return Unit.INSTANCE;
    }
  }

  /**
   * refreshPushToken passes this to VoidCallbackWrapper2; its invoke frees "refresh_push_token".
   */
  static final class RefreshPushTokenReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    RefreshPushTokenReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "refresh_push_token");
      return Unit.INSTANCE;
    }
  }

  /**
   * reset passes this to CallbackDelegate; its invoke frees "reset".
   */
  static final class ResetReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    ResetReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "reset");
      return Unit.INSTANCE;
    }
  }

  /**
   * deregisterAuthenticator passes this to DeregistrationCallback; its invoke frees
   * "deregister_authenticator".
   */
  static final class DeregisterAuthenticatorReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    DeregisterAuthenticatorReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "deregister_authenticator");
      return Unit.INSTANCE;
    }
  }

  /**
   * registerAuthenticator passes this to InvokingCallback; its invoke frees
   * "register_authenticator".
   */
  static final class RegisterAuthenticatorReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    RegisterAuthenticatorReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "register_authenticator");
      return Unit.INSTANCE;
    }
  }

  /**
   * deregisterUser passes this to RunBeforeDeregistrationCallback; its invoke frees
   * "deregister_user".
   */
  static final class DeregisterUserReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    DeregisterUserReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "deregister_user");
      return Unit.INSTANCE;
    }
  }

  /**
   * authenticateUserImpl passes this to ResultListener; its invoke frees "authenticate_user_impl".
   */
  static final class AuthenticateUserImplReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    AuthenticateUserImplReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "authenticate_user_impl");
      return Unit.INSTANCE;
    }
  }

  /**
   * enrollMobileAuth passes this to CompletionCallbackWrapper; its invoke frees
   * "enroll_mobile_auth".
   */
  static final class EnrollMobileAuthReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    EnrollMobileAuthReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "enroll_mobile_auth");
      return Unit.INSTANCE;
    }
  }

  /**
   * enrollMobileAuthWithPush passes this to ActionOnCompleteCallback; its invoke frees
   * "enroll_mobile_auth_with_push".
   */
  static final class EnrollMobileAuthWithPushReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    EnrollMobileAuthWithPushReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "enroll_mobile_auth_with_push");
      return Unit.INSTANCE;
    }
  }

  /**
   * appToWeb passes this to RunBeforeCallback; its invoke frees "app_to_web".
   */
  static final class AppToWebReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    AppToWebReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "app_to_web");
      return Unit.INSTANCE;
    }
  }

  /**
   * logout passes this to VoidCallbackWrapper; its invoke frees "logout".
   */
  static final class LogoutReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    LogoutReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "logout");
      return Unit.INSTANCE;
    }
  }

  /**
   * getPendingMobileAuthWithPushRequests passes this to SetCallbackWrapper2 and frees its key on
   * invoke.
   */
  static final class PendingPushRequestsReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    PendingPushRequestsReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "get_pending_mobile_auth_with_push_requests");
      return Unit.INSTANCE;
    }
  }

  /**
   * changePin passes this to RunBeforeRegistrationCallback; its invoke frees "change_pin".
   */
  static final class ChangePinReleaser extends Lambda<Unit> implements Function0<Unit> {
    private final ConcurrentRequestGuard guard;

    ChangePinReleaser(ConcurrentRequestGuard guard) {
      super(0);
      this.guard = guard;
    }

    @Override
    public final Unit invoke() {
      ConcurrentRequestGuard.releaseAction(guard, "change_pin");
      return Unit.INSTANCE;
    }
  }
}
