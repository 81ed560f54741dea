/*
 * Keeps secret keys in a password-protected key store whose serialized bytes live, as an encoded
 * string, in the preferences under an alias. Each key operation first runs the shared load
 * pipeline, then does its key store work on the io scheduler and sends failures to an error
 * mapper. The static access$ helpers are the raw steps that the callables and actions call back
 * into. changePassword works separately over every preference key accepted by
 * StringValidityFilter.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Collections;

import javax.crypto.SecretKey;

public final class KeyStoreManager {

  /**
   * Package-private, like keyStore and encryptor, so the static helpers and helper classes can
   * reach them directly.
   */
  final SharedPreferencesWrapper preferences;
  /**
   * Null until the first loadKeyStore call; after that every operation shares it. Because of
   * cache(), its completion or error is replayed to each later subscriber instead of running
   * again.
   */
  private Completable loadedKeyStore;
  final KeyStoreWrapper keyStore;
  /**
   * Codec passed in as base64. It turns the serialized key store bytes into the preference string
   * and back.
   */
  final ByteStringCodec encryptor;
  private final Defaults2 defaults;

  public KeyStoreManager(final SharedPreferencesWrapper preferences, final KeyStoreWrapper keyStore, final ByteStringCodec base64, final Defaults2 defaults) {
    this.preferences = preferences;
    this.keyStore = keyStore;
    encryptor = base64;
    this.defaults = defaults;
  }

  // Built on the first call and reused by all later operations
  private Completable loadKeyStore(final String alias, final char[] password) {
    if (loadedKeyStore == null) {
      // On io, KeyFetchCallable's value goes to ConditionalFunction, which gives the load
      // Completable; KeyStoreSaveAction then runs on io. Each step starts only after the previous
      // one completes.
      loadedKeyStore = Single.fromCallable(new KeyFetchCallable(this, alias)).subscribeOn(Schedulers.io()).flatMapCompletable(
          new ConditionalFunction(this, alias, password)).andThen(Completable.fromAction(new KeyStoreSaveAction(this, alias, password)).subscribeOn(Schedulers.io())).cache();
    }
    return loadedKeyStore;
  }

  static Boolean access$2100(KeyStoreManager manager, String alias) {
    // True when the preferences hold any entry under the alias, meaning a serialized key store has
    // already been saved there.
    return manager.preferences.contains(alias);
  }

  // Loads the key store kept in the preferences under the given alias
  static void access$2200(KeyStoreManager manager, String alias, char[] password) throws IOException,
      NoSuchAlgorithmException, CertificateException {
    String encoded = manager.preferences.getStringOrDefault(alias, "");
    try (InputStream stream = new ByteArrayInputStream(manager.encryptor.decode(encoded))) {
      // Order matters here: clear runs before load on the same wrapper. Try-with-resources closes
      // the stream whether load succeeds or throws.
      manager.keyStore.clear();
      manager.keyStore.load(stream, password);
    }
  }

  static SecretKey access$2300(KeyStoreManager manager, char[] password, String alias) throws KeyStoreException,
      NoSuchAlgorithmException, UnrecoverableEntryException {
    KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(password);
    // If the alias holds an entry that is not a secret key, the cast throws ClassCastException. If
    // no entry exists, getEntry gives null and this method returns null.
    KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) manager.keyStore.getEntry(alias, protection);
    if (entry == null) {
      return null;
    }
    return entry.getSecretKey();
  }

  // Creates an empty key store
  static void access$2400(KeyStoreManager manager) throws IOException, NoSuchAlgorithmException, CertificateException {
    manager.keyStore.load(null, null);
  }

  static void access$2500(KeyStoreManager manager, String alias) throws KeyStoreException {
    // Changes only the in-memory key store; this helper writes nothing to the preferences.
    manager.keyStore.deleteEntry(alias);
  }

  static void access$2600(KeyStoreManager manager, SecretKey key, String alias, char[] password) throws KeyStoreException {
    KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(key);
    // The entry gets the same password given to the helper, so it must match the password later
    // used with getEntry.
    manager.keyStore.setEntry(alias, entry, new KeyStore.PasswordProtection(password));
  }

  // Writes the key store into the preferences under the given alias
  static void access$2700(KeyStoreManager manager, char[] password, String alias) throws IOException, KeyStoreException,
      NoSuchAlgorithmException, CertificateException {
    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
      // The password protects the whole serialized store. The bytes are then encoded to a string
      // because the preferences hold only strings under the alias.
      manager.keyStore.store(stream, password);
      manager.preferences.putString2(alias, manager.encryptor.encode(stream.toByteArray()));
    }
  }

  // Protects every entry of the stored key store with the new password and saves it again
  static void access$2800(KeyStoreManager manager, String alias, char[] oldPassword, char[] newPassword) throws IOException,
      KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
    String encoded = manager.preferences.getStringOrDefault(alias, "");
    try (InputStream stream = new ByteArrayInputStream(manager.encryptor.decode(encoded));
        ByteArrayOutputStream output = new ByteArrayOutputStream()) {
      manager.keyStore.clear();
      // If load or any getEntry below throws, the method exits before putString2, so the stored
      // string stays as it was.
      manager.keyStore.load(stream, oldPassword);
      KeyStore.PasswordProtection oldProtection = new KeyStore.PasswordProtection(oldPassword);
      KeyStore.PasswordProtection newProtection = new KeyStore.PasswordProtection(newPassword);
      // Collections.list copies the aliases into a list before setEntry changes the store. Each
      // entry is cast to SecretKeyEntry, so a non-secret entry throws ClassCastException.
      for (String entryAlias : Collections.list(manager.keyStore.aliases())) {
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) manager.keyStore.getEntry(entryAlias, oldProtection);
        manager.keyStore.setEntry(entryAlias, entry, newProtection);
      }
      // By this point the store and every entry use newPassword. For example, a store with two
      // aliases gets two setEntry calls, then this single store and write.
      manager.keyStore.store(output, newPassword);
      manager.preferences.putString2(alias, manager.encryptor.encode(output.toByteArray()));
    }
  }

  final Single<Boolean> verifyPassword(String pin, char[] sharedSecret) {
    // pin serves as the alias and sharedSecret as the password. Maybe.fromCallable completes empty
    // when the callable returns null, so isEmpty reports whether no key was found; that flag then
    // goes through BooleanNegator.INSTANCE, and errors go to ErrorToSingleMapper3.
    return loadKeyStore(pin, sharedSecret).andThen(Maybe.fromCallable(new KeyStoreCallable(this, sharedSecret, pin)).subscribeOn(Schedulers.io())).isEmpty().map(BooleanNegator.INSTANCE)
        .onErrorResumeNext(new ErrorToSingleMapper3(this));
  }

  final Completable saveSecretKey(String alias, SecretKey secretKey, char[] password) {
    // The load runs first, then KeyStoreWriter, then KeyStoreCleaner, each on io and strictly in
    // sequence through andThen. A failure at any step skips the rest and goes to
    // ErrorToCompletableMapper.
    return loadKeyStore(alias, password).andThen(Completable.fromAction(new KeyStoreWriter(this, secretKey, alias, password)).subscribeOn(Schedulers.io())).andThen(
        Completable.fromAction(new KeyStoreCleaner(this, password, alias)).subscribeOn(Schedulers.io())).onErrorResumeNext(new ErrorToCompletableMapper(this));
  }

  final Single<SecretKey> loadSecretKey(String alias, char[] password) {
    // toSingle turns an empty Maybe into a NoSuchElementException error, so a missing key reaches
    // ErrorToSingleMapper2 rather than emitting null.
    return loadKeyStore(alias, password).andThen(Maybe.fromCallable(new KeyStoreCallable(this, password, alias)).subscribeOn(Schedulers.io()).toSingle())
        .onErrorResumeNext(new ErrorToSingleMapper2(this));
  }

  final Completable deleteKey(String alias, char[] password) {
    // Runs the same load, act, KeyStoreCleaner sequence as saveSecretKey, with
    // KeyStoreRemovalAction as the middle step; errors are passed to ErrorToMaybeMapper.
    return loadKeyStore(alias, password).andThen(Completable.fromAction(new KeyStoreRemovalAction(this, alias)).subscribeOn(Schedulers.io())).andThen(
        Completable.fromAction(new KeyStoreCleaner(this, password, alias)).subscribeOn(Schedulers.io())).onErrorResumeNext(new ErrorToMaybeMapper(this));
  }

  public final Completable changePassword(char[] oldSecret, char[] newSecret) {
    // The key set is read when this method is called, not on subscription, and loadKeyStore is
    // never used here. Each accepted key is mapped by PinRegistrationFunction, with both secrets,
    // to a Completable. flatMapCompletable merges them, completing once all have completed and
    // failing at the first error.
    return Observable.fromIterable(preferences.getAll().keySet()).filter(new StringValidityFilter(preferences)).flatMapCompletable(new PinRegistrationFunction(this, oldSecret, newSecret));
  }
}
