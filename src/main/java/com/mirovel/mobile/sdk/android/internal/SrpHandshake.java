package com.mirovel.mobile.sdk.android.internal;

import i.f.d.h0.f.a_2;
import i.f.d.h0.f.e_2;
import i.f.d.h0.f.f_2;
import i.f.d.k;

import java.math.BigInteger;

/**
 * SrpHandshake provide methods to generate the ZkpProof from a {@link ZkProofData} and to generate the shared-secret
 * based on a {@link ZkpProof}.
 */
public final class SrpHandshake {

  /**
   * Used for every step of the handshake, so one SrpHandshake instance belongs to one exchange
   * with the server.
   */
  private final a_2 client;

  /**
   * Create an instance using the client
   */
  public SrpHandshake(final a_2 client) {
    this.client = client;
  }

  /**
   * Process the received {@link ZkProofData} and generate a new {@link ZkpProof}
   *
   * @return Returns a new {@link ZkpProof}
   */
  public final ZkpProof processChallenge(final ZkProofData zkProofData) throws k {
    // The received data goes to the client first, and the proof is then read back from the same
    // client instance.
    client.d(zkProofData.toDto());
    return new ZkpProof(client.c());
  }

  /**
   * Create a new {@link ZkProofData} for the start of the handshake procedure.
   *
   * @return Returns a new {@link ZkProofData}
   */
  public final ZkProofData createChallenge() {
    return new ZkProofData(client.b());
  }

  /**
   * Submit a response for the handshake the generated proof.
   */
  public final void submitResponse(final ZkpProof serverZkProof) throws k {
    final e_2 serverChallengeResponse = serverZkProof.toProtocol();

    client.e(serverChallengeResponse);
  }

  /**
   * If client.f throws k, no secret is returned.
   */
  public final byte[] computeSecret(final ZkpProof zkProofS) throws k {
    final BigInteger sk = client.a();
    final f_2 verificationLog = zkProofS.toPublicProof();
    client.f(verificationLog, sk);
    // toByteArray gives big-endian two's-complement bytes, so a value with its top bit set gets a
    // leading zero byte, e.g. 255 becomes {0x00, 0xFF}.
    return sk.toByteArray();
  }
}
