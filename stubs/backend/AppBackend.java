package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's own backend, which cannot be reached from here: an HTTP server on
 * loopback that keeps its state in memory. POST {base}status gives the web-services URLs, all
 * pointing at this server; POST osb.status gives the user config (login state, image-perfection
 * profile and store data). Each endpoint is one route; later ones are added the same way. Every
 * other call needs the user's access token as a bearer token, or gets 401.
 */
public class AppBackend {

    /**
     * Answers one request; the reply is written with reply().
     */
    private interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    private static final String[] OSB_KEYS = {"me", "activate", "declaraties", "status", "disclaimer", "aanmelden",
            "digidendcall", "document", "ingediend", "mutatie", "polis", "zorgkosten", "content"};
    private static final Set<String> OPEN_ROUTES = Set.of("POST /status", "POST /osb/status");
    private static final String[] OAUTH_KEYS = {"authorize", "access_token", "redirect", "refresh"};

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();

    // The user config that osb.status gives.
    private volatile String loginState = "continue";
    private volatile String loginMessage = "";
    private final String imagePerfectionProfile = "_DoSkewCorrectionPage__DoCropCorrection_";
    private final Map<String, String> storeData = new LinkedHashMap<>();

    /**
     * Listens on the loopback address; port 0 takes a free port.
     */
    public AppBackend(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        routes.put("POST /status", this::webServices);
        routes.put("POST /osb/status", this::userConfig);

        // The keys of the user's secure store, made once.
        final SecureRandom random = new SecureRandom();
        storeData.put("master_iv", randomBase64(random, 16));
        storeData.put("seed_key", randomBase64(random, 32));
        storeData.put("store_iv", randomBase64(random, 16));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The base URL the app's backend setting takes, ending in "/".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Sets the login state osb.status gives: "continue", "blocked" or "deactivated", with the
     * message shown to the user (empty for none).
     */
    public void setLogin(final String state, final String message) {
        loginState = state;
        loginMessage = message;
    }

    private static String randomBase64(final SecureRandom random, final int size) {
        final byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }

    private void dispatch(final HttpExchange exchange) throws IOException {
        try {
            final Route route = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            final String query = exchange.getRequestURI().getQuery();
            if (route == null) {
                reply(exchange, 404, null);
            } else if (query == null || !query.contains("label=menzis")) {
                // Every call names the label it is made for.
                reply(exchange, 400, null);
            } else if (!OPEN_ROUTES.contains(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath())
                    && !String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).matches("Bearer (?!null$)\\S+")) {
                // Every call but the web services and the user config carries the user's access token.
                reply(exchange, 401, null);
            } else {
                route.handle(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private void reply(final HttpExchange exchange, final int status, final Object body) throws IOException {
        final byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /**
     * POST {base}status: the URLs of every OSB and OAuth endpoint, on this server.
     */
    private void webServices(final HttpExchange exchange) throws IOException {
        final Map<String, String> osb = new LinkedHashMap<>();
        for (String key : OSB_KEYS) {
            osb.put(key, url() + "osb/" + key);
        }
        final Map<String, String> oauth = new LinkedHashMap<>();
        for (String key : OAUTH_KEYS) {
            oauth.put(key, url() + "oauth/" + key);
        }
        final Map<String, Object> webServices = new LinkedHashMap<>();
        webServices.put("oauth", oauth);
        webServices.put("osb", osb);
        reply(exchange, 200, Map.of("webservices", webServices));
    }

    /**
     * POST osb.status: the user config, from the state this server holds.
     */
    private void userConfig(final HttpExchange exchange) throws IOException {
        final Map<String, Object> config = new LinkedHashMap<>();
        config.put("login", Map.of("state", loginState, "message", loginMessage));
        config.put("config", Map.of("image_perfection_profile", imagePerfectionProfile));
        config.put("store_data", storeData);
        reply(exchange, 200, config);
    }
}
