/*
 * Holds one fixed message per dependency slot; callers pick a constant and read getMessage to
 * build their error.
 */
package com.mirovel.mobile.sdk.android.internal;

/**
 * One value per request handler slot of DependencyRegistry; each carries the message that names
 * the handler type the client was built without.
 */
public enum InitializationErrors {
  /**
   * Each constant binds one ErrorMessages string when the enum loads. Reordering the constants
   * changes ordinal and the order of values().
   */
  SESSION_STORE_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_1),
  EVENT_HANDLER_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_2),
  LISTENER_STORE_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_3),
  SESSION_CALLBACK_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_4),
  REQUEST_HANDLER_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_5),
  CLIENT_INFO_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_6),
  AUTHENTICATOR_STORE_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_7),
  CALLBACK_STORE_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_8),
  CLIENT_INFO_PROVIDER_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_9),
  TOKEN_STORE_NOT_INITIALIZED(ErrorMessages.NOT_INITIALIZED_MESSAGE_10);

  private final String message;

  InitializationErrors(final String message) {
    this.message = message;
  }

  public final String getMessage() {
    return message;
  }
}
