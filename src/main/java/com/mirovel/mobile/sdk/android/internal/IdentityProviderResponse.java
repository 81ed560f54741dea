/*
 * Gson-mapped value object for an identity provider entry, holding four strings: id, name,
 * interaction type and flow type. The fields start as null, and Gson fills them by reflection, so
 * any key missing from the JSON stays null. equals, hashCode and toString all cover the four
 * fields and accept nulls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityProviderResponse {

    @SerializedName("id")
    private final String id = null;

    @SerializedName("name")
    private final String name = null;

    @SerializedName("interaction_type")
    private final String interactionType = null;

    @SerializedName("flow_type")
    private final String flowType = null;

    @Override
    public final boolean equals(Object o) {
        // The identity check comes first. After that, an object of another type, or any field that
        // differs, gives false.
        if (this != o) {
            if (o instanceof IdentityProviderResponse) {
                IdentityProviderResponse other = (IdentityProviderResponse) o;
                // Intrinsics.areEqual treats two nulls as equal, so two responses with every key
                // missing compare equal.
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(interactionType, other.interactionType)
                        && Intrinsics.areEqual(flowType, other.flowType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash (0 for null) is added and then multiplied by 31, except the last
        // field. For example, if only flowType is set, with hash h, the result is h; if only id is
        // set, with hash a, the result is a·31·31·31.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (interactionType != null ? interactionType.hashCode() : 0)) * 31;
        return result + (flowType != null ? flowType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("IdentityProviderResponse(id=").append(id).append(", name=").append(name)
                .append(", interactionType=").append(interactionType).append(", flowType=").append(flowType).append(")").toString();
    }

    public final String getInteractionType() {
        return interactionType;
    }

    public final String getName() {
        return name;
    }

    public final String getFlowType() {
        return flowType;
    }

    public final String getId() {
        return id;
    }
}
