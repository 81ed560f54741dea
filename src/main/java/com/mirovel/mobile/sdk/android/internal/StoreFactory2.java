/*
 * Opens preference files through EncryptedPreferencesFactory.openPreferences, wraps each one with
 * appContext in a SharedPreferencesWrapper, and builds the requested store on top of it. Every
 * create method first derives the file name from the profile, so each profile gets files of its
 * own and the default profile keeps the unsuffixed names. The two attempt counters also take a
 * starting count from ExpiringCache. clearStores performs the name derivation and the clearing for
 * four of the base names as one lazy Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * Builds per-profile stores, each backed by encrypted preferences opened under a name derived from
 * the profile.
 */
public final class StoreFactory2 {
  /**
   * converter and keyStoreHelper are only passed on to KeyStoreManager. cryptoHelper goes to
   * KeyStoreManager and to ServerKeyStorage.
   */
  private final KeyStoreWrapper converter;
  
  private final ByteStringCodec cryptoHelper;
  
  private final Defaults2 keyStoreHelper;
  
  /**
   * Only read for the starting value of the attempt counters, under the key "pin-attempts-cache".
   */
  private final ExpiringCache cache;
  
  /**
   * Every store needs these two fields, because each store wraps preferences from
   * preferencesProvider together with appContext.
   */
  final EncryptedPreferencesFactory preferencesProvider;
  
  final JsonMapper appContext;
  
  public StoreFactory2(JsonMapper appContext, KeyStoreWrapper converter, ByteStringCodec cryptoHelper, Defaults2 keyStoreHelper, ExpiringCache cache, EncryptedPreferencesFactory preferencesProvider) {
    this.appContext = appContext;
    this.converter = converter;
    this.cryptoHelper = cryptoHelper;
    this.keyStoreHelper = keyStoreHelper;
    this.cache = cache;
    this.preferencesProvider = preferencesProvider;
  }
  
  /**
   * Opens the named preferences without adding any profile suffix.
   */
  static SharedPreferencesWrapper createPreferencesWrapper(StoreFactory2 storeFactory, String name) {
    // No suffix is added here, so the caller must pass the complete name. For a non-default
    // profile with id "abc" that is the base name followed by "_abc". Passing only the bare base
    // name opens the default profile's file.
    return new SharedPreferencesWrapper(storeFactory.preferencesProvider.openPreferences(name), storeFactory.appContext);
  }
  
  public final KeyStoreManager createSecretStore(UserProfile userProfile) {
    String str;
    // The default profile uses the bare name; any other profile appends "_" and its id. For
    // example, id "abc" gives "mirovelSecretStore_abc". Stores must keep this scheme or existing
    // data is no longer found.
    if (!userProfile.isDefault()) {
      str = "mirovelSecretStore".concat("_").concat(userProfile.getProfileId());
    } else {
      str = "mirovelSecretStore";
    } 
    EncryptedPreferencesFactory encryptedPreferencesFactory = preferencesProvider;
    // Nothing is cached in this factory, so each call opens the preferences again and returns a
    // new wrapper and a new KeyStoreManager.
    SharedPreferences sharedPreferences = encryptedPreferencesFactory.openPreferences(str);
    SharedPreferencesWrapper sharedPreferencesWrapper = new SharedPreferencesWrapper(sharedPreferences, appContext);
    KeyStoreManager keyStoreManager = new KeyStoreManager(sharedPreferencesWrapper, converter, 
        cryptoHelper, keyStoreHelper);
    return keyStoreManager;
  }
  
  public final AuthorizationAttemptCounter createPinAttempts(UserProfile userProfile) {
    String str;
    // Uses the same naming scheme as createSecretStore, applied to the pin-attempts base name.
    if (!userProfile.isDefault()) {
      str = "mirovelPinAttempts".concat("_").concat(userProfile.getProfileId());
    } else {
      str = "mirovelPinAttempts";
    } 
    EncryptedPreferencesFactory encryptedPreferencesFactory = preferencesProvider;
    SharedPreferences sharedPreferences = encryptedPreferencesFactory.openPreferences(str);
    // The counter is seeded from the "pin-attempts-cache" entry, or from 0 when the entry is
    // missing.
    Number number = cache.get("pin-attempts-cache", Integer.class);
    // A cached value of 3 makes the counter start at 3, and a missing entry makes it start at 0.
    // The cache is read on every call, so a change to the cached value only reaches counters
    // created after that change.
    int i = ((Integer)((number != null) ? (Integer)number : Integer.valueOf(0))).intValue();
    AuthorizationAttemptCounter authorizationAttemptCounter = new AuthorizationAttemptCounter(
        new SharedPreferencesWrapper(sharedPreferences, appContext), i);
    return authorizationAttemptCounter;
  }
  
