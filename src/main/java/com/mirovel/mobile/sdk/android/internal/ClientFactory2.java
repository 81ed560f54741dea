/*
 * Dagger factory that builds a new DcrRequestExecutor on each get from a DCRClient, an
 * AppErrorMapper, a RegistrationResult and an OcraCalculator, each fetched from its provider at
 * that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory2 implements Factory {
  private final Provider<DCRClient> client;
  private final Provider<AppErrorMapper> errorMapper;
  private final Provider<RegistrationResult> registrationResult;
  private final Provider<OcraCalculator> ocra;

  private ClientFactory2(Provider<DCRClient> client, Provider<AppErrorMapper> errorMapper,
                         Provider<RegistrationResult> registrationResult, Provider<OcraCalculator> ocra) {
    this.client = client;
    this.errorMapper = errorMapper;
    this.registrationResult = registrationResult;
    this.ocra = ocra;
  }

  @Override
  public final Object get() {
    // The argument order client, error mapper, registration result, ocra must match the
    // DcrRequestExecutor constructor.
    return new DcrRequestExecutor(client.get(), errorMapper.get(), registrationResult.get(), ocra.get());
  }

  /**
   * Static creator used instead of the private constructor; the providers are only stored here.
   */
  public static ClientFactory2 create(Provider<DCRClient> client, Provider<AppErrorMapper> errorMapper,
                                      Provider<RegistrationResult> registrationResult, Provider<OcraCalculator> ocra) {
    return new ClientFactory2(client, errorMapper, registrationResult, ocra);
  }
}
