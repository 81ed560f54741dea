/*
 * Value object describing an identity provider by id, name, provider type and flow type. equals,
 * hashCode and toString cover all four fields. Each is-method tests one enum field. The nested
 * ProviderMatcher checks registration through UserSessionManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class SupportedIdentityProvider {
    private final String id;
    private final String name;
    private final ProviderType type;
    private final FlowType flowType;

    /**
     * Fields are compared with null-safe equality, so two instances whose fields are all null are
     * equal.
     */
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SupportedIdentityProvider) {
                final SupportedIdentityProvider it = (SupportedIdentityProvider) other;
                if (Intrinsics.areEqual(this.id, it.id) && Intrinsics.areEqual(this.name, it.name) && Intrinsics.areEqual(this.type, it.type) && Intrinsics.areEqual(this.flowType, it.flowType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the fields with 31 as multiplier: with field hashes a, b, c and d the result is
     * ((a*31 + b)*31 + c)*31 + d, and a null field counts as 0. Enum hashes are identity-based, so
     * the value can differ between process runs.
     */
    public int hashCode() {
        int idHash = this.id != null ? this.id.hashCode() : 0;
        int result = idHash * 31;
        int fieldHash = this.name != null ? this.name.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.type != null ? this.type.hashCode() : 0;
        result = (result + fieldHash) * 31;
        FlowType flow = this.flowType;
        fieldHash = flow != null ? flow.hashCode() : 0;
        return result + fieldHash;
    }

    public String toString() {
        return "SupportedIdentityProvider(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", flowType=" + this.flowType + ")";
    }

    /**
     * A null or UNKNOWN flow type makes both isTwoStep and isOneStep false.
     */
    public final boolean isTwoStep() {
        return this.flowType == FlowType.TWO_STEP;
    }

    public final boolean isOneStep() {
        return this.flowType == FlowType.ONE_STEP;
    }

    /**
     * Likewise, a null or UNKNOWN provider type makes both isApi and isBrowser false.
     */
    public final boolean isApi() {
        return this.type == ProviderType.API;
    }

    public final boolean isBrowser() {
        return this.type == ProviderType.BROWSER;
    }

    public SupportedIdentityProvider(final String id, final String name, final ProviderType type, final FlowType flowType) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.flowType = flowType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public enum FlowType {
        ONE_STEP,
        TWO_STEP,
        UNKNOWN;
    }

    public enum ProviderType {
        BROWSER,
        API,
        UNKNOWN;
    }

    public static final class ProviderMatcher {

        private UserSessionManager delegate;

        private ProviderMatcher() {
        }

        public ProviderMatcher(final UserSessionManager registrationCoordinator) {
            this.delegate = registrationCoordinator;
        }

        /**
         * A null profile returns false without consulting the delegate.
         */
        public final boolean matches(final UserProfile userProfile) {
            if (userProfile == null) {
                return false;
            } else {
                return this.delegate.isRegistered(userProfile);
            }
        }
    }
}