  /**
   * Opens its file with the same profile-suffix scheme, and its base name is one of those that
   * clearStores clears.
   */
  @Deprecated
  public final PreferredAuthenticatorStore createPreferredAuthenticator(UserProfile userProfile) {
    String str;
    if (!userProfile.isDefault()) {
      str = "mirovelPreferredAuthenticator".concat("_").concat(userProfile.getProfileId());
    } else {
      str = "mirovelPreferredAuthenticator";
    } 
    EncryptedPreferencesFactory encryptedPreferencesFactory = preferencesProvider;
    SharedPreferences sharedPreferences = encryptedPreferencesFactory.openPreferences(str);
    return new PreferredAuthenticatorStore(new SharedPreferencesWrapper(sharedPreferences, appContext));
  }
  
  /**
   * Builds the same store type as createPreferredAuthenticator, but under a different base name,
   * so the two stores keep their data apart.
   */
  @Deprecated
  public final PreferredAuthenticatorStore createAuthenticator(UserProfile userProfile) {
    String str;
    if (!userProfile.isDefault()) {
      str = "mirovelAuthenticator".concat("_").concat(userProfile.getProfileId());
    } else {
      str = "mirovelAuthenticator";
    } 
    EncryptedPreferencesFactory encryptedPreferencesFactory = preferencesProvider;
    SharedPreferences sharedPreferences = encryptedPreferencesFactory.openPreferences(str);
    return new PreferredAuthenticatorStore(new SharedPreferencesWrapper(sharedPreferences, appContext));
  }
  
  @Deprecated
  public final ServerKeyStorage createPgpKeys(UserProfile userProfile) {
    String str;
    if (!userProfile.isDefault()) {
      str = "mirovelPGPKeys".concat("_").concat(userProfile.getProfileId());
    } else {
      str = "mirovelPGPKeys";
    } 
    EncryptedPreferencesFactory encryptedPreferencesFactory = preferencesProvider;
    SharedPreferences sharedPreferences = encryptedPreferencesFactory.openPreferences(str);
    // Unlike the other stores, this one also receives the profile and the codec.
    return new ServerKeyStorage(new SharedPreferencesWrapper(sharedPreferences, appContext), userProfile, cryptoHelper);
  }
  
  /**
   * The counts live in a file separate from createPinAttempts, under a different base name, so the
   * two counters store their values apart.
   */
  public final AuthorizationAttemptCounter createPushPinAttempts(UserProfile userProfile) {
    String str;
    if (!userProfile.isDefault()) {
      str = "mirovelPushWithPinAttempts".concat("_").concat(userProfile.getProfileId());
    } else {
      str = "mirovelPushWithPinAttempts";
    } 
    EncryptedPreferencesFactory encryptedPreferencesFactory = preferencesProvider;
    SharedPreferences sharedPreferences = encryptedPreferencesFactory.openPreferences(str);
    // This reads the same cache key as createPinAttempts, so both counters start from the same
    // value.
    Number number = cache.get("pin-attempts-cache", Integer.class);
    int i = ((Integer)((number != null) ? (Integer)number : Integer.valueOf(0))).intValue();
    AuthorizationAttemptCounter authorizationAttemptCounter = new AuthorizationAttemptCounter(
        new SharedPreferencesWrapper(sharedPreferences, appContext), i);
    return authorizationAttemptCounter;
  }
  
  public final Completable clearStores(UserProfile userProfile) {
    // Only these four base names are cleared; "mirovelAuthenticator" and "mirovelPGPKeys" are not
    // listed. Each name passes through SuffixMapper and then StringMapper, is cleared by
    // ClearStoreFunction, and the work runs on the scheduler from Schedulers.b().
    return Observable.just("mirovelPinAttempts", "mirovelPushWithPinAttempts", "mirovelSecretStore", 
        "mirovelPreferredAuthenticator").map(new SuffixMapper(userProfile)).map(new StringMapper(this)).flatMapCompletable(ClearStoreFunction.INSTANCE).subscribeOn(Schedulers.io());
  }
}
