// Stand-in for the SDK's Token Server, a sign-in service that cannot be had here: an HTTPS server on loopback, with
// a certificate made for 127.0.0.1 (server.p12: its common name, as the SDK's strict hostname check reads names, and
// its IP address; issued by the certificate in the app's pinning key store), answering the SDK's calls from the
// requests it receives: device registration (a challenge, the OCRA check of the answer with the app's shared secret,
// client credentials it issues and later checks), the client configuration, and the user's sign-in: the authorize
// page signs the user in at once and redirects with a code, the token endpoint trades the code and the refresh token
// for tokens it issues (a wrong refresh token, as a wrong PIN decrypts, is refused with invalid_grant), revoke drops
// an access token and revoke/token a profile with all its tokens. For the SDK's other calls: the client-credentials
// and implicit grants, custom identity providers and custom authenticators, app-to-web login tokens, a resource
// endpoint, and payload encryption (J-PAKE with Spongy Castle, then an AES-GCM message exchange).
package tokenserver;

import com.google.gson.Gson;
import com.sdk.ocra.Ocra;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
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
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.spongycastle.crypto.CryptoException;
import org.spongycastle.crypto.agreement.jpake.JPAKEParticipant;
import org.spongycastle.crypto.agreement.jpake.JPAKERound1Payload;
import org.spongycastle.crypto.agreement.jpake.JPAKERound2Payload;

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
        /** The custom identity providers by id, each "ONE_STEP" or "TWO_STEP". */
        public Map<String, String> customIdentityProviders = new LinkedHashMap<>();
        /** The ids of the custom authenticators. */
        public List<String> customAuthenticators = new ArrayList<>();
        /** The data that a custom identity provider's or custom authenticator's action must give. */
        public String customData = "accepted";
        /** When set, a plain call is answered 400 {"error_code":"6000"}: the SDK must send it encrypted. */
        public boolean payloadEncryption;
    }

    public final Settings settings = new Settings();
    private final Map<String, Long> timeSteps = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    /** Codes of the authorize page, and the client each was given to. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The user profiles, by id: the client, the current refresh token and access token. */
    private final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();
    // Other access tokens it issued -> "device <client id>", "implicit <profile id>" or "login <profile id>".
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    // Two-step registration transaction -> identity provider id; "<profile id> <authenticator id>" of registered ones.
    private final Map<String, String> transactions = new ConcurrentHashMap<>();
    private final Set<String> customRegistrations = ConcurrentHashMap.newKeySet();
    // Payload encryption: the J-PAKE side of each handshake in progress and the AES key of each session.
    private final Map<String, JPAKEParticipant> handshakes = new ConcurrentHashMap<>();
    private final Map<String, SecretKeySpec> sessionKeys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private static final Gson gson = new Gson();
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
        route("/oauth/client/challenge", this::challenge);
        route("/oauth/client/response", this::response);
        route("/oauth/v2/client/validate", this::validate);
        route("/oauth/authorize", this::authorize);
        // The SDK puts "/oauth/authorize" after the base URL, which ends in "/"; the JDK's server reads the "//oauth"
        // of that path as a host name and leaves "/authorize".
        route("/authorize", this::authorize);
        route("/oauth/token", this::token);
        route("/oauth/revoke", this::revoke);
        addCallRoutes();
        mobileAuth = new MobileAuth(new MobileAuthTokens());
        mobileAuth.register(this::route);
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
        body.put("authenticators", customAuthenticatorConfig());
        body.put("identity_providers", customIdentityProviderConfig());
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
        } else if ("client_credentials".equals(form.get("grant_type"))) {
            send(exchange, 200, Map.of("access_token", newAccessToken("device " + clientId), "token_type", "bearer", "expires_in", 3600));
        } else if (IMPLICIT_GRANT.equals(form.get("grant_type"))) {
            implicitGrant(exchange, clientId, form);
        } else {
            send(exchange, 400, Map.of("error", "unsupported_grant_type"));
        }
    }

    /** New tokens for the profile; the refresh token is hex, 32 bytes, as the SDK encrypts it under the PIN. */
    private Map<String, Object> issueTokens(final String clientId, final String profileId) {
        final String[] profile = {clientId, toHex(random.generateSeed(32)), toHex(random.generateSeed(16))};
        profiles.put(profileId, profile);
        return tokenBody(profile[2], profile[1], profileId);
    }

    /** The fingerprint's login: a new access token and a new fingerprint token; the PIN's refresh token stays. */
    private Map<String, Object> fingerprintLogin(final String profileId) {
        final String[] profile = profiles.get(profileId);
        profile[2] = toHex(random.generateSeed(16));
        fingerprintTokens.put(profileId, toHex(random.generateSeed(32)));
        return tokenBody(profile[2], fingerprintTokens.get(profileId), profileId);
    }

    /** The token endpoint's answer: the access token and the refresh token of the profile. */
    private static Map<String, Object> tokenBody(final String accessToken, final String refreshToken, final String profileId) {
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", accessToken);
        body.put("token_type", "bearer");
        body.put("expires_in", 3600);
        body.put("refresh_token", refreshToken);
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
        send(exchange, 200, null);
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

    static Map<String, String> form(final HttpExchange exchange) throws IOException {
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    static Map<String, String> parse(final String body) {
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

    /** Answers the body as JSON; null answers with no body. */
    static void send(final HttpExchange exchange, final int status, final Object body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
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

    // The SDK's calls beyond device registration: tokens, custom registration and authenticators, app-to-web login
    // tokens, resource calls and payload encryption.

    private static final String IMPLICIT_GRANT = "urn:mirovel.com:oauth2:grant_type:implicit_authentication";

    /** Serves a path; with payload encryption on, a plain call is answered 400 {"error_code":"6000"}. */
    private void route(final String path, final HttpHandler handler) {
        routes.put(path, handler);
        server.createContext(path, exchange -> {
            if (settings.payloadEncryption && !path.startsWith("/secp/")) {
                exchange.getRequestBody().readAllBytes();
                send(exchange, 400, Map.of("error_code", "6000"));
            } else {
                handler.handle(exchange);
            }
        });
    }

    private void addCallRoutes() {
        route("/oauth/custom-registration/", this::customRegistration);
        route("/oauth/custom-auth/", this::customAuthenticator);
        route("/oauth/v1/create-login-token", this::loginToken);
        route("/resources/", this::resource);
        route("/secp/v1/handshake/init", this::handshakeInit);
        route("/secp/v1/handshake/finish", this::handshakeFinish);
        route("/secp/v1/message-exchange", this::messageExchange);
    }

    /** Forgets every access token it issued, as when they are revoked. */
    public void revokeAccessTokens() {
        accessTokens.clear();
        profiles.values().forEach(profile -> profile[2] = null);
    }

    /** Forgets the payload-encryption sessions, as when they expire: the next encrypted call is answered 410. */
    public void forgetSessions() {
        sessionKeys.clear();
    }

    /** Whose a current access token is: "user <profile id>", "device <client id>", "implicit <profile id>", ... */
    public String tokenSubject(final String accessToken) {
        for (final Map.Entry<String, String[]> profile : profiles.entrySet()) {
            if (accessToken.equals(profile.getValue()[2])) {
                return "user " + profile.getKey();
            }
        }
        return accessTokens.get(accessToken);
    }

    /** Whether a profile has a custom authenticator registered. */
    public boolean hasCustomAuthenticator(final String profileId, final String authenticatorId) {
        return customRegistrations.contains(profileId + " " + authenticatorId);
    }

    private List<Map<String, Object>> customAuthenticatorConfig() {
        final List<Map<String, Object>> authenticators = new ArrayList<>();
        for (final String id : settings.customAuthenticators) {
            final List<String> registered = new ArrayList<>();
            for (final String pair : customRegistrations) {
                if (pair.endsWith(" " + id)) {
                    registered.add(pair.substring(0, pair.length() - id.length() - 1));
                }
            }
            authenticators.add(Map.of("id", id, "name", id, "type", "custom", "enabled", true, "profiles", registered));
        }
        return authenticators;
    }

    private List<Map<String, Object>> customIdentityProviderConfig() {
        final List<Map<String, Object>> providers = new ArrayList<>();
        settings.customIdentityProviders.forEach((id, flow) ->
                providers.add(Map.of("id", id, "name", id, "interaction_type", "API", "flow_type", flow)));
        return providers;
    }

    private String newAccessToken(final String subject) {
        final String token = toHex(random.generateSeed(16));
        accessTokens.put(token, subject);
        return token;
    }

    private void implicitGrant(final HttpExchange exchange, final String clientId, final Map<String, String> form) throws IOException {
        final String profileId = form.get("profile_id");
        if (!settings.allowedFunctions.contains("implicit_authentication")) {
            send(exchange, 400, Map.of("error", "unauthorized_client"));
        } else if (profileId == null || !profiles.containsKey(profileId) || !clientId.equals(profiles.get(profileId)[0])) {
            send(exchange, 400, Map.of("error", "invalid_profile"));
        } else {
            send(exchange, 200, Map.of("access_token", newAccessToken("implicit " + profileId), "token_type", "bearer",
                    "expires_in", 3600, "profile_id", profileId));
        }
    }

    /**
     * /oauth/custom-registration/{id}/init and /complete: init opens a transaction of a two-step provider; complete
     * registers the profile when the action's data is the accepted one, else answers status 4000 (the SDK asks again).
     */
    private void customRegistration(final HttpExchange exchange) throws IOException {
        final String[] path = exchange.getRequestURI().getPath().split("/");
        final Map<String, Object> request = json(exchange);
        final String clientId = client(exchange);
        final String flow = settings.customIdentityProviders.get(path[3]);
        if (clientId == null || flow == null) {
            send(exchange, 400, Map.of("error", "invalid_request"));
            return;
        }
        final Map<String, Object> body = new LinkedHashMap<>();
        if ("init".equals(path[4])) {
            final String transactionId = UUID.randomUUID().toString();
            transactions.put(transactionId, path[3]);
            body.put("status", 2000);
            body.put("data", "challenge for " + request.get("data"));
            body.put("transaction_id", transactionId);
        } else if ("TWO_STEP".equals(flow) && !path[3].equals(transactions.get(String.valueOf(request.get("transaction_id"))))
                || !settings.customData.equals(request.get("data"))) {
            body.put("status", 4000);
            body.put("data", "refused");
        } else {
            body.put("status", 2000);
            body.put("data", "registered");
            body.put("oauth_token", issueTokens(clientId, String.valueOf(request.get("profile_id"))));
        }
        send(exchange, 200, body);
    }

    /**
     * /oauth/custom-auth/{id}/registration/complete, /authentication/complete and /deregistration. Registration and
     * deregistration name the user by the access token, authentication by the profile id. Data other than the
     * accepted one is answered status 4000, an authentication with an authenticator the profile has not registered
     * status 5000.
     */
    private void customAuthenticator(final HttpExchange exchange) throws IOException {
        final String[] path = exchange.getRequestURI().getPath().split("/");
        final Map<String, Object> request = json(exchange);
        final String clientId = client(exchange);
        final String subject = "authentication".equals(path[4]) ? "user " + request.get("profile_id")
                : tokenSubject(String.valueOf(request.get("access_token")));
        if (subject == null || !subject.startsWith("user ")) {
            send(exchange, 401, Map.of("error", "invalid_token"));
            return;
        }
        final String profileId = subject.substring(5);
        final String registration = profileId + " " + path[3];
        if (clientId == null || !profiles.containsKey(profileId) || !clientId.equals(profiles.get(profileId)[0])
                || !settings.customAuthenticators.contains(path[3])) {
            send(exchange, 400, Map.of("error", "invalid_request"));
            return;
        }
        final Map<String, Object> body = new LinkedHashMap<>();
        if ("deregistration".equals(path[4])) {
            customRegistrations.remove(registration);
        } else if ("authentication".equals(path[4]) && !customRegistrations.contains(registration)) {
            body.put("status", 5000);
        } else if (!settings.customData.equals(request.get("data"))) {
            body.put("status", 4000);
            body.put("data", "refused");
        } else if ("registration".equals(path[4])) {
            customRegistrations.add(registration);
            body.put("status", 2000);
        } else {
            profiles.get(profileId)[2] = toHex(random.generateSeed(16));
            body.put("status", 2000);
            body.put("access_token", profiles.get(profileId)[2]);
        }
        send(exchange, 200, body);
    }

    /** A one-time login token for the user of the bearer token, and the URL that logs the browser in with it. */
    private void loginToken(final HttpExchange exchange) throws IOException {
        final Map<String, Object> request = json(exchange);
        final String subject = tokenSubject(bearer(exchange));
        if (subject == null || !subject.startsWith("user ")) {
            send(exchange, 401, Map.of("error", "invalid_token"));
            return;
        }
        final String token = newAccessToken("login " + subject.substring(5));
        send(exchange, 200, Map.of("token", token, "redirect_url", "https://127.0.0.1:" + server.getAddress().getPort()
                + "/oauth/v1/web-login?token=" + token + "&target_url=" + request.get("target_url")));
    }

    /** A resource call: answers whose the bearer token is. */
    private void resource(final HttpExchange exchange) throws IOException {
        final String subject = tokenSubject(bearer(exchange));
        if (subject == null) {
            send(exchange, 401, Map.of("error", "invalid_token"));
        } else {
            send(exchange, 200, Map.of("subject", subject));
        }
    }

    private static String bearer(final HttpExchange exchange) {
        final String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> json(final HttpExchange exchange) throws IOException {
        final Map<String, Object> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        return body == null ? new HashMap<>() : body;
    }

    /** J-PAKE round 1 (field names as the SDK sends them). */
    private static final class Round1 {
        String participant_id;
        BigInteger random_1;
        BigInteger random_2;
        BigInteger[] proof_random_1;
        BigInteger[] proof_random_2;
    }

    /** J-PAKE round 2, with the round 3 MAC tag in the server's answer. */
    private static final class Round2 {
        String participant_id;
        BigInteger random;
        BigInteger[] proof;
        BigInteger mac_tag;
    }

    private static final class Round1Message {
        String session_id;
        Round1 payload;
    }

    private static final class Round2Message {
        String session_id;
        Round2 payload;
    }

    /** Handshake round 1: the app's secret (its shared secret) is the J-PAKE password. The answer is the bare payload. */
    private void handshakeInit(final HttpExchange exchange) throws IOException {
        final Round1Message request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Round1Message.class);
        final JPAKEParticipant participant = new JPAKEParticipant("token-server", settings.sharedSecret.toCharArray());
        final JPAKERound1Payload own = participant.createRound1PayloadToSend();
        try {
            participant.validateRound1PayloadReceived(new JPAKERound1Payload(request.payload.participant_id, request.payload.random_1,
                    request.payload.random_2, request.payload.proof_random_1, request.payload.proof_random_2));
        } catch (final CryptoException e) {
            send(exchange, 400, Map.of("error", "invalid_request"));
            return;
        }
        handshakes.put(request.session_id, participant);
        final Round1 answer = new Round1();
        answer.participant_id = own.getParticipantId();
        answer.random_1 = own.getGx1();
        answer.random_2 = own.getGx2();
        answer.proof_random_1 = own.getKnowledgeProofForX1();
        answer.proof_random_2 = own.getKnowledgeProofForX2();
        send(exchange, 200, answer);
    }

    /** Handshake rounds 2 and 3: the session's AES key is PBKDF2 of the keying material, salted with the session id. */
    private void handshakeFinish(final HttpExchange exchange) throws IOException {
        final Round2Message request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Round2Message.class);
        final JPAKEParticipant participant = handshakes.remove(request.session_id);
        if (participant == null) {
            send(exchange, 410, Map.of("error", "invalid_session"));
            return;
        }
        try {
            final JPAKERound2Payload own = participant.createRound2PayloadToSend();
            participant.validateRound2PayloadReceived(new JPAKERound2Payload(request.payload.participant_id, request.payload.random,
                    request.payload.proof));
            final BigInteger keyingMaterial = participant.calculateKeyingMaterial();
            final Round2 answer = new Round2();
            answer.participant_id = own.getParticipantId();
            answer.random = own.getA();
            answer.proof = own.getKnowledgeProofForX2s();
            answer.mac_tag = participant.createRound3PayloadToSend(keyingMaterial).getMacTag();
            final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    keyingMaterial.toString().toCharArray(), request.session_id.getBytes(StandardCharsets.UTF_8), 100, 128)).getEncoded();
            sessionKeys.put(request.session_id, new SecretKeySpec(key, "AES"));
            send(exchange, 200, answer);
        } catch (final CryptoException | GeneralSecurityException e) {
            send(exchange, 400, Map.of("error", "invalid_request"));
        }
    }

    /**
     * The encrypted message exchange: opens the AES-GCM request (its IV in X-Mirovel-Iv), runs the call it holds
     * ({uri, method, headers, body}) and answers {status, headers, body} encrypted with a new IV. An unknown session is
     * answered 410, so the SDK runs a new handshake.
     */
    @SuppressWarnings("unchecked")
    private void messageExchange(final HttpExchange exchange) throws IOException {
        final SecretKeySpec key = sessionKeys.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-Mirovel-Session-Id")));
        if (key == null) {
            send(exchange, 410, Map.of("error", "invalid_session"));
            return;
        }
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128,
                    Base64.getDecoder().decode(exchange.getRequestHeaders().getFirst("X-Mirovel-Iv"))));
            final Map<String, Object> message = gson.fromJson(new String(cipher.doFinal(exchange.getRequestBody().readAllBytes()),
                    StandardCharsets.UTF_8), Map.class);
            final Call call = new Call(String.valueOf(message.get("method")), URI.create(String.valueOf(message.get("uri"))),
                    (Map<String, String>) message.get("headers"), Base64.getDecoder().decode(String.valueOf(message.get("body"))));
            String path = "";
            for (final String prefix : routes.keySet()) {
                path = call.getRequestURI().getPath().startsWith(prefix) && prefix.length() > path.length() ? prefix : path;
            }
            routes.get(path).handle(call);
            final Map<String, Object> answer = Map.of("status", call.status, "headers", Map.of("Content-Type", "application/json"),
                    "body", Base64.getEncoder().encodeToString(call.output.toByteArray()));
            final byte[] iv = new byte[12];
            random.nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            final byte[] bytes = cipher.doFinal(gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("X-Mirovel-Iv", Base64.getEncoder().encodeToString(iv));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        } catch (final GeneralSecurityException e) {
            send(exchange, 400, Map.of("error", "invalid_request"));
        }
    }

    /** A call that came inside the message exchange, handed to the route that serves its path. */
    private static final class Call extends HttpExchange {
        private final String method;
        private final URI uri;
        private final Headers requestHeaders = new Headers();
        private final Headers responseHeaders = new Headers();
        private final InputStream input;
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        int status;

        Call(final String method, final URI uri, final Map<String, String> headers, final byte[] body) {
            this.method = method;
            this.uri = uri;
            headers.forEach(requestHeaders::add);
            input = new ByteArrayInputStream(body);
        }

        @Override public Headers getRequestHeaders() { return requestHeaders; }
        @Override public Headers getResponseHeaders() { return responseHeaders; }
        @Override public URI getRequestURI() { return uri; }
        @Override public String getRequestMethod() { return method; }
        /**
         * getHttpContext gives null here, unlike an exchange of the JDK's server, which gives the
         * context its request was routed to; none of the routes that a Call is handed to reads it.
         */
        @Override public HttpContext getHttpContext() { return null; }
        /**
         * close does nothing here, unlike the JDK's exchanges, where it ends the exchange and
         * closes its streams; that keeps output readable after a route's send has closed the call,
         * so messageExchange can still encrypt it.
         */
        @Override public void close() { }
        @Override public InputStream getRequestBody() { return input; }
        @Override public OutputStream getResponseBody() { return output; }
        /**
         * Only the status is recorded: the length is ignored, nothing is sent, and a second call
         * overwrites the code. The JDK's exchanges instead send the headers, and throw IOException
         * when the headers were already sent.
         */
        @Override public void sendResponseHeaders(final int code, final long length) { status = code; }
        @Override public InetSocketAddress getRemoteAddress() { return null; }
        @Override public int getResponseCode() { return status; }
        @Override public InetSocketAddress getLocalAddress() { return null; }
        @Override public String getProtocol() { return "HTTP/1.1"; }
        @Override public Object getAttribute(final String name) { return null; }
        @Override public void setAttribute(final String name, final Object value) { }
        @Override public void setStreams(final InputStream in, final OutputStream out) { }
        @Override public com.sun.net.httpserver.HttpPrincipal getPrincipal() { return null; }
    }
}
