/*
 * Constant error texts. Two families are built from templates: not-initialized messages that name
 * the missing request-handler interface by its simple class name, and profile-removed messages
 * that differ only in the action phrase. Two more texts explain a mismatch between one-step and
 * two-step registration listeners.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.listener.DetailedResultListener;
import app.callback.listener.ResultListener;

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

/**
 * Fields of an interface are implicitly public static final, so every string here is computed
 * once, when the interface is first initialized.
 */
public interface ErrorMessages {

    /**
     * Each of these ten follows one template with a different handler. This one ends "has not been
     * initialized with PinAuthenticationRequestHandler implementation", and getSimpleName keeps
     * the package prefix out.
     */
    String NOT_INITIALIZED_MESSAGE_1 = String.format("MirovelClient has not been initialized with %s implementation", PinAuthenticationRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_2 = String.format("MirovelClient has not been initialized with %s implementation", CreatePinRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_3 = String.format("MirovelClient has not been initialized with %s implementation", RegistrationRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_4 = String.format("MirovelClient has not been initialized with %s implementation", MobileAuthenticationRequestHandler.class.getSimpleName());
    /**
     * Message 5 names MobileAuthenticationPinRequestHandler; the suffix numbers follow declaration
     * order, not any error code.
     */
    String NOT_INITIALIZED_MESSAGE_5 = String.format("MirovelClient has not been initialized with %s implementation", MobileAuthenticationPinRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_6 = String.format("MirovelClient has not been initialized with %s implementation", OtpRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_7 = String.format("MirovelClient has not been initialized with %s implementation", CustomAuthenticationRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_8 = String.format("MirovelClient has not been initialized with %s implementation", FingerprintAuthenticationRequestHandler.class.getSimpleName());
    String NOT_INITIALIZED_MESSAGE_9 = String.format("MirovelClient has not been initialized with %s implementation", MobileAuthenticationFingerprintRequestHandler.class.getSimpleName());
    /**
     * Renaming a handler class changes its message text, since the name is read from the class at
     * runtime.
     */
    String NOT_INITIALIZED_MESSAGE_10 = String.format("MirovelClient has not been initialized with %s implementation", MobileAuthenticationCustomRequestHandler.class.getSimpleName());


    /**
     * The %s slot takes the action phrase, giving "The profile for which registration was
     * requested is no longer available...". The other profile-removed messages below change only
     * that phrase.
     */
    String REGISTRATION_PROFILE_REMOVED_MESSAGE = String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.", "registration");
    /**
     * Text for a provider that should be one-step but got a two-step listener: it names
     * ResultListener as expected and DetailedResultListener as supplied.
     */
    String ONE_STEP_REGISTRATION_MISMATCH_MESSAGE = "The IdentityProvider that you tried to use is invalid. The expected registration action is one-step (" + ResultListener.class.getSimpleName() + ") but two-step (" + DetailedResultListener.class.getSimpleName() + ") was provided";
    /**
     * The reverse case: DetailedResultListener expected and ResultListener supplied, with the same
     * opening sentence.
     */
    String TWO_STEP_REGISTRATION_MISMATCH_MESSAGE = "The IdentityProvider that you tried to use is invalid. The expected registration action is two-step (" + DetailedResultListener.class.getSimpleName() + ") but one-step (" + ResultListener.class.getSimpleName() + ") was provided";
    /**
     * The multi-word phrase change PIN is inserted as is, giving "for which change PIN was
     * requested".
     */
    String CHANGE_PIN_PROFILE_REMOVED_MESSAGE = String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.", "change PIN");
    String DEREGISTRATION_PROFILE_REMOVED_MESSAGE = String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.", "deregistration");
    String AUTHENTICATOR_REGISTRATION_PROFILE_REMOVED_MESSAGE = String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.", "authenticator registration");
    String MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE = String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.", "mobile authentication");
}
