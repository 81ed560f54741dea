/*
 * Models a policy response parsed by Gson: PolicyDetail wraps one Policy, which holds premium
 * strings and a nested PaymentFrequency. All three classes are Parcelable. Each writes its own
 * fields in order and then nests the next object with writeParcelable, so a PolicyDetail travels
 * as one parcel. Each class declares only a protected constructor that takes a Parcel.
 */
package com.ralmevio.menzis.models.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PolicyDetail implements Parcelable {

    public static final Creator<PolicyDetail> CREATOR = new Creator<PolicyDetail>() {
        @Override
        public PolicyDetail createFromParcel(final Parcel in) {
            return new PolicyDetail(in);
        }

        @Override
        public PolicyDetail[] newArray(final int size) {
            return new PolicyDetail[size];
        }
    };
    /**
     * Gson fills this from the annotated key; it stays null when the key is absent.
     */
    @SerializedName("polis")
    private Policy policy;

    protected PolicyDetail(final Parcel in) {
        // Passing Policy's class loader lets unparceling find the Policy class. A null policy
        // written by writeToParcel comes back as null.
        policy = in.readParcelable(Policy.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * The only setter; it replaces the nested Policy, and a null value is parceled and read back
     * as null.
     */
    public void setPolicy(final Policy policy) {
        this.policy = policy;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(policy, flags);
    }

    public static class Policy implements Parcelable {
        public static final Creator<Policy> CREATOR = new Creator<Policy>() {
            @Override
            public Policy createFromParcel(final Parcel in) {
                return new Policy(in);
            }

            @Override
            public Policy[] newArray(final int size) {
                return new Policy[size];
            }
        };
        /**
         * Not written to the parcel, so after unparceling both this field and nextYear are null.
         */
        @SerializedName("totaalpremienettoVolgendJaar")
        private String totalPremiumNextYear;
        @SerializedName("totaalpremienetto")
        private String totalPremiumNet;
        @SerializedName("volgendJaar")
        private String nextYear;
        @SerializedName("incassofrequentie")
        private PaymentFrequency paymentFrequency;

        /**
         * Reads totalPremiumNet and then paymentFrequency, matching writeToParcel; only these two
         * fields cross the parcel.
         */
        protected Policy(final Parcel in) {
            totalPremiumNet = in.readString();
            paymentFrequency = in.readParcelable(PaymentFrequency.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getNextYear() {
            return nextYear;
        }

        public PaymentFrequency getPaymentFrequency() {
            return paymentFrequency;
        }

        public String getTotalPremiumNet() {
            return totalPremiumNet;
        }

        public String getTotalPremiumNextYear() {
            return totalPremiumNextYear;
        }

        /**
         * Writes the premium and then the nested frequency. Any added field must go at the same
         * position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(totalPremiumNet);
            dest.writeParcelable(paymentFrequency, flags);
        }

        /**
         * Wraps the single payment frequency string from its annotated JSON key and is parceled as
         * one string.
         */
        public static class PaymentFrequency implements Parcelable {
            public static final Creator<PaymentFrequency> CREATOR = new Creator<PaymentFrequency>() {
                @Override
                public PaymentFrequency createFromParcel(final Parcel in) {
                    return new PaymentFrequency(in);
                }

                @Override
                public PaymentFrequency[] newArray(final int size) {
                    return new PaymentFrequency[size];
                }
            };
            @SerializedName("betaalfrequentie")
            private String paymentFrequency;

            protected PaymentFrequency(final Parcel in) {
                paymentFrequency = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getPaymentFrequency() {
                return paymentFrequency;
            }

            @Override
            public void writeToParcel(final Parcel dest, final int flags) {
                dest.writeString(paymentFrequency);
            }
        }
    }
}
