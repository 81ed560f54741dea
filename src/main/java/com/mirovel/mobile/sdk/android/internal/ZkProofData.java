/*
 * Gson-serialisable form of a J-PAKE round-one payload. It holds the participant id, the two
 * public values gx1 and gx2, and the knowledge proofs for x1 and x2. It is built from a
 * JPAKERound1Payload and turned back into one by toDto, with value equality over all five parts.
 * The proof arrays are cloned on the way in and on the way out, so callers cannot alter the stored
 * arrays.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.spongycastle.crypto.agreement.jpake.JPAKERound1Payload;

import java.math.BigInteger;
import java.util.Arrays;

public class ZkProofData extends Participant
{
    @SerializedName("random_1")
    private BigInteger random1;

    @SerializedName("random_2")
    private BigInteger random2;

    @SerializedName("proof_random_1")
    private BigInteger[] proofRandom1;

    @SerializedName("proof_random_2")
    private BigInteger[] proofRandom2;

    public ZkProofData(final JPAKERound1Payload proof)
    {
        this(proof.getParticipantId(), proof.getGx1(), proof.getGx2(), proof.getKnowledgeProofForX1(), proof.getKnowledgeProofForX2());
    }

    private ZkProofData(final String participantId, final BigInteger random1, final BigInteger random2,
            @NonNull final BigInteger[] proofRandom1, @NonNull final BigInteger[] proofRandom2)
    {
        super(participantId);
        this.random1 = random1;
        this.random2 = random2;
        // Cloning requires non-null arrays; a null proof array throws NullPointerException here.
        this.proofRandom1 = proofRandom1.clone();
        this.proofRandom2 = proofRandom2.clone();
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // The class must match exactly, so an instance of a subclass is never equal to a
        // ZkProofData.
        if (ZkProofData.class != obj.getClass())
        {
            return false;
        }
        final ZkProofData other = (ZkProofData) obj;
        if (!getParticipantId().equals(other.getParticipantId()))
        {
            return false;
        }
        if (!random1.equals(other.random1))
        {
            return false;
        }
        if (!random2.equals(other.random2))
        {
            return false;
        }
        // Arrays.equals compares the arrays element by element using BigInteger.equals.
        if (!Arrays.equals(proofRandom1.clone(), other.proofRandom1.clone()))
        {
            return false;
        }
        if (!Arrays.equals(proofRandom2.clone(), other.proofRandom2.clone()))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The hash mixes the same five parts that equals compares, so equal objects share a hash.
        // The order of random2 before random1 changes only the hash value, not that guarantee.
        int result = getParticipantId().hashCode();
        result = prime * result + random2.hashCode();
        result = prime * result + random1.hashCode();
        result = prime * result + Arrays.hashCode(proofRandom1.clone());
        result = prime * result + Arrays.hashCode(proofRandom2.clone());
        return result;
    }

    public JPAKERound1Payload toDto()
    {
        // Fresh clones keep the returned payload from sharing arrays with this object.
        return new JPAKERound1Payload(getParticipantId(), random1, random2, proofRandom1.clone(), proofRandom2.clone());
    }
}
