// Stand-in for the SDK's Token Server, a sign-in service that cannot be had here: an HTTPS server on loopback, with
// a certificate made for 127.0.0.1 (server.p12: its common name, as the SDK's strict hostname check reads names, and
// its IP address; issued by the certificate in the app's pinning key store), answering the SDK's calls from the
// requests it receives: device registration (a challenge, the OCRA check of the answer with the app's shared secret,
// client credentials it issues and later checks), the client configuration, and the user's sign-in: the authorize
// page signs the user in at once and redirects with a code, the token endpoint trades the code and the refresh token
// for tokens it issues (a wrong refresh token, as a wrong PIN decrypts, is refused with invalid_grant), revoke drops
// an access token and revoke/token a profile with all its tokens.
package tokenserver;

import com.google.gson.Gson;
import com.sdk.ocra.Ocra;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TokenServer {

    private static final String SUITE = "OCRA-1:HOTP-SHA256-8:QA64-T5m";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    /** What the server holds about the app and what it hands out; a test or try may change it before a call. */
    public static final class Settings {
        /** The shared secret of the registered app: hex SHA-256 of "android" and its package name. */
        public String sharedSecret;
        public int pinLength = 5;
        // As the app's PIN screen counts: the fourth failure warns of the last attempt.
        public int maxPinAttempts = 5;
        public List<String> allowedFunctions = new ArrayList<>(List.of("finger_print"));
    }

    public final Settings settings = new Settings();
    private final Map<String, Long> timeSteps = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    /** Codes of the authorize page, and the client each was given to. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The user profiles, by id: the client, the current refresh token and access token. */
    private final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpsServer server;
    /** The fingerprint's refresh token of each profile that registered one. */
    private final Map<String, String> fingerprintTokens = new ConcurrentHashMap<>();
    private MobileAuth mobileAuth;

    public TokenServer(final String appPackage) {
        settings.sharedSecret = sha256Hex("android" + appPackage);
    }

    /** Starts on the given loopback port (0: a free one) and returns the base URL. */
    public String start(final int port) throws IOException, GeneralSecurityException {
        final KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = TokenServer.class.getResourceAsStream("server.p12")) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        final KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_STORE_PASSWORD);
        final SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // The JDK's TLS sets up its named groups on its first engine, looking up EC parameters in the providers
        // installed then; made here, before Robolectric installs Conscrypt (which refuses some of those curves).
        tls.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/oauth/client/challenge", this::challenge);
        server.createContext("/oauth/client/response", this::response);
        server.createContext("/oauth/v2/client/validate", this::validate);
        server.createContext("/oauth/authorize", this::authorize);
        // The SDK puts "/oauth/authorize" after the base URL, which ends in "/"; the JDK's server reads the "//oauth"
        // of that path as a host name and leaves "/authorize".
        server.createContext("/authorize", this::authorize);
        server.createContext("/oauth/token", this::token);
        server.createContext("/oauth/revoke", this::revoke);
        mobileAuth = new MobileAuth(new MobileAuthTokens());
        mobileAuth.register(server);
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every registered client, as the server does when it drops a device. */
    public void forgetClients() {
        clients.clear();
    }

    /** The number of clients the server has registered. */
    public int clientCount() {
        return clients.size();
    }

    /** The number of user profiles the server knows. */
    public int profileCount() {
        return profiles.size();
    }

    /** The access token the profile holds now, or null. */
    public String accessToken(final String profileId) {
        final String[] profile = profiles.get(profileId);
        return profile == null ? null : profile[2];
    }

    private void challenge(final HttpExchange exchange) throws IOException {
        send(exchange, 200, newChallenge());
    }

    private Map<String, Object> newChallenge() {
        final String identifier = UUID.randomUUID().toString();
        final String challenge = new java.math.BigInteger(320, random).toString(36);
        final long timeStep = System.currentTimeMillis() / 300000L;
        challenges.put(identifier, challenge);
        timeSteps.put(identifier, timeStep);
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("challenge", challenge);
        body.put("identifier", identifier);
        body.put("timereference", timeStep);
        return body;
    }

    private void response(final HttpExchange exchange) throws IOException {
        final Map<String, String> form = form(exchange);
        final String identifier = String.valueOf(form.get("identifier"));
        final String challenge = challenges.remove(identifier);
        final Long timeStep = timeSteps.remove(identifier);
        // The answer is checked against the challenge and the time step that the server issued together.
        if (challenge == null || !Ocra.generateOcra(SUITE, toHex(settings.sharedSecret.getBytes(StandardCharsets.UTF_8)), "",
                challenge, "", "", toHex(ByteBuffer.allocate(8).putLong(timeStep).array())).equals(form.get("response"))) {
            send(exchange, 400, Map.of("error", "invalid_response"));
            return;
        }
        final String clientId = UUID.randomUUID().toString();
        final String secret = toHex(random.generateSeed(32));
        clients.put(clientId, secret);
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("client_id", clientId);
        body.put("client_secret", secret);
        body.put("client_secret_encryption", false);
        send(exchange, 200, body);
    }

    private void validate(final HttpExchange exchange) throws IOException {
        final String clientId = client(exchange);
        if (clientId == null) {
            send(exchange, 401, newChallenge());
            return;
        }
        final Map<String, Object> pinPolicy = new LinkedHashMap<>();
        pinPolicy.put("name", "default");
        pinPolicy.put("max_similar_digits", 2);
        pinPolicy.put("sequences_allowed", false);
        pinPolicy.put("black_list", List.of());
        pinPolicy.put("length", settings.pinLength);
        final Map<String, Object> config = new LinkedHashMap<>();
        config.put("pin_policy", pinPolicy);
        config.put("allowed_functions", settings.allowedFunctions);
        config.put("max_allowed_pin_attempts", settings.maxPinAttempts);
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("client_id", clientId);
        body.put("config", config);
        body.put("profiles", profilesOf(clientId));
        body.put("authenticators", List.of());
        body.put("identity_providers", List.of());
        send(exchange, 200, body);
    }

    private List<String> profilesOf(final String clientId) {
        final List<String> ids = new ArrayList<>();
        profiles.forEach((id, profile) -> {
            if (profile[0].equals(clientId)) {
                ids.add(id);
            }
        });
        return ids;
    }

    /** The sign-in page: the user is signed in at once and sent to the redirect URI with a code and the state. */
    private void authorize(final HttpExchange exchange) throws IOException {
        final Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        final String redirect = query.get("redirect_uri");
        if (redirect == null || !clients.containsKey(String.valueOf(query.get("client_id")))) {
            send(exchange, 400, Map.of("error", "invalid_request"));
            return;
        }
        final String code = toHex(random.generateSeed(16));
        codes.put(code, query.get("client_id"));
        exchange.getResponseHeaders().set("Location", redirect + "?code=" + code + "&state=" + query.get("state"));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** The token endpoint: the authorization_code and refresh_token grants, for the client of the Basic credentials. */
    private void token(final HttpExchange exchange) throws IOException {
        final String clientId = client(exchange);
        final Map<String, String> form = form(exchange);
        final String profileId = form.get("profile_id");
        if (clientId == null) {
            send(exchange, 401, Map.of("error", "invalid_client"));
        } else if ("authorization_code".equals(form.get("grant_type"))) {
            if (profileId == null || !clientId.equals(codes.remove(String.valueOf(form.get("code"))))) {
                send(exchange, 400, Map.of("error", "invalid_grant"));
            } else {
                send(exchange, 200, issueTokens(clientId, profileId));
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            final String[] profile = profileId == null ? null : profiles.get(profileId);
            if (profile == null || !profile[0].equals(clientId)) {
                send(exchange, 400, Map.of("error", "invalid_profile"));
            } else if ("finger_print".equals(form.get("token_type_hint"))
                    && String.valueOf(form.get("refresh_token")).equalsIgnoreCase(fingerprintTokens.get(profileId))) {
                send(exchange, 200, fingerprintLogin(profileId));
            } else if (!profile[1].equalsIgnoreCase(String.valueOf(form.get("refresh_token")))) {
                send(exchange, 400, Map.of("error", "invalid_grant"));
            } else {
                final Map<String, Object> tokens = issueTokens(clientId, profileId);
                // The PIN's refresh token for "finger_print" registers the fingerprint: it gets its own token.
                if ("finger_print".equals(form.get("token_type_hint"))) {
                    fingerprintTokens.put(profileId, toHex(random.generateSeed(32)));
                    tokens.put("secondary_refresh_token", fingerprintTokens.get(profileId));
                }
                send(exchange, 200, tokens);
            }
        } else {
            send(exchange, 400, Map.of("error", "unsupported_grant_type"));
        }
    }

    /** New tokens for the profile; the refresh token is hex, 32 bytes, as the SDK encrypts it under the PIN. */
    private Map<String, Object> issueTokens(final String clientId, final String profileId) {
        final String[] profile = {clientId, toHex(random.generateSeed(32)), toHex(random.generateSeed(16))};
        profiles.put(profileId, profile);
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", profile[2]);
        body.put("token_type", "bearer");
        body.put("expires_in", 3600);
        body.put("refresh_token", profile[1]);
        body.put("profile_id", profileId);
        return body;
    }

    /** The fingerprint's login: a new access token and a new fingerprint token; the PIN's refresh token stays. */
    private Map<String, Object> fingerprintLogin(final String profileId) {
        final String[] profile = profiles.get(profileId);
        profile[2] = toHex(random.generateSeed(16));
        fingerprintTokens.put(profileId, toHex(random.generateSeed(32)));
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", profile[2]);
        body.put("token_type", "bearer");
        body.put("expires_in", 3600);
        body.put("refresh_token", fingerprintTokens.get(profileId));
        body.put("profile_id", profileId);
        return body;
    }

    /** Mobile authentication: its endpoints, and the QR codes and push requests a test or try creates. */
    public MobileAuth mobileAuth() {
        return mobileAuth;
    }

    /** What mobile authentication reads of the clients, the profiles and their tokens. */
    private final class MobileAuthTokens implements MobileAuth.Tokens {
        @Override
        public String profileOfAccessToken(final String accessToken) {
            for (final Map.Entry<String, String[]> profile : profiles.entrySet()) {
                if (profile.getValue()[2] != null && profile.getValue()[2].equalsIgnoreCase(accessToken)) {
                    return profile.getKey();
                }
            }
            return null;
        }

        @Override
        public String clientOf(final HttpExchange exchange) {
            return client(exchange);
        }

        @Override
        public String clientOfProfile(final String profileId) {
            final String[] profile = profiles.get(profileId);
            return profile == null ? null : profile[0];
        }

        @Override
        public boolean isRefreshToken(final String profileId, final String refreshToken, final String typeHint) {
            final String[] profile = profiles.get(profileId);
            final String current = "finger_print".equals(typeHint) ? fingerprintTokens.get(profileId) : profile == null ? null : profile[1];
            return current != null && current.equalsIgnoreCase(refreshToken);
        }
    }

    /** POST oauth/revoke drops the access token (logout); POST oauth/revoke/token drops the profile (deregistration). */
    private void revoke(final HttpExchange exchange) throws IOException {
        final String clientId = client(exchange);
        final Map<String, String> form = form(exchange);
        final String[] profile = profiles.get(String.valueOf(form.get("profile_id")));
        if (clientId == null) {
            send(exchange, 401, Map.of("error", "invalid_client"));
            return;
        }
        if (profile != null && profile[0].equals(clientId)) {
            if (exchange.getRequestURI().getPath().endsWith("/token")) {
                profiles.remove(form.get("profile_id"));
            } else if (profile[2] != null && profile[2].equalsIgnoreCase(form.get("token"))) {
                profile[2] = null;
            }
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /** The client that the request's Basic credentials name, or null when they are missing or wrong. */
    private String client(final HttpExchange exchange) {
        final String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        final String[] pair = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return pair.length == 2 && pair[1].equals(clients.get(pair[0])) ? pair[0] : null;
    }

    private static Map<String, String> form(final HttpExchange exchange) throws IOException {
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(final String body) {
        final Map<String, String> form = new HashMap<>();
        for (final String pair : String.valueOf(body).split("&")) {
            final int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void send(final HttpExchange exchange, final int status, final Object body) throws IOException {
        final byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String sha256Hex(final String text) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(final byte[] bytes) {
        final StringBuilder hex = new StringBuilder();
        for (final byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
