/*
 * Implements SharedPreferences over a plain backing file. Each value is stored as a string holding
 * the JSON form of a DataCipher-encrypted payload, while keys stay readable. Reads fetch that
 * string, parse it with JsonMapper and decrypt it to the requested type. Writes go through
 * EncryptedEditor, which encrypts before delegating to the backing editor. An entry named
 * isSharedPreferencesFileEncrypted marks a migrated file: migrateToEncrypted encrypts leftover
 * plain values and then writes it, and getAll and migration skip it. String sets are rejected on
 * both read and write.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class EncryptedSharedPreferences implements SharedPreferences {

    private final SharedPreferences preferences;
    private final DataCipher dataCipher;
    private final JsonMapper jsonMapper;

    public EncryptedSharedPreferences(SharedPreferences sharedPreferences, DataCipher dataCipher, JsonMapper jsonMapper) {
        this.preferences = sharedPreferences;
        this.dataCipher = dataCipher;
        this.jsonMapper = jsonMapper;
    }

    /**
     * The checked GeneralSecurityException is rethrown as RuntimeException because the Editor put
     * methods that call this cannot declare checked exceptions.
     */
    private String encryptToJson(String str) throws RuntimeException {
        try {
            return this.jsonMapper.toJson(this.dataCipher.encrypt(str));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the presence of the marker entry counts; its encrypted value is never decrypted or
     * checked.
     */
    private boolean isEncrypted() {
        return this.preferences.getString("isSharedPreferencesFileEncrypted", null) != null;
    }

    @Override
    public final boolean contains(String str) {
        // Keys are stored unencrypted, so this is a plain lookup on the backing file, and the
        // marker key also reports true.
        return this.preferences.contains(str);
    }

    @Override
    public final Editor edit() {
        return new EncryptedEditor();
    }

    @Override
    public final Map<String, ?> getAll() {
        // The marker is skipped. Every other value is returned as decryptString's output, so
        // entries written as numbers or booleans come back as strings, not boxed types.
        Map<String, ?> all = this.preferences.getAll();
        Map hashMap = new HashMap(all.size());
        for (Map.Entry entry : all.entrySet()) {
            if (!((String) entry.getKey()).equals("isSharedPreferencesFileEncrypted")) {
                EncryptedPayload encryptedPayload = this.jsonMapper.fromJson(entry.getValue().toString(), EncryptedPayload.class);
                String decryptString = this.dataCipher.decryptString(encryptedPayload);
                hashMap.put(entry.getKey(), decryptString);
            }
        }
        return hashMap;
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        // Every value is stored as a string, so each typed getter reads it with getString. A
        // missing key returns the default without touching the cipher or the JSON mapper.
        String string = this.preferences.getString(str, null);
        return string == null ? z : this.dataCipher.decryptBoolean(this.jsonMapper.fromJson(string, EncryptedPayload.class));
    }

    @Override
    public final float getFloat(String str, float f) {
        String string = this.preferences.getString(str, null);
        return string == null ? f : this.dataCipher.decryptFloat(this.jsonMapper.fromJson(string, EncryptedPayload.class));
    }

    @Override
    public final int getInt(String str, int i) {
        String string = this.preferences.getString(str, null);
        return string == null ? i : this.dataCipher.decryptInt(this.jsonMapper.fromJson(string, EncryptedPayload.class));
    }

    @Override
    public final long getLong(String str, long j) {
        String string = this.preferences.getString(str, null);
        return string == null ? j : this.dataCipher.decryptLong(this.jsonMapper.fromJson(string, EncryptedPayload.class));
    }

    @Override
    @Nullable
    public final String getString(String str, String str2) {
        String string = this.preferences.getString(str, null);
        return string == null ? str2 : this.dataCipher.decryptString(this.jsonMapper.fromJson(string, EncryptedPayload.class));
    }

    @Override
    @Nullable
    public final Set<String> getStringSet(String str, Set<String> set) {
        throw new UnsupportedOperationException("This class does not work with String Sets.");
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public final boolean needsMigration() {
        // True until migrateToEncrypted has written the marker; EncryptedPreferencesFactory checks
        // this on each open.
        return !isEncrypted();
    }

    @SuppressLint({"CommitPrefEdits"})
    public final void migrateToEncrypted() {
        // Snapshot of every entry except the marker, converted with toString. For example, a plain
        // int 7 becomes "7", the same text putInt would encrypt.
        Map<String, ?> all = this.preferences.getAll();
        Map hashMap = new HashMap(all.size());
        for (Map.Entry entry : all.entrySet()) {
            String str = (String) entry.getKey();
            if (!str.equals("isSharedPreferencesFileEncrypted")) {
                hashMap.put(str, entry.getValue().toString());
            }
        }
        EncryptedEditor encryptedEditor = new EncryptedEditor();
        // A value that already parses as an EncryptedPayload is left as it is, so migrating a
        // partly migrated file never encrypts a value twice.
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            try {
                this.jsonMapper.fromJson((String) entry2.getValue(), EncryptedPayload.class);
            } catch (JsonSyntaxException e) {
                // Values that do not parse as an encrypted payload are still plain text
                encryptedEditor.putEncryptedString((String) entry2.getKey(), (String) entry2.getValue());
            }
        }
        // The marker goes into the same editor batch as the re-encrypted values. apply then
        // updates memory at once and writes them to disk together asynchronously.
        encryptedEditor.markEncrypted("isSharedPreferencesFileEncrypted");
        encryptedEditor.apply();
    }

    public final class EncryptedEditor implements SharedPreferences.Editor {

        private EncryptedSharedPreferences encryptedPreferences = EncryptedSharedPreferences.this;
        /**
         * Each EncryptedEditor takes its own backing editor at construction. Every edit() call
         * therefore starts a separate batch, which only apply or commit writes.
         */
        private SharedPreferences.Editor editor = EncryptedSharedPreferences.this.preferences.edit();

        @SuppressLint("CommitPrefEdits")
        public EncryptedEditor() {}

        @Override
        public final void apply() {
            this.editor.apply();
        }

        @Override
        public final SharedPreferences.Editor clear() {
            this.editor.clear();
            return this;
        }

        @Override
        public final boolean commit() {
            return this.editor.commit();
        }

        @Override
        public final SharedPreferences.Editor putBoolean(String str, boolean z) {
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(Boolean.toString(z)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(String str, float f) {
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(Float.toString(f)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(String str, int i) {
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(Integer.toString(i)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(String str, long j) {
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(Long.toString(j)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putString(String str, String str2) {
            // A null value removes the key, matching the SharedPreferences contract for putString.
            if (str2 == null) {
                this.editor.remove(str);
                return this;
            }
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(str2));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String str, Set<String> set) {
            throw new UnsupportedOperationException("This class does not work with String Sets.");
        }

        @Override
        public final SharedPreferences.Editor remove(String str) {
            this.editor.remove(str);
            return this;
        }

        public final EncryptedEditor markEncrypted(String str) {
            // Stores an encrypted "true" under the given key; isEncrypted later only checks that
            // the key exists.
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(Boolean.toString(true)));
            return this;
        }

        public final EncryptedEditor putEncryptedString(String str, String str2) {
            // Encrypts like putString but returns EncryptedEditor. Migration uses it to rewrite
            // plain values under their existing keys.
            this.editor.putString(str, this.encryptedPreferences.encryptToJson(str2));
            return this;
        }
    }
}
