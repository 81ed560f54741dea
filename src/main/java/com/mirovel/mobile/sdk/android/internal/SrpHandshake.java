package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.crypto.agreement.jpake.JPAKEParticipant;
import org.spongycastle.crypto.agreement.jpake.JPAKERound2Payload;
import org.spongycastle.crypto.agreement.jpake.JPAKERound3Payload;
import org.spongycastle.crypto.CryptoException;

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
  private final JPAKEParticipant client;

  /**
   * Create an instance using the client
   */
  public SrpHandshake(final JPAKEParticipant client) {
    this.client = client;
  }

  /**
   * Process the received {@link ZkProofData} and generate a new {@link ZkpProof}
   *
   * @return Returns a new {@link ZkpProof}
   */
  public final ZkpProof processChallenge(final ZkProofData zkProofData) throws CryptoException {
    // The received data goes to the client first, and the proof is then read back from the same
    // client instance.
    client.validateRound1PayloadReceived(zkProofData.toDto());
    return new ZkpProof(client.createRound2PayloadToSend());
  }

  /**
   * Create a new {@link ZkProofData} for the start of the handshake procedure.
   *
   * @return Returns a new {@link ZkProofData}
   */
  public final ZkProofData createChallenge() {
    return new ZkProofData(client.createRound1PayloadToSend());
  }

  /**
   * Submit a response for the handshake the generated proof.
   */
  public final void submitResponse(final ZkpProof serverZkProof) throws CryptoException {
    final JPAKERound2Payload serverChallengeResponse = serverZkProof.toProtocol();

    client.validateRound2PayloadReceived(serverChallengeResponse);
  }

  /**
   * If client.f throws k, no secret is returned.
   */
  public final byte[] computeSecret(final ZkpProof zkProofS) throws CryptoException {
    final BigInteger sk = client.calculateKeyingMaterial();
    final JPAKERound3Payload verificationLog = zkProofS.toPublicProof();
    client.validateRound3PayloadReceived(verificationLog, sk);
    // toByteArray gives big-endian two's-complement bytes, so a value with its top bit set gets a
    // leading zero byte, e.g. 255 becomes {0x00, 0xFF}.
    return sk.toByteArray();
  }
}
