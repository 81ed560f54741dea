package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.k;
import e.b.z;

public final class CompletableWorkflow {
  private final AuthMethodProvider repository;
  final ConfigProvider2 gateway;
  private final StoreFactory2 settings;

  static b_2 handlePendingRequest(CompletableWorkflow workflow, PendingRequestSource source) {
    // Only requests with a payload and a valid result are handled; otherwise the fallback action runs
    k pendingRequest = z.u(new PendingRequestCallable(source))
        .p(HasDataPredicate.INSTANCE)
        .f(HasValidResultPredicate.INSTANCE);
    ConfigProvider2 remoteGateway = workflow.gateway;
    return pendingRequest.h(new PendingRequestHandlerFunction(remoteGateway))
        .k(b_2.r(new PendingRequestAction(source)).w());
  }

  public b_2 execute() {
    return this.repository
        .observe()
        .map(new ResultMapperFunction(this.settings))
        .flatMapCompletable(new ResponseHandlerFunction(this));
  }

  static boolean hasData(PendingRequest request) throws Exception {
    byte[] data = request.getPayload();
    return data != null && data.length > 0;
  }

  static boolean hasValidResult(PendingRequest request) throws Exception {
    RsaKeyPair result = request.getCallback();
    return result != null && result.hasKeys();
  }

  public CompletableWorkflow(AuthMethodProvider routeProvider, ConfigProvider2 remoteGateway, StoreFactory2 configCache) {
    repository = routeProvider;
    gateway = remoteGateway;
    settings = configCache;
  }
}
