package com.mirovel.mobile.sdk.android.internal;

import sdk.core.mobile.android.api.model.ServerConfig;

public final class AuthObjectFactory {


  final AppHeadersInterceptor createSessionObject(ServerConfig mirovelConfigModel, DeviceInfo deviceInfo) {
    return new AppHeadersInterceptor(mirovelConfigModel, deviceInfo);
  }

  final UserObject createUserObject() {
    return new UserObject();
  }


  public AuthObjectFactory() {
  }

}
