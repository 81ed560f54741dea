/*
 * Gson-serializable carrier for a J-PAKE round-two payload plus an optional MAC tag. It is built
 * from a JPAKERound2Payload and converts back into round-two or round-three payloads. The proof
 * array is copied both on the way in and on the way out, so no caller shares it.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.spongycastle.crypto.agreement.jpake.JPAKERound2Payload;
import org.spongycastle.crypto.agreement.jpake.JPAKERound3Payload;

import java.math.BigInteger;
import java.util.Arrays;

public class ZkpProof extends Participant {
    @SerializedName("mac_tag")
    private BigInteger macTag;

    @SerializedName("random")
    private BigInteger random;

    @SerializedName("proof")
    private BigInteger[] proof;

    /**
     * Stores the payload's A value as random and its knowledge proof for x2s as proof. macTag
     * stays null unless Gson fills the mac_tag key.
     */
    public ZkpProof(JPAKERound2Payload proof) {
        this(proof.getParticipantId(), proof.getA(), proof.getKnowledgeProofForX2s());
    }

    private ZkpProof(final String participantId, final BigInteger random, @NonNull final BigInteger[] proof) {
        super(participantId);
        this.random = random;
        this.proof = proof.clone();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals a ZkpProof.
        if (o == null || ZkpProof.class != o.getClass()) {
            return false;
        }

        final ZkpProof zkpProof = (ZkpProof) o;

        // Participant id and random must be non-null for equals and hashCode to work; macTag may
        // be null on either side.
        if (!getParticipantId().equals(zkpProof.getParticipantId())) {
            return false;
        }
        if (!random.equals(zkpProof.random)) {
            return false;
        }
        if (!Arrays.equals(proof.clone(), zkpProof.proof.clone())) {
            return false;
        }
        return macTag != null ? macTag.equals(zkpProof.macTag) : zkpProof.macTag == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four parts that equals compares, so equal objects produce equal
        // hashes.
        int result = getParticipantId().hashCode();
        result = 31 * result + random.hashCode();
        result = 31 * result + Arrays.hashCode(proof.clone());
        result = 31 * result + (macTag != null ? macTag.hashCode() : 0);
        return result;
    }

    public final JPAKERound3Payload toPublicProof() {
        // Pairs the participant id with macTag; if macTag was never set, the round-three payload
        // gets null.
        return new JPAKERound3Payload(getParticipantId(), macTag);
    }

    public final JPAKERound2Payload toProtocol() {
        // Passes a copy of the proof array, so changes the caller makes to the payload can't reach
        // this object.
        return new JPAKERound2Payload(getParticipantId(), random, proof.clone());
    }
}
