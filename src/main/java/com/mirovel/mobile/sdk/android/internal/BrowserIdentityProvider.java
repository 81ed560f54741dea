/*
 * Carries an identity provider's id and name, and lets Android move it between components as a
 * Parcelable. writeToParcel writes the id and then the name. CREATOR rebuilds an instance through
 * the private Parcel constructor, which reads the two values back in that same order.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

public final class BrowserIdentityProvider implements MirovelIdentityProvider {
    public static final Parcelable.Creator<BrowserIdentityProvider> CREATOR = new Parcelable.Creator() {
        @Override
        public BrowserIdentityProvider createFromParcel(Parcel parcel) {
            return new BrowserIdentityProvider(parcel);
        }

        @Override
        public BrowserIdentityProvider[] newArray(int i2) {
            return new BrowserIdentityProvider[i2];
        }
    };
    private final String providerId;
    private final String providerName;

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content flags are 0.
        return 0;
    }

    private BrowserIdentityProvider(Parcel parcel) {
        // The reads must stay in the order writeToParcel wrote them; swapping them would exchange
        // the id and the name.
        this.providerId = parcel.readString();
        this.providerName = parcel.readString();
    }

    public BrowserIdentityProvider(String str, String str2) {
        this.providerId = str;
        this.providerName = str2;
    }

    @Override
    public String getId() {
        return this.providerId;
    }

    public String getName() {
        return this.providerName;
    }

    public String toString() {
        return "BrowserIdentityProvider{id='" + this.providerId + '\'' + ", name='" + this.providerName + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        parcel.writeString(this.providerId);
        parcel.writeString(this.providerName);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is compared exactly, and only then are id and name compared.
        if (obj == null || BrowserIdentityProvider.class != obj.getClass()) {
            return false;
        }
        BrowserIdentityProvider browserIdentityProvider = (BrowserIdentityProvider) obj;
        return this.providerId.equals(browserIdentityProvider.providerId) && this.providerName.equals(browserIdentityProvider.providerName);
    }

    public int hashCode() {
        // Both fields must be non-null here and in equals, since methods are called on them. With
        // id "a" and name "b", the hash is 97 * 31 + 98 = 3105.
        return (this.providerId.hashCode() * 31) + this.providerName.hashCode();
    }
}
