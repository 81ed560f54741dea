package com.mirovel.mobile.sdk.android.internal;

import com.vendor.mobile.sdk.android.callback.session.RegistrationSession;

import io.reactivex.functions.Consumer;

final class CompletionConsumer implements Consumer<Void> {

  private final RegistrationSession session;

  public CompletionConsumer(final RegistrationSession registrationSession) {
    session = registrationSession;
  }

  @Override
  public final void accept(final Void response) {
    session.finish();
  }
}
