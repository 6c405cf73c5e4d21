// Stand-in for the app's backend REST server (IApiService): an in-memory replacement on the JDK's HttpServer and Gson.
// Seed users (phone / PIN / role): agent +821011112222 / 1111 / 2, user +821033334444 / 2222 / 1 (password Wallet1!), store member +821055556666 / 3333 / 5.
package com.syderel.weelpay.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's REST calls from State. Every reply is the envelope {success, data, errors},
 * errors being language keys. Business errors are HTTP 200 + success:false where the app reads
 * them, a 4xx where the app only looks at the HTTP code.
 */
public class ApiServer {
    private static ApiServer instance;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final int port;
    private State st = new State();

    interface Handler {
        Object run(Req r);
    }

    private static class Route {
        String method;
        Pattern path;
        boolean open;
        Handler handler;
    }

    private static class Upload {
        String type;
        byte[] data;
    }

    /** A failed request: the HTTP status, the error key and whether to force a logout. */
    private static class Fail extends RuntimeException {
        final int status;
        final boolean logout;

        Fail(int status, String key) {
            this(status, key, false);
        }

        Fail(int status, String key, boolean logout) {
            super(key);
            this.status = status;
            this.logout = logout;
        }
    }

    /** success:true with no data and a message key (a search that found nothing). */
    private static class NoMatch {
        final String key;

        NoMatch(String key) {
            this.key = key;
        }
    }

    private static class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** One request: the signed-in user, the path ids and the JSON body with normalised keys. */
    private static class Req {
        State.User user;
        String bearer;
        Matcher path;
        byte[] raw;
        String contentType;
        Map<String, JsonElement> body = new HashMap<>();

        JsonElement get(String key) {
            JsonElement e = body.get(key.toLowerCase(Locale.ROOT).replace("_", ""));
            return e == null || e.isJsonNull() ? null : e;
        }

        boolean has(String key) {
            return get(key) != null;
        }

        String str(String key) {
            JsonElement e = get(key);
            return e == null ? "" : e.getAsString();
        }

        long num(String key) {
            JsonElement e = get(key);
            try {
                return e == null ? 0 : (long) e.getAsDouble();
            } catch (RuntimeException ex) {
                return 0;
            }
        }

        boolean bool(String key) {
            JsonElement e = get(key);
            return e != null && e.getAsBoolean();
        }

