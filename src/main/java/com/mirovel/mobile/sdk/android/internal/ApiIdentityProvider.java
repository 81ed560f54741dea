/*
 * Immutable identity-provider value holding an id, a name and a two-step flag, which can be sent
 * through an Android Parcel. writeToParcel and the private Parcel constructor must keep the same
 * field order (id, name, then the flag as an int), and CREATOR rebuilds instances through that
 * constructor. equals and hashCode both use all three fields, so equal instances hash alike.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

public final class ApiIdentityProvider implements MirovelIdentityProvider {

  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
   * allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<ApiIdentityProvider> CREATOR = new Parcelable.Creator<ApiIdentityProvider>() {

    @Override
    public final ApiIdentityProvider createFromParcel(final Parcel source) {
      return new ApiIdentityProvider(source);
    }

    @Override
    public final ApiIdentityProvider[] newArray(final int size) {
      return new ApiIdentityProvider[size];
    }
  };

  private final String providerId;

  private final String providerName;

  private final boolean twoStep;

  private ApiIdentityProvider(final Parcel parcel) {
    this.providerId = parcel.readString();
    this.providerName = parcel.readString();
    // Any positive int reads as true; writeToParcel writes only 1 or 0, so a round trip keeps the
    // value.
    this.twoStep = parcel.readInt() > 0;
  }

  public ApiIdentityProvider(final String providerId, final String providerName, final boolean twoStep) {
    this.providerId = providerId;
    this.providerName = providerName;
    this.twoStep = twoStep;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ApiIdentityProvider identityProvider = (ApiIdentityProvider) o;

    if (twoStep != identityProvider.twoStep) {
      return false;
    }

    // Calls equals on this instance's id directly, so ids are expected to be non-null; hashCode
    // relies on the same for both strings.
    if (!this.providerId.equals(identityProvider.providerId)) {
      return false;
    }

    return this.providerName.equals(identityProvider.providerName);
  }

  @Override
  public final String getId() {
    return this.providerId;
  }

  public final String getName() {
    return this.providerName;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier scheme, for example a true flag adds 1 to 31 times the running
    // hash of id and name.
    int result = this.providerId.hashCode();
    result = 31 * result + this.providerName.hashCode();
    result = 31 * result + (this.twoStep ? 1 : 0);

    return result;
  }

  @Override
  public final String toString() {
    return "ApiIdentityProvider{"
        + "id='" + this.providerId + '\''
        + ", name='" + this.providerName + '\''
        + ", isTwoStep=" + this.twoStep
        + '}';
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.providerId);
    dest.writeString(this.providerName);
    dest.writeInt(this.twoStep ? 1 : 0);
  }

  public final boolean isSingleStep() {
    return !this.twoStep;
  }

  public final boolean isTwoStep() {
    return this.twoStep;
  }
}
