/*
 * Turns a server client-validation response into a snapshot of PIN rules, authenticators, identity
 * providers, registered profile ids and allowed function names. The static factory from() is the
 * only way to build one. It replaces every missing list or string with an empty value and every
 * unrecognised enum text with UNKNOWN, so the four list getters never return null. Authenticator
 * and identity-provider entries are converted one at a time, in response order. equals and
 * hashCode cover all six fields, and ConfigNameHolder is a small nested adapter that exposes a
 * session's access token.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ClientConfig {

    private final int maxAllowedPinAttempts;
    private final PinPolicy pinPolicy;
    private final List<SupportedAuthenticator> supportedAuthenticators;
    private final List<SupportedIdentityProvider> supportedIdentityProviders;
    private final List<String> registeredProfilesIds;
    private final List<String> allowedFunctions;

    /**
     * Stores the lists by reference without copying; from() passes either freshly built lists or
     * the response's own lists.
     */
    private ClientConfig(final int maxAllowedPinAttempts,
                         final PinPolicy pinPolicy,
                         final List<SupportedAuthenticator> supportedAuthenticators,
                         final List<SupportedIdentityProvider> supportedIdentityProviders,
                         final List<String> registeredProfilesIds,
                         final List<String> allowedFunctions) {
        this.maxAllowedPinAttempts = maxAllowedPinAttempts;
        this.pinPolicy = pinPolicy;
        this.supportedAuthenticators = supportedAuthenticators;
        this.supportedIdentityProviders = supportedIdentityProviders;
        this.registeredProfilesIds = registeredProfilesIds;
        this.allowedFunctions = allowedFunctions;
    }

    /**
     * The response itself must be non-null. A null config section is tolerated and produces the
     * defaults below, and null lists inside the response become empty lists.
     */
    public static final ClientConfig from(final ClientValidationResponse validationResponse) {
        final ClientConfigResponse configResponse = validationResponse.getConfig();
        final PinPolicyResponse pinPolicyResponse = configResponse != null ? configResponse.getPinPolicy() : null;
        // With no pin policy in the response, a fixed default is used, its arguments in the same
        // order as the mapped case: 5 for max similar digits, sequences allowed, an empty
        // blacklist and 5 for length. A present policy with a null blacklist gets an empty one.
        PinPolicy pinPolicy = pinPolicyResponse == null
            ? new PinPolicy(5, true, CollectionsKt.emptyList(), 5)
            : new PinPolicy(pinPolicyResponse.getMaxSimilarDigits(), pinPolicyResponse.isSequencesAllowed(),
                (pinPolicyResponse.getBlackList() != null ? pinPolicyResponse.getBlackList() : CollectionsKt.emptyList()), pinPolicyResponse.getLength());

        // A missing config gives 0 attempts and no allowed functions, so isFunctionAllowed then
        // returns false for every name.
        final int maxAllowedPinAttempts = configResponse != null ? configResponse.getMaxAllowedPinAttempts() : 0;
        final List<String> allowedFunctions = configResponse != null ? (configResponse.getAllowedFunctions() != null ?
            configResponse.getAllowedFunctions() : CollectionsKt.emptyList()) : CollectionsKt.emptyList();
        final List<String> registeredProfiles = validationResponse.getProfiles() != null ? validationResponse.getProfiles() : CollectionsKt.emptyList();

        Iterable<AuthenticatorResponse> authenticatorResponses = validationResponse.getAuthenticators() != null ? validationResponse.getAuthenticators() : CollectionsKt.emptyList();
        // collectionSizeOrDefault only sets the initial capacity: the real size for collections,
        // 10 for other iterables.
        final List<SupportedAuthenticator> authenticators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authenticatorResponses, 10));

        for (final AuthenticatorResponse authenticatorResponse : authenticatorResponses) {
            // A null id or name becomes an empty string instead of failing, so an entry with
            // neither still appears in the list.
            final String id = authenticatorResponse.getId() != null ? authenticatorResponse.getId() : "";
            final String name = authenticatorResponse.getName() != null ? authenticatorResponse.getName() : "";
            final boolean isEnabled = authenticatorResponse.isEnabled();
            final List<String> authenticatorRegisteredProfileIds = authenticatorResponse.getProfiles() != null ? authenticatorResponse.getProfiles() : CollectionsKt.emptyList();
            // The type match ignores case, so "custom" and "CUSTOM" both mark the authenticator as
            // custom; a null or any other type gives false.
            final boolean isCustom = StringsKt.equals("custom", authenticatorResponse.getType(), true);

            authenticators.add(new SupportedAuthenticator(id, name, isEnabled, authenticatorRegisteredProfileIds, isCustom));
        }

        final Iterable<IdentityProviderResponse> providerResponses = validationResponse.getIdentityProviders() != null ? validationResponse.getIdentityProviders() : CollectionsKt.emptyList();
        final List<SupportedIdentityProvider> supportedIdentityProviders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(providerResponses, 10));

        for (final IdentityProviderResponse providerResponse : providerResponses) {
            final String interactionTypeResponse = providerResponse.getInteractionType();
            SupportedIdentityProvider.ProviderType interactionType;

            // The hash comparison only picks which literal to test, and the case-sensitive equals
            // decides. "BROWSER" maps to BROWSER and "API" to API, while "browser", null or any
            // other text maps to UNKNOWN.
            if (interactionTypeResponse != null) {
                final int interactionTypeHash = interactionTypeResponse.hashCode();
                if (interactionTypeHash != 65018) {
                    if (interactionTypeHash == 868923144 && interactionTypeResponse.equals("BROWSER")) {
                        interactionType = SupportedIdentityProvider.ProviderType.BROWSER;
                    } else {
                        interactionType = SupportedIdentityProvider.ProviderType.UNKNOWN;
                    }
                } else if (interactionTypeResponse.equals("API")) {
                    interactionType = SupportedIdentityProvider.ProviderType.API;
                } else {
                    interactionType = SupportedIdentityProvider.ProviderType.UNKNOWN;
                }
            } else {
                interactionType = SupportedIdentityProvider.ProviderType.UNKNOWN;
            }

            final String flowTypeResponse = providerResponse.getFlowType();
            SupportedIdentityProvider.FlowType flowType;
            // The flow type follows the same pattern: only the exact strings "ONE_STEP" and
            // "TWO_STEP" are recognised, and anything else, including null or a lower-case
            // spelling, becomes UNKNOWN.
            if (flowTypeResponse != null) {
                final int flowTypeHash = flowTypeResponse.hashCode();
                if (flowTypeHash != -1672385281) {
                    if (flowTypeHash == -1480392411 && flowTypeResponse.equals("ONE_STEP")) {
                        flowType = SupportedIdentityProvider.FlowType.ONE_STEP;
                    } else {
                        flowType = SupportedIdentityProvider.FlowType.UNKNOWN;
                    }
                } else if (flowTypeResponse.equals("TWO_STEP")) {
                    flowType = SupportedIdentityProvider.FlowType.TWO_STEP;
                } else {
                    flowType = SupportedIdentityProvider.FlowType.UNKNOWN;
                }
            } else {
                flowType = SupportedIdentityProvider.FlowType.UNKNOWN;
            }

            // A null id or name becomes an empty string, as for authenticators above.
            final String id = providerResponse.getId() != null ? providerResponse.getId() : "";
            final String name = providerResponse.getName() != null ? providerResponse.getName() : "";
            supportedIdentityProviders.add(new SupportedIdentityProvider(id, name, interactionType, flowType));
        }

        return new ClientConfig(
            maxAllowedPinAttempts,
            pinPolicy,
            authenticators,
            supportedIdentityProviders,
            registeredProfiles,
            allowedFunctions);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // ClientConfig with the same attempt count and, by null-tolerant comparison, the same five
        // other fields; list comparison is element-wise and order-sensitive.
        if (this != other) {
            if (other instanceof ClientConfig) {
                final ClientConfig otherConfig = (ClientConfig) other;

                if ((this.maxAllowedPinAttempts == otherConfig.maxAllowedPinAttempts ? 1 : 0) != 0
                    && Intrinsics.areEqual(this.pinPolicy, otherConfig.pinPolicy)
                    && Intrinsics.areEqual(this.supportedAuthenticators, otherConfig.supportedAuthenticators)
                    && Intrinsics.areEqual(this.supportedIdentityProviders, otherConfig.supportedIdentityProviders)
                    && Intrinsics.areEqual(this.registeredProfilesIds, otherConfig.registeredProfilesIds)
                    && Intrinsics.areEqual(this.allowedFunctions, otherConfig.allowedFunctions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31, counting a null
        // field as 0, so equal configs hash alike. For example, 3 attempts with all references
        // null gives 3 × 31^5.
        int result = this.maxAllowedPinAttempts * 31;
        final PinPolicy policy = this.pinPolicy;
        int hash = (result + (policy != null ? policy.hashCode() : 0)) * 31;
        final List<SupportedAuthenticator> authenticators = this.supportedAuthenticators;
        hash = (hash + (authenticators != null ? authenticators.hashCode() : 0)) * 31;
        final List<SupportedIdentityProvider> identityProviders = this.supportedIdentityProviders;
        hash = (hash + (identityProviders != null ? identityProviders.hashCode() : 0)) * 31;
        final List<String> profileIds = this.registeredProfilesIds;
        hash = (hash + (profileIds != null ? profileIds.hashCode() : 0)) * 31;
        final List<String> functions = this.allowedFunctions;
        return hash + (functions != null ? functions.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClientConfig(maxAllowedPinAttempts=" + this.maxAllowedPinAttempts + ", pinPolicy=" + this.pinPolicy + ", supportedAuthenticators=" + this.supportedAuthenticators + ", supportedIdentityProviders=" + this.supportedIdentityProviders + ", registeredProfilesIds=" + this.registeredProfilesIds + ", allowedFunctions=" + this.allowedFunctions + ")";
    }

    /**
     * Exact, case-sensitive membership test. The empty list that from() produces when the response
     * has no functions allows nothing.
     */
    public final boolean isFunctionAllowed(String functionName) {
        return this.allowedFunctions.contains(functionName);
    }

    /**
     * The getters return the stored list itself, not a copy, so a caller's changes would also
     * change this config's equals and hashCode.
     */
    public final List<SupportedAuthenticator> getSupportedAuthenticators() {
        return this.supportedAuthenticators;
    }

    public final PinPolicy getPinPolicy() {
        return this.pinPolicy;
    }

    public final List<String> getRegisteredProfilesIds() {
        return this.registeredProfilesIds;
    }

    public final List<SupportedIdentityProvider> getSupportedIdentityProviders() {
        return this.supportedIdentityProviders;
    }

    /**
     * Adapter exposing a SessionManager's access token through getValue; only the public
     * constructor sets the source.
     */
    public static final class ConfigNameHolder {
        private SessionManager source;

        private ConfigNameHolder() {
        }

        public ConfigNameHolder(final SessionManager source) {
            this.source = source;
        }

        /**
         * Asks the source on every call instead of caching, so it returns whatever the source
         * reports at that moment.
         */
        public final String getValue() {
            return source.getAccessToken();
        }
    }
}
