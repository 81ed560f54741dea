package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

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

    // The insured user that osb.me gives; a mutation changes the e-mail address.
    private volatile String email = "j.jansen@example.nl";
    private volatile String iban = "NL91ABNA0417164300";
    private final String userName = "J. Jansen";
    private final String insuranceNumber = "123456789";

    // The claims sent with osb.declaraties, by number, and what breaks an upload.
    private final Map<String, Claim> claims = new LinkedHashMap<>();
    private volatile boolean dropAttachments = false;
    private volatile boolean refuseAttachments = false;
    private volatile boolean detailLines = true;

    // The policy document osb.document gives; null answers 404 with an error body.
    private volatile byte[] policy = onePagePdf();

    // The user's phone numbers (a mutation changes them), whether mutations are refused, whether
    // the user is active, the co-insured, the own risk osb.zorgkosten gives (null answers 404) and
    // the store activations.
    private volatile String phone = "0501234567";
    private volatile String mobile = null;
    private volatile boolean refuseMutations = false;
    private volatile boolean userActive = true;
    private volatile Map<String, String> ownRisk = Map.of("reedsgebruikteigenrisico", "120.50", "eigenrisicoperjaar", "385.00");
    private final List<Map<?, ?>> activations = new CopyOnWriteArrayList<>();

    /**
     * Listens on the loopback address; port 0 takes a free port.
     */
    public AppBackend(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        routes.put("POST /status", this::webServices);
        routes.put("POST /osb/status", this::userConfig);
        routes.put("GET /osb/me", this::me);
        routes.put("POST /osb/mutatie", this::mutation);
        routes.put("GET /osb/ingediend", this::submitted);
        routes.put("GET /osb/document", this::document);
        routes.put("POST /osb/declaraties", this::openClaim);
        routes.put("PUT /osb/declaraties/*", this::attachment);
        routes.put("POST /osb/declaraties/*", this::closeClaim);
        routes.put("GET /osb/polis", this::policyDetail);
        routes.put("GET /osb/zorgkosten", this::healthCareCost);
        routes.put("GET /osb/content", this::content);
        routes.put("POST /osb/activate", this::activate);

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

    /**
     * Sets the user's e-mail address and IBAN that osb.me gives (null for none).
     */
    public void setUserContact(final String email, final String iban) {
        this.email = email;
        this.iban = iban;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Sets whether osb.me gives the user as active; an inactive user is refused as unknown.
     */
    public void setUserActive(final boolean active) {
        userActive = active;
    }

    /**
     * Sets the own risk osb.zorgkosten gives, used and per year; null answers 404.
     */
    public void setOwnRisk(final String used, final String perYear) {
        ownRisk = used == null ? null : Map.of("reedsgebruikteigenrisico", used, "eigenrisicoperjaar", perYear);
    }

    /**
     * The bodies of the osb.activate calls received, in order.
     */
    public List<Map<?, ?>> activations() {
        return activations;
    }

    /**
     * Sets the policy document osb.document gives; null answers 404 with an error body.
     */
    public void setPolicy(final byte[] pdf) {
        policy = pdf;
    }

    /**
     * While set, an attachment upload is cut off with no answer, as a lost connection is.
     */
    public void setDropAttachments(final boolean drop) {
        dropAttachments = drop;
    }

    /**
     * While set, an attachment upload is answered 500, as a server that cannot take it does.
     */
    public void setRefuseAttachments(final boolean refuse) {
        refuseAttachments = refuse;
    }

    /**
     * While set, a mutation is answered 500, as a server that cannot take it does.
     */
    public void setRefuseMutations(final boolean refuse) {
        refuseMutations = refuse;
    }

    /**
     * While unset, a claim's details hold no detail lines, as a server's may.
     */
    public void setDetailLines(final boolean given) {
        detailLines = given;
    }

    /**
     * The numbers of the claims that were sent and finished.
     */
    public List<String> finishedClaims() {
        final List<String> numbers = new ArrayList<>();
        synchronized (claims) {
            for (Claim claim : claims.values()) {
                if (claim.finished) {
                    numbers.add(claim.number);
                }
            }
        }
        return numbers;
    }

    /**
     * A PDF of one A4 page that shows the text.
     */
    public static byte[] onePagePdf(final String text) {
        final String content = "BT /F1 24 Tf 72 760 Td (" + text + ") Tj ET";
        return pdf(List.of(latin1("<< /Type /Catalog /Pages 2 0 R >>"),
                latin1("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"),
                latin1("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>"),
                stream("", latin1(content)),
                latin1("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")));
    }

    /**
     * A PDF with a page for each JPEG photo, the photo filling it.
     */
    private static byte[] photosPdf(final List<byte[]> photos) {
        final List<byte[]> objects = new ArrayList<>();
        final StringBuilder kids = new StringBuilder();
        objects.add(latin1("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(null);
        for (byte[] photo : photos) {
            // Each page is followed by its content and its image.
            final int page = objects.size() + 1;
            final int[] size = jpegSize(photo);
            kids.append(page).append(" 0 R ");
            objects.add(latin1("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size[0] + " " + size[1] + "] /Contents "
                    + (page + 1) + " 0 R /Resources << /XObject << /Im " + (page + 2) + " 0 R >> >> >>"));
            objects.add(stream("", latin1("q " + size[0] + " 0 0 " + size[1] + " 0 0 cm /Im Do Q")));
            objects.add(stream("/Type /XObject /Subtype /Image /Width " + size[0] + " /Height " + size[1]
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode", photo));
        }
        objects.set(1, latin1("<< /Type /Pages /Kids [" + kids + "] /Count " + photos.size() + " >>"));
        return pdf(objects);
    }

    /**
     * The width and height in a JPEG's start-of-frame segment.
     */
    private static int[] jpegSize(final byte[] jpeg) {
        int at = 2;
        while ((jpeg[at + 1] & 0xFF) < 0xC0 || (jpeg[at + 1] & 0xFF) > 0xC3) {
            at += 2 + ((jpeg[at + 2] & 0xFF) << 8 | (jpeg[at + 3] & 0xFF));
        }
        return new int[] {(jpeg[at + 7] & 0xFF) << 8 | (jpeg[at + 8] & 0xFF), (jpeg[at + 5] & 0xFF) << 8 | (jpeg[at + 6] & 0xFF)};
    }

    private static byte[] latin1(final String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] stream(final String dictionary, final byte[] data) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.writeBytes(latin1("<< " + dictionary + " /Length " + data.length + " >>\nstream\n"));
        stream.writeBytes(data);
        stream.writeBytes(latin1("\nendstream"));
        return stream.toByteArray();
    }

    /**
     * A PDF file of the objects, numbered from 1 (the catalog), with its cross-reference table.
     */
    private static byte[] pdf(final List<byte[]> objects) {
        final ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        final StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        pdf.writeBytes(latin1("%PDF-1.4\n"));
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.writeBytes(latin1((i + 1) + " 0 obj\n"));
            pdf.writeBytes(objects.get(i));
            pdf.writeBytes(latin1("\nendobj\n"));
        }
        pdf.writeBytes(latin1(xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + pdf.size() + "\n%%EOF\n"));
        return pdf.toByteArray();
    }

    private static byte[] onePagePdf() {
        return onePagePdf("Polis");
    }

    private static String randomBase64(final SecureRandom random, final int size) {
        final byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }

    private void dispatch(final HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // A path under a claim's upload URL goes to the route ending in "/*".
            for (String path = exchange.getRequestURI().getPath(); route == null && path.lastIndexOf('/') > 0; ) {
                path = path.substring(0, path.lastIndexOf('/'));
                route = routes.get(exchange.getRequestMethod() + " " + path + "/*");
            }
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

    private static byte[] readBody(final HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private Map<?, ?> readJson(final HttpExchange exchange) throws IOException {
        return gson.fromJson(new String(readBody(exchange), StandardCharsets.UTF_8), Map.class);
    }

    private static Map<String, String> query(final HttpExchange exchange) {
        final Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            final int equals = pair.indexOf('=');
            query.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
        return query;
    }

    /**
     * GET osb.me: the insured user and an active status.
     */
    private void me(final HttpExchange exchange) throws IOException {
        final Map<String, Object> user = new LinkedHashMap<>();
        user.put("aanschrijf_naam", userName);
        user.put("naam_opgemaakt", userName);
        user.put("geboorte_datum", "1980-01-01");
        user.put("emailadres", email);
        user.put("excassonummer", iban);
        user.put("insurance_number", insuranceNumber);
        user.put("verzekeringnemer_indicatie", true);
        user.put("straat", "Hoofdstraat");
        user.put("huisnummer", "1");
        user.put("postcode", "9700 AA");
        user.put("woonplaats", "Groningen");
        user.put("telefoonnummer", phone);
        user.put("mobielnummer", mobile);
        user.put("co-insured", List.of(Map.of("aanschrijf_naam", "A. Jansen", "geboorte_datum", "2010-05-05", "insurance_number", "987654321")));
        reply(exchange, 200, Map.of("user", user, "status", userActive ? Map.of("active", true) : Map.of("active", false, "message", "unknown")));
    }

    /**
     * POST osb.mutatie: update_email, updatephonenumber and updatemobilephonenumber keep the new
     * e-mail address, phone number or mobile number.
     */
    private void mutation(final HttpExchange exchange) throws IOException {
        final Map<?, ?> body = readJson(exchange);
        final Map<?, ?> change = (Map<?, ?>) body.get("wijziging");
        if (refuseMutations) {
            reply(exchange, 500, Map.of("result", false));
        } else if ("update_email".equals(body.get("operatie")) && change != null && change.get("emailadres") != null) {
            email = (String) change.get("emailadres");
            reply(exchange, 200, Map.of("result", true));
        } else if ("updatephonenumber".equals(body.get("operatie")) && change != null && change.get("phonenumber") != null) {
            phone = (String) change.get("phonenumber");
            reply(exchange, 200, Map.of("result", true));
        } else if ("updatemobilephonenumber".equals(body.get("operatie")) && change != null && change.get("phonenumber") != null) {
            mobile = (String) change.get("phonenumber");
            reply(exchange, 200, Map.of("result", true));
        } else {
            reply(exchange, 400, Map.of("result", false));
        }
    }

    /**
     * GET osb.ingediend: operation=overview lists the finished claims received in the year (a
     * list holding only null, which the app reads as none, when there are none); operation=details
     * gives one claim's details by its number.
     */
    private void submitted(final HttpExchange exchange) throws IOException {
        final Map<String, String> query = query(exchange);
        if ("details".equals(query.get("operation"))) {
            final Claim claim = claims.get(query.get("declaratienummer"));
            if (claim == null || !claim.finished) {
                reply(exchange, 404, null);
            } else {
                reply(exchange, 200, claim.details());
            }
            return;
        }
        final List<Object> overview = new ArrayList<>();
        synchronized (claims) {
            for (Claim claim : claims.values()) {
                if (claim.finished && claim.received.startsWith(query.get("year") + "-")) {
                    overview.add(claim.overview());
                }
            }
        }
        if (overview.isEmpty()) {
            overview.add(null);
        }
        reply(exchange, 200, overview);
    }

    /**
     * GET osb.document: documenttype=polis gives the policy, documenttype=declaratie the PDF a
     * finished claim was sent with; with none, 404 and an error body.
     */
    private void document(final HttpExchange exchange) throws IOException {
        final Map<String, String> query = query(exchange);
        byte[] data = null;
        String name = null;
        if ("polis".equals(query.get("documenttype"))) {
            data = policy;
            name = "polis.pdf";
        } else if ("declaratie".equals(query.get("documenttype"))) {
            final Claim claim = claims.get(query.get("declaratienummer"));
            if (claim != null && claim.finished) {
                data = claim.pdf();
                name = "declaratie_" + claim.number + ".pdf";
            }
        }
        if (data == null) {
            reply(exchange, 404, Map.of("error", "Document niet gevonden", "error_description", "Dit document is er (nog) niet."));
        } else {
            final Map<String, String> document = Map.of("documentname", name, "data", Base64.getEncoder().encodeToString(data));
            reply(exchange, 200, Map.of("document", document));
        }
    }

    /**
     * POST osb.declaraties: opens a claim with the fields the body gives; its upload URL is in the
     * Location header.
     */
    private void openClaim(final HttpExchange exchange) throws IOException {
        final Map<?, ?> declaration = (Map<?, ?>) readJson(exchange).get("declaration");
        final Claim claim;
        synchronized (claims) {
            claim = new Claim(String.format("D%06d", claims.size() + 1), declaration);
            claims.put(claim.number, claim);
        }
        exchange.getResponseHeaders().set("Location", url() + "osb/declaraties/" + claim.number);
        reply(exchange, 201, null);
    }

    /**
     * PUT {upload URL}/attachments/{n}: keeps the attachment and its content type.
     */
    private void attachment(final HttpExchange exchange) throws IOException {
        final String[] path = exchange.getRequestURI().getPath().split("/");
        final Claim claim = path.length == 6 ? claims.get(path[3]) : null;
        final byte[] data = readBody(exchange);
        if (dropAttachments) {
            // Closed with no answer.
            return;
        }
        if (refuseAttachments) {
            reply(exchange, 500, null);
            return;
        }
        if (claim == null || claim.finished) {
            reply(exchange, 404, null);
            return;
        }
        synchronized (claim) {
            claim.attachments.put(path[5], data);
            claim.types.put(path[5], exchange.getRequestHeaders().getFirst("Content-Type"));
        }
        reply(exchange, 204, null);
    }

    /**
     * POST {upload URL}: finishes the claim once every attachment it announced is there.
     */
    private void closeClaim(final HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        final Claim claim = claims.get(path.substring(path.lastIndexOf('/') + 1));
        final Map<?, ?> declaration = (Map<?, ?>) readJson(exchange).get("declaration");
        if (claim == null || declaration == null || !Boolean.TRUE.equals(declaration.get("finished"))
                || claim.attachments.size() < claim.expected) {
            reply(exchange, 409, Map.of("result", false));
            return;
        }
        claim.finished = true;
        reply(exchange, 200, Map.of("result", true));
    }

    /**
     * A claim as osb.declaraties opened it, with the attachments put since.
     */
    private final class Claim {
        final String number;
        final Map<?, ?> fields;
        final int expected;
        final String received = LocalDate.now().toString();
        final Map<String, byte[]> attachments = new HashMap<>();
        final Map<String, String> types = new HashMap<>();
        volatile boolean finished;

        Claim(final String number, final Map<?, ?> fields) {
            this.number = number;
            this.fields = fields;
            this.expected = ((Number) fields.get("attachments")).intValue();
        }

        /**
         * The attachment sent as a PDF, else a PDF of the photos in their order; null with neither.
         */
        synchronized byte[] pdf() {
            final List<byte[]> photos = new ArrayList<>();
            for (int n = 1; n <= attachments.size(); n++) {
                final String type = types.get(String.valueOf(n));
                if (type != null && type.startsWith("application/pdf")) {
                    return attachments.get(String.valueOf(n));
                } else if (type != null && type.startsWith("image/jpeg")) {
                    photos.add(attachments.get(String.valueOf(n)));
                }
            }
            return photos.isEmpty() ? null : photosPdf(photos);
        }

        Map<String, Object> overview() {
            final Map<String, Object> item = new LinkedHashMap<>();
            item.put("behandeldatum", received);
            item.put("bedraggedeclareerd", "0.00");
            item.put("bedragbetaald", "0.00");
            item.put("status", "In behandeling");
            item.put("declaratienummer", number);
            item.put("factuurnummer", fields.get("factuurnummer"));
            item.put("ontvangstdatum", received);
            item.put("insurance_number", fields.get("insurance_number"));
            item.put("bronsysteem", "app");
            return item;
        }

        /**
         * Not processed yet: no amounts, provider or fees (a fee list holding only null, as the app
         * reads it).
         */
        Map<String, Object> details() {
            final Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("bedragGedeclareerd", "0.00");
            detail.put("bedragEigenbijdrage", "0.00");
            detail.put("bedragEigenRisico", "0.00");
            detail.put("bedragBetaald", "0.00");
            detail.put("bedragAfwijzing", "");
            detail.put("behandeldatum", received);
            detail.put("omschrijving", fields.get("factuurnummer"));
            detail.put("aanschrijfnaam", userName);
            detail.put("redenAfwijzing", "");
            detail.put("relatienummer", fields.get("insurance_number"));
            detail.put("behandeldDoor", "");
            detail.put("zorgaanbieder", Map.of("naam", "", "adres", "", "postcode", "", "woonplaats", ""));
            detail.put("vergoedingen", Collections.singletonList(null));
            final Map<String, Object> details = new LinkedHashMap<>();
            details.put("declaratiedetail", detailLines ? List.of(detail) : List.of());
            details.put("totaalbedraggedeclareerd", "0.00");
            details.put("totaalbedrageigenbijdrage", "0.00");
            details.put("totaalbedragbetaald", "0.00");
            details.put("totaalbedragafwijzing", "0.00");
            details.put("totaalbedrageigenrisico", "0.00");
            return details;
        }
    }

    /**
     * GET osb.polis: the policy's premium this year and next, and how often it is paid.
     */
    private void policyDetail(final HttpExchange exchange) throws IOException {
        reply(exchange, 200, Map.of("polis", Map.of("totaalpremienetto", "132.45", "totaalpremienettoVolgendJaar", "139.10",
                "volgendJaar", String.valueOf(LocalDate.now().getYear() + 1), "incassofrequentie", Map.of("betaalfrequentie", "Maand"))));
    }

    /**
     * GET osb.zorgkosten: operation=overzichteigenrisico gives the own risk used and per year.
     */
    private void healthCareCost(final HttpExchange exchange) throws IOException {
        final Map<String, String> cost = ownRisk;
        if (cost == null || !"overzichteigenrisico".equals(query(exchange).get("operation"))) {
            reply(exchange, 404, null);
        } else {
            reply(exchange, 200, Map.of("overzichteigenrisico", cost));
        }
    }

    /**
     * GET osb.content: operation=var_teksten gives the opening hours.
     */
    private void content(final HttpExchange exchange) throws IOException {
        reply(exchange, 200, Map.of("content", Map.of("openingstijden", "Maandag tot en met vrijdag van 8.00 tot 20.00 uur")));
    }

    /**
     * POST osb.activate: keeps the identifier and store data sent and answers 204.
     */
    private void activate(final HttpExchange exchange) throws IOException {
        activations.add(readJson(exchange));
        reply(exchange, 204, null);
    }
}
