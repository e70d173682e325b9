// Stand-in for the company backend, Microsoft Graph, the MSAL token endpoint and the translation distribution (one local HTTP server).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Serves the backend under /{prod|int|dev}/api/, Graph under /graph/v1.0/ and /graph/beta/, tokens under
 * /login/oauth2/v2.0/token and the translations under /phrase/. Its data is seeded from stubs/server/seed.json
 * and kept in memory.
 */
public final class StubServer {
    static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    static final DateTimeFormatter GRAPH_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS");
    static final DateTimeFormatter PLAIN_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long TOKEN_LIFETIME_SECONDS = 3600;
    static final List<String> PERSON_FIELDS = List.of("city", "companyName", "country", "department", "displayName", "givenName",
            "id", "jobTitle", "mail", "mailNickname", "officeLocation", "postalCode", "streetAddress", "surname", "userPrincipalName", "userType");

    /** One backend event or open customer service, with the user it belongs to and what was done to it. */
    public static final class StoredEvent {
        public final String user;
        public final JsonObject json;
        public final LocalDateTime start;
        public String status = "open";
        public boolean scheduled;

        StoredEvent(String user, JsonObject json, LocalDateTime start) {
            this.user = user;
            this.json = json;
            this.start = start;
        }

        public String eventId() { return str(json, "eventId"); }
        public String epId() { return str(json.getAsJsonObject("event"), "epId"); }
        public String orderKey() { return str(json.getAsJsonObject("order"), "orderKey"); }
        public String orderNumber() { return str(json.getAsJsonObject("order"), "orderNumber"); }
    }

    private final HttpServer http;
    private final LocalDate today = LocalDate.now(ZONE);
    private long counter = 1000;

