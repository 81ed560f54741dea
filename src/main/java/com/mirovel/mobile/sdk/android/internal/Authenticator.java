/*
 * Value type for an authenticator entry holding a name, a numeric type, an id and an enabled flag,
 * which Gson writes under the keys name, type, id and isEnabled. The factories fix the type:
 * createPin uses 0, createFingerprint uses 1 and create uses 3, while fromDevice copies a device
 * authenticator. Equality and hashing look only at type and id, so two entries that differ only in
 * name or enabled flag count as the same.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

public class Authenticator {
    @SerializedName("name")
    private final String name;
    @SerializedName("type")
    private final int type;
    @SerializedName("id")
    private final String id;
    @SerializedName("isEnabled")
    private final boolean enabled;

    public Authenticator(String name, int type, String id, boolean enabled) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.enabled = enabled;
    }

    public static Authenticator createPin() {
        return new Authenticator("PIN", 0, "pin", true);
    }

    /**
     * Returns null for a null input, for any type other than 0, 1 or 3, and when
     * DeviceRegistrar.isNullOrEmpty is true for the id. Otherwise the copy is always marked
     * enabled.
     */
    @Nullable
    public static Authenticator fromDevice(MirovelAuthenticator authenticator) {
        if (authenticator != null) {
            int t = authenticator.getType();
            if (t == 0 || t == 1 || t == 3) {
                if (DeviceRegistrar.isNullOrEmpty(authenticator.getId())) {
                    return null;
                }

                return new Authenticator(authenticator.getName(), authenticator.getType(), authenticator.getId(), true);
            }
        }
        return null;
    }

    public static Authenticator create(String name, String id, boolean enabled) {
        return new Authenticator(name, 3, id, enabled);
    }

    public static Authenticator createFingerprint() {
        return new Authenticator("Fingerprint", 1, "fingerprint", true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Authenticator.class != obj.getClass()) {
            return false;
        }
        Authenticator authenticator = (Authenticator) obj;
        // The id is dereferenced here, so comparing an entry that has a null id throws.
        return authenticator.type == this.type && authenticator.id.equals(this.id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by using only type and id. For example, type 1 gives 31 plus the id's
        // hash.
        return (this.type * 31) + this.id.hashCode();
    }

    @Override
    public String toString() {
        return "Authenticator{name='" + this.name + '\'' + ", type=" + this.type + ", id='" + this.id + '\'' + ", isEnabled=" + this.enabled + '}';
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getType() {
        return this.type;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
