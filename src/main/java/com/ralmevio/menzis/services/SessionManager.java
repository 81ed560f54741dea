/*
 * Process-wide singleton holding the helpers the loaders share, the declaration being built, an
 * upload holder and a lazily created SecureStore. Loaders reach web services and login through
 * getInstance, so all of them share the same helper objects.
 */
package com.ralmevio.menzis.services;

import android.content.Context;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.managers.UploadHolder;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.services.callbacks.AuthGate;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.services.callbacks.WebServicesLoader;

public class SessionManager {

    /**
     * Created when the class initializes; the locked null check in getInstance builds one only if
     * the field is null, and volatile makes that write visible to other threads.
     */
    private static volatile SessionManager instance = new SessionManager();
    private boolean initialized = false;
    private WebServicesLoader webServicesHelper = new WebServicesLoader();
    private UserDataLoader appHelper = new UserDataLoader();
    private AuthGate authHelper = new AuthGate();
    private UploadHolder declarationStore = new UploadHolder();
    private Declaration declaration = new Declaration();
    private SecureStore secureStore;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void setDebugMode(boolean enableDebugging) {
        // Does nothing.
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public Declaration getDeclaration() {
        return declaration;
    }

    /**
     * Replaces the object rather than clearing it, so references obtained earlier from
     * getDeclaration keep the old data.
     */
    public void resetDeclaration() {
        declaration = new Declaration();
    }

    public UploadHolder getDeclarationStore() {
        return declarationStore;
    }

    /**
     * Built with the context of the first call, and later calls return that same store and ignore
     * their context argument.
     */
    public SecureStore getSecureStore(Context context) {
        if (secureStore == null) {
            secureStore = new SecureStore(context, AppConstants.secureStoreName);
        }
        return secureStore;
    }

    public AuthGate getAuthHelper() {
        return authHelper;
    }

    public UserDataLoader getAppHelper() {
        return appHelper;
    }

    public WebServicesLoader getWebServicesHelper() {
        return webServicesHelper;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
