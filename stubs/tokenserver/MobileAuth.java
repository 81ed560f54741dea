// Part of the Token Server stand-in: mobile authentication. It exchanges OpenPGP keys with the app at enrolment
// (the app's key for the profile, the server's own key in return), binds a push token to the profile and replaces it,
// and serves transactions (a web login to approve: by QR code with an OTP, or by push, plain, with the PIN or with the
// fingerprint): their data encrypted to the app's key and signed with the server's, and the app's answer, which it
// decrypts and whose signature it checks before it records it. A test or try creates the transactions.
package tokenserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import org.spongycastle.bcpg.HashAlgorithmTags;
import org.spongycastle.bcpg.PublicKeyAlgorithmTags;
import org.spongycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedDataList;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPKeyPair;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.PGPLiteralDataGenerator;
import org.spongycastle.openpgp.PGPOnePassSignature;
import org.spongycastle.openpgp.PGPOnePassSignatureList;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPSecretKey;
import org.spongycastle.openpgp.PGPSignature;
import org.spongycastle.openpgp.PGPSignatureGenerator;
import org.spongycastle.openpgp.PGPSignatureList;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import static tokenserver.TokenServer.form;
import static tokenserver.TokenServer.parse;
import static tokenserver.TokenServer.send;

public final class MobileAuth {

    private static final BouncyCastleProvider BC = new BouncyCastleProvider();

    /** What mobile authentication reads of the server's clients and profiles: their access and refresh tokens. */
    interface Tokens {
        String profileOfAccessToken(String accessToken);

        String clientOf(HttpExchange exchange);

        String clientOfProfile(String profileId);

        boolean isRefreshToken(String profileId, String refreshToken, String typeHint);
    }

    /** A web login that waits for the app's answer. */
    private static final class Transaction {
        final String id = UUID.randomUUID().toString();
        final String token = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        String profileId;
        String method;
        String message;
        String otp;
        volatile String answer;
    }

    private final Tokens tokens;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final PGPKeyPair serverKey;
    private final byte[] serverPublicKey;
    private final Map<String, PGPPublicKey> appKeys = new ConcurrentHashMap<>();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    private volatile Transaction last;