        List<String> strs(String key) {
            List<String> list = new ArrayList<>();
            JsonElement e = get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    list.add(x.getAsString());
                }
            }
            return list;
        }

        List<Integer> ints(String key) {
            List<Integer> list = new ArrayList<>();
            for (String s : strs(key)) {
                list.add((int) Double.parseDouble(s));
            }
            return list;
        }

        int id() {
            return Integer.parseInt(path.group(1));
        }
    }

    private ApiServer(int port) {
        this.port = port;
        routes();
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
        Thread.currentThread().join();
    }

    public static synchronized ApiServer start(int port) {
        if (instance == null) {
            try {
                ApiServer s = new ApiServer(port);
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/", s::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "api-server");
                    t.setDaemon(true);
                    return t;
                }));
                // Started from a daemon thread so that the server's own threads don't keep a test JVM alive.
                Thread starter = new Thread(http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.out.println("API server on http://127.0.0.1:" + port + "/");
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public synchronized void reset() {
        State.passed = 0;
        st = new State();
        uploads.clear();
        lastOtps.clear();
    }

    /** Moves the server's clock on, so that what times out (trades, OTPs, tokens) does so at once. */
    public synchronized void passTime(long seconds) {
        // This stub has no real passage of time for tests: the offset adds to State's clock. For
        // example, passTime(600) makes a trade or OTP that expires within ten minutes count as
        // expired on the next request, when expireDue runs.
        State.passed += seconds;
    }

    public synchronized String lastOtp(String phoneNumber) {
        return lastOtps.get(st.phone(phoneNumber));
    }

    /** The analytics events received since the reset, oldest first: event name and properties. */
    public synchronized List<Map<String, Object>> tracked() {
        return new ArrayList<>(st.tracked);
    }

    public synchronized String firebaseToken(String phoneNumber) {
        return st.userByPhone(st.phone(phoneNumber)).firebaseToken;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && (path.startsWith("/uploads/") || path.startsWith("/forms/") || path.startsWith("/images/"))) {
                Upload u;
                synchronized (this) {
                    u = path.startsWith("/forms/") ? form(path.substring(7))
                            : path.startsWith("/images/") ? image(path.substring(8)) : uploads.get(path.substring(9));
                }
                if (u == null) {
                    send(ex, 404, false, null, "not_found", false);
                } else {
                    ex.getResponseHeaders().set("Content-Type", u.type);
                    ex.sendResponseHeaders(200, u.data.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(u.data);
                    }
                }
                return;
            }
            Object data;
            synchronized (this) {
                Route route = null;
                Req r = new Req();
                for (Route candidate : routes) {
                    Matcher m = candidate.path.matcher(path);
                    if (candidate.method.equals(method) && m.matches()) {
                        route = candidate;
                        r.path = m;
                        break;
                    }
                }
                if (route == null) {
                    throw new Fail(404, "not_found");
                }
                r.raw = raw;
                r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                r.bearer = auth == null ? "" : auth.replaceFirst("(?i)^Bearer", "").trim();
                if (r.contentType == null || !r.contentType.startsWith("multipart")) {
                    try {
                        JsonElement json = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                        if (json.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                                r.body.put(e.getKey().toLowerCase(Locale.ROOT).replace("_", ""), e.getValue());
                            }
                        }
                    } catch (RuntimeException ignored) {
                        // not JSON: an empty body
                    }
                }
                st.expireDue();
                if (!route.open) {
                    State.Session s = st.sessions.get(r.bearer);
                    if (r.bearer.isEmpty()) {
                        throw new Fail(401, "session_expired");
                    }
                    if (s == null || s.revoked || s.accessExp < State.now()) {
                        throw new Fail(401, "session_expired", true);
                    }
                    r.user = st.users.get(s.userId);
                }
                data = route.handler.run(r);
            }
            if (data instanceof NoMatch) {
                send(ex, 200, true, null, ((NoMatch) data).key, false);
            } else {
                send(ex, 200, true, data, null, false);
            }
        } catch (Fail f) {
            send(ex, f.status, false, null, f.getMessage(), f.logout);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, false, null, "gen.error", false);
        }
    }

    private void send(HttpExchange ex, int status, boolean ok, Object data, String error, boolean logout) {
        try {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("success", ok);
            env.put("isSuccess", ok);
            env.put("data", data);
            env.put("errors", error == null ? new ArrayList<>() : Collections.singletonList(error));
            byte[] bytes = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (logout) {
                ex.getResponseHeaders().set("X-Force-LogOut", "1");
            }
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void route(String method, String path, boolean open, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.path = Pattern.compile(path.replace("{id}", "(\\d+)"), Pattern.CASE_INSENSITIVE);
        r.open = open;
        r.handler = handler;
        routes.add(r);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> page(List<?> all, Req r) {
        int size = r.num("pageSize") > 0 ? (int) r.num("pageSize") : 20;
        int number = r.num("pageNumber") > 0 ? (int) r.num("pageNumber") : 1;
        int from = Math.min(all.size(), (number - 1) * size);
        return map("total", all.size(), "items", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    private static boolean inRange(long value, Req r, String min, String max) {
        return (r.num(min) <= 0 || value >= r.num(min)) && (r.num(max) <= 0 || value <= r.num(max));
    }

    // ---- routes ----

    private void routes() {
        accountRoutes();
        userRoutes();
        walletRoutes();
        bankRoutes();
        offerRoutes();
        listRoutes();
    }

    private void accountRoutes() {
        route("POST", "/api/Account/CheckUser", true, r ->
                map("isPhoneNumberAvailable", st.userByPhone(st.phone(r.str("phoneNumber"))) == null, "success", true));
        route("POST", "/api/Account/SendOTP", true, r -> {
            String phone = st.phone(r.str("phoneNumber"));
            if (st.countryOf(phone) == null || phone.length() < 8) {
                throw new Fail(200, "invalid_phone_number");
            }
            State.Otp otp = new State.Otp();
            otp.code = String.format("%04d", State.RANDOM.nextInt(10000));
            otp.expiresAt = State.now() + State.OTP_TTL;
            st.otps.put(phone, otp);
            // The code is never sent as an SMS by this stub: it is kept in lastOtps for lastOtp to
            // read and printed to standard output. Only the latest code per phone is kept, so a
            // second SendOTP replaces the first one.
            lastOtps.put(phone, otp.code);
            System.out.println("SMS to " + phone + " : " + otp.code);
            return map("success", true);
        });
        route("POST", "/api/Account/VerifyOTP", true, r -> {
            checkOtp(st.phone(r.str("phoneNumber")), r.str("otp"));
            return map("valid", true);
        });
        route("POST", "/api/Account/Register", true, r -> {
            String phone = st.phone(r.str("phoneNumber"));
            if (st.userByPhone(phone) != null) {
                throw new Fail(200, "user_exists");
            }
            checkOtp(phone, r.str("otp"));
            if (!r.str("pin").matches("\\d{4}")) {
                throw new Fail(200, "pin.incorrect");
            }
            st.createUser(phone, r.str("pin"), r.str("deviceCode"));
            return map();
        });
        route("POST", "/api/Account/Login", true, r -> {
            if (!r.has("phoneNumber")) {
                State.Session s = st.sessions.get(r.bearer);
                if (s != null) {
                    s.revoked = true;
                }
                return map();
            }
            String phone = st.phone(r.str("phoneNumber"));
            State.User u = st.userByPhone(phone);
            if (u == null) {
                throw new Fail(200, "invalid_phone_number");
            }
            if (u.locked) {
                throw new Fail(200, "user.locked");
            }
            checkOtp(phone, r.str("otp"));
            checkPin(u, r.str("pin"));
            st.otps.remove(phone);
            u.deviceCode = r.str("deviceCode");
            return tokens(st.issue(u));
        });
        route("POST", "/api/Account/Ping", false, r -> {
            int notes = 0;
            for (State.Note n : st.notes.values()) {
                notes += n.userId == r.user.id && !n.read ? 1 : 0;
            }
            int announcements = 0;
            for (State.Announcement a : st.seed.announcements) {
                announcements += a.readBy.contains(r.user.id) ? 0 : 1;
            }
            List<String> changed = r.user.changed;
            Map<String, Object> m = map("noteCount", notes, "announcementCount", announcements);
            for (String flag : Arrays.asList("applyStoreStatusChanged", "applyAgentStatusChanged",
                    "recentActivityChanged", "balanceChanged")) {
                m.put(flag, changed.contains(flag));
            }
            changed.clear();
            return m;
        });
        route("POST", "/api/Account/PIN/Verify", false, r -> {
            if (r.user.locked) {
                throw new Fail(200, "user.locked");
            }
            checkPin(r.user, r.str("pin"));
            return map("configVersion", 1);
        });
        route("POST", "/api/Account/PIN/Update", false, r -> {
            if (!r.user.pin.equals(r.str("oldPIN")) || !r.str("newPIN").matches("\\d{4}")) {
                throw new Fail(400, "pin.incorrect");
            }
            r.user.pin = r.str("newPIN");
            return map("configVersion", 1);
        });
        route("POST", "/api/Account/Password/Verify", false, r -> {
            if (r.user.password == null || !r.user.password.equals(r.str("password"))) {
                throw new Fail(400, "password.incorrect");
            }
            return map("configVersion", 1);
        });
        route("POST", "/api/Account/Password/Update", false, r -> {
            if (r.str("password").length() < 8) {
                throw new Fail(400, "password.invalid");
            }
            if (r.str("password").equals(r.user.password)) {
                throw new Fail(400, "password.same");
            }
            r.user.password = r.str("password");
            return map("configVersion", 1);
        });
        route("POST", "/api/Token/Refresh", true, r -> {
            State.Session old = null;
            for (State.Session s : st.sessions.values()) {
                old = s.refresh.equals(r.str("refreshTokenStr")) ? s : old;
            }
            if (old == null || old.revoked || old.refreshExp < State.now()) {
                throw new Fail(400, "session_expired");
            }
            old.revoked = true;
            return tokens(st.issue(st.users.get(old.userId)));
        });
        route("POST", "/api/Token/2FA/Google/Generate", false, r -> {
            if (r.user.totpSecret == null) {
                r.user.totpSecret = State.newSecret();
            }
            return map("token", r.user.totpSecret);
        });
        // The app sends its stored secret as "token"; a 6-digit code is checked against the secret.
        route("POST", "/api/Token/2FA/Google/Enable", false, r -> {
            String token = r.str("token").trim();
            if (token.matches("\\d{6}")) {
                if (r.user.totpSecret == null || !State.totpOk(r.user.totpSecret, token)) {
                    throw new Fail(200, "wrong_2fa");
                }
            } else if (token.toUpperCase().matches("[A-Z2-7]{16,}=*")) {
                r.user.totpSecret = token.toUpperCase();
            } else {
                throw new Fail(200, "wrong_2fa");
            }
            r.user.totpEnabled = true;
            return map("enabled", true);
        });
        route("POST", "/api/Token/2FA/Google/Disable", false, r -> {
            if (r.has("token") && (r.user.totpSecret == null || !State.totpOk(r.user.totpSecret, r.str("token")))) {
                throw new Fail(200, "wrong_2fa");
            }
            r.user.totpEnabled = false;
            r.user.totpSecret = null;
            return map("enabled", false);
        });
    }

    private void checkOtp(String phone, String code) {
        State.Otp otp = st.otps.get(phone);
        if (otp == null || otp.expiresAt < State.now() || !otp.code.equals(code)) {
            throw new Fail(200, "invalid_code");
        }
    }

    private void checkPin(State.User u, String pin) {
        if (!u.pin.equals(pin)) {
            u.failedPins++;
            u.locked = u.failedPins >= State.MAX_PIN_FAILS;
            // A warning to the account's owner, who can log out or contact support from it.
            st.notify(u.id, "note_warning", "note.event.wrong_pin", null, null).actions =
                    Arrays.asList("proceed.logout", "contact.support");
            throw new Fail(200, u.locked ? "user.locked" : "pin.incorrect");
        }
        u.failedPins = 0;
    }

    private Map<String, Object> tokens(State.Session s) {
        return map("token", s.access, "refreshToken", s.refresh,
                "expiration", Instant.ofEpochSecond(s.accessExp).toString(), "expirationepoch", s.accessExp,
                "refreshTokenExpiration", Instant.ofEpochSecond(s.refreshExp).toString(),
                "refreshTokenExpirationepoch", s.refreshExp, "existingDevice", false);
    }

    private void userRoutes() {
        route("GET", "/api/User/Get", false, r -> st.userView(r.user));
        route("POST", "/api/User/Image", false, r -> {
            for (Part p : parts(r)) {
                if (p.filename != null || p.name.equals("file")) {
                    r.user.imageUrl = keep(r.user, p);
                    return map("imageUrl", r.user.imageUrl);
                }
            }
            throw new Fail(200, "gen.error");
        });
        route("POST", "/api/User/SetLanguage", false, r -> {
            r.user.languageId = (int) r.num("languageId");
            return map();
        });
        route("POST", "/api/User/FireBase/Update", false, r -> {
            r.user.firebaseToken = r.str("fireBaseToken");
            return map();
        });
        route("POST", "/api/User/WLT2WLT/GetReceiverInfo", false, r -> {
            State.User u = st.userByPhone(st.phone(r.str("phoneNumber")));
            return map("userExist", u != null, "isUserExist", u != null, "id", u == null ? 0 : u.id,
                    "username", u == null ? null : State.name(u), "userName", u == null ? null : State.name(u));
        });
        route("POST", "/api/Sms/invite", false, r -> {
            String phone = st.phone(r.str("phoneNumber"));
            st.invites.add(map("phone", phone, "byUserId", r.user.id, "date", State.now()));
            // This stub sends no invitation message: it only records the invite in State and
            // prints the text to standard output.
            System.out.println("SMS to " + phone + " : invitation from " + State.name(r.user));
            return map();
        });
        route("POST", "/api/User/applyforagent", false, r -> apply(r, r.user.agentHistory, "applyAgentStatusChanged"));
        route("POST", "/api/User/applyforstore", false, r -> apply(r, r.user.storeHistory, "applyStoreStatusChanged"));
        route("GET", "/api/User/agentstatus/history", false, r -> r.user.agentHistory);
        route("GET", "/api/User/storestatus/history", false, r -> r.user.storeHistory);
    }

    private Object apply(Req r, List<State.History> history, String flag) {
        String first = "";
        for (Part p : parts(r)) {
            String url = keep(r.user, p);
            first = first.isEmpty() ? url : first;
        }
        State.History h = new State.History();
        h.status = "apply.status.underreview";
        h.date = State.now();
        history.add(h);
        st.changed(r.user.id, flag);
        st.notify(r.user.id, "note_agent", "apply.status.underreview_description", null, null);
        return map("imageUrl", first);
    }

    private String keep(State.User u, Part p) {
        Upload up = new Upload();
        up.data = p.data;
        boolean png = p.data.length > 3 && p.data[1] == 'P' && p.data[2] == 'N';
        boolean jpg = p.data.length > 2 && (p.data[0] & 0xff) == 0xff && (p.data[1] & 0xff) == 0xd8;
        boolean pdf = p.data.length > 3 && p.data[0] == '%' && p.data[1] == 'P';
        up.type = png ? "image/png" : jpg ? "image/jpeg" : pdf ? "application/pdf" : "application/octet-stream";
        String name = u.id + "-" + st.next("upload") + (png ? ".png" : jpg ? ".jpg" : pdf ? ".pdf" : "");
        uploads.put(name, up);
        return "http://127.0.0.1:" + port + "/uploads/" + name;
    }

    /** The blank application or agreement form (agent_application.pdf ...): a one-page PDF to fill in. */
    /** A PNG of the server's resources (stubserver/images), such as the promotions' banner. */
    private static Upload image(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/images/" + name)) {
            if (in == null || name.contains("/")) {
                return null;
            }
            Upload u = new Upload();
            u.type = "image/png";
            u.data = in.readAllBytes();
            return u;
        }
    }

    private static Upload form(String name) {
        Matcher m = Pattern.compile("(agent|store)_(application|agreement)\\.pdf").matcher(name);
        if (!m.matches()) {
            return null;
        }
        // This stub builds the form in memory as a minimal one-page PDF in Helvetica. For example,
        // "store_agreement.pdf" gives a page headed "Store agreement form" with blank Name, Phone
        // and Date and signature lines. Any other name yields null, which handle answers with 404.
        String text = "BT /F1 18 Tf 72 770 Td (" + (m.group(1).equals("agent") ? "Agent " : "Store ") + m.group(2)
                + " form) Tj /F1 12 Tf 0 -48 Td (Name:) Tj 0 -28 Td (Phone:) Tj 0 -28 Td (Date and signature:) Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer << /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        Upload u = new Upload();
        u.type = "application/pdf";
        u.data = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        return u;
    }

    private static List<Part> parts(Req r) {
        List<Part> list = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!bm.find()) {
            return list;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.raw;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            p.name = n.find() ? n.group(1) : "";
            p.filename = f.find() ? f.group(1) : null;
            p.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            list.add(p);
            pos = next;
        }
        return list;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void walletRoutes() {
        route("GET", "/api/Wallet/Get", false, r -> {
            List<Object> list = new ArrayList<>();
            for (State.Wallet w : st.walletsOf(r.user.id)) {
                list.add(st.currencyView(st.currency(w.currencyId), w));
            }
            return list;
        });
        route("GET", "/api/Wallet/Currency/Get", false, r -> {
            List<Object> list = new ArrayList<>();
            for (State.Currency c : st.seed.currencies) {
                list.add(st.currencyView(c, null));
            }
            return list;
        });
        route("POST", "/api/Wallet/Create", false, r -> {
            int currencyId = (int) r.num("currencyId");
            if (st.currency(currencyId) == null || st.wallet(r.user.id, currencyId, false) != null) {
                throw new Fail(400, "gen.error");
            }
            st.wallet(r.user.id, currencyId, true);
            st.changed(r.user.id, "balanceChanged");
            return map("isSuccess", true);
        });
        route("POST", "/api/Wallet/SetDefault", false, r -> {
            State.Wallet chosen = st.wallets.get((int) r.num("id"));
            if (chosen == null || chosen.userId != r.user.id) {
                throw new Fail(400, "gen.error");
            }
            for (State.Wallet w : st.walletsOf(r.user.id)) {
                w.isDefault = w == chosen;
            }
            return map("isSuccess", true);
        });
        route("POST", "/api/Wallet/WLT2WLT", false, r -> {
            State.Wallet from = st.wallets.get((int) r.num("walletId"));
            State.User to = st.users.get((int) r.num("dest_UserId"));
            long amount = r.num("amount");
            if (to == null || to.id == r.user.id) {
                throw new Fail(200, "destination.not.granted.user");
            }
            if (from == null || from.userId != r.user.id) {
                throw new Fail(200, "gen.error");
            }
            if (amount <= 0 || amount < st.currency(from.currencyId).minAmount) {
                throw new Fail(200, "amount.too_small");
            }
            if (amount > from.amount) {
                throw new Fail(200, "over_amount");
            }
            from.amount -= amount;
            st.wallet(to.id, from.currencyId, true).amount += amount;
            State.Tx t = st.newTx("direct", from.currencyId, amount);
            t.sellerId = r.user.id;
            t.buyerId = to.id;
            t.status = "tran_completed";
            t.doneAt = t.createdAt;
            st.notify(to.id, "note_transfer", "note.event.received", "direct", t);
            st.changed(r.user.id, "balanceChanged", "recentActivityChanged");
            st.changed(to.id, "balanceChanged", "recentActivityChanged");
            return map("phone", to.phone, "userId", to.id, "transactionId", t.id);
        });
        route("POST", "/api/QR/Parse/WLT", false, r -> {
            for (State.User u : st.users.values()) {
                if (u.qrCode.equals(r.str("qrString").trim())) {
                    return map("phone", u.phone, "userId", u.id);
                }
            }
            throw new Fail(200, "invalid_qr");
        });
    }

    private void bankRoutes() {
        route("GET", "/api/User/BankAccount/Get", false, r -> {
            List<Object> list = new ArrayList<>();
            for (State.Bank b : st.banksOf(r.user.id)) {
                list.add(st.bankView(b));
            }
            return list;
        });
        route("GET", "/api/User/BankAccount/Check", false, r ->
                map("hasBankAccount", st.defaultBank(r.user.id) != null, "count", st.banksOf(r.user.id).size()));
        route("GET", "/api/user/BankAccount/Get/{id}", false, r -> st.bankView(ownBank(r, r.id())));
        route("DELETE", "/api/user/BankAccount/Delete/{id}", false, r -> {
            State.Bank b = ownBank(r, r.id());
            st.banks.remove(b.id);
            State.Bank next = st.defaultBank(r.user.id);
            if (b.isDefault && next != null) {
                next.isDefault = true;
            }
            return map("isSuccess", true);
        });
        // createHolder (/api/user/...) and createBankAccount (/api/User/...) differ only in case:
        // a body without bank name and card number is the holder name.
        route("POST", "/api/User/BankAccount/Create", false, r -> {
            if (r.str("bankName").isEmpty() && r.str("cardNumber").isEmpty()) {
                String name = r.str("cardHolderName").trim();
                if (name.isEmpty()) {
                    throw new Fail(200, "gen.error");
                }
                State.Bank holder = null;
                for (State.Bank b : st.banksOf(r.user.id)) {
                    holder = State.full(b) ? holder : b;
                }
                if (holder == null) {
                    holder = new State.Bank();
                    holder.id = st.next("bank");
                    holder.userId = r.user.id;
                    st.banks.put(holder.id, holder);
                }
                holder.cardHolderName = name;
                r.user.holderName = name;
                return map("name", name);
            }
            State.Bank b = null;
            for (State.Bank x : st.banksOf(r.user.id)) {
                b = State.full(x) ? b : x;
            }
            if (b == null) {
                b = new State.Bank();
                b.userId = r.user.id;
            }
            fillBank(r, b);
            b.id = b.id == 0 ? st.next("bank") : b.id;
            st.banks.put(b.id, b);
            if (st.defaultBank(r.user.id) == b) {
                for (State.Bank x : st.banksOf(r.user.id)) {
                    x.isDefault = x == b;
                }
            }
            return map("id", b.id);
        });
        route("POST", "/api/user/BankAccount/Update", false, r -> {
            State.Bank b = ownBank(r, (int) r.num("id"));
            fillBank(r, b);
            return map("id", b.id);
        });
        route("GET", "/api/user/BankAccount/GetHolderName", false, r -> {
            String name = r.user.holderName;
            for (State.Bank b : st.banksOf(r.user.id)) {
                name = name == null || name.isEmpty() ? b.cardHolderName : name;
            }
            return map("name", name == null ? "" : name);
        });
        route("POST", "/api/User/BankAccount/SetDefault", false, r -> {
            State.Bank chosen = ownBank(r, (int) r.num("bankAccountId"));
            for (State.Bank b : st.banksOf(r.user.id)) {
                b.isDefault = b == chosen;
            }
            return map("id", chosen.id);
        });
    }

    private State.Bank ownBank(Req r, int id) {
        State.Bank b = st.banks.get(id);
        if (b == null || b.userId != r.user.id) {
            throw new Fail(404, "bankaccount.not_found");
        }
        return b;
    }

    /** Validates and stores the fields of a full bank account (create or update). */
    private void fillBank(Req r, State.Bank b) {
        State.Country c = st.country((int) r.num("countryId"));
        State.Currency cur = st.currency((int) r.num("currencyId"));
        if (c == null || cur == null || r.str("bankName").trim().isEmpty() || r.str("cardNumber").trim().isEmpty()
                || r.str("cardHolderName").trim().isEmpty()) {
            throw new Fail(200, "bank.fields.missing");
        }
        boolean missing = c.countryName.equals("Australia") && (r.str("swiftCode").isEmpty() || r.str("bsdBranch").isEmpty())
                || c.countryName.equals("Argentina") && (r.str("taxID").isEmpty() || r.str("cbu").isEmpty())
                || c.countryName.equals("United States") && r.str("abaRouting").isEmpty();
        if (missing) {
            throw new Fail(200, "bank.fields.missing");
        }
        for (State.Bank x : st.banksOf(r.user.id)) {
            if (x != b && cur.code.equals("KRW") && x.currencyId == cur.currencyId && State.full(x)) {
                throw new Fail(200, "bank.krw.exists");
            }
        }
        b.countryId = c.countryId;
        b.currencyId = cur.currencyId;
        b.bankName = r.str("bankName").trim();
        b.cardNumber = r.str("cardNumber").trim();
        b.cardHolderName = r.str("cardHolderName").trim();
        b.swiftCode = r.str("swiftCode");
        b.bsdBranch = r.str("bsdBranch");
        b.taxID = r.str("taxID");
        b.cbu = r.str("cbu");
        b.abaRouting = r.str("abaRouting");
        if (r.user.holderName == null) {
            r.user.holderName = b.cardHolderName;
        }
    }

    private void offerRoutes() {
        route("POST", "/api/Offer/Buy/Create", false, r -> createOffer(r, "buy_emoney"));
        route("POST", "/api/Offer/Sell/Create", false, r -> createOffer(r, "sell_emoney"));
        route("POST", "/api/Offer/search", false, r -> {
            List<State.Offer> list = new ArrayList<>();
            List<Integer> currencies = r.ints("currencyIds");
            for (State.Offer o : st.offers.values()) {
                if (o.ownerId == r.user.id && (currencies.isEmpty() || currencies.contains(o.currencyId))
                        && inRange(o.initial, r, "minimumAmount", "maximumAmount")) {
                    list.add(o);
                }
            }
            // Newest first also among offers created in the same second (the sort below is stable).
            Collections.reverse(list);
            List<Map<String, Object>> views = new ArrayList<>();
            for (State.Offer o : list) {
                views.add(st.offerView(o));
            }
            views.sort((a, b) -> a.get("matches").equals(b.get("matches"))
                    ? Long.compare((long) b.get("createdDate"), (long) a.get("createdDate"))
                    : (Boolean) a.get("matches") ? -1 : 1);
            return page(views, r);
        });
        route("GET", "/api/Offer/{id}", false, r -> st.offerView(ownOffer(r, r.id())));
        route("POST", "/api/Offer/Transaction/search", false, r -> {
            State.Offer o = ownOffer(r, (int) r.num("offerId"));
            List<String> statuses = r.strs("statuses");
            List<Object> list = new ArrayList<>();
            for (State.Tx t : newestFirst()) {
                if (t.offerId == o.id && "offer".equals(t.kind) && (statuses.isEmpty() || statuses.contains(t.status))
                        && inRange(t.amount, r, "minimumAmount", "maximumAmount")) {
                    list.add(st.txView(t, r.user.id));
                }
            }
            return page(list, r);
        });
        route("GET", "/api/Offer/Transaction/Statuses", false, r -> map("statuses", State.TRAN_STATUSES));
        route("POST", "/api/Offer/Buy/Search", false, r -> {
            State.Offer o = findOffer(r, "sell_emoney", 0);
            return o == null ? new NoMatch("offer.not.found")
                    : st.txView(st.match(o, r.user.id, o.ownerId, r.num("amount"), bankOf(o)), r.user.id);
        });
        route("POST", "/api/Offer/Sell/Search", false, r -> {
            checkBalance(r, (int) r.num("currencyId"));
            State.Offer o = findOffer(r, "buy_emoney", 0);
            State.Bank bank = st.banks.get((int) r.num("bankAccountId"));
            bank = bank != null && bank.userId == r.user.id ? bank : null;
            return o == null ? new NoMatch("offer.not.found")
                    : st.txView(st.match(o, o.ownerId, r.user.id, r.num("amount"), bank), r.user.id);
        });
        route("POST", "/api/Offer/Buy/Apply", false, r -> {
            State.Offer o = findOffer(r, "sell_emoney", (int) r.num("offerId"));
            if (o == null) {
                throw new Fail(200, "offer.not.found");
            }
            return st.txView(st.match(o, r.user.id, o.ownerId, r.num("amount"), bankOf(o)), r.user.id);
        });
        route("POST", "/api/Offer/Sell/Apply", false, r -> {
            State.Offer o = findOffer(r, "buy_emoney", (int) r.num("offerId"));
            if (o == null) {
                throw new Fail(200, "offer.not.found");
            }
            checkBalance(r, o.currencyId);
            State.Bank bank = st.defaultBank(r.user.id);
            bank = bank != null && bank.currencyId == o.currencyId ? bank : null;
            return applyView(st.match(o, o.ownerId, r.user.id, r.num("amount"), bank));
        });
        Handler transfer = r -> {
            State.Tx t = trade(r, true);
            state(t, "tran_pending");
            t.status = "tran_transferred";
            st.notifyTrade(t, t.sellerId, "note.event.transferred");
            st.changed(t.sellerId, "recentActivityChanged");
            return st.txView(t, r.user.id);
        };
        route("POST", "/api/Offer/Transaction/transfer", false, transfer);
        route("POST", "/api/Offer/Sell/Transfer", false, transfer);
        route("POST", "/api/Offer/Transaction/confirm", false, r -> {
            State.Tx t = trade(r, false);
            // The seller confirms the money arrived: after the buyer reported the transfer, or,
            // as partner 2's offer screen allows, while the trade is still pending.
            if (!t.status.equals("tran_transferred") && !t.status.equals("tran_pending")) {
                throw new Fail(409, "transaction.invalid_state");
            }
            State.Offer o = st.offers.get(t.offerId);
            t.status = "tran_completed";
            t.doneAt = State.now();
            st.wallet(t.buyerId, t.currencyId, true).amount += t.amount;
            o.pending -= t.amount;
            o.dealt += t.amount;
            st.notifyTrade(t, t.buyerId, "note.event.completed");
            st.changed(t.buyerId, "balanceChanged", "recentActivityChanged");
            st.changed(t.sellerId, "recentActivityChanged");
            return map("isSuccess", true);
        });
        Handler cancel = r -> {
            State.Tx t = trade(r, null);
            if (!State.open(t)) {
                throw new Fail(200, "transaction.invalid_state");
            }
            t.status = "tran_canceled";
            t.doneAt = State.now();
            st.release(t);
            st.notifyTrade(t, t.buyerId == r.user.id ? t.sellerId : t.buyerId, "note.event.canceled");
            return st.txView(t, r.user.id);
        };
        route("POST", "/api/Offer/Transaction/cancel", false, cancel);
        route("POST", "/api/Offer/Sell/Cancel", false, cancel);
        route("POST", "/api/Offer/Buy/Cancel", false, cancel);
        route("POST", "/api/Offer/Transaction/submitBankAccount", false, r -> {
            State.Tx t = trade(r, false);
            state(t, "tran_waiting_bankdetails");
            State.Bank b = new State.Bank();
            b.bankName = r.str("bankName");
            b.cardHolderName = r.str("cardHolderName");
            b.cardNumber = r.str("cardNumber");
            State.Country c = st.countryOf(r.user.phone);
            b.countryId = c == null ? 0 : c.countryId;
            if (!State.full(b)) {
                throw new Fail(200, "bank.fields.missing");
            }
            t.sellerBank = st.snapshot(b);
            t.status = "tran_pending";
            t.expiresAt = State.now() + State.TRADE_SECONDS;
            st.notifyTrade(t, t.buyerId, "note.event.bankdetails");
            State.Offer o = st.offers.get(t.offerId);
            return map("TransactionId", t.id, "TransactionKey", String.format("TX%06d", t.id),
                    "WalletSourceId", st.wallet(t.sellerId, t.currencyId, true).id, "CurrencyId", t.currencyId,
                    "OfferId", o.id, "Type", o.type, "DealAmount", t.amount, "Status", t.status,
                    "CurrencySymbol", st.currency(t.currencyId).symbol, "SellerId", t.sellerId, "BuyerId", t.buyerId,
                    "CardNumber", b.cardNumber, "BankName", b.bankName, "CardHolderName", b.cardHolderName,
                    "StartDate", Instant.ofEpochSecond(t.createdAt).toString(), "TransferDate", null);
        });
        route("POST", "/api/Offer/Sell/showbankdetails", false, r -> st.txView(trade(r, null), r.user.id));
        route("POST", "/api/Offer/Sell/trayagain", false, r -> {
            State.Tx t = trade(r, true);
            state(t, "tran_expired");
            State.Offer o = st.offers.get(t.offerId);
            State.Wallet seller = st.wallet(t.sellerId, t.currencyId, true);
            if (o.remaining < t.amount || seller.amount < t.amount) {
                throw new Fail(200, "offer.not.found");
            }
            seller.amount -= t.amount;
            o.remaining -= t.amount;
            o.pending += t.amount;
            t.status = t.sellerBank != null ? "tran_pending" : "tran_waiting_bankdetails";
            t.doneAt = 0;
            t.expiresAt = State.now() + State.TRADE_SECONDS;
            st.notifyTrade(t, t.sellerId, "note.event.matched");
            st.changed(t.sellerId, "balanceChanged", "recentActivityChanged");
            return applyView(t);
        });
        route("GET", "/api/Offer/PendingStatus", false, r -> {
            for (State.Tx t : newestFirst()) {
                if ("offer".equals(t.kind) && t.buyerId == r.user.id && "tran_pending".equals(t.status)) {
                    return st.txView(t, r.user.id);
                }
            }
            return null;
        });
        route("POST", "/api/Offer/Buy/OK", false, r -> map());
        route("POST", "/api/Offer/Sell/OK", false, r -> map());
        route("POST", "/api/Offer/Buy/Transaction/{id}", false, r -> applyView(partyTx(r, r.id(), "offer")));
        route("POST", "/api/Offer/Sell/Transaction/{id}", false, r -> applyView(partyTx(r, r.id(), "offer")));
    }

    private Object createOffer(Req r, String type) {
        if (r.user.role != 2) {
            throw new Fail(200, "no_access");
        }
        State.Currency c = st.currency((int) r.num("currencyId"));
        long amount = r.num("amount");
        long minimum = r.num("minimumAmount") > 0 ? r.num("minimumAmount") : c == null ? 0 : c.minAmount;
        if (c == null) {
            throw new Fail(200, "gen.error");
        }
        if (minimum < c.minAmount || minimum > amount) {
            throw new Fail(200, "amount.too_small");
        }
        Integer bankId = null;
        if (type.equals("sell_emoney")) {
            State.Wallet w = st.wallet(r.user.id, c.currencyId, false);
            if (w == null || amount > w.amount) {
                throw new Fail(200, "over_amount");
            }
            if (r.num("bankAccountId") > 0) {
                State.Bank b = ownBank(r, (int) r.num("bankAccountId"));
                if (b.currencyId != c.currencyId || !State.full(b)) {
                    throw new Fail(200, "bankaccount.not_found");
                }
                bankId = b.id;
            }
        }
        State.Offer o = new State.Offer();
        o.id = st.next("offer");
        o.ownerId = r.user.id;
        o.type = type;
        o.currencyId = c.currencyId;
        o.initial = amount;
        o.remaining = amount;
        o.minimum = minimum;
        o.bankAccountId = bankId;
        o.createdAt = State.now();
        st.offers.put(o.id, o);
        return st.offerView(o);
    }

    /** The oldest open offer of another user that takes this amount (one given offer when offerId > 0). */
    private State.Offer findOffer(Req r, String type, int offerId) {
        long amount = r.num("amount");
        for (State.Offer o : st.offers.values()) {
            boolean fits = o.type.equals(type) && o.ownerId != r.user.id && (offerId > 0 ? o.id == offerId
                    : o.currencyId == (int) r.num("currencyId")) && amount > 0 && o.minimum <= amount && amount <= o.remaining;
            State.Wallet seller = st.wallet(o.ownerId, o.currencyId, false);
            if (fits && (type.equals("buy_emoney") || seller != null && seller.amount >= amount)) {
                return o;
            }
        }
        return null;
    }

    private void checkBalance(Req r, int currencyId) {
        State.Wallet w = st.wallet(r.user.id, currencyId, false);
        if (w == null || w.amount < r.num("amount")) {
            throw new Fail(200, "over_amount");
        }
    }

    private State.Bank bankOf(State.Offer o) {
        return o.bankAccountId == null ? null : st.banks.get(o.bankAccountId);
    }

    private State.Offer ownOffer(Req r, int id) {
        State.Offer o = st.offers.get(id);
        if (o == null || o.ownerId != r.user.id) {
            throw new Fail(404, "offer.not.found");
        }
        return o;
    }

    /** The offer trade named by transactionId; buyer true/false restricts it to that side. */
    private State.Tx trade(Req r, Boolean buyer) {
        State.Tx t = partyTx(r, (int) r.num("transactionId"), "offer");
        if (buyer != null && (t.buyerId == r.user.id) != buyer) {
            throw new Fail(200, "transaction.invalid_state");
        }
        return t;
    }

    private State.Tx partyTx(Req r, int id, String kind) {
        State.Tx t = st.txs.get(id);
        if (t == null || !t.kind.equals(kind) || !st.party(t, r.user.id)) {
            throw new Fail(404, "not_found");
        }
        return t;
    }

    private static void state(State.Tx t, String status) {
        if (!t.status.equals(status)) {
            throw new Fail(200, "transaction.invalid_state");
        }
    }

    private Map<String, Object> applyView(State.Tx t) {
        return map("transactionId", t.id, "amount", t.amount, "currencySymbol", st.currency(t.currencyId).symbol);
    }

    private List<State.Tx> newestFirst() {
        List<State.Tx> list = new ArrayList<>(st.txs.values());
        Collections.reverse(list);
        return list;
    }

    private void listRoutes() {
        route("POST", "/api/LatestTransactions/search", false, r -> {
            List<String> types = null;
            for (State.Filter f : st.seed.filterTypes) {
                types = f.id == r.num("type") ? f.types : types;
            }
            List<String> statuses = new ArrayList<>();
            for (String s : r.strs("statuses")) {
                for (State.Filter f : st.seed.filterStatuses) {
                    if (s.equals(f.value) || s.equals(String.valueOf(f.id))) {
                        statuses.add(f.value);
                    }
                }
            }
            long since = 0;
            for (State.Filter f : st.seed.filterPeriods) {
                if (f.id == r.num("period")) {
                    long now = State.now();
                    since = f.days == 0 ? now - now % 86400 : now - f.days * 86400L;
                }
            }
            long currencyId = r.has("currancyId") ? r.num("currancyId") : r.num("currencyId");
            List<Object> list = new ArrayList<>();
            for (State.Tx t : newestFirst()) {
                if (st.party(t, r.user.id) && (types == null || types.contains(st.viewType(t, r.user.id)))
                        && (statuses.isEmpty() || statuses.contains(t.status))
                        && (currencyId <= 0 || t.currencyId == currencyId) && t.createdAt >= since
                        && inRange(t.amount, r, "minimumAmount", "maximumAmount")) {
                    list.add(st.txView(t, r.user.id));
                }
            }
            return page(list, r);
        });
        route("GET", "/api/LatestTransactions/offer/{id}", false, r -> st.txView(partyTx(r, r.id(), "offer"), r.user.id));
        route("GET", "/api/LatestTransactions/direct/{id}", false, r -> st.txView(partyTx(r, r.id(), "direct"), r.user.id));
        route("GET", "/api/LatestTransactions/admin/{id}", false, r -> st.txView(partyTx(r, r.id(), "admin"), r.user.id));
        route("GET", "/api/LatestTransactions/filter/types", false, r -> filters(st.seed.filterTypes));
        route("GET", "/api/LatestTransactions/filter/statuses", false, r -> filters(st.seed.filterStatuses));
        route("GET", "/api/LatestTransactions/filter/periods", false, r -> filters(st.seed.filterPeriods));
        route("POST", "/api/Notification/search", false, r -> {
            List<Object> list = new ArrayList<>();
            int unread = 0;
            List<State.Note> notes = new ArrayList<>(st.notes.values());
            Collections.reverse(notes);
            for (State.Note n : notes) {
                if (n.userId == r.user.id) {
                    Map<String, Object> v = st.noteView(n);
                    unread += n.read ? 0 : 1;
                    if (!r.bool("needConfirm") || !((List<?>) v.get("actions")).isEmpty()) {
                        list.add(v);
                    }
                }
            }
            Map<String, Object> m = page(list, r);
            m.put("unreadCount", unread);
            return m;
        });
        route("POST", "/api/Notification/SetAsRead", false, r -> {
            for (int id : r.ints("notificationIds")) {
                State.Note n = st.notes.get(id);
                if (n != null && n.userId == r.user.id) {
                    n.read = true;
                }
            }
            return map("isSuccess", true);
        });
        route("POST", "/api/Announcement/search", false, r -> {
            List<State.Announcement> all = new ArrayList<>(st.seed.announcements);
            all.sort((a, b) -> Long.compare(b.date, a.date));
            List<Object> list = new ArrayList<>();
            for (State.Announcement a : all) {
                boolean read = a.readBy.contains(r.user.id);
                list.add(map("id", a.id, "html", State.local(a.html, st.lang(r.user)), "date", a.date,
                        "read", read, "isRead", read));
            }
            return page(list, r);
        });
        route("POST", "/api/Announcement/SetAsRead", false, r -> {
            List<Integer> ids = r.ints("announcementIds");
            for (State.Announcement a : st.seed.announcements) {
                if (ids.contains(a.id) && !a.readBy.contains(r.user.id)) {
                    a.readBy.add(r.user.id);
                }
            }
            return map("isSuccess", true);
        });
        route("GET", "/api/Announcement/search", true, r -> st.seed.languages);
        route("GET", "/api/FeatureNotification/getall", false, r -> {
            List<Object> list = new ArrayList<>();
            for (State.Feature f : st.seed.features) {
                list.add(map("logoUrl", f.logoUrl, "title", State.local(f.title, st.lang(r.user)),
                        "description", State.local(f.description, st.lang(r.user))));
            }
            return map("total", list.size(), "items", list);
        });
        route("GET", "/api/Store/types", false, r -> st.seed.storeTypes);
        route("POST", "/api/Store/search", false, r -> {
            List<Integer> types = r.ints("typeIds");
            List<Object> list = new ArrayList<>();
            for (State.Store s : st.seed.stores) {
                if ((types.isEmpty() || types.contains(s.typeId)) && (r.num("countryId") <= 0 || s.countryId == r.num("countryId"))
                        && (!r.bool("myStores") || s.ownerUserId == r.user.id)) {
                    // The opening the store is in or has next (epoch seconds), which the app compares with
                    // its clock; one past midnight closes the next day, so close is after open.
                    JsonObject v = gson.toJsonTree(s).getAsJsonObject();
                    long now = State.now(), today = now / 86400 * 86400;
                    long open = today + s.open, close = today + s.close + (s.close <= s.open ? 86400 : 0);
                    long shift = close - 86400 > now ? -86400 : close <= now ? 86400 : 0;
                    v.addProperty("open", open + shift);
                    v.addProperty("close", close + shift);
                    // Promotion images are named relative to the server.
                    for (int i = 0; s.promotions != null && i < s.promotions.size(); i++) {
                        Object image = s.promotions.get(i).get("imageURL");
                        if (image != null) {
                            v.getAsJsonArray("promotions").get(i).getAsJsonObject()
                                    .addProperty("imageURL", "http://127.0.0.1:" + port + "/" + image);
                        }
                    }
                    list.add(v);
                }
            }
            return page(list, r);
        });
        route("POST", "/api/Store/product/search", false, r -> {
            List<Integer> categories = r.ints("categoryIds");
            List<Object> list = new ArrayList<>();
            for (State.Product p : st.seed.products) {
                long price = p.discountedPrice > 0 ? p.discountedPrice : p.price;
                if (p.storeId == r.num("storeId") && (categories.isEmpty() || categories.contains(p.categoryId))
                        && inRange(price, r, "minPrice", "maxPrice")) {
                    list.add(p);
                }
            }
            return page(list, r);
        });
        route("GET", "/api/Store/product/categories/{id}", false, r -> {
            List<Object> list = new ArrayList<>();
            for (State.Category c : st.seed.categories) {
                if (c.storeId == r.id()) {
                    list.add(map("id", c.id, "title", c.title));
                }
            }
            return list;
        });
        route("GET", "/api/Config/Country/Get", true, r -> st.seed.countries);
        route("GET", "/api/Config/Language/Text/iso=([^/]*)", true, r ->
                st.texts.getOrDefault(r.path.group(1).toLowerCase(Locale.ROOT), st.texts.get("en")));
        // The analytics library's batches (the manifest points it at api_url_live): a form field
        // "data" holding a base64 JSON array of records; the ones naming an event are kept.
        route("POST", "/", true, r -> {
            for (String field : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("data=")) {
                    byte[] json = Base64.getDecoder().decode(URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8));
                    for (JsonElement e : new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonArray()) {
                        JsonObject record = e.getAsJsonObject();
                        if (record.has("event")) {
                            // This stub keeps each analytics event only in State.tracked for
                            // tracked() to return, and forwards nothing. Records without an
                            // "event" field are dropped.
                            st.tracked.add(map("event", record.get("event").getAsString(),
                                    "properties", gson.fromJson(record.get("properties"), Map.class)));
                        }
                    }
                }
            }
            return 1;
        });
    }

    private static List<Object> filters(List<State.Filter> items) {
        List<Object> list = new ArrayList<>();
        for (State.Filter f : items) {
            list.add(map("id", f.id, "name", f.name, "value", f.value));
        }
        return list;
    }
}
