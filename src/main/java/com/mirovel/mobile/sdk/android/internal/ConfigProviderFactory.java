/*
 * Dagger factory that exposes the UserObject produced by AuthObjectFactory.createUserObject.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

    public final class ConfigProviderFactory implements Factory<UserObject> {

        private final AuthObjectFactory source;

        private ConfigProviderFactory(AuthObjectFactory source) {
            this.source = source;
        }

        public static ConfigProviderFactory create(AuthObjectFactory module) {
            return new ConfigProviderFactory(module);
        }

        @Override
        public final UserObject get() {
            // The module method runs again on each get(), so any caching is left to the module or
            // to Dagger scoping.
            UserObject userObject = source.createUserObject();
            // A null result fails immediately with a NullPointerException carrying this message
            // instead of being injected.
            Preconditions.checkNotNull(userObject, "Cannot return null from a non-@Nullable @Provides method");
            return userObject;
        }
    }