    MobileAuth(final Tokens tokens) throws IOException {
        this.tokens = tokens;
        try {
            final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            serverKey = new JcaPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), new Date());
            final PGPSecretKey certified = new PGPSecretKey(PGPSignature.DEFAULT_CERTIFICATION, serverKey, "token-server",
                    new JcaPGPDigestCalculatorProviderBuilder().build().get(HashAlgorithmTags.SHA1), null, null,
                    new JcaPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256).setProvider(BC), null);
            serverPublicKey = certified.getPublicKey().getEncoded();
        } catch (final PGPException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    void register(final BiConsumer<String, HttpHandler> route) {
        route.accept("/oauth/v2/enrollment/keys", this::enrollKeys);
        route.accept("/oauth/v2/enrollment/push", this::enrollPush);
        route.accept("/oauth/v2/enrollment/push/update", this::updatePush);
        route.accept("/oauth/v1/authenticate/transactions", this::pending);
        route.accept("/oauth/v3/authenticate/transaction/", this::transaction);
    }

    /** A web login by QR code for the profile; returns the QR code's content: Base64 of {"transaction_id","otp"}. */
    public String createQrTransaction(final String profileId) {
        final Transaction transaction = create(profileId, "PUSH", "Inloggen op de website");
        transaction.otp = String.valueOf(100000 + random.nextInt(900000));
        final Map<String, String> content = new LinkedHashMap<>();
        content.put("transaction_id", transaction.id);
        content.put("otp", transaction.otp);
        return Base64.getEncoder().encodeToString(gson.toJson(content).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A web login by push for the profile, with the method PUSH, PUSH_WITH_PIN or PUSH_WITH_FINGERPRINT; returns the
     * data of the push message the server sends to the profile's push token.
     */
    public Map<String, String> createPushRequest(final String profileId, final String method) {
        final Transaction transaction = create(profileId, method, "Inloggen op de website");
        return Map.of("content", gson.toJson(pushContent(transaction)));
    }

    /** The answer to the transaction created last: "accepted", "denied", or null while it waits. */
    public String lastAnswer() {
        return last.answer;
    }

    /** The push token bound to the profile, or null. */
    public String pushToken(final String profileId) {
        return pushTokens.get(profileId);
    }

    private Transaction create(final String profileId, final String method, final String message) {
        final Transaction transaction = new Transaction();
        transaction.profileId = profileId;
        transaction.method = method;
        transaction.message = message;
        transactions.put(transaction.id, transaction);
        last = transaction;
        return transaction;
    }

    private static Map<String, Object> pushContent(final Transaction transaction) {
        final Map<String, Object> content = new LinkedHashMap<>();
        content.put("transaction_id", transaction.id);
        content.put("message", transaction.message);
        content.put("profile_id", transaction.profileId);
        content.put("timestamp", transaction.timestamp);
        return content;
    }

    /** POST oauth/v2/enrollment/keys: keeps the app's key for the profile of the access token, returns the server's. */
    private void enrollKeys(final HttpExchange exchange) throws IOException {
        final String clientId = tokens.clientOf(exchange);
        final Map<String, String> form = form(exchange);
        final String profileId = tokens.profileOfAccessToken(form.get("access_token"));
        if (clientId == null || profileId == null || !clientId.equals(tokens.clientOfProfile(profileId))) {
            send(exchange, 401, Map.of("error", "invalid_token"));
            return;
        }
        final PGPPublicKey appKey = encryptionKey(Base64.getDecoder().decode(form.get("app_public_key")));
        if (appKey == null) {
            send(exchange, 400, Map.of("error", "invalid_request"));
            return;
        }
        appKeys.put(profileId, appKey);
        send(exchange, 200, Map.of("public_key", Base64.getEncoder().encodeToString(serverPublicKey)));
    }

    /** POST oauth/v2/enrollment/push: binds the push token to the profile of the access token, once enrolled. */
    private void enrollPush(final HttpExchange exchange) throws IOException {
        final String clientId = tokens.clientOf(exchange);
        final Map<String, String> form = form(exchange);
        final String profileId = tokens.profileOfAccessToken(form.get("access_token"));
        if (clientId == null || profileId == null || !clientId.equals(tokens.clientOfProfile(profileId))) {
            send(exchange, 401, Map.of("error", "invalid_token"));
        } else if (!appKeys.containsKey(profileId)) {
            send(exchange, 403, Map.of("error", "not_registered"));
        } else {
            pushTokens.put(profileId, form.get("push_token"));
            send(exchange, 200, null);
        }
    }

    /** POST oauth/v2/enrollment/push/update: the client's new push token replaces the old one of its profiles. */
    private void updatePush(final HttpExchange exchange) throws IOException {
        final String clientId = tokens.clientOf(exchange);
        final String pushToken = form(exchange).get("push_token");
        if (clientId == null) {
            send(exchange, 401, Map.of("error", "invalid_client"));
            return;
        }
        pushTokens.replaceAll((profileId, old) -> clientId.equals(tokens.clientOfProfile(profileId)) ? pushToken : old);
        send(exchange, 200, null);
    }

    /** GET oauth/v1/authenticate/transactions: the open push transactions of the client's profiles. */
    private void pending(final HttpExchange exchange) throws IOException {
        final String clientId = tokens.clientOf(exchange);
        if (clientId == null) {
            send(exchange, 401, Map.of("error", "invalid_client"));
            return;
        }
        final List<Map<String, Object>> open = new ArrayList<>();
        for (final Transaction transaction : transactions.values()) {
            if (transaction.answer == null && transaction.otp == null && clientId.equals(tokens.clientOfProfile(transaction.profileId))) {
                open.add(pushContent(transaction));
            }
        }
        send(exchange, 200, open);
    }

    /** GET oauth/v3/authenticate/transaction/{id}/data and POST oauth/v3/authenticate/transaction/{id}/answer. */
    private void transaction(final HttpExchange exchange) throws IOException {
        final String[] path = exchange.getRequestURI().getPath().split("/");
        final Transaction transaction = transactions.get(path[path.length - 2]);
        final Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if (transaction == null || transaction.answer != null) {
            send(exchange, 404, Map.of("error", "not_found"));
        } else if (!appKeys.containsKey(transaction.profileId)) {
            send(exchange, 403, Map.of("error", "not_registered"));
        } else if ("data".equals(path[path.length - 1]) && transaction.profileId.equals(query.get("profile_id"))) {
            send(exchange, 200, Map.of("data", Base64.getMimeEncoder().encodeToString(encrypt(transaction))));
        } else if ("answer".equals(path[path.length - 1])) {
            answer(exchange, transaction);
        } else {
            send(exchange, 400, Map.of("error", "invalid_request"));
        }
    }

    /**
     * Records the answer when its signature is the app's and it names the transaction's token (and OTP); a PIN or
     * fingerprint answer must carry the profile's refresh token for it, else the answer counts as a wrong PIN.
     */
    private void answer(final HttpExchange exchange, final Transaction transaction) throws IOException {
        final JsonObject answer;
        try {
            answer = gson.fromJson(new String(decrypt(Base64.getMimeDecoder().decode(form(exchange).get("answer")),
                    appKeys.get(transaction.profileId)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (final IOException | PGPException | RuntimeException e) {
            send(exchange, 403, Map.of("error", "security_error"));
            return;
        }
        final boolean authenticated = answer.has("authenticated") && answer.get("authenticated").getAsBoolean();
        if (!transaction.token.equals(string(answer, "token"))
                || (transaction.otp != null && authenticated && !transaction.otp.equals(string(answer, "otp")))) {
            send(exchange, 403, Map.of("error", "invalid_state"));
            return;
        }
        if (authenticated && !"PUSH".equals(transaction.method) && !tokens.isRefreshToken(transaction.profileId,
                string(answer, "refresh_token"), string(answer, "token_type_hint"))) {
            send(exchange, 401, Map.of("error", "invalid_token"));
            return;
        }
        transaction.answer = authenticated ? "accepted" : "denied";
        send(exchange, 200, null);
    }

    private static String string(final JsonObject object, final String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** The transaction's data as the app reads it: encrypted to the app's key, signed with the server's. */
    private byte[] encrypt(final Transaction transaction) throws IOException {
        final Map<String, Object> type = new LinkedHashMap<>();
        type.put("method", transaction.method);
        type.put("name", transaction.method);
        type.put("max_allowed_attempts", "PUSH_WITH_PIN".equals(transaction.method) ? 3 : 0);
        type.put("time_to_live", 300);
        final Map<String, Object> data = new LinkedHashMap<>();
        data.put("transaction_id", transaction.id);
        data.put("type", type);
        data.put("message", transaction.message);
        data.put("token", transaction.token);
        final byte[] plain = gson.toJson(data).getBytes(StandardCharsets.UTF_8);
        try {
            final PGPEncryptedDataGenerator encrypted = new PGPEncryptedDataGenerator(
                    new BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.CAST5).setWithIntegrityPacket(true).setSecureRandom(random));
            encrypted.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(appKeys.get(transaction.profileId)));
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (OutputStream encryptedOut = encrypted.open(out, new byte[1024]);
                 OutputStream compressed = new PGPCompressedDataGenerator(PGPCompressedData.ZIP).open(encryptedOut)) {
                final PGPSignatureGenerator signature = new PGPSignatureGenerator(
                        new JcaPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256).setProvider(BC));
                signature.init(PGPSignature.BINARY_DOCUMENT, serverKey.getPrivateKey());
                signature.generateOnePassVersion(false).encode(compressed);
                try (OutputStream literal = new PGPLiteralDataGenerator().open(compressed, PGPLiteralData.BINARY, "",
                        plain.length, new Date())) {
                    literal.write(plain);
                }
                signature.update(plain);
                signature.generate().encode(compressed);
            }
            return out.toByteArray();
        } catch (final PGPException e) {
            throw new IOException(e);
        }
    }

    /** Decrypts a message from the app with the server's key and checks that the app's key signed it. */
    private byte[] decrypt(final byte[] message, final PGPPublicKey appKey) throws IOException, PGPException {
        final JcaPGPObjectFactory outer = new JcaPGPObjectFactory(PGPUtil.getDecoderStream(new ByteArrayInputStream(message)));
        Object first = outer.nextObject();
        final PGPEncryptedDataList list = (PGPEncryptedDataList) (first instanceof PGPEncryptedDataList ? first : outer.nextObject());
        final PGPPublicKeyEncryptedData encrypted = (PGPPublicKeyEncryptedData) list.getEncryptedDataObjects().next();
        final InputStream clear = encrypted.getDataStream(new BcPublicKeyDataDecryptorFactory(serverKey.getPrivateKey()));
        final JcaPGPObjectFactory inner = new JcaPGPObjectFactory(((PGPCompressedData) new JcaPGPObjectFactory(clear).nextObject())
                .getDataStream());
        final PGPOnePassSignature onePass = ((PGPOnePassSignatureList) inner.nextObject()).get(0);
        onePass.init(new JcaPGPContentVerifierBuilderProvider().setProvider(BC), appKey);
        final byte[] plain = ((PGPLiteralData) inner.nextObject()).getDataStream().readAllBytes();
        onePass.update(plain);
        if (!onePass.verify(((PGPSignatureList) inner.nextObject()).get(0))) {
            throw new PGPException("signature");
        }
        return plain;
    }

    /** The encryption key of an encoded public key ring, or null. */
    private static PGPPublicKey encryptionKey(final byte[] encoded) {
        try {
            for (final PGPPublicKey key : new PGPPublicKeyRing(PGPUtil.getDecoderStream(new ByteArrayInputStream(encoded)),
                    new org.spongycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator())) {
                if (key.isEncryptionKey()) {
                    return key;
                }
            }
        } catch (final IOException e) {
            return null;
        }
        return null;
    }
}
