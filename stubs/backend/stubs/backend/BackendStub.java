// Stand-in for the app's REST backend, which can't be had: a small HTTP server on 127.0.0.1 that
// serves every path of ApiInterface under /api/ in the app's envelope, keeps its state in memory,
// and also stands in for the SMS gateway (codes are printed and readable through lastSmsCode), the
// bank gateway (/bank/pay), the APK/avatar host (/files/) and the worker's app (the worker* methods).
// The catalogue comes from backend.json (stubs/backend-data, on the test classpath).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStub {
    /** Deep link of order payments (the app's PaymentLink default). */
    public static final String ORDER_DEEP_LINK = "exampleapp://app.example?";
    private static final String LOGIN_FIRST = "لطفا ابتدا وارد حساب کاربری خود شوید";
    private static final String NO_ORDER = "درخواست یافت نشد";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String root;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    /** The catalogue (backend.json with {host} replaced); tests may change it. */
    public final JsonObject data;
    /** Users by mobile. */
    public final Map<String, State.User> users = new LinkedHashMap<>();
    /** All orders, oldest first. */
    public final List<State.Order> orders = new ArrayList<>();
    /** Gateway payments by ref (the ref of bank_url). */
    public final Map<String, State.Payment> payments = new LinkedHashMap<>();

    public static BackendStub start() {
        return start(0);
    }

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        String text;
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend.json")) {
            text = in != null ? new String(in.readAllBytes(), UTF_8)
                    : Files.readString(Paths.get("stubs/backend-data/backend.json"));
        }
        data = JsonParser.parseString(text.replace("{host}", root)).getAsJsonObject();
        files.put("app.apk", "PK\u0003\u0004 stand-in apk".getBytes(ISO_8859_1));
        routes();
        server.createContext("/", this::handle);
        server.start();
    }

    /** "http://127.0.0.1:PORT/api/" */
    public String baseUrl() {
        return root + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last sign-in code "sent" to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return codes.get(mobile);
    }

    /** Signs a user up (if new) without SMS and returns a valid token. */
    public synchronized String issueToken(String mobile, String lastName) {
        State.User u = users.get(mobile);
        return token(u != null ? u : newUser(mobile, lastName));
    }

    public synchronized State.User user(String mobile) {
        return users.get(mobile);
    }

    public synchronized State.Order order(int requestId) {
        for (State.Order o : orders) if (o.id == requestId) return o;
        throw new IllegalArgumentException("no order " + requestId);
    }

    public synchronized List<State.Order> orders(String mobile) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : orders) if (o.user.mobile.equals(mobile)) list.add(o);
        return list;
    }

    // ---- the worker's side (another app in real life) ----

    /** Accepts the order (39) and assigns a worker of the wished gender, if any. */
    public synchronized State.Order workerAccept(int requestId) {
        State.Order o = order(requestId);
        for (JsonElement e : arr("workers")) {
            if (o.worker == null || i(e.getAsJsonObject(), "gender") == o.worker_gender) o.worker = e.getAsJsonObject();
        }
        o.status = 39;
        return o;
    }

    public synchronized void workerReject(int requestId) {
        order(requestId).status = 40;
    }

    public synchronized void workerStart(int requestId) {
        order(requestId).status = 44;
    }

    /** Sends the invoice (45); with no lines, the ordered services are invoiced. */
    public synchronized void workerSendInvoice(int requestId, State.Line... lines) {
        State.Order o = order(requestId);
        o.invoice = new ArrayList<>(lines.length > 0 ? List.of(lines) : o.services);
        for (State.Line l : o.invoice) l.currency_unit = s(data, "currency_unit");
        o.status = 45;
    }

    public synchronized void workerAskPayment(int requestId) {
        order(requestId).status = 42;
    }

    public synchronized State.Message workerReply(int requestId, String text) {
        State.Order o = order(requestId);
        if (o.worker == null) throw new IllegalStateException("no worker on order " + requestId);
        return message(o, "worker", i(o.worker, "id"), s(o.worker, "first_name") + " " + s(o.worker, "last_name"),
                s(o.worker, "avatar"), text);
    }

    public synchronized void workerFinish(int requestId) {
        order(requestId).status = 47;
    }

    // ---- HTTP ----

    private interface Handler {
        Object run(Req r, String[] a);
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {
    }

    private static class Req {
        State.User user;
        JsonObject json = new JsonObject();
        Map<String, String> form = new HashMap<>();
        byte[] file;
        String fileType = "";

        String str(String k) {
            if (form.containsKey(k)) return form.get(k);
            JsonElement e = json.get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        double dbl(String k) {
            try {
                return Double.parseDouble(str(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int num(String k) {
            return (int) dbl(k);
        }
    }

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), auth, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path);
        try {
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    Object body = api(ex, path.substring(5));
                    if (body != null) send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
                    else send(ex, 404, "text/plain", "no such call".getBytes(UTF_8));
                } else if (path.equals("/bank/pay")) {
                    bank(ex);
                } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    String name = path.substring(7);
                    send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : name.endsWith(".png") ? "image/png" : "image/jpeg", files.get(name));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private Object api(HttpExchange ex, String path) throws IOException {
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (!rt.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Req r = read(ex);
            if (rt.auth && r.user == null) return fail(LOGIN_FIRST);
            String[] a = new String[m.groupCount()];
            for (int k = 0; k < a.length; k++) a[k] = URLDecoder.decode(m.group(k + 1), UTF_8);
            return rt.handler.run(r, a);
        }
        return null;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String mobile = tokens.get(auth.substring(7).trim());
            if (mobile != null) r.user = users.get(mobile);
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            r.json = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.form.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                String head = part.substring(0, h);
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (head.contains("filename=")) {
                    r.file = value.getBytes(ISO_8859_1);
                    r.fileType = head.toLowerCase().contains("image/png") ? "png" : "jpg";
                } else {
                    r.form.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        }
        return r;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The bank gateway's stand-in: settles the payment and redirects to the app's deep link. */
    private void bank(HttpExchange ex) throws IOException {
        String q = String.valueOf(ex.getRequestURI().getRawQuery());
        State.Payment p = payments.get(q.startsWith("ref=") ? q.substring(4) : "");
        if (p == null) {
            send(ex, 404, "text/plain", "unknown payment".getBytes(UTF_8));
            return;
        }
        boolean ok = !p.settled && (p.order == null || p.order.status == 42);
        String msg = "این پرداخت قابل انجام نیست";
        if (ok) {
            p.settled = true;
            p.au = String.valueOf(100000000 + random.nextInt(900000000));
            if (p.order != null) {
                p.order.pay_type = 49;
                p.order.status = 46;
                msg = "پرداخت با موفقیت انجام شد";
            } else {
                p.user.balance += p.amount;
                txn(p.user, 1, p.amount, "شارژ کیف پول");
                msg = "کیف پول با موفقیت شارژ شد";
            }
            System.out.println("[bank] paid " + p.amount + " ref " + p.ref + " au " + p.au);
        }
        String link = p.deep_link;
        link += link.endsWith("?") || link.endsWith("&") ? "" : link.contains("?") ? "&" : "?";
        ex.getResponseHeaders().set("Location", link + "success=" + ok + "&message=" + URLEncoder.encode(msg, UTF_8).replace("+", "%20") + "&au=" + p.au);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    // ---- helpers ----

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message, Object results) {
        return obj("success", 1, "user_message", message, "developer_message", "", "results", results);
    }

    private static Map<String, Object> fail(String message) {
        return obj("success", 0, "user_message", message, "developer_message", "");
    }

    private JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    private JsonObject find(String key, int id) {
        for (JsonElement e : arr(key)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < bytes; k++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private State.User newUser(String mobile, String lastName) {
        State.User u = new State.User();
        u.id = nextId++;
        u.mobile = mobile;
        u.last_name = lastName;
        u.my_reagent_code = "U" + (100000 + u.id);
        u.created_at = State.now();
        users.put(mobile, u);
        return u;
    }

    private String token(State.User u) {
        String t = hex(16);
        tokens.put(t, u.mobile);
        return t;
    }

    private State.Order order(State.User u, String id) {
        for (State.Order o : orders) if (o.user == u && String.valueOf(o.id).equals(id)) return o;
        return null;
    }

    private State.Address address(State.User u, int id) {
        for (State.Address a : u.addresses) if (a.id == id) return a;
        return null;
    }

    private void txn(State.User u, int type, int amount, String description) {
        State.Txn t = new State.Txn();
        t.id = nextId++;
        t.type = type;
        t.increase_amount = type == 1 ? amount : 0;
        t.decrease_amount = type == 1 ? 0 : amount;
        t.description = description;
        t.created_at = State.now();
        t.person_id = u.id;
        u.transactions.add(t);
    }

    private State.Message message(State.Order o, String sender, int fromId, String name, String avatar, String text) {
        State.Message m = new State.Message();
        m.id = nextId++;
        m.message = text;
        m.sender = sender;
        m.from_id = fromId;
        m.from_name = name.trim();
        m.from_avatar = avatar;
        m.created_at = State.now();
        o.messages.add(m);
        return m;
    }

    private String statusTitle(int code) {
        for (JsonElement e : arr("statuses")) if (i(e.getAsJsonObject(), "status_code") == code) return s(e.getAsJsonObject(), "status_title");
        return "";
    }

    private boolean isUnder(int categoryId, int ancestorId) {
        for (JsonObject c = find("categories", categoryId); c != null; c = find("categories", i(c, "parent_id"))) {
            if (i(c, "id") == ancestorId) return true;
        }
        return false;
    }

    private Map<String, Object> categoryItem(JsonObject c) {
        int children = 0;
        for (JsonElement e : arr("categories")) if (i(e.getAsJsonObject(), "parent_id") == i(c, "id")) children++;
        return obj("id", i(c, "id"), "title", s(c, "title"), "icon", s(c, "icon"), "cover", s(c, "cover"), "children_count", children);
    }

    private Map<String, Object> profile(State.User u) {
        List<Object> options = new ArrayList<>();
        String label = "";
        for (JsonElement e : arr("gender_options")) {
            JsonObject g = e.getAsJsonObject();
            if (i(g, "id") == u.gender) label = s(g, "title");
            options.add(obj("id", i(g, "id"), "title", s(g, "title"), "selected", i(g, "id") == u.gender ? 1 : 0));
        }
        Map<String, Object> person = obj("id", u.id, "first_name", u.first_name, "last_name", u.last_name,
                "full_name", (u.first_name + " " + u.last_name).trim(), "mobile", u.mobile, "tel", u.tel, "email", u.email,
                "birth_date", u.birth_date, "gender", u.gender, "gender_label", label, "gender_options", options,
                "province_id", u.province_id, "province_label", s(find("provinces", u.province_id), "title"), "city_id", u.city_id,
                "city_label", s(find("cities", u.city_id), "title"), "country_id", i(data, "country_id"),
                "my_reagent_code", u.my_reagent_code, "reagent_full_name", u.reagent_full_name, "legal_title", "",
                "father_name", "", "economy_code", "", "website", "", "national_id", "", "fax", "", "register_number", "",
                "account_side", "", "addresses_repeater", List.of(), "person_type", 1, "front_user_id", u.id,
                "created_at", u.created_at, "updated_at", u.created_at);
        return obj("id", u.id, "name", u.first_name, "surname", u.last_name, "email", u.email, "username", u.mobile,
                "avatar", u.avatar, "is_activated", true, "is_guest", 0, "is_superuser", 0, "last_login", State.now(),
                "last_seen", State.now(), "activated_at", u.created_at, "created_at", u.created_at,
                "updated_at", u.created_at, "person", person);
    }

    private Object saveAddress(Req r, State.Address a) {
        if (r.str("address").isBlank()) return fail("آدرس را وارد کنید");
        if (r.str("contact_number").isBlank()) return fail("شماره تماس را وارد کنید");
        boolean isNew = a == null;
        if (isNew) {
            a = new State.Address();
            a.id = nextId++;
            a.created_at = State.now();
            a.is_default = r.user.addresses.isEmpty() ? 1 : 0;
            r.user.addresses.add(a);
        }
        a.title = r.str("title");
        a.address = r.str("address").trim();
        a.contact_number = r.str("contact_number").trim();
        a.postal_code = r.str("postal_code").equals("0") ? "" : r.str("postal_code");
        a.city_id = r.num("city_id");
        a.city_label = s(find("cities", a.city_id), "title");
        a.lat = r.dbl("lat");
        a.lng = r.dbl("lng");
        return ok(isNew ? "آدرس با موفقیت ثبت شد" : "آدرس با موفقیت ویرایش شد", null);
    }

    private List<State.Line> lines(State.Order o) {
        return o.invoice != null ? o.invoice : o.services;
    }

    private Map<String, Object> orderItem(State.Order o) {
        Map<String, Object> step = null;
        for (JsonElement e : arr("steps")) {
            JsonObject st = e.getAsJsonObject();
            if (st.getAsJsonArray("codes").contains(new JsonPrimitive(o.status))) step = obj("id", i(st, "level"), "title", s(st, "title"));
        }
        JsonObject c = find("categories", o.category_id);
        return obj("id", o.id, "tracking_code", String.valueOf(o.tracking_code), "status_code", o.status,
                "status_title", statusTitle(o.status), "created_at", o.created_at, "do_date", o.do_date,
                "do_time_from", o.do_time_from, "do_time_to", o.do_time_to, "description", o.description,
                "address", o.address == null ? "" : o.address.address, "current_step", step,
                "service_category", obj("id", o.category_id, "title", s(c, "title"), "icon", s(c, "icon"), "cover", s(c, "cover")));
    }

    private Map<String, Object> orderDetail(State.Order o) {
        List<Object> steps = new ArrayList<>();
        for (JsonElement e : arr("steps")) {
            JsonObject st = e.getAsJsonObject();
            steps.add(obj("level", i(st, "level"), "title", s(st, "title"), "icon", s(st, "icon"), "description", s(st, "description"),
                    "current", st.getAsJsonArray("codes").contains(new JsonPrimitive(o.status)) ? 1 : 0));
        }
        JsonObject p = find("providers", o.provider_id);
        JsonObject w = o.worker;
        State.Address a = o.address;
        return obj("id", o.id, "tracking_code", o.tracking_code, "status_code", o.status, "status_title", statusTitle(o.status),
                "created_at", o.created_at, "do_date", o.do_date, "do_time_from", o.do_time_from, "do_time_to", o.do_time_to,
                "description", o.description, "total_price", o.total(), "steps", steps,
                "address", a == null ? null : obj("id", a.id, "title", a.title, "address", a.address, "lat", a.lat, "lng", a.lng),
                "worker", w == null ? null : obj("id", i(w, "id"), "first_name", s(w, "first_name"), "last_name", s(w, "last_name"),
                        "mobile", s(w, "mobile"), "description", s(w, "description"), "avatar", s(w, "avatar")),
                "provider", p == null ? null : obj("title", s(p, "title"), "address", s(p, "address")),
                "services", lines(o));
    }

    private Object newOrder(Req r) {
        JsonArray items = r.json.has("services") ? r.json.getAsJsonArray("services") : new JsonArray();
        if (items.size() == 0) return fail("هیچ خدمتی انتخاب نشده است");
        State.Address address = address(r.user, r.num("address_id"));
        if (address == null) return fail("آدرس را انتخاب کنید");
        if (r.num("urgent") == 0 && r.str("do_date").isBlank()) return fail("تاریخ انجام کار را انتخاب کنید");
        State.Order o = new State.Order();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject service = find("services", i(item, "id"));
            if (service == null) return fail("خدمت انتخاب‌شده یافت نشد");
            State.Line l = new State.Line(i(service, "id"), s(service, "title"), i(service, "price"), Math.max(1, i(item, "count")));
            l.currency_unit = s(data, "currency_unit");
            o.services.add(l);
            if (o.category_id == 0) o.category_id = i(service, "category_id");
        }
        o.id = nextId++;
        do {
            o.tracking_code = 1000000 + random.nextInt(9000000);
        } while (orders.stream().anyMatch(x -> x.tracking_code == o.tracking_code));
        o.user = r.user;
        o.created_at = State.now();
        o.urgent = r.num("urgent");
        o.worker_gender = r.num("worker_gender");
        o.provider_id = r.num("provider_id");
        o.address = address;
        o.different_address_for_return = r.num("different_address_for_return");
        o.do_date = r.str("do_date");
        o.do_time_from = r.str("do_time_from");
        o.do_time_to = r.str("do_time_to");
        o.description = r.str("description").trim();
        o.status = o.provider_id > 0 ? 38 : 43;
        orders.add(o);
        return ok("درخواست شما ثبت شد", obj("request_id", o.id, "qr_code", "", "tracking_code", String.valueOf(o.tracking_code),
                "created_at", o.created_at, "do_date", o.do_date,
                "do_time_from", o.do_time_from.isEmpty() ? null : o.do_time_from,
                "do_time_to", o.do_time_to.isEmpty() ? null : o.do_time_to));
    }

    private Object rate(Req r, State.Order o) {
        if (o == null) return fail(NO_ORDER);
        if (o.rated) return fail("امتیاز این درخواست قبلا ثبت شده است");
        if (o.status != 46 && o.status != 47) return fail("این درخواست هنوز قابل امتیازدهی نیست");
        JsonArray rates = r.json.has("rates") ? r.json.getAsJsonArray("rates") : new JsonArray();
        if (rates.size() == 0) return fail("امتیازی انتخاب نشده است");
        for (JsonElement e : rates) o.rates.put(i(e.getAsJsonObject(), "rate_item_id"), i(e.getAsJsonObject(), "rate"));
        o.user_comment_after_done = r.str("user_comment_after_done");
        o.rated = true;
        return ok("امتیاز شما ثبت شد", null);
    }

    private Object pay(Req r, State.Order o) {
        if (o == null) return fail(NO_ORDER);
        if (o.status != 42) return fail("این درخواست در انتظار پرداخت نیست");
        switch (r.num("pay_type")) {
            case 48:
                o.pay_type = 48;
                o.status = 46;
                return ok("پرداخت نقدی ثبت شد", obj("bank_url", ""));
            case 50:
                if (r.user.balance < o.payable()) return fail("موجودی کیف پول کافی نیست");
                r.user.balance -= o.payable();
                txn(r.user, 2, o.payable(), "پرداخت درخواست " + o.tracking_code);
                o.pay_type = 50;
                o.status = 46;
                return ok("پرداخت از کیف پول انجام شد", obj("bank_url", ""));
            case 49:
                return gateway(r, o, o.payable(), ORDER_DEEP_LINK);
            default:
                return fail("روش پرداخت معتبر نیست");
        }
    }

    private Object gateway(Req r, State.Order o, int amount, String deepLink) {
        boolean known = false;
        for (JsonElement e : arr("banks")) known |= s(e.getAsJsonObject(), "unique_code").equals(r.str("bank_unique_code"));
        if (!known) return fail("بانک را انتخاب کنید");
        State.Payment p = new State.Payment();
        p.ref = hex(8);
        p.user = r.user;
        p.order = o;
        p.amount = amount;
        p.deep_link = deepLink.isBlank() ? ORDER_DEEP_LINK : deepLink;
        payments.put(p.ref, p);
        return ok("در حال انتقال به درگاه بانک", obj("bank_url", root + "/bank/pay?ref=" + p.ref));
    }

    private static int amount(String text) {
        long v = 0;
        for (char ch : text.toCharArray()) if (Character.isDigit(ch) && v < Integer.MAX_VALUE) v = v * 10 + Character.digit(ch, 10);
        return (int) Math.min(v, Integer.MAX_VALUE);
    }

    // ---- the 38 calls of ApiInterface ----

    private void routes() {
        on("GET", "application/start", false, (r, a) -> {
            JsonObject app = data.getAsJsonObject("app");
            Map<String, Object> res = ok("", obj("user_login", r.user != null ? 1 : 0, "update", app));
            for (String k : app.keySet()) res.put(k, app.get(k));
            return res;
        });
        on("POST", "users/send/otp", false, (r, a) -> {
            String mobile = r.str("mobile").trim();
            if (!mobile.matches("09\\d{9}")) return fail("شماره موبایل معتبر نیست");
            String code = String.valueOf(1000 + random.nextInt(9000));
            codes.put(mobile, code);
            System.out.println("[sms] to " + mobile + ": کد ورود شما " + code);
            return ok("کد تایید ارسال شد", obj("new_user", users.containsKey(mobile) ? 0 : 1));
        });
        on("POST", "users/login/otp", false, (r, a) -> {
            String mobile = r.str("mobile").trim();
            if (mobile.isEmpty() || r.str("otp").isBlank()) return fail("شماره موبایل و کد تایید را وارد کنید");
            if (!r.str("otp").trim().equals(codes.get(mobile))) return fail("کد تایید اشتباه است");
            State.User u = users.get(mobile);
            if (u == null) {
                if (r.str("last_name").isBlank()) return fail("نام خانوادگی را وارد کنید");
                u = newUser(mobile, r.str("last_name").trim());
                for (State.User other : users.values()) {
                    if (other != u && other.my_reagent_code.equals(r.str("reagent_code").trim())) {
                        u.reagent_full_name = (other.first_name + " " + other.last_name).trim();
                    }
                }
            }
            codes.remove(mobile);
            return ok("خوش آمدید", obj("token", token(u)));
        });
        on("GET", "users/profile", true, (r, a) -> ok("", profile(r.user)));
        on("POST", "users/update", true, (r, a) -> {
            State.User u = r.user;
            if (r.str("first_name").isBlank() || r.str("last_name").isBlank()) return fail("نام و نام خانوادگی را وارد کنید");
            u.first_name = r.str("first_name").trim();
            u.last_name = r.str("last_name").trim();
            u.email = r.str("email").trim();
            u.tel = r.str("tel").trim();
            u.birth_date = r.str("birth_date").trim();
            u.gender = r.num("gender");
            u.province_id = r.num("province_id");
            u.city_id = r.num("city_id");
            if (r.str("delete_avatar").equals("1")) u.avatar = "";
            if (r.file != null && r.file.length > 0) {
                String name = "avatar-" + u.id + "-" + (nextId++) + "." + r.fileType;
                files.put(name, r.file);
                u.avatar = root + "/files/" + name;
            }
            return ok("اطلاعات شما ذخیره شد", profile(u));
        });
        on("GET", "locations/provinces/(\\d+)", false, (r, a) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : arr("provinces")) {
                if (a[0].equals(s(data, "country_id"))) list.add(obj("id", i(e.getAsJsonObject(), "id"), "title", s(e.getAsJsonObject(), "title")));
            }
            return ok("", list);
        });
        on("GET", "locations/cities/exist/worker", false, (r, a) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : arr("cities")) {
                if (i(e.getAsJsonObject(), "has_worker") == 1) list.add(obj("id", i(e.getAsJsonObject(), "id"), "title", s(e.getAsJsonObject(), "title")));
            }
            return ok("", list);
        });
        on("GET", "locations/cities/(\\d+)", false, (r, a) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : arr("cities")) {
                if (s(e.getAsJsonObject(), "province_id").equals(a[0])) list.add(obj("id", i(e.getAsJsonObject(), "id"), "title", s(e.getAsJsonObject(), "title")));
            }
            return ok("", list);
        });
        on("GET", "users/addresses", true, (r, a) -> ok("", r.user.addresses));
        on("POST", "users/addresses/create", true, (r, a) -> saveAddress(r, null));
        on("POST", "users/addresses/(\\d+)/edit", true, (r, a) -> {
            State.Address address = address(r.user, Integer.parseInt(a[0]));
            return address == null ? fail("آدرس یافت نشد") : saveAddress(r, address);
        });
        on("GET", "users/addresses/(\\d+)/delete", true, (r, a) -> {
            State.Address address = address(r.user, Integer.parseInt(a[0]));
            if (address == null) return fail("آدرس یافت نشد");
            r.user.addresses.remove(address);
            if (address.is_default == 1 && !r.user.addresses.isEmpty()) r.user.addresses.get(0).is_default = 1;
            return ok("آدرس حذف شد", null);
        });
        on("GET", "application/index", true, (r, a) -> ok("", obj("first_name", r.user.first_name, "last_name", r.user.last_name,
                "mobile", r.user.mobile, "avatar", r.user.avatar, "wallet_inventory", r.user.balance)));
        on("GET", "application/slideshow", false, (r, a) -> ok("", arr("slides")));
        on("GET", "services/categories/(\\d+)", false, (r, a) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : arr("categories")) {
                if (s(e.getAsJsonObject(), "parent_id").equals(a[0])) list.add(categoryItem(e.getAsJsonObject()));
            }
            return ok("", list);
        });
        on("GET", "services/requests/must/have/comment", true, (r, a) -> {
            for (State.Order o : orders) {
                if (o.user == r.user && !o.rated && (o.status == 46 || o.status == 47)) return ok("", obj("allow_to_continue", 0, "request_id", o.id));
            }
            return ok("", obj("allow_to_continue", 1, "request_id", 0));
        });
        on("GET", "application/invite/friends", false, (r, a) ->
                ok("", obj("content", s(data, "invite_text") + (r.user != null ? " " + r.user.my_reagent_code : ""))));
        on("GET", "application/usual/([^/]+)", false, (r, a) -> {
            String page = s(data.getAsJsonObject("pages"), a[0]);
            return page.isEmpty() ? fail("صفحه یافت نشد") : ok("", obj("content", page));
        });
        on("GET", "services/(\\d+)", false, (r, a) -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : arr("services")) {
                JsonObject sv = e.getAsJsonObject();
                if (!s(sv, "category_id").equals(a[0])) continue;
                list.add(obj("id", i(sv, "id"), "title", s(sv, "title"), "description", s(sv, "description").replaceAll("<[^>]*>", ""),
                        "icon", s(sv, "icon"), "cover", s(sv, "cover"), "preview_price", i(sv, "price"),
                        "currency_unit", s(data, "currency_unit"), "gender_important", i(sv, "gender_important")));
            }
            return ok("", list);
        });
        on("GET", "services/profile/(\\d+)", false, (r, a) -> {
            JsonObject sv = find("services", Integer.parseInt(a[0]));
            if (sv == null) return fail("خدمت یافت نشد");
            int price = i(sv, "price");
            return ok("", obj("id", i(sv, "id"), "title", s(sv, "title"), "secondary_title", s(sv, "secondary_title"),
                    "description", s(sv, "description"), "images", sv.has("images") ? sv.get("images") : List.of(),
                    "preview_price", price, "sale_price", price - price * i(sv, "discount") / 100, "discount", i(sv, "discount"),
                    "currency_unit", s(data, "currency_unit"), "count_unit", sv.has("count_unit") ? s(sv, "count_unit") : "عدد",
                    "gender_important", i(sv, "gender_important"), "is_active", 1, "is_offer", i(sv, "is_offer"), "catalog", "",
                    "category", s(find("categories", i(sv, "category_id")), "title"),
                    "subservices", sv.has("subservices") ? sv.get("subservices") : List.of()));
        });
        on("GET", "services/prices/kit/(\\d+)", false, (r, a) -> {
            JsonObject c = find("categories", Integer.parseInt(a[0]));
            if (c == null) return fail("دسته‌بندی یافت نشد");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : arr("services")) {
                JsonObject sv = e.getAsJsonObject();
                if (!isUnder(i(sv, "category_id"), i(c, "id"))) continue;
                list.add(obj("id", i(sv, "id"), "title", s(sv, "title"), "description", s(sv, "description").replaceAll("<[^>]*>", ""),
                        "sale_price", i(sv, "price"), "currency_unit", s(data, "currency_unit")));
            }
            return ok("", obj("category", obj("title", s(c, "title"), "icon", s(c, "icon"), "cover", s(c, "cover")), "services", list));
        });
        on("POST", "services/providers", false, (r, a) -> {
            List<Object> list = new ArrayList<>();
            JsonArray ids = r.json.has("services") ? r.json.getAsJsonArray("services") : new JsonArray();
            for (JsonElement e : arr("providers")) {
                JsonObject p = e.getAsJsonObject();
                boolean serves = false;
                for (JsonElement id : ids) serves |= p.getAsJsonArray("category_ids").contains(new JsonPrimitive(i(find("services", id.getAsInt()), "category_id")));
                if (serves) list.add(obj("id", i(p, "id"), "title", s(p, "title"), "address", s(p, "address"), "cover", s(p, "cover"), "icon", s(p, "icon"), "rate", i(p, "rate")));
            }
            return ok("", list);
        });
        on("POST", "services/requests/new", true, (r, a) -> newOrder(r));
        on("GET", "services/requests/statuses", false, (r, a) -> ok("", arr("statuses")));
        on("POST", "services/requests/mine", true, (r, a) -> {
            List<Object> list = new ArrayList<>();
            for (State.Order o : orders) {
                if (o.user == r.user && (r.num("status_code") == 0 || o.status == r.num("status_code"))) list.add(orderItem(o));
            }
            Collections.reverse(list);
            return ok("", list);
        });
        on("GET", "services/requests/profile/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            return o == null ? fail(NO_ORDER) : ok("", orderDetail(o));
        });
        on("GET", "services/requests/cancel/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            if (o == null) return fail(NO_ORDER);
            if (o.status != 38 && o.status != 39 && o.status != 43 && o.status != 44 && o.status != 45) return fail("این درخواست قابل لغو نیست");
            o.status = 41;
            return ok("درخواست لغو شد", null);
        });
        on("GET", "services/requests/factor/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            return o == null ? fail(NO_ORDER) : ok("", obj("status_code", o.status, "status_title", statusTitle(o.status),
                    "total_price", o.total(), "services", lines(o)));
        });
        on("GET", "services/requests/verify/factor/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            if (o == null) return fail(NO_ORDER);
            if (o.status != 45) return fail("فاکتوری برای تایید وجود ندارد");
            o.status = 44;
            return ok("فاکتور تایید شد", null);
        });
        on("GET", "services/requests/my/rate/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            if (o == null) return fail(NO_ORDER);
            List<Object> items = new ArrayList<>();
            for (JsonElement e : arr("rate_items")) {
                JsonObject it = e.getAsJsonObject();
                items.add(obj("rate_item_id", i(it, "id"), "rate_item_title", s(it, "title"), "rate", o.rates.getOrDefault(i(it, "id"), 0)));
            }
            return ok("", obj("category_title", s(find("categories", o.category_id), "title"), "created_at", o.created_at,
                    "tracking_code", String.valueOf(o.tracking_code), "is_you_rated", o.rated ? 1 : 0,
                    "user_comment_after_done", o.user_comment_after_done, "rate_items", items));
        });
        on("POST", "services/requests/rate/(\\d+)", true, (r, a) -> rate(r, order(r.user, a[0])));
        on("GET", "chat/user/messages/by/request/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            if (o == null) return fail(NO_ORDER);
            JsonElement messages = gson.toJsonTree(o.messages);
            for (State.Message m : o.messages) if (m.sender.equals("worker")) m.is_seen = 1;
            JsonObject w = o.worker;
            return ok("", obj("messages", messages, "worker", w == null ? null
                    : obj("id", i(w, "id"), "first_name", s(w, "first_name"), "last_name", s(w, "last_name"))));
        });
        on("POST", "chat/send/message/to/worker", true, (r, a) -> {
            State.Order o = order(r.user, r.str("service_request_id"));
            if (o == null) return fail(NO_ORDER);
            if (r.str("message").isBlank()) return fail("متن پیام را وارد کنید");
            if (o.worker == null) return fail("هنوز متخصصی برای این درخواست تعیین نشده است");
            message(o, "user", r.user.id, r.user.first_name + " " + r.user.last_name, r.user.avatar, r.str("message").trim());
            return ok("پیام ارسال شد", null);
        });
        on("GET", "payment/banks", false, (r, a) -> ok("", obj("banks", arr("banks"))));
        on("GET", "wallet/transactions", true, (r, a) -> {
            List<State.Txn> list = new ArrayList<>(r.user.transactions);
            Collections.reverse(list);
            return ok("", obj("wallet_inventory", r.user.balance, "transactions", list));
        });
        on("POST", "payment/apply/discount/request/(\\d+)", true, (r, a) -> {
            State.Order o = order(r.user, a[0]);
            if (o == null) return fail(NO_ORDER);
            String code = r.str("discount_code").trim();
            if (code.isEmpty()) return fail("کد تخفیف را وارد کنید");
            for (JsonElement e : arr("discount_codes")) {
                JsonObject d = e.getAsJsonObject();
                if (!s(d, "code").equalsIgnoreCase(code)) continue;
                o.discount_code = s(d, "code");
                o.discount = Math.min(o.total(), i(d, "percent") > 0 ? o.total() * i(d, "percent") / 100 : i(d, "amount"));
                return ok("کد تخفیف اعمال شد", obj("new_price", o.payable()));
            }
            return fail("کد تخفیف معتبر نیست");
        });
        on("POST", "payment/pay/request/(\\d+)", true, (r, a) -> pay(r, order(r.user, a[0])));
        on("POST", "payment/wallet/charge", true, (r, a) -> {
            int amount = amount(r.str("price"));
            return amount <= 0 ? fail("مبلغ را وارد کنید") : gateway(r, null, amount, r.str("deep_link"));
        });
    }
}