    // Graph and sign-in
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Long> accessTokenExpiry = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Set<String> clientIds = new LinkedHashSet<>();
    private final Map<String, String> bucketPlans = new HashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    // backend
    private final List<StoredEvent> events = new ArrayList<>();
    private final List<StoredEvent> openCustomerServices = new ArrayList<>();
    private final Map<String, JsonObject> geo = new HashMap<>();
    private final Map<String, JsonArray> articles = new HashMap<>();
    private final Map<String, JsonObject> paymentDue = new HashMap<>();
    private JsonObject keys, questionnaires, setup;
    private JsonArray documentTypes;
    private final Set<String> documentDatabases = new LinkedHashSet<>();
    private final Map<String, List<JsonObject>> documents = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> blockTimes = new HashMap<>();
    private final Map<String, JsonObject> partners = new HashMap<>();
    private final Map<String, List<JsonObject>> partnerDays = new HashMap<>();
    private final Map<String, List<JsonObject>> transmissions = new LinkedHashMap<>();
    private final List<JsonObject> aborts = new ArrayList<>();
    private final List<JsonObject> appointments = new ArrayList<>();
    // translations
    private final Map<String, Set<String>> phraseSecrets = new HashMap<>();
    private final Map<String, JsonObject> phraseLocales = new LinkedHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, Path seedFile) throws IOException {
        seed(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server on the given port (0 = a free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, Paths.get("stubs", "server", "seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public String getBaseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- accessors for tests ----

    /** Drops every access token handed out; refresh tokens stay, so a silent refresh gets a new one. */
    public synchronized void revokeAccessTokens() { accessTokens.clear(); accessTokenExpiry.clear(); }

    /** Drops access and refresh tokens: the next call is refused and so is the silent refresh. */
    public synchronized void revokeAllTokens() { revokeAccessTokens(); refreshTokens.clear(); }

    public synchronized Set<String> getAccessTokens() { return new LinkedHashSet<>(accessTokens.keySet()); }

    /** Hands out an access token for the user as the token endpoint would (for a session stored before the app starts). */
    public synchronized String issueAccessToken(String userIdOrMail) {
        // Tokens are opaque random strings looked up in accessTokens, not the signed JWTs Azure AD
        // issues, so nothing can be read out of them.
        String token = "at-" + UUID.randomUUID();
        accessTokens.put(token, str(user(userIdOrMail), "id"));
        accessTokenExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        return token;
    }

    /** A Graph user (id, mail, names, initials, tour numbers, presence) by id or mail, as seeded. */
    public synchronized JsonObject getUser(String idOrMail) {
        JsonObject user = user(idOrMail);
        return user == null ? null : user.deepCopy();
    }

    /** The transmitted steps per "epId|orderKey", in the order they came. */
    public synchronized Map<String, List<JsonObject>> getTransmissions() { return copy(transmissions); }

    public synchronized List<JsonObject> getAborts() { return new ArrayList<>(aborts); }

    public synchronized List<JsonObject> getAppointments() { return new ArrayList<>(appointments); }

    public synchronized List<StoredEvent> getEvents() { return new ArrayList<>(events); }

    public synchronized List<StoredEvent> getOpenCustomerServices() { return new ArrayList<>(openCustomerServices); }

    /** Adds an event of the user (e.g. to fill more than one page); the JSON is the app's Event form. */
    public synchronized void addEvent(String userMail, JsonObject event, LocalDateTime start) {
        events.add(new StoredEvent(userMail, event, start));
    }

    public synchronized Map<String, JsonObject> getPlannerTasks() { return new LinkedHashMap<>(tasks); }

    public synchronized List<JsonObject> getDocuments(String orderNumber) {
        return new ArrayList<>(documents.getOrDefault(orderNumber, List.of()));
    }

    public synchronized byte[] getDocumentFile(String docFileId) { return files.get(docFileId); }

    public synchronized List<JsonObject> getBlockTimes(String mail) {
        return new ArrayList<>(blockTimes.getOrDefault(mail.toLowerCase(Locale.ROOT), List.of()));
    }

    /** Every request as "METHOD path?query", oldest first. */
    public List<String> getRequestLog() { synchronized (requestLog) { return new ArrayList<>(requestLog); } }

    public LocalDate getToday() { return today; }

    // ---- seed ----

    private void seed(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            users.put(str(user, "id"), user);
            if (user.has("photoColor")) photos.put(str(user, "id"), Images.jpeg(str(user, "photoColor")));
        }
        for (JsonElement id : seed.getAsJsonArray("clientIds")) clientIds.add(id.getAsString());
        for (Map.Entry<String, JsonElement> plan : seed.getAsJsonObject("plans").entrySet()) {
            bucketPlans.put(plan.getKey(), plan.getKey());
            for (JsonElement bucket : plan.getValue().getAsJsonArray()) bucketPlans.put(bucket.getAsString(), plan.getKey());
        }
        for (Map.Entry<String, JsonElement> due : seed.getAsJsonObject("paymentDue").entrySet()) {
            paymentDue.put(due.getKey(), due.getValue().getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("events")) events.add(seedEvent(element.getAsJsonObject()));
        for (JsonElement element : seed.getAsJsonArray("openCustomerServices")) {
            openCustomerServices.add(seedEvent(element.getAsJsonObject()));
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("geo").entrySet()) {
            geo.put(entry.getKey(), entry.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("articles").entrySet()) {
            articles.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
        keys = seed.getAsJsonObject("keys");
        questionnaires = seed.getAsJsonObject("questionnaires");
        setup = seed.getAsJsonObject("setup");
        documentTypes = seed.getAsJsonArray("documentTypes");
        for (JsonElement name : seed.getAsJsonArray("documentDatabases")) documentDatabases.add(name.getAsString());
        for (JsonElement element : seed.getAsJsonArray("documents")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject document = entry.getAsJsonObject("document").deepCopy();
            document.add("fileCreateDate", graphDate(today.plusDays(entry.get("day").getAsInt()).atTime(9, 0)));
            String docFileId = str(document, "docFileid");
            files.put(docFileId, "pdf".equals(str(document, "fileExt"))
                    ? Images.pdf(str(entry, "content")) : Images.jpeg(str(entry, "content")));
            documents.computeIfAbsent(str(entry, "orderNumber"), k -> new ArrayList<>()).add(document);
        }
        for (JsonElement element : seed.getAsJsonArray("blockTimes")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject user = user(str(entry, "user"));
            blockTimes.computeIfAbsent(str(entry, "user").toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(blockTime(user,
                    today.plusDays(entry.get("startDay").getAsInt()).atStartOfDay(),
                    today.plusDays(entry.get("endDay").getAsInt()).atTime(23, 59, 59), str(entry, "sperrText"), "MONTAGETOUR"));
        }
        for (JsonElement element : seed.getAsJsonArray("partners")) {
            JsonObject partner = element.getAsJsonObject();
            partners.put(str(partner, "orderKey"), partner);
            List<JsonObject> days = new ArrayList<>();
            for (JsonElement dayElement : partner.getAsJsonArray("days")) {
                JsonObject day = dayElement.getAsJsonObject();
                JsonObject slot = new JsonObject();
                slot.addProperty("day", today.plusDays(day.get("day").getAsInt()).toString());
                slot.add("maxWorkingDayValue", day.get("max"));
                slot.add("planableWorkingDayValue", day.get("planable"));
                slot.add("planedWorkingDayValue", day.get("planed"));
                days.add(slot);
            }
            partnerDays.put(str(partner, "key"), days);
        }
        for (JsonElement element : seed.getAsJsonArray("tasks")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject task = newTask(str(entry, "bucketId"), str(entry, "title"), entry.getAsJsonArray("assignees"),
                    str(entry, "createdBy"), today.plusDays(entry.get("createdDay").getAsInt()).atTime(7, 30));
            task.add("percentComplete", entry.get("percentComplete"));
            task.add("appliedCategories", entry.get("appliedCategories"));
        }
        JsonObject phrase = seed.getAsJsonObject("phrase");
        for (Map.Entry<String, JsonElement> distribution : phrase.getAsJsonObject("distributions").entrySet()) {
            for (JsonElement secret : distribution.getValue().getAsJsonArray()) {
                phraseSecrets.computeIfAbsent(distribution.getKey(), k -> new LinkedHashSet<>()).add(secret.getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> locale : phrase.getAsJsonObject("locales").entrySet()) {
            phraseLocales.put(locale.getKey(), locale.getValue().getAsJsonObject());
        }
    }

    private StoredEvent seedEvent(JsonObject entry) {
        JsonObject event = entry.getAsJsonObject("event").deepCopy();
        JsonObject properties = event.getAsJsonObject("event");
        LocalDateTime start;
        LocalDateTime end;
        if (entry.has("day")) {
            LocalDate day = today.plusDays(entry.get("day").getAsInt());
            start = day.atTime(LocalTime.parse(str(entry, "from")));
            end = day.atTime(LocalTime.parse(str(entry, "to")));
        } else {
            // open customer services without an appointment carry the backend's placeholder date
            start = LocalDate.of(2222, 2, 22).atStartOfDay();
            end = start;
        }
        properties.add("start", graphDate(start));
        properties.add("end", graphDate(end));
        JsonObject employee = event.getAsJsonObject("employee");
        for (String role : List.of("salesPerson", "customerService")) {
            // the seed names the people by Graph user id; the backend sends them as persons
            if (employee != null && employee.has(role) && employee.get(role).isJsonPrimitive()) {
                JsonObject person = new JsonObject();
                JsonObject user = users.get(employee.get(role).getAsString());
                for (String field : PERSON_FIELDS) if (user.has(field)) person.add(field, user.get(field));
                employee.add(role, person);
            }
        }
        JsonObject order = event.getAsJsonObject("order");
        JsonObject due = paymentDue.get(str(order, "orderKey"));
        if (due != null && !order.has("paymentDue")) order.add("paymentDue", due.get("paymentDue"));
        if (event.has("geoJson") && event.getAsJsonObject("geoJson").has("geometry")) {
            geo.put(str(properties, "epId"), event.getAsJsonObject("geoJson"));
        }
        return new StoredEvent(str(entry, "user"), event, start);
    }

    static JsonObject graphDate(LocalDateTime time) {
        JsonObject date = new JsonObject();
        date.addProperty("dateTime", GRAPH_DATE.format(time));
        date.addProperty("timeZone", ZONE.getId());
        return date;
    }

    // ---- HTTP ----

    /** One request: method, decoded path segments, query, body, and the signed-in user once checked. */
    static final class Request {
        final HttpExchange exchange;
        final String method;
        final List<String> path;
        final Map<String, String> query;
        final byte[] body;
        JsonObject user;

        Request(HttpExchange exchange, String method, List<String> path, Map<String, String> query, byte[] body) {
            this.exchange = exchange;
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String query(String name) { return query.get(name); }
        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonObject json() { return JsonParser.parseString(text()).getAsJsonObject(); }
        String segment(int index) { return index < path.size() ? path.get(index) : null; }
        boolean is(String method, String... segments) {
            if (!this.method.equals(method) || path.size() != segments.length) return false;
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) return false;
            }
            return true;
        }
    }

    /** An answer: status, content type (null = none) and body. */
    record Response(int status, String contentType, byte[] body) {
        static Response json(int status, JsonElement body) {
            return new Response(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        static Response empty(int status) { return new Response(status, null, new byte[0]); }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            requestLog.add(exchange.getRequestMethod() + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
            List<String> path = new ArrayList<>();
            for (String segment : rawPath.split("/")) {
                if (!segment.isEmpty()) path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            Map<String, String> query = new LinkedHashMap<>();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int equals = pair.indexOf('=');
                    String name = equals < 0 ? pair : pair.substring(0, equals);
                    String value = equals < 0 ? "" : pair.substring(equals + 1);
                    query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            Request request = new Request(exchange, exchange.getRequestMethod(), path, query, exchange.getRequestBody().readAllBytes());
            // Requests are answered one at a time under this server's lock, unlike the real
            // services, so the maps behind every route need no other guarding.
            synchronized (this) {
                response = route(request);
            }
        } catch (RuntimeException e) {
            response = Response.json(e instanceof IllegalStateException || e instanceof IllegalArgumentException
                    || e instanceof com.google.gson.JsonParseException || e instanceof NullPointerException ? 400 : 500, errorMessage("error", String.valueOf(e.getMessage())));
        }
        if (response.contentType() != null) exchange.getResponseHeaders().set("Content-Type", response.contentType());
        boolean noBody = response.status() == 204 || response.status() == 304 || response.contentType() == null;
        exchange.sendResponseHeaders(response.status(), noBody ? -1 : response.body().length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body());
            }
        }
        exchange.close();
    }

    private Response route(Request request) {
        List<String> path = request.path;
        // Any tenant segment, or several, between login and oauth2 is accepted; Azure AD rejects
        // an unknown tenant.
        if (path.size() >= 4 && path.get(0).equals("login") && path.subList(path.size() - 3, path.size()).equals(List.of("oauth2", "v2.0", "token"))) {
            return token(request);
        }
        if (path.size() >= 1 && path.get(0).equals("phrase")) return translations(request, path.subList(1, path.size()));
        if (path.size() >= 2 && List.of("prod", "int", "dev").contains(path.get(0)) && path.get(1).equals("api")) {
            if (!signedIn(request)) return Response.json(401, errorMessage("Unauthorized", "missing or unknown bearer token"));
            return backend(new Request(request.exchange, request.method, path.subList(2, path.size()), request.query, request.body), request.user);
        }
        List<String> graphPath = path.size() >= 2 && path.get(0).equals("graph") ? path.subList(1, path.size()) : List.of();
        if (!graphPath.isEmpty() && (graphPath.get(0).equals("v1.0") || graphPath.get(0).equals("beta"))) {
            if (!signedIn(request)) return graphError(401, "InvalidAuthenticationToken", "Access token is empty or unknown.");
            return graph(new Request(request.exchange, request.method, graphPath.subList(1, graphPath.size()), request.query, request.body), request.user);
        }
        return Response.json(404, errorMessage("NotFound", "no such path: /" + String.join("/", path)));
    }

    private boolean signedIn(Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return false;
        String token = authorization.substring("Bearer ".length()).trim();
        Long expiry = accessTokenExpiry.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) return false;
        // No audience or scope is checked: any live token opens both the backend and Graph,
        // whereas each Azure AD token is issued for one resource.
        request.user = users.get(accessTokens.get(token));
        return request.user != null;
    }

    // ---- MSAL token endpoint ----

    private Response token(Request request) {
        if (!request.method.equals("POST")) return Response.json(405, tokenError("invalid_request", "POST only"));
        Map<String, String> form = new HashMap<>();
        for (String pair : request.text().split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String clientId = form.get("client_id");
        // An empty clientIds set from the seed lets any non-empty client id through; Azure AD
        // accepts only registered applications.
        if (clientId == null || clientId.isEmpty() || (!clientIds.isEmpty() && !clientIds.contains(clientId))) {
            return Response.json(400, tokenError("unauthorized_client", "The client '" + clientId + "' is unknown."));
        }
        JsonObject user;
        String grant = String.valueOf(form.get("grant_type"));
        if (grant.equals("password")) {
            // The password field is never read, so any password signs in a known user; Azure AD's
            // password grant checks it.
            user = user(form.get("username"));
            if (user == null) return Response.json(400, tokenError("invalid_grant", "The user '" + form.get("username") + "' does not exist."));
        } else if (grant.equals("refresh_token")) {
            user = users.get(refreshTokens.get(form.get("refresh_token")));
            if (user == null) return Response.json(400, tokenError("invalid_grant", "The refresh token is invalid or was revoked."));
        } else {
            // Only the password and refresh_token grants exist here; an authorization code or
            // device code request gets unsupported_grant_type, although Azure AD supports those
            // grants.
            return Response.json(400, tokenError("unsupported_grant_type", "grant_type " + grant + " is not supported."));
        }
        String accessToken = issueAccessToken(str(user, "id"));
        // A refresh keeps and returns the same refresh token, which never expires here, whereas
        // Azure AD hands back a new refresh token on each refresh.
        String refreshToken = grant.equals("refresh_token") ? form.get("refresh_token") : "rt-" + UUID.randomUUID();
        refreshTokens.put(refreshToken, str(user, "id"));
        // No id_token is returned, unlike Azure AD when the openid scope is requested.
        JsonObject answer = new JsonObject();
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("access_token", accessToken);
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        // The requested scope is echoed unchanged; Azure AD reports the scopes actually granted,
        // which can differ from the request.
        answer.addProperty("scope", form.getOrDefault("scope", ""));
        answer.addProperty("account_id", str(user, "id"));
        answer.addProperty("username", str(user, "userPrincipalName"));
        return Response.json(200, answer);
    }

    private static JsonObject tokenError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return body;
    }

    // ---- translations ----

    private Response translations(Request request, List<String> path) {
        if (!request.method.equals("GET") || path.size() != 4 || !path.get(0).equals("distributions") || !path.get(2).equals("locales")) {
            return Response.json(404, phraseError("Not Found"));
        }
        Set<String> secrets = phraseSecrets.get(path.get(1));
        if (secrets == null) return Response.json(404, phraseError("distribution not found"));
        String authorization = String.valueOf(request.header("Authorization"));
        if (!authorization.startsWith("Token ") || !secrets.contains(authorization.substring(6).trim())) {
            return Response.json(401, phraseError("Unauthorized"));
        }
        String locale = path.get(3);
        JsonObject data = phraseLocales.get(locale);
        if (data == null) data = phraseLocales.get(locale.split("[-_]")[0]);
        if (data == null) return Response.json(404, phraseError("locale not found"));
        String version = str(data, "version");
        if (version.equals(request.query("current_version"))) return Response.empty(304);
        JsonObject answer = new JsonObject();
        answer.addProperty("version", version);
        answer.addProperty("locale", locale);
        answer.add("translations", data.getAsJsonObject("translations"));
        return Response.json(200, answer);
    }

    private static JsonObject phraseError(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return body;
    }

    // ---- backend ----

    private Response backend(Request request, JsonObject signedIn) {
        if (request.is("GET", "events")) return listEvents(request);
        if (request.is("POST", "events", "geoJson")) return geoJsons(request);
        if (request.is("GET", "events", "*")) {
            StoredEvent event = find(events, e -> request.segment(1).equals(e.eventId()));
            if (event == null) event = find(events, e -> request.segment(1).equals(e.epId()));
            return event == null ? notFound("event " + request.segment(1)) : middleware(withPaymentDue(event));
        }
        if (request.is("GET", "openCustomerService", "*")) {
            return middleware(toArray(openCustomerServices.stream()
                    .filter(e -> e.user.equalsIgnoreCase(request.segment(1)) && !e.scheduled).map(e -> e.json)));
        }
        if (request.is("GET", "openCustomerService", "*", "*")) {
            StoredEvent event = openCustomerService(request.segment(1), e -> request.segment(2).equals(str(e.json, "openCustomerServiceId")));
            return event == null ? notFound("open customer service " + request.segment(2)) : middleware(withPaymentDue(event));
        }
        if (request.is("GET", "openCustomerService", "*", "order", "*", "positions")) {
            StoredEvent event = openCustomerService(request.segment(1), e -> request.segment(3).equals(e.orderKey()));
            JsonArray positions = articles.get(request.segment(3));
            return event == null || positions == null ? notFound("positions of order " + request.segment(3)) : middleware(positions);
        }
        if (request.is("GET", "order", "paymentDue")) {
            String orderKey = request.query("orderKey");
            String epId = request.query("epId");
            boolean known = find(events, e -> e.orderKey().equals(orderKey) && e.epId().equals(epId)) != null
                    || find(openCustomerServices, e -> e.orderKey().equals(orderKey)) != null;
            JsonObject due = paymentDue.get(orderKey);
            return !known || due == null ? notFound("payment due of order " + orderKey + "/" + epId) : middleware(due);
        }
        if (request.is("GET", "order", "*", "positions")) {
            JsonArray positions = articles.get(request.segment(1));
            if (positions == null) return notFound("order " + request.segment(1));
            String epId = request.query("epId");
            return middleware(toArray(stream(positions).filter(p -> epId == null || epId.equals(str(p, "epId")))));
        }
        if (request.is("POST", "order", "transmit")) return transmit(request);
        if (request.is("POST", "order", "abort")) {
            JsonObject abort = request.json();
            StoredEvent event = find(events, e -> e.epId().equals(str(abort, "epId")) && e.orderKey().equals(str(abort, "orderKey")));
            if (event == null) event = find(openCustomerServices, e -> e.epId().equals(str(abort, "epId")) && e.orderKey().equals(str(abort, "orderKey")));
            if (event == null) return notFound("order " + str(abort, "orderKey") + "/" + str(abort, "epId"));
            event.status = "aborted";
            aborts.add(abort);
            return Response.json(200, abort);
        }
        if (request.is("GET", "keys", "abortReasons")) return middleware(keys.get("abortReasons"));
        if (request.is("GET", "keys", "retainerReasons")) return middleware(keys.get("retainerReasons"));
        if (request.is("GET", "keys", "serviceError")) return middleware(keys.get("serviceErrors"));
        if (request.is("GET", "questionnaire")) {
            String name = String.valueOf(request.query("questionnaire"));
            JsonObject questionnaire = questionnaires.getAsJsonObject(name);
            if (questionnaire == null) return notFound("questionnaire " + name);
            JsonObject answer = questionnaire.deepCopy();
            answer.addProperty("context", name);
            return middleware(answer);
        }
        if (request.path.size() >= 1 && request.path.get(0).equals("documents")) {
            if (request.method.equals("GET") && !documentDatabases.contains(request.query("databaseName"))) {
                return notFound("database " + request.query("databaseName"));
            }
            if (request.is("GET", "documents")) {
                return middleware(toArray(documents.getOrDefault(String.valueOf(request.query("orderNumber")), List.of()).stream()));
            }
            if (request.is("GET", "documents", "types")) return middleware(documentTypes);
            if (request.is("GET", "documents", "downloadDocumentByDocFileId")) {
                byte[] file = files.get(String.valueOf(request.query("docFileID")));
                if (file == null) return notFound("document file " + request.query("docFileID"));
                boolean pdf = file.length > 4 && new String(file, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
                return new Response(200, pdf ? "application/pdf" : "image/jpeg", file);
            }
            if (request.is("POST", "documents")) return upload(request, signedIn);
        }
        if (request.is("GET", "blockingTime", "*")) {
            LocalDateTime from = parseDateTime(request.query("orderSheduleStartDate"));
            LocalDateTime to = parseDateTime(request.query("orderSheduleEndDate"));
            return middleware(toArray(blockTimes.getOrDefault(request.segment(1).toLowerCase(Locale.ROOT), List.of()).stream()
                    .filter(b -> (to == null || !parseDateTime(str(b, "sperrzeitStart")).isAfter(to))
                            && (from == null || !parseDateTime(str(b, "sperrzeitEnde")).isBefore(from)))));
        }
        if (request.is("POST", "blockingTime", "*")) return addBlockTime(request);
        if (request.is("DELETE", "blockingTime", "*", "*")) {
            List<JsonObject> list = blockTimes.getOrDefault(request.segment(1).toLowerCase(Locale.ROOT), new ArrayList<>());
            return list.removeIf(b -> request.segment(2).equals(str(b, "tourKey")))
                    ? Response.empty(204) : notFound("block time " + request.segment(2));
        }
        if (request.is("GET", "driver", "*", "tournumbers")) {
            JsonObject driver = find(users.values(), u -> request.segment(1).equalsIgnoreCase(str(u, "initials")));
            JsonArray numbers = new JsonArray();
            if (driver != null) {
                for (JsonElement element : driver.getAsJsonArray("tourNumbers")) {
                    JsonObject number = element.getAsJsonObject().deepCopy();
                    number.addProperty("Kuerzel", str(driver, "initials"));
                    numbers.add(number);
                }
            }
            return Response.json(200, numbers);
        }
        if (request.is("GET", "customerService", "delivery", "forwarding", "*", "key", "*")) {
            StoredEvent event = openCustomerService(request.segment(3), e -> request.segment(5).equals(e.orderKey()));
            JsonObject partner = partners.get(request.segment(5));
            if (event == null || partner == null) return notFound("forwarding partner of order " + request.segment(5));
            JsonObject key = new JsonObject();
            key.add("key", partner.get("key"));
            key.add("weFiliale", partner.get("weFiliale"));
            return middleware(forwarding(key));
        }
        if (request.is("GET", "customerService", "delivery", "forwarding", "slots", "schedulable", "*")) {
            List<JsonObject> days = partnerDays.get(request.segment(5));
            if (days == null) return notFound("partner " + request.segment(5));
            return middleware(forwarding(toArray(days.stream().filter(this::schedulable))));
        }
        if (request.is("POST", "customerService", "delivery", "forwarding", "*")) return schedule(request, request.segment(3), true);
        if (request.is("POST", "customerService", "delivery", "self", "*")) return schedule(request, request.segment(3), false);
        if (request.is("GET", "configuration")) return Response.json(200, setup);
        return notFound("/" + String.join("/", request.path));
    }

    private Response listEvents(Request request) {
        String mail = request.query("userPrincipalName");
        int skip = Integer.parseInt(request.query.getOrDefault("skip", "0"));
        int count = Integer.parseInt(request.query.getOrDefault("count", "100"));
        if (mail == null || skip < 0 || count <= 0) return Response.json(400, errorMessage("error", "userPrincipalName, skip >= 0 and count > 0 are needed"));
        LocalDateTime from = parseDateTime(request.query("eventStart"));
        List<StoredEvent> matching = events.stream()
                .filter(e -> e.user.equalsIgnoreCase(mail) && (from == null || !e.start.isBefore(from)))
                .sorted(Comparator.comparing(e -> e.start)).collect(Collectors.toList());
        JsonObject page = new JsonObject();
        page.add("value", toArray(matching.stream().skip(skip).limit(count).map(e -> e.json)));
        page.addProperty("nextLink", skip + count < matching.size()
                ? "events?userPrincipalName=" + URLEncoder.encode(mail, StandardCharsets.UTF_8) + "&skip=" + (skip + count) + "&count=" + count : null);
        return middleware(page);
    }

    private Response geoJsons(Request request) {
        JsonArray answer = new JsonArray();
        JsonArray epIds = request.json().getAsJsonArray("epIds");
        for (JsonElement epId : epIds == null ? new JsonArray() : epIds) {
            JsonObject entry = new JsonObject();
            entry.add("epId", epId);
            JsonObject known = geo.get(epId.getAsString());
            if (known != null) {
                entry.add("geometry", known.get("geometry"));
                entry.add("properties", known.get("properties"));
            }
            answer.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("geoJsons", answer);
        return middleware(data);
    }

    private Response transmit(Request request) {
        String checksum = request.header("Checksum");
        if (checksum == null || !checksum.equalsIgnoreCase(sha256(request.body))) {
            return Response.json(400, errorMessage("ChecksumMismatch", "the Checksum header does not match the body"));
        }
        JsonObject step = request.json();
        String epId = str(step, "epId");
        String orderKey = str(step, "orderKey");
        StoredEvent event = find(events, e -> e.epId().equals(epId) && e.orderKey().equals(orderKey));
        if (event == null) event = find(openCustomerServices, e -> e.epId().equals(epId) && e.orderKey().equals(orderKey));
        if (event == null) return notFound("order " + orderKey + "/" + epId);
        if (!String.valueOf(str(event.json.getAsJsonObject("customer"), "customerKey")).equals(str(step, "customerKey"))) {
            return Response.json(400, errorMessage("error", "customerKey does not belong to the order"));
        }
        if (!"open".equals(event.status)) return Response.json(409, errorMessage("error", "order is " + event.status));
        transmissions.computeIfAbsent(epId + "|" + orderKey, k -> new ArrayList<>()).add(step);
        JsonObject data = step.getAsJsonObject("data");
        if (data != null && data.has("processComplete") && data.get("processComplete").getAsBoolean()) event.status = "completed";
        return Response.json(200, new JsonObject());
    }

    private Response upload(Request request, JsonObject signedIn) {
        JsonObject upload = request.json();
        JsonObject fields = upload.getAsJsonObject("fields");
        JsonArray uploaded = upload.getAsJsonArray("files");
        JsonObject type = stream(documentTypes).filter(t -> upload.has("documentTypeId")
                && t.get("id").getAsLong() == upload.get("documentTypeId").getAsLong()).findFirst().orElse(null);
        if (fields == null || str(fields, "orderNumber") == null || uploaded == null || uploaded.isEmpty() || type == null) {
            return Response.json(400, errorMessage("error", "documentTypeId, fields.orderNumber and files are needed"));
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : uploaded) {
            JsonObject file = element.getAsJsonObject();
            JsonObject data = file.getAsJsonObject("file");
            byte[] bytes = Base64.getDecoder().decode(String.valueOf(str(data, "bytes")).replaceAll("\\s", ""));
            long docId = ++counter;
            long fileId = ++counter;
            String docFileId = docId + "-" + fileId; // a raw "|" would not pass the JDK server's URI check
            JsonObject document = new JsonObject();
            document.addProperty("fileExt", String.valueOf(str(data, "mimeType")).contains("pdf") ? "pdf" : "jpg");
            document.addProperty("fileUrl", "documents/downloadDocumentByDocFileId?docFileID=" + docFileId);
            document.add("documentType", type.get("name"));
            document.addProperty("documentTypeId", type.get("id").getAsString());
            document.add("documentTypeName", type.get("description"));
            document.addProperty("docDesc", str(upload, "documentDescription"));
            document.addProperty("fileDesc", str(file, "description"));
            document.addProperty("fileBelegnr", str(fields, "receiptNumber"));
            document.add("fileCreateDate", graphDate(LocalDateTime.now(ZONE)));
            document.addProperty("fileCreater", str(fields, "creator") != null ? str(fields, "creator") : str(signedIn, "displayName"));
            document.addProperty("documentId", String.valueOf(docId));
            document.addProperty("fileId", String.valueOf(fileId));
            document.addProperty("ekmPos", str(fields, "customerServicePosition"));
            document.addProperty("supplier", str(fields, "supplierName"));
            document.addProperty("docFileid", docFileId);
            documents.computeIfAbsent(str(fields, "orderNumber"), k -> new ArrayList<>()).add(0, document);
            files.put(docFileId, bytes);
            JsonObject result = new JsonObject();
            result.addProperty("DocID", docId);
            result.addProperty("NewFileID", fileId);
            result.addProperty("Status", "OK");
            answer.add(result);
        }
        return middleware(answer);
    }

    private Response addBlockTime(Request request) {
        JsonObject user = user(request.segment(1));
        LocalDateTime start = parseDateTime(request.query("orderSheduleStartDate"));
        LocalDateTime end = parseDateTime(request.query("orderSheduleEndDate"));
        String text = request.query("sperrText");
        if (user == null) return Response.json(404, errorMessage("error", "Unbekannter Benutzer " + request.segment(1)));
        if (start == null || end == null || text == null || text.isBlank()) {
            return Response.json(400, errorMessage("error", "Beginn, Ende und Grund der Sperrzeit fehlen"));
        }
        if (!end.isAfter(start)) return Response.json(400, errorMessage("error", "Das Ende muss nach dem Beginn liegen"));
        List<JsonObject> list = blockTimes.computeIfAbsent(request.segment(1).toLowerCase(Locale.ROOT), k -> new ArrayList<>());
        for (JsonObject other : list) {
            if (parseDateTime(str(other, "sperrzeitStart")).isBefore(end) && parseDateTime(str(other, "sperrzeitEnde")).isAfter(start)) {
                return Response.json(409, errorMessage("error", "Die Sperrzeit überschneidet sich mit " + str(other, "sperrText")));
            }
        }
        JsonObject blockTime = blockTime(user, start, end, text, String.valueOf(request.query("tourType")));
        list.add(blockTime);
        return middleware(blockTime);
    }

    private JsonObject blockTime(JsonObject user, LocalDateTime start, LocalDateTime end, String text, String tourType) {
        JsonObject blockTime = new JsonObject();
        long id = ++counter;
        blockTime.addProperty("driverKey", str(user, "driverKey"));
        blockTime.addProperty("kuerzel", str(user, "initials"));
        blockTime.addProperty("sperrText", text);
        blockTime.addProperty("sperrzeitStart", PLAIN_DATE.format(start));
        blockTime.addProperty("sperrzeitEnde", PLAIN_DATE.format(end));
        blockTime.addProperty("tourID", String.valueOf(id));
        blockTime.addProperty("tourKey", "TK-" + id);
        blockTime.addProperty("tourart", tourType.charAt(0) + tourType.substring(1).toLowerCase(Locale.ROOT));
        blockTime.addProperty("tourartENUM", tourType);
        JsonArray numbers = user.getAsJsonArray("tourNumbers");
        blockTime.addProperty("vehicleNumber", numbers == null || numbers.isEmpty() ? null : str(numbers.get(0).getAsJsonObject(), "Tournummer"));
        return blockTime;
    }

    private boolean schedulable(JsonObject day) {
        return !LocalDate.parse(str(day, "day")).isBefore(today)
                && day.get("planableWorkingDayValue").getAsInt() > day.get("planedWorkingDayValue").getAsInt();
    }

    private Response schedule(Request request, String mail, boolean byPartner) {
        JsonObject body = request.json();
        String orderKey = str(body, "orderKey");
        StoredEvent event = openCustomerService(mail, e -> e.orderKey().equals(orderKey) && !e.scheduled);
        if (event == null) return scheduleError(404, "NoTourPlanFound", "Kein offener Kundendienst zum Auftrag " + orderKey);
        LocalDateTime delivery = parseDateTime(str(body, byPartner ? "deliveryDate" : "pickupDate"));
        LocalDateTime assembly = parseDateTime(str(body, "assemblyDate"));
        if (delivery == null || assembly == null || delivery.toLocalDate().isBefore(today) || assembly.isBefore(delivery)
                || assembly.toLocalDate().isAfter(today.plusDays(90))) {
            return scheduleError(400, "DateOutOfRange", "Die Termine liegen nicht im planbaren Zeitraum");
        }
        JsonObject slot = null;
        if (byPartner) {
            JsonObject partner = partners.get(orderKey);
            if (partner == null) return scheduleError(400, "NoWeFilialeFoundOnDK", "Keine WE-Filiale zum Auftrag " + orderKey);
            slot = find(partnerDays.get(str(partner, "key")), d -> str(d, "day").equals(delivery.toLocalDate().toString()));
            if (slot == null) return scheduleError(400, "DateOutOfRange", "Der Partner liefert an diesem Tag nicht");
            if (!schedulable(slot)) return scheduleError(400, "NotEnoughWorkingTime", "Der Tag ist ausgebucht");
        }
        if (slot != null) slot.addProperty("planedWorkingDayValue", slot.get("planedWorkingDayValue").getAsInt() + 1);
        event.scheduled = true;
        JsonObject appointment = body.deepCopy();
        appointment.addProperty("user", mail);
        appointment.addProperty("type", byPartner ? "forwarding" : "self");
        appointments.add(appointment);
        return Response.json(200, new JsonObject());
    }

    private static Response scheduleError(int status, String tag, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorTag", tag);
        body.addProperty("message", message);
        return Response.json(status, body);
    }

    private JsonObject withPaymentDue(StoredEvent event) {
        JsonObject answer = event.json.deepCopy();
        JsonObject due = paymentDue.get(event.orderKey());
        if (due != null) answer.add("paymentDue", due);
        return answer;
    }

    private StoredEvent openCustomerService(String mail, java.util.function.Predicate<StoredEvent> test) {
        return find(openCustomerServices, e -> e.user.equalsIgnoreCase(mail) && test.test(e));
    }

    private static Response middleware(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("apiVersion", "1.0");
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return Response.json(200, body);
    }

    private static JsonObject forwarding(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("forwardingDelivery", value);
        return body;
    }

    private static Response notFound(String what) { return Response.json(404, errorMessage("NotFound", "not found: " + what)); }

    static JsonObject errorMessage(String state, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("state", state);
        body.addProperty("errorMessage", message);
        return body;
    }

    // ---- Microsoft Graph ----

    private Response graph(Request request, JsonObject me) {
        List<String> path = new ArrayList<>(request.path);
        if (!path.isEmpty() && path.get(0).equals("me")) {
            path.set(0, "users");
            path.add(1, str(me, "id"));
        }
        Request call = new Request(request.exchange, request.method, path, request.query, request.body);
        call.user = me;
        if (call.is("GET", "users", "*", "profile", "names")) {
            JsonObject user = user(call.segment(1));
            if (user == null) return graphError(404, "ResourceNotFound", "user " + call.segment(1));
            JsonObject name = new JsonObject();
            name.add("displayName", user.get("displayName"));
            name.add("initials", user.get("initials"));
            JsonArray value = new JsonArray();
            value.add(name);
            JsonObject answer = new JsonObject();
            answer.add("value", value);
            return Response.json(200, answer);
        }
        if (call.is("POST", "$batch")) return batch(call);
        if (call.is("GET", "users", "*")) {
            // Unlike Graph, which resolves only an object id or userPrincipalName here, a mail
            // address also finds the user.
            JsonObject user = user(call.segment(1));
            return user == null ? graphError(404, "Request_ResourceNotFound", "Resource '" + call.segment(1) + "' does not exist.")
                    : Response.json(200, graphUser(user));
        }
        if (call.is("GET", "users", "*", "presence")) {
            JsonObject user = user(call.segment(1));
            if (user == null) return graphError(404, "Request_ResourceNotFound", "Resource '" + call.segment(1) + "' does not exist.");
            JsonObject presence = new JsonObject();
            presence.add("id", user.get("id"));
            // Both fields carry the same seeded value, while in Graph they can differ
            // (availability Busy with activity InACall, for example).
            presence.addProperty("availability", str(user, "presence") != null ? str(user, "presence") : "PresenceUnknown");
            presence.addProperty("activity", str(user, "presence") != null ? str(user, "presence") : "PresenceUnknown");
            return Response.json(200, presence);
        }
        if (call.is("GET", "users", "*", "photo", "$value")) {
            JsonObject user = user(call.segment(1));
            byte[] photo = user == null ? null : photos.get(str(user, "id"));
            return photo == null ? graphError(404, "ImageNotFound", "The photo wasn't found.") : new Response(200, "image/jpeg", photo);
        }
        if (call.is("GET", "planner", "plans", "*", "tasks")) {
            // A bucket id also passes this check, since bucketPlans holds buckets as keys too, but
            // it matches no task's planId and so yields an empty list where Graph would answer 404
            // for an unknown plan.
            if (!bucketPlans.containsKey(call.segment(2))) return graphError(404, "NotFound", "The requested item is not found.");
            return Response.json(200, taskList(tasks.values().stream().filter(t -> call.segment(2).equals(str(t, "planId")))));
        }
        if (call.is("POST", "planner", "tasks")) {
            JsonObject body = call.json();
            // A bucketId alone is enough here and the plan is taken from the seed's bucket map,
            // overriding any planId in the body; Graph requires planId when creating a task.
            String bucket = str(body, "bucketId") != null ? str(body, "bucketId") : str(body, "planId");
            if (str(body, "title") == null || bucket == null) return graphError(400, "BadRequest", "planId and title are required.");
            if (!bucketPlans.containsKey(bucket)) return graphError(404, "NotFound", "The plan or bucket " + bucket + " is not found.");
            JsonArray assignees = new JsonArray();
            if (body.has("assignments")) body.getAsJsonObject("assignments").keySet().forEach(assignees::add);
            JsonObject task = newTask(bucket, str(body, "title"), assignees, str(me, "id"), LocalDateTime.now(ZONE));
            if (body.has("percentComplete")) task.add("percentComplete", body.get("percentComplete"));
            mergeCategories(task, body.getAsJsonObject("appliedCategories"));
            return Response.json(201, withContext(task));
        }
        if (call.path.size() == 3 && call.segment(0).equals("planner") && call.segment(1).equals("tasks")) {
            JsonObject task = tasks.get(call.segment(2));
            if (task == null) return graphError(404, "NotFound", "The requested item is not found.");
            if (call.method.equals("GET")) return Response.json(200, withContext(task));
            String ifMatch = call.header("If-Match");
            if (ifMatch == null || !ifMatch.equals(str(task, "@odata.etag"))) {
                return graphError(412, "PreconditionFailed", "The If-Match header does not match the item's current etag.");
            }
            if (call.method.equals("DELETE")) {
                tasks.remove(call.segment(2));
                return Response.empty(204);
            }
            if (call.method.equals("PATCH")) {
                // Only percentComplete, title and appliedCategories are applied; other fields that
                // a Graph PATCH can change, such as dueDateTime, bucketId or assignments, are
                // dropped without an error.
                JsonObject body = call.json();
                if (body.has("percentComplete")) {
                    int percent = body.get("percentComplete").getAsInt();
                    if (percent < 0 || percent > 100) return graphError(400, "BadRequest", "percentComplete must be between 0 and 100.");
                    task.addProperty("percentComplete", percent);
                }
                if (body.has("title")) task.add("title", body.get("title"));
                mergeCategories(task, body.getAsJsonObject("appliedCategories"));
                task.addProperty("@odata.etag", etag());
                String prefer = String.valueOf(call.header("Prefer"));
                return prefer.contains("return=representation") ? Response.json(200, withContext(task)) : Response.empty(204);
            }
        }
        return graphError(400, "BadRequest", "Resource not found for the segment '" + String.join("/", request.path) + "'.");
    }

    private Response batch(Request request) {
        JsonArray requests = request.json().getAsJsonArray("requests");
        if (requests == null || requests.size() > 20) return graphError(400, "BadRequest", "A batch holds 1 to 20 requests.");
        JsonArray responses = new JsonArray();
        for (JsonElement element : requests) {
            JsonObject single = element.getAsJsonObject();
            String url = String.valueOf(str(single, "url"));
            List<String> path = new ArrayList<>();
            // The query part of each url is cut off, so options such as $select inside a batch
            // have no effect.
            for (String segment : url.split("\\?")[0].split("/")) if (!segment.isEmpty()) path.add(segment);
            // Each sub-request is replayed with no body, no query and no headers of its own (an
            // If-Match check reads the outer batch request's headers), and they run in array order
            // with dependsOn never read; Graph forwards each request's body and headers and may
            // run requests without dependsOn in any order.
            Response answer = graph(new Request(request.exchange, String.valueOf(str(single, "method")).toUpperCase(Locale.ROOT),
                    path, Map.of(), new byte[0]), request.user);
            JsonObject response = new JsonObject();
            response.add("id", single.get("id"));
            response.addProperty("status", answer.status());
            JsonObject headers = new JsonObject();
            headers.addProperty("Content-Type", answer.contentType());
            response.add("headers", headers);
            if (answer.contentType() != null && answer.contentType().startsWith("application/json")) {
                response.add("body", JsonParser.parseString(new String(answer.body(), StandardCharsets.UTF_8)));
            }
            responses.add(response);
        }
        JsonObject body = new JsonObject();
        body.add("responses", responses);
        return Response.json(200, body);
    }

    private JsonObject newTask(String bucket, String title, JsonArray assignees, String createdBy, LocalDateTime created) {
        JsonObject task = new JsonObject();
        String id = "task" + Long.toString(++counter, 36) + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String time = created.atZone(ZONE).toInstant().toString();
        task.addProperty("@odata.etag", etag());
        task.addProperty("planId", bucketPlans.get(bucket));
        task.addProperty("bucketId", bucket.equals(bucketPlans.get(bucket)) ? null : bucket);
        task.addProperty("title", title);
        task.addProperty("orderHint", "8585" + counter + " !");
        task.addProperty("assigneePriority", "");
        task.addProperty("percentComplete", 0);
        task.addProperty("createdDateTime", time);
        task.addProperty("id", id);
        JsonObject creator = new JsonObject();
        JsonObject creatorUser = new JsonObject();
        creatorUser.addProperty("id", createdBy);
        creator.add("user", creatorUser);
        task.add("createdBy", creator);
        JsonObject assignments = new JsonObject();
        for (JsonElement assignee : assignees) {
            JsonObject assignment = new JsonObject();
            assignment.addProperty("@odata.type", "#microsoft.graph.plannerAssignment");
            assignment.add("assignedBy", creator);
            assignment.addProperty("assignedDateTime", time);
            assignment.addProperty("orderHint", "8585" + counter + " !");
            assignments.add(assignee.getAsString(), assignment);
        }
        task.add("assignments", assignments);
        task.add("appliedCategories", new JsonObject());
        tasks.put(id, task);
        return task;
    }

    /** Graph's rule for appliedCategories: true sets a category, false removes it. */
    private static void mergeCategories(JsonObject task, JsonObject categories) {
        if (categories == null) return;
        JsonObject current = task.getAsJsonObject("appliedCategories");
        for (Map.Entry<String, JsonElement> category : categories.entrySet()) {
            if (category.getValue().isJsonPrimitive() && category.getValue().getAsBoolean()) current.addProperty(category.getKey(), true);
            else current.remove(category.getKey());
        }
    }

    private String etag() { return "W/\"JzEtVGFzayAg" + Long.toString(++counter, 36) + "\""; }

    private JsonObject withContext(JsonObject task) {
        JsonObject answer = task.deepCopy();
        answer.addProperty("@odata.context", getBaseUrl() + "/graph/v1.0/$metadata#planner/tasks/$entity");
        return answer;
    }

    private static JsonObject taskList(java.util.stream.Stream<JsonObject> tasks) {
        JsonObject answer = new JsonObject();
        answer.add("value", toArray(tasks));
        return answer;
    }

    private JsonObject graphUser(JsonObject user) {
        JsonObject answer = user.deepCopy();
        // Every seeded property except these local ones is sent, whatever $select asks for,
        // because no Graph route here reads the query; Graph returns only its default property set
        // unless $select names others.
        for (String local : List.of("photoColor", "presence", "initials", "tourNumbers", "driverKey")) answer.remove(local);
        answer.addProperty("@odata.context", getBaseUrl() + "/graph/v1.0/$metadata#users/$entity");
        return answer;
    }

    private static Response graphError(int status, String code, String message) {
        // The error carries only code and message, without the innerError object (request-id,
        // date) that Graph adds.
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Response.json(status, body);
    }

    // ---- helpers ----

    /** A user by id, mail or user principal name (case does not matter). */
    private JsonObject user(String idOrMail) {
        if (idOrMail == null) return null;
        if (users.containsKey(idOrMail)) return users.get(idOrMail);
        return find(users.values(), u -> idOrMail.equalsIgnoreCase(str(u, "mail")) || idOrMail.equalsIgnoreCase(str(u, "userPrincipalName")));
    }

    static String str(JsonObject object, String name) {
        if (object == null) return null;
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static <T> T find(Iterable<T> items, java.util.function.Predicate<T> test) {
        if (items == null) return null;
        for (T item : items) if (test.test(item)) return item;
        return null;
    }

    static java.util.stream.Stream<JsonObject> stream(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) list.add(element.getAsJsonObject());
        return list.stream();
    }

    static JsonArray toArray(java.util.stream.Stream<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static <K, V> Map<K, List<V>> copy(Map<K, List<V>> map) {
        Map<K, List<V>> answer = new LinkedHashMap<>();
        map.forEach((key, value) -> answer.put(key, new ArrayList<>(value)));
        return answer;
    }

    /** Reads the date forms the app sends: ISO with offset (Joda), ISO local, "yyyy-MM-dd HH:mm:ss" or a plain date. */
    static LocalDateTime parseDateTime(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return OffsetDateTime.parse(text).atZoneSameInstant(ZONE).toLocalDateTime();
        } catch (RuntimeException ignored) { }
        try {
            return LocalDateTime.parse(text.replace(' ', 'T'));
        } catch (RuntimeException ignored) { }
        try {
            return LocalDate.parse(text).atStartOfDay();
        } catch (RuntimeException ignored) { }
        return null;
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
