/*
 * A stateless factory that creates a new AppHeadersInterceptor from the client config and device
 * info, or a new UserObject, on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class AuthObjectFactory {


  final AppHeadersInterceptor createSessionObject(MirovelClientConfigModel mirovelConfigModel, DeviceInfo deviceInfo) {
    return new AppHeadersInterceptor(mirovelConfigModel, deviceInfo);
  }

  final UserObject createUserObject() {
    return new UserObject();
  }


  public AuthObjectFactory() {
  }

}
