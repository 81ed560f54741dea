/*
 * Creates the app's config model reflectively: the class named MirovelConfigModel is loaded
 * through ClassLoaderHelper, instantiated with its no-argument constructor and cast to
 * MirovelClientConfigModel.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.exception.CryptoException;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class ConfigModelLoader {
  private final ClassLoaderHelper classResolver;

  public ConfigModelLoader(final ClassLoaderHelper classResolver) {
    this.classResolver = classResolver;
  }

  public final MirovelClientConfigModel loadConfigModel() throws CryptoException {
    try {
      return (MirovelClientConfigModel) classResolver.loadClass("MirovelConfigModel").newInstance();
    }
    catch(ClassNotFoundException cnfe) {
      // A missing class becomes a CryptoException telling the caller to set the config model on
      // the builder.
      throw new CryptoException(
          "The MirovelConfigModel class was not provided and couldn't be found. Please set MirovelClientBuilder.setConfigModel(new MirovelConfigModel()). To learn more please read documentation: https://docs.example/android-sdk/reference/configuration.html#configuration-model",
          cnfe);
    }
    catch(InstantiationException | IllegalAccessException | ClassCastException ie) {
      // A class without an accessible no-argument constructor, or one not implementing the
      // interface, gets this message.
      throw new CryptoException("MirovelConfigModel doesn't implement the MirovelClientConfigModel interface", ie);
    }
  }
}
