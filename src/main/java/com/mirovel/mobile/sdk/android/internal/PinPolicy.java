/*
 * Value type for PIN rules: a maximum count of similar digits, whether sequences are allowed, a
 * blacklist of forbidden PINs and a required length. equals, hashCode and toString cover all four
 * fields, and isBlacklisted checks a candidate against the list. The nested Validator checks that
 * an incoming MobileAuthWithPushRequest has a non-empty id and name before passing it to
 * MobileAuthenticationHandler, and otherwise reports a fixed EnrollmentError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;
import app.callback.error.EnrollmentError;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PinPolicy {
    private final int maxSimilarDigits;
    private final boolean sequencesAllowed;
    private final List<String> blackList;
    private final int length;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PinPolicy) {
                final PinPolicy other = (PinPolicy) o;
                // Blacklists compare through Intrinsics.areEqual and List equality, so two null
                // lists match and entry order matters.
                if (this.maxSimilarDigits == other.maxSimilarDigits && this.sequencesAllowed == other.sequencesAllowed
                        && Intrinsics.areEqual(this.blackList, other.blackList) && this.length == other.length) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31; for example maxSimilarDigits 2, sequences allowed,
        // null blacklist and length 4 give (2*31+1)*31 = 1953, then 1953*31+4 = 60547.
        int result = this.maxSimilarDigits * 31;
        result = (result + (this.sequencesAllowed ? 1 : 0)) * 31;
        return (result + (this.blackList != null ? this.blackList.hashCode() : 0)) * 31 + this.length;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("PinPolicy(maxSimilarDigits=")).append(this.maxSimilarDigits).append(", isSequencesAllowed=")
                .append(this.sequencesAllowed).append(", blackList=").append(this.blackList).append(", length=").append(this.length).append(")")
                .toString();
    }

    public final int getMaxSimilarDigits() {
        return this.maxSimilarDigits;
    }

    public final int getLength() {
        return this.length;
    }

    public final boolean isBlacklisted(char[] pin) {
        // An empty list answers false without building a String from the PIN.
        if (this.blackList.isEmpty()) {
            return false;
        }
        // Only an exact whole-string match counts; for example pin 1234 matches the entry "1234"
        // but not "12345".
        final String pinText = new String(pin);
        for (String blacklisted : this.blackList) {
            if (Intrinsics.areEqual(blacklisted, pinText)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSequencesAllowed() {
        return this.sequencesAllowed;
    }

    public PinPolicy(int maxSimilarDigits, boolean sequencesAllowed, List<String> blackList, int length) {
        this.maxSimilarDigits = maxSimilarDigits;
        this.sequencesAllowed = sequencesAllowed;
        this.blackList = blackList;
        this.length = length;
    }

    public static final class Validator {
        private MobileAuthenticationHandler policyHandler;
        /**
         * Built once in the public constructor with code 10018 and reused for every rejected
         * request.
         */
        private EnrollmentError defaultError;

        public final void validate(MobileAuthWithPushRequest account, ValueCallback callback) {
            // A null request is treated like one with an empty id and goes straight to the error
            // callback.
            final CharSequence id = account != null ? account.getId() : null;
            // Both fields must be present, otherwise the message is rejected as malformed
            if (id != null && id.length() != 0) {
                final CharSequence name = account != null ? account.getName() : null;
                if (name != null && name.length() != 0) {
                    this.policyHandler.authenticate(account, callback);
                    return;
                }
            }
            callback.onError(this.defaultError);
        }

        private Validator() {
        }

        public Validator(MobileAuthenticationHandler mobileAuthenticationHandler) {
            this.policyHandler = mobileAuthenticationHandler;
            this.defaultError = new EnrollmentError((new ErrorResultBuilderP(10018)).setMessage("The incoming mobile authentication message was malformed."));
        }
    }
}
