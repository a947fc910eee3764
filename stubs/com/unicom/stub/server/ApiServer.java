// Stand-in for the app's HTTP API server, which can't be had here: the wogame/*.do API, the
// recommend modules that initialize.do's template names, downloads, the points API, the app-store
// agent's servicedata.do, the traffic pages and the log sink. Every answer is computed from the
// request and the data file stubs/data/api-data.json (system property unicom.stub.data overrides
// the path; "{host}" in it stands for this server's own address); what the app posts (comments,
// topics, praises, votes, claimed gift codes, sign-ins, messages, feedback, logs) is kept in
// memory and shows in later answers.
package com.unicom.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DATA_PROPERTY = "unicom.stub.data";
    // Key of the running HttpServer in the system properties, shared by the class loaders of one
    // JVM (the start's own and Robolectric's sandbox), so that a second start joins the first.
    private static final String SHARED = "unicom.stub.server.";
    private static final long DAY = 86400000L;
    private static ApiServer running;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply other than JSON: status, content type, extra headers and bytes. */
    static class Reply {
        int status = 200;
        String type;
        byte[] body;
        Map<String, String> headers = new HashMap<>();

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: path, query and form parameters, raw body, parsed jsondata and headers. */
    static class Req {
        HttpExchange ex;
        String path;
        Map<String, String> params = new HashMap<>();
        String body;
        JsonObject j = new JsonObject();

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String js(String key) {
            return str(j, key);
        }

        int ji(String key, int def) {
            try {
                return j.has(key) ? Integer.parseInt(js(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String key) {
            String v = ex.getRequestHeaders().getFirst(key);
            return v == null ? "" : v;
        }

        /** The signed-in user from the user_id header (jsondata's, then the query's user_id as fallbacks), else guest "0". */
        String user() {
            String u = header("user_id");
            if (u.isEmpty() || u.equals("null")) u = js("user_id");
            if (u.isEmpty() || u.equals("null")) u = p("user_id");
            return u.isEmpty() || u.equals("null") ? "0" : u;
        }
    }

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    /** Starts the server on 127.0.0.1:port, or returns the one already running. */
    public static synchronized ApiServer start(int port) throws IOException {
        if (running == null) {
            running = new ApiServer(port);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            System.getProperties().remove(SHARED + running.http.getAddress().getPort());
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("api stand-in listening on 127.0.0.1:" + running.http.getAddress().getPort());
    }

    private ApiServer(int port) throws IOException {
        String file = System.getProperty(DATA_PROPERTY, "stubs/data/api-data.json");
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        addRoutes();
        // Topics carry their photos in the query, so the request line may be long.
        if (System.getProperty("sun.net.httpserver.maxReqHeaderSize") == null) {
            System.setProperty("sun.net.httpserver.maxReqHeaderSize", String.valueOf(64 << 20));
        }
        Object shared = System.getProperties().get(SHARED + port);
        if (shared instanceof HttpServer) {
            http = (HttpServer) shared;
            return;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.getProperties().put(SHARED + port, http);
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Handler h = routes.get(r.path);
            for (String p = r.path; h == null && p.length() > 1; h = routes.get(p)) {
                p = p.substring(0, p.lastIndexOf('/', p.length() - 2) + 1);
            }
            Object out;
            synchronized (this) {
                out = h == null ? null : h.handle(r);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + http.getAddress().getPort();
            Reply reply;
            if (out instanceof Reply) {
                reply = (Reply) out;
            } else if (out instanceof JsonElement) {
                reply = new Reply("application/json; charset=utf-8", utf8(out.toString().replace("{host}", "http://" + host)));
            } else if (out instanceof String) {
                String s = ((String) out).replace("{host}", "http://" + host);
                reply = new Reply(s.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", utf8(s));
            } else {
                reply = new Reply("text/plain", utf8("no such path: " + r.path));
                reply.status = 404;
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            for (Map.Entry<String, String> e : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(e.getKey(), e.getValue());
            }
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
            if (!head) {
                OutputStream os = ex.getResponseBody();
                os.write(reply.body);
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        r.body = bytes.toString("UTF-8");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) parseForm(r.body, r.params);
        String json = r.params.containsKey("jsondata") ? r.p("jsondata") : r.body.trim();
        if (json.startsWith("{")) {
            try {
                r.j = new JsonParser().parse(json).getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON: left empty
            }
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        return num(str(o, key));
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static JsonElement json(Object v) {
        if (v == null) return new JsonNull();
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject copy(JsonElement e) {
        return new JsonParser().parse(e.toString()).getAsJsonObject();
    }

    /** A copy with the id also under the key "", which the app's parsers read. */
    static JsonObject keyed(JsonObject e) {
        JsonObject c = copy(e);
        c.add("", c.get("id"));
        return c;
    }

    static JsonObject ok(Object data) {
        return o("result", 0, "data", data);
    }

    static JsonObject result(int code) {
        return o("result", code);
    }

    /** The objects of a table of the data file (created empty when missing). */
    public List<JsonObject> t(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = t(table);
        list.removeIf(test.negate());
        return list;
    }

    List<JsonObject> where(String table, String key, String value) {
        return where(table, e -> str(e, key).equals(value));
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject insert(String table, JsonObject row) {
        t(table);
        db.getAsJsonArray(table).add(row);
        return row;
    }

    /** Removes the rows that pass the test (gson 1.7's arrays can't remove in place). */
    void delete(String table, Predicate<JsonObject> test) {
        List<JsonObject> keep = where(table, test.negate());
        db.add(table, arr(keep));
    }

    static <T> List<T> sorted(List<T> list, Comparator<T> by) {
        list.sort(by);
        return list;
    }

    static <T> List<T> first(List<T> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    static Comparator<JsonObject> desc(String key) {
        return (a, b) -> Long.compare(num(b, key), num(a, key));
    }

    /** Page page_num (from 1) of page_size items. */
    static <T extends JsonElement> JsonArray page(List<T> list, Req r, int defSize) {
        int size = Math.max(1, r.ji("page_size", defSize));
        int from = (Math.max(1, r.ji("page_num", 1)) - 1) * size;
        return arr(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    static <T> List<JsonElement> map(List<T> list, java.util.function.Function<T, JsonElement> f) {
        List<JsonElement> out = new ArrayList<>();
        for (T e : list) out.add(f.apply(e));
        return out;
    }

    // ---- entities ----

    /** A game as GameInfo reads it, from its product id (null when unknown). */
    JsonObject game(String productId) {
        JsonObject g = find("games", "product_id", productId);
        return g == null ? null : game(g);
    }

    JsonObject game(JsonObject g) {
        JsonObject c = copy(g);
        String pid = str(g, "product_id");
        c.addProperty("gift_count", where("gifts", "product_id", pid).size());
        JsonArray cats = new JsonArray();
        for (JsonElement id : g.getAsJsonArray("category_ids")) {
            for (JsonObject top : t("categories")) {
                for (JsonElement sub : top.getAsJsonArray("items")) {
                    if (str(sub.getAsJsonObject(), "id").equals(id.getAsString())) cats.add(keyed(sub.getAsJsonObject()));
                }
            }
        }
        c.add("categories", cats);
        c.add("attributes", arr(map(listOf(g.getAsJsonArray("attributes")), a -> keyed(a))));
        c.remove("impressions");
        return c;
    }

    static List<JsonObject> listOf(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonElement> games(List<JsonObject> rows) {
        return map(rows, this::game);
    }

    List<JsonObject> gamesOfType(int type) {
        return where("games", g -> num(g, "game_type") == type);
    }

    JsonObject user(String id) {
        JsonObject u = find("users", "user_id", id);
        if (u == null) {
            u = insert("users", o("user_id", id, "nick_name", "玩家" + id, "image_url", "{host}/img/avatar" + id + ".png", "user_type", 0,
                    "join_time", System.currentTimeMillis()));
        }
        return u;
    }

    /** The user's name and avatar merged into a row that carries user_id. */
    JsonObject withUser(JsonObject row) {
        JsonObject c = copy(row);
        JsonObject u = user(str(row, "user_id"));
        for (String k : new String[] {"nick_name", "image_url", "user_type"}) c.add(k, u.get(k));
        return c;
    }

    /** A gift as Coupon/GiftInfo reads it, with what this user claimed and what is left. */
    JsonObject coupon(JsonObject gift, String user) {
        JsonObject c = keyed(gift);
        c.remove("codes");
        int total = gift.getAsJsonArray("codes").size();
        int taken = where("claims", "gift_id", str(gift, "id")).size();
        JsonObject mine = claim(str(gift, "id"), user);
        c.addProperty("left_count", total - taken);
        c.addProperty("res_count", total);
        c.addProperty("left_percent", total == 0 ? 0 : (total - taken) * 100 / total);
        c.addProperty("receive_status", mine == null ? 0 : 1);
        c.addProperty("coupon", mine == null ? "" : str(mine, "coupon"));
        return c;
    }

    JsonObject claim(String giftId, String user) {
        for (JsonObject c : where("claims", "gift_id", giftId)) if (str(c, "user_id").equals(user)) return c;
        return null;
    }

    List<JsonElement> coupons(List<JsonObject> gifts, String user) {
        return map(gifts, g -> coupon(g, user));
    }

    /** Games with gifts, each as {game, gift_count, gift_items, hasNew}. */
    List<JsonElement> giftGroups(List<JsonObject> games, String user, boolean vipOnly) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject g : games) {
            List<JsonObject> gifts = where("gifts", e -> str(e, "product_id").equals(str(g, "product_id"))
                    && (!vipOnly || str(e, "vip").equals("true")));
            if (gifts.isEmpty()) continue;
            boolean fresh = false;
            for (JsonObject gift : gifts) fresh |= System.currentTimeMillis() - num(gift, "start_time") < 30 * DAY;
            out.add(o("game", game(g), "gift_count", gifts.size(), "gift_items", arr(coupons(gifts, user)),
                    "hasNew", fresh ? 0 : 1));
        }
        return out;
    }

    JsonObject article(JsonObject a) {
        JsonObject c = keyed(a);
        c.add("game", json(game(str(a, "product_id"))));
        return c;
    }

    /** A topic group as Topic reads it. */
    JsonObject group(JsonObject g) {
        JsonObject c = copy(g);
        c.addProperty("content_count", String.valueOf(where("posts", "group_id", str(g, "id")).size()));
        c.add("user_list", arr(map(listOf(strings(g.getAsJsonArray("members"))), u -> withUser(u))));
        return c;
    }

    /** ["20001", ...] as [{user_id:"20001"}, ...]. */
    static JsonArray strings(JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) a.add(o("user_id", id.getAsString()));
        return a;
    }

    /** A topic post as Post reads it, with has_praised for this user. */
    JsonObject post(JsonObject p, String user) {
        JsonObject c = withUser(p);
        JsonArray praises = p.getAsJsonArray("praises");
        c.addProperty("praise_count", praises.size());
        c.addProperty("has_praised", has(praises, user) ? 0 : 1); // Post: 0 means praised
        c.addProperty("comment_count", p.getAsJsonArray("comments").size());
        c.add("comment_list", arr(map(listOf(p.getAsJsonArray("comments")), this::withUser)));
        c.remove("praises");
        c.remove("comments");
        return c;
    }

    JsonObject member(String id, boolean brief) {
        JsonObject u = user(id);
        JsonObject m = o("user_id", num(u, "user_id"), "nick_name", str(u, "nick_name"), "image_url", str(u, "image_url"));
        if (!brief) {
            m.add("user_type", u.get("user_type"));
            m.add("join_time", u.get("join_time"));
        }
        return m;
    }

    /** A banner as BannerInfo reads it; a topic-group banner (res_type 7) carries the group id under "". */
    JsonObject banner(JsonObject b) {
        JsonObject c = keyed(b);
        if (num(b, "res_type") == 7) c.add("", b.get("link_id"));
        return c;
    }

    /** A placement (type BANNER or LIST) from a banner, or from a game with res_type 1. */
    JsonObject placement(JsonObject row, boolean isGame) {
        JsonObject c = isGame ? game(row) : banner(row);
        if (isGame) {
            c.addProperty("", str(row, "product_id"));
            c.addProperty("res_type", 1);
            c.addProperty("title", str(row, "game_name"));
        }
        c.addProperty("type", isGame ? "LIST" : "BANNER");
        return c;
    }

    List<JsonElement> placements(String place, List<JsonObject> games) {
        List<JsonElement> out = map(where("banners", "place", place), b -> placement(b, false));
        out.addAll(map(games, g -> placement(g, true)));
        return out;
    }

    JsonObject event(String user, String productId, int type, String content) {
        return insert("events", o("id", ++nextId, "user_id", user, "product_id", productId, "event_type", type,
                "event_time", System.currentTimeMillis(), "content", content));
    }

    JsonObject gameEvent(JsonObject e) {
        JsonObject c = keyed(withUser(e));
        JsonObject g = game(str(e, "product_id"));
        if (g != null) {
            c.add("game_name", g.get("game_name"));
            c.add("icon_url", g.get("icon_url"));
        }
        return c;
    }

    static boolean matches(JsonObject g, String kw) {
        String k = kw.toLowerCase();
        for (String f : new String[] {"game_name", "tags", "intro", "sp_name", "package_name"}) {
            if (str(g, f).toLowerCase().contains(k)) return true;
        }
        return false;
    }

    long today() {
        return Math.floorDiv(System.currentTimeMillis() + 8 * 3600000L, DAY);
    }

    boolean signedToday(String user) {
        return !where("signs", e -> str(e, "user_id").equals(user) && num(e, "day") == today()).isEmpty();
    }

    /** Days signed in a row, ending today, or yesterday while today is not signed yet. */
    int streak(String user) {
        List<Long> days = new ArrayList<>();
        for (JsonObject e : where("signs", "user_id", user)) days.add(num(e, "day"));
        long last = days.contains(today()) ? today() : today() - 1;
        int n = 0;
        while (days.contains(last - n)) n++;
        return n;
    }

    // ---- routes ----

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void addRoutes() {
        // init, self-update, recommend tab
        route("/wogame/initialize.do", r -> ok(db.get("initialize")));
        route("/wogame/isUpdate.do", r -> {
            JsonObject u = copy(db.get("update"));
            long have = num(r.header("version_code"));
            if (have >= num(u, "version_code")) u.addProperty("update_flag", 0);
            u.addProperty("download_url", "{host}/wogame/apk/update.apk");
            return ok(u);
        });
        route("/wogame/getBannerList.do", r -> o("result", 0, "data", new JsonArray(),
                "banners", arr(map(where("banners", "place", "main"), this::banner))));
        route("/wogame/getNoticeList.do", r -> ok(o("notice_list", arr(map(t("notices"), ApiServer::keyed)),
                "notice_detail_url", "/n.do")));
        route("/wogame/n.do", r -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
            for (JsonObject n : t("notices")) {
                if (r.p("id").isEmpty() || r.p("id").equals(str(n, "id"))) {
                    html.append("<h3>").append(str(n, "title")).append("</h3><p>").append(str(n, "content")).append("</p>");
                }
            }
            return html.append("</body></html>").toString();
        });
        Handler recommended = r -> ok(page(games(sorted(where("games", g -> num(g, "download_count") > 0),
                desc("week_hot"))), r, 20));
        route("/wogame/commonChoice.do", recommended);
        route("/wogame/recommendList.do", recommended);
        route("/wogame/mostIn.do", r -> ok(page(map(sorted(gamesOfType(1), desc("online_count")), g -> o("game", game(g),
                "info", arr(map(where("articles", a -> str(a, "product_id").equals(str(g, "product_id"))
                        && str(a, "kind").equals("info")), ApiServer::keyed)),
                "gifts", arr(coupons(where("gifts", "product_id", str(g, "product_id")), r.user())))), r, 20)));
        route("/wogame/hotGames.do", r -> ok(page(games(sorted(t("games"), desc("download_count"))), r, 8)));
        route("/wogame/recGifts.do", r -> ok(page(giftGroups(sorted(t("games"), desc("download_count")), r.user(), false), r, 4)));
        route("/wogame/recActivity.do", r -> {
            List<JsonObject> live = where("activities", a -> num(a, "end_time") > System.currentTimeMillis());
            return live.isEmpty() ? result(1) : ok(keyed(live.get(0)));
        });
        route("/wogame/prePublish.do", r -> ok(game(sorted(t("games"), desc("publish_time")).get(0))));
        route("/wogame/likeGames.do", r -> {
            List<String> have = new ArrayList<>();
            for (JsonElement p : r.j.has("package_name_list") ? r.j.getAsJsonArray("package_name_list") : new JsonArray()) {
                have.add(p.getAsString());
            }
            List<String> liked = new ArrayList<>();
            for (JsonObject g : t("games")) {
                if (have.contains(str(g, "package_name"))) for (JsonElement c : g.getAsJsonArray("category_ids")) liked.add(c.getAsString());
            }
            List<JsonObject> rest = where("games", g -> !have.contains(str(g, "package_name")));
            Comparator<JsonObject> byTaste = Comparator.comparing(g -> {
                for (JsonElement c : g.getAsJsonArray("category_ids")) if (liked.contains(c.getAsString())) return 0;
                return 1;
            });
            return ok(page(games(sorted(rest, byTaste.thenComparing(desc("download_count")))), r, 4));
        });
        route("/wogame/editorChoice.do", r -> {
            JsonObject reply = ok(arr(games(where("games", "editor_choice", "true"))));
            reply.add("apps", reply.get("data"));
            return reply;
        });
        route("/wogame/entranceList.do", r -> ok(arr(map(t("entrances"), ApiServer::keyed))));
        route("/wogame/recommendGame.do", r -> ok(arr(placements("recommend",
                first(sorted(where("games", "editor_choice", "false"), desc("week_hot")), 4)))));
        route("/wogame/userEvents.do", r -> ok(page(map(sorted(t("events"), desc("event_time")), this::gameEvent), r, 20)));
        route("/wogame/myEvents.do", r -> ok(page(map(sorted(where("events", "user_id", r.user()), desc("event_time")),
                this::gameEvent), r, 20)));

        // categories, rankings, channels
        Handler categories = r -> ok(arr(map(t("categories"), c -> {
            JsonObject k = keyed(c);
            k.add("items", arr(map(listOf(c.getAsJsonArray("items")), ApiServer::keyed)));
            return k;
        })));
        route("/wogame/categoryList.do", categories);
        route("/wogame/search/moreCategoryList.do", categories);
        route("/wogame/categoryGameList.do", r -> {
            List<String> ids = new ArrayList<>();
            ids.add(r.js("id"));
            for (JsonObject top : where("categories", "id", r.js("id"))) {
                for (JsonElement sub : top.getAsJsonArray("items")) ids.add(str(sub.getAsJsonObject(), "id"));
            }
            return ok(page(games(sorted(where("games", g -> {
                for (JsonElement c : g.getAsJsonArray("category_ids")) if (ids.contains(c.getAsString())) return true;
                return false;
            }), desc("download_count"))), r, 20));
        });
        route("/wogame/weekHotList.do", r -> ok(page(games(sorted(t("games"), desc("week_hot"))), r, 20)));
        route("/wogame/newGameList.do", r -> ok(page(games(sorted(where("games",
                g -> num(g, "publish_time") <= System.currentTimeMillis()), desc("publish_time"))), r, 20)));
        route("/wogame/singleGame.do", r -> ok(page(placements("single", sorted(gamesOfType(0), desc("week_hot"))), r, 20)));
        route("/wogame/onlineGame.do", r -> ok(page(map(sorted(gamesOfType(1), desc("online_count")),
                g -> placement(g, true)), r, 20)));
        route("/wogame/onlineGameActivity.do", r -> ok(arr(map(where("banners", "place", "online"), b -> placement(b, false)))));
        route("/wogame/chessList.do", r -> ok(page(games(sorted(gamesOfType(2), desc("week_hot"))), r, 20)));
        route("/wogame/getChessHotGame.do", r -> ok(page(games(sorted(gamesOfType(2), desc("download_count"))), r, 2)));
        route("/wogame/h5/gameList.do", r -> ok(page(games(where("games", g -> !str(g, "h5_url").isEmpty())), r, 20)));
        route("/wogame/h5/bannerList.do", r -> ok(arr(map(where("banners", "place", "h5"), this::banner))));

        // game detail
        route("/wogame/gameDetail.do", r -> {
            JsonObject g = game(r.js("product_id"));
            return g == null ? result(2) : ok(g);
        });
        route("/wogame/gameServerTimeLine.do", r -> ok(o("items", page(map(sorted(where("servers", "product_id",
                r.js("product_id")), desc("open_time")), ApiServer::keyed), r, 10), "current_time", System.currentTimeMillis())));
        route("/wogame/gameImpressList.do", r -> {
            JsonObject g = find("games", "product_id", r.js("product_id"));
            if (g == null) return result(1);
            List<JsonObject> votes = where("votes", "product_id", r.js("product_id"));
            boolean voted = false;
            for (JsonObject v : votes) voted |= str(v, "user_id").equals(r.user());
            return ok(o("voted", voted, "items", arr(map(listOf(g.getAsJsonArray("impressions")), l -> {
                JsonObject c = copy(l);
                c.addProperty("id", str(l, "impress_id"));
                c.addProperty("", str(l, "impress_id"));
                for (JsonObject v : votes) if (str(v, "impress_id").equals(str(l, "impress_id"))) c.addProperty("user_count", num(c, "user_count") + 1);
                return c;
            }))));
        });
        route("/wogame/voteGameImpress.do", r -> {
            String pid = r.js("product_id");
            if (find("games", "product_id", pid) == null) return result(1);
            for (JsonObject v : where("votes", "product_id", pid)) if (str(v, "user_id").equals(r.user())) return result(2); // 2: voted already
            insert("votes", o("user_id", r.user(), "product_id", pid, "impress_id", r.js("impress_id")));
            return result(0);
        });
        route("/wogame/gameInfos.do", r -> ok(page(map(sorted(where("articles", a -> str(a, "product_id").equals(r.js("product_id"))
                && str(a, "kind").equals("info")), desc("create_time")), ApiServer::keyed), r, 20)));
        route("/wogame/gameStrategyList.do", r -> ok(page(map(sorted(where("articles", a -> str(a, "product_id").equals(r.js("product_id"))
                && str(a, "kind").equals("strategy") && (r.js("category_id").isEmpty() || r.js("category_id").equals("0")
                || r.js("category_id").equals(str(a, "category_id")))), desc("create_time")), ApiServer::keyed), r, 20)));
        route("/wogame/strategyCategory.do", r -> {
            List<String> used = new ArrayList<>();
            for (JsonObject a : where("articles", "product_id", r.js("product_id"))) used.add(str(a, "category_id"));
            return ok(arr(where("strategy_categories", c -> used.contains(str(c, "id")))));
        });
        route("/wogame/infoDetail.do", r -> {
            JsonObject a = find("articles", "id", r.js("id"));
            return a == null ? result(1) : ok(article(a));
        });
        route("/wogame/strategyDetail.do", routes.get("/wogame/infoDetail.do"));
        route("/wogame/gameGifts.do", r -> ok(page(coupons(where("gifts", "product_id", r.js("product_id")), r.user()), r, 20)));
        route("/wogame/commentList.do", r -> ok(page(map(sorted(where("comments", "product_id", r.js("product_id")),
                desc("time")), c -> keyed(withUser(c))), r, 20)));
        route("/wogame/saveComment.do", r -> {
            String text = r.js("comments").trim();
            if (text.isEmpty() || find("games", "product_id", r.js("product_id")) == null) return result(1);
            insert("comments", o("id", ++nextId, "product_id", r.js("product_id"), "user_id", r.user(), "comments", text,
                    "time", System.currentTimeMillis(), "reply", ""));
            event(r.user(), r.js("product_id"), 0, text);
            return result(0);
        });
        route("/wogame/detail/getLikeGame.do", r -> {
            JsonObject g = find("games", "product_id", r.js("product_id"));
            JsonArray cats = g == null ? new JsonArray() : g.getAsJsonArray("category_ids");
            List<JsonObject> like = where("games", o -> !str(o, "product_id").equals(r.js("product_id")));
            Comparator<JsonObject> shared = Comparator.comparing(o -> {
                for (JsonElement c : o.getAsJsonArray("category_ids")) if (has(cats, c.getAsString())) return 0;
                return 1;
            });
            return ok(page(games(sorted(like, shared.thenComparing(desc("download_count")))), r, 4));
        });

        // gifts
        route("/wogame/interestGifts.do", r -> {
            List<String> mine = new ArrayList<>();
            for (JsonElement p : r.j.has("data") ? r.j.getAsJsonArray("data") : new JsonArray()) mine.add(p.getAsString());
            List<JsonElement> groups = giftGroups(where("games", g -> mine.contains(str(g, "product_id"))), r.user(), false);
            boolean recommend = groups.isEmpty();
            if (recommend) groups = first(giftGroups(sorted(t("games"), desc("download_count")), r.user(), false), 3);
            JsonObject reply = ok(arr(groups));
            reply.addProperty("recommend", recommend);
            return reply;
        });
        route("/wogame/otherGifts.do", r -> {
            List<JsonElement> groups = giftGroups(sorted(t("games"), desc("week_hot")), r.user(), false);
            for (JsonElement g : groups) g.getAsJsonObject().remove("gift_items");
            return ok(page(groups, r, 9));
        });
        route("/wogame/myGifts.do", r -> ok(page(map(sorted(where("claims", "user_id", r.user()), desc("time")), c -> {
            JsonObject gift = find("gifts", "id", str(c, "gift_id"));
            JsonObject g = game(str(gift, "product_id"));
            return o("title", str(gift, "title"), "start_time", num(gift, "start_time"), "end_time", num(gift, "end_time"),
                    "gift_id", num(gift, "id"), "icon_url", str(g, "icon_url"), "coupon", str(c, "coupon"));
        }), r, 20)));
        route("/wogame/showGift.do", r -> {
            JsonObject gift = find("gifts", "id", r.js("id"));
            if (gift == null) return result(1);
            JsonObject c = coupon(gift, r.user());
            c.add("game", game(str(gift, "product_id")));
            return ok(c);
        });
        route("/wogame/receiveGift.do", r -> {
            JsonObject gift = find("gifts", "id", r.js("id"));
            if (gift == null) return result(1);
            JsonObject mine = claim(str(gift, "id"), r.user());
            JsonArray codes = gift.getAsJsonArray("codes");
            int taken = where("claims", "gift_id", str(gift, "id")).size();
            boolean member = str(user(r.user()), "vip").equals("true");
            int verify = mine != null ? 1 : num(gift, "end_time") < System.currentTimeMillis() ? 2 : taken >= codes.size() ? 3
                    : str(gift, "vip").equals("true") && !member ? 4 : 0; // 4: a VIP gift for members only
            if (verify == 0) {
                mine = insert("claims", o("gift_id", str(gift, "id"), "user_id", r.user(), "coupon", codes.get(taken).getAsString(),
                        "time", System.currentTimeMillis()));
                event(r.user(), str(gift, "product_id"), 2, str(gift, "title"));
            }
            return ok(o("title", str(gift, "title"), "coupon", mine == null ? "" : str(mine, "coupon"), "verify_result", verify,
                    "game", game(str(gift, "product_id"))));
        });
        route("/wogame/vipGifts.do", r -> ok(arr(giftGroups(t("games"), r.user(), true))));

        // search
        route("/wogame/searchWordsList.do", r -> ok(db.get("search_words")));
        route("/wogame/search/recommendGameList.do", r -> ok(page(games(sorted(t("games"), desc("download_count"))), r, 4)));
        route("/appstore_agent/unistore/servicedata.do", this::appStore);

        // community
        route("/wogame/topicGroup/topicGroupList.do", r -> ok(page(map(t("groups"), this::group), r, 20)));
        route("/wogame/topicGroup/recoTopicGroup.do", r -> ok(arr(map(t("groups"), g -> o("id", str(g, "id"), "", str(g, "id"),
                "res_type", 7, "banner_url", str(g, "banner_url"), "title", str(g, "name"), "description", str(g, "description"),
                "link_id", str(g, "id"))))));
        route("/wogame/topicGroup/topicGroupDetail.do", r -> {
            JsonObject g = find("groups", "id", r.js("id"));
            return g == null ? result(1) : ok(group(g));
        });
        route("/wogame/topic/hotTopicList.do", r -> ok(arr(map(first(sorted(where("posts", "group_id", r.js("group_id")),
                Comparator.comparing(p -> -(p.getAsJsonArray("praises").size() + p.getAsJsonArray("comments").size()))), 3),
                p -> post(p, r.user())))));
        route("/wogame/topic/newTopicList.do", r -> ok(page(map(sorted(where("posts", "group_id", r.js("group_id")),
                desc("publish_time")), p -> post(p, r.user())), r, 20)));
        route("/wogame/topic/topicDetail.do", r -> {
            JsonObject p = find("posts", "id", r.js("id"));
            return p == null ? result(1) : ok(post(p, r.user()));
        });
        route("/wogame/topic/praiseList.do", r -> {
            JsonObject p = find("posts", "id", r.js("topic_id"));
            if (p == null) return result(1);
            return ok(page(map(listOf(strings(p.getAsJsonArray("praises"))), u -> json(str(user(str(u, "user_id")), "image_url"))), r, 54));
        });
        route("/wogame/topic/submitPraise.do", r -> {
            JsonObject p = find("posts", "id", r.js("topic_id"));
            if (p == null) return result(1);
            JsonArray praises = new JsonArray();
            for (JsonElement u : p.getAsJsonArray("praises")) if (!u.getAsString().equals(r.user())) praises.add(u);
            if (r.ji("type", 0) == 0) praises.add(new JsonPrimitive(r.user()));
            p.add("praises", praises);
            return result(0);
        });
        route("/wogame/topic/publishTopic.do", r -> {
            String text = r.js("topic_content").trim();
            if (find("groups", "id", r.js("group_id")) == null || (text.isEmpty() && r.p("pics").isEmpty())) return result(1);
            String id = String.valueOf(++nextId);
            StringBuilder pics = new StringBuilder();
            int n = 0;
            for (String pic : r.p("pics").split(",")) {
                if (pic.isEmpty()) continue;
                String name = "topic" + id + "_" + (++n) + ".jpg";
                uploads.put(name, Base64.getMimeDecoder().decode(pic));
                pics.append(pics.length() > 0 ? "," : "").append("{host}/img/").append(name);
            }
            insert("posts", o("id", id, "group_id", r.js("group_id"), "user_id", r.user(), "topic_content", text,
                    "topic_pic", pics.toString(), "publish_time", System.currentTimeMillis(), "praises", new JsonArray(),
                    "comments", new JsonArray()));
            JsonObject group = find("groups", "id", r.js("group_id"));
            if (!has(group.getAsJsonArray("members"), r.user())) group.getAsJsonArray("members").add(new JsonPrimitive(r.user()));
            return ok(o("id", id));
        });
        route("/wogame/topic/starList.do", r -> {
            JsonObject g = find("groups", "id", r.js("group_id"));
            return g == null ? result(1) : ok(arr(map(listOf(strings(g.getAsJsonArray("stars"))), u -> member(str(u, "user_id"), true))));
        });
        route("/wogame/topic/memberList.do", r -> {
            JsonObject g = find("groups", "id", r.js("group_id"));
            return g == null ? result(1) : ok(page(map(listOf(strings(g.getAsJsonArray("members"))), u -> member(str(u, "user_id"), false)), r, 20));
        });

        // user, "me" tab
        route("/wogame/syncUser.do", r -> {
            JsonObject u = user(r.user());
            if (!r.js("nick_name").isEmpty()) u.addProperty("nick_name", r.js("nick_name"));
            if (!r.js("image_url").isEmpty()) u.addProperty("image_url", r.js("image_url"));
            return result(0);
        });
        route("/wogame/isGameVip.do", r -> result(str(user(r.user()), "vip").equals("true") ? 0 : 1));
        route("/wogame/getUserFlow.do", r -> ok(o("available", num(user(r.user()), "flow"))));
        route("/wogame/myGameList.do", r -> {
            List<String> pkgs = new ArrayList<>();
            for (JsonElement p : r.j.has("package_name_list") ? r.j.getAsJsonArray("package_name_list") : new JsonArray()) {
                pkgs.add(p.getAsString());
            }
            return ok(arr(games(where("games", g -> pkgs.contains(str(g, "package_name"))))));
        });
        route("/wogame/saveFeedback.do", r -> {
            if (r.js("content").trim().isEmpty()) return result(1);
            insert("feedback", o("user_id", r.user(), "content", r.js("content"), "handPhone", r.js("handPhone"),
                    "time", System.currentTimeMillis()));
            return result(0);
        });
        route("/pnt-api/", this::points);

        // messages
        route("/wogame/smsUserList.do", r -> {
            List<JsonElement> out = new ArrayList<>();
            Map<String, JsonObject> bySender = new HashMap<>();
            for (JsonObject m : where("messages", m -> str(m, "to").equals(r.user()) && !m.has("delivered"))) {
                m.addProperty("delivered", true);
                JsonObject s = bySender.get(str(m, "from"));
                if (s == null) {
                    s = withUser(o("user_id", str(m, "from")));
                    s.add("messages", new JsonArray());
                    bySender.put(str(m, "from"), s);
                    out.add(s);
                }
                s.getAsJsonArray("messages").add(o("msg_id", num(m, "msg_id"), "send_time", num(m, "send_time"), "content", str(m, "content")));
            }
            return ok(arr(out));
        });
        route("/wogame/smsSysList.do", r -> {
            List<JsonObject> fresh = where("sys_messages", m -> !where("sys_seen", "user_id", r.user()).stream()
                    .anyMatch(s -> str(s, "id").equals(str(m, "id"))));
            for (JsonObject m : fresh) insert("sys_seen", o("user_id", r.user(), "id", str(m, "id")));
            return ok(arr(fresh));
        });
        route("/wogame/sendSms.do", r -> {
            String to = r.js("rcv_user_id");
            if (r.js("content").trim().isEmpty()) return result(1);
            if (find("users", "user_id", to) == null) return o("result", 2, "msg", "该用户不存在");
            if (where("forbidden", "user_id", r.user()).size() > 0) return o("result", 3, "msg", "你已被禁言");
            for (JsonObject b : where("blocks", "user_id", to)) {
                if (str(b, "block_user_id").equals(r.user())) return o("result", 3, "msg", "对方已将你屏蔽");
            }
            JsonObject m = insert("messages", o("msg_id", ++nextId, "from", r.user(), "to", to, "content", r.js("content"),
                    "send_time", System.currentTimeMillis()));
            return ok(o("msg_id", num(m, "msg_id")));
        });
        route("/wogame/blockOrPermitUser.do", r -> {
            String other = r.js("block_user_id");
            Predicate<JsonObject> mine = b -> str(b, "user_id").equals(r.user()) && str(b, "block_user_id").equals(other);
            if (where("blocks", mine).isEmpty()) {
                insert("blocks", o("id", ++nextId, "user_id", num(r.user()), "block_user_id", num(other)));
            } else {
                delete("blocks", mine);
            }
            return result(0);
        });
        route("/wogame/forbiddenUser.do", r -> {
            insert("forbidden", o("user_id", r.js("forbidden_user_id"), "by", r.user()));
            return result(0);
        });
        route("/wogame/blockUserList.do", r -> ok(arr(where("blocks", "user_id", r.user()))));
        route("/wogame/checkForbidden.do", r -> ok(o("checkResult", !where("forbidden", "user_id", r.user()).isEmpty())));

        // push messages, fetched by the stand-in push core: GET gives the messages of app appkey pending for
        // device userid, each once; POST queues a message (JSON), for one device when it names a userid
        route("/push/messages", r -> {
            if (r.ex.getRequestMethod().equals("POST")) {
                JsonObject m = copy(r.j);
                if (!m.has("pushid")) m.addProperty("pushid", ++nextId);
                if (!m.has("pushId")) m.add("pushId", m.get("pushid"));
                return ok(insert("push_messages", m));
            }
            List<JsonObject> pending = where("push_messages", m -> str(m, "appkey").equals(r.p("appkey"))
                    && (str(m, "userid").isEmpty() || str(m, "userid").equals(r.p("userid")))
                    && where("push_delivered", d -> str(d, "userid").equals(r.p("userid")) && str(d, "pushid").equals(str(m, "pushid"))).isEmpty());
            for (JsonObject m : pending) insert("push_delivered", o("userid", r.p("userid"), "pushid", str(m, "pushid")));
            return arr(pending);
        });

        // downloads and updates
        route("/wogame/getDownLoadUrl.do", r -> {
            JsonObject g = find("games", "product_id", r.p("productIndex"));
            if (g == null) return o("result", 1, "productIndex", r.p("productIndex"), "desc", "没有找到该游戏");
            return o("result", 0, "productIndex", r.p("productIndex"), "downURL",
                    "{host}/wogame/apk/" + str(g, "product_id") + ".apk", "desc", "");
        });
        route("/wogame/apk/", this::apk);
        route("/wogame/silentUpdateList.do", r -> ok(arr(map(where("games", "silent_update", "true"), g -> g.get("package_name")))));
        route("/wogame/silentUpdateSwitch.do", r -> ok(o("switch", true)));

        // flow and traffic
        route("/wogame/flow/activity/list.do", r -> ok(db.get("flow_tasks")));
        route("/wogame/flow/banner/list.do", r -> {
            JsonObject b = db.getAsJsonObject("flow_banner");
            return ok(o("name", str(b, "name"), "activies", arr(map(listOf(b.getAsJsonArray("ads")), ApiServer::keyed))));
        });
        route("/wogame/sign/task/list.do", r -> {
            boolean signed = signedToday(r.user());
            int streak = streak(r.user());
            int done = signed ? (streak - 1) % 7 + 1 : streak % 7;
            JsonArray week = new JsonArray();
            for (int i = 0; i < 7; i++) {
                JsonArray awards = new JsonArray();
                awards.add(db.getAsJsonArray("sign_awards").get(i));
                week.add(o("signed", i < done ? 1 : 0, "awards", awards));
            }
            return o("result", 0, "signed", signed, "data", week);
        });
        route("/wogame/sign/task/sign.do", r -> {
            if (signedToday(r.user())) return result(1);
            JsonObject award = db.getAsJsonArray("sign_awards").get(streak(r.user()) % 7).getAsJsonObject();
            insert("signs", o("user_id", r.user(), "day", today()));
            JsonObject u = user(r.user());
            u.addProperty("flow", num(u, "flow") + num(award, "value"));
            return ok(o("toast_msg", "签到成功，获得" + str(award, "value") + str(award, "unit") + "流量"));
        });
        route("/wogame/getUserFlowInfo.do", r -> {
            for (JsonElement p : db.getAsJsonArray("flow_orders")) {
                if (p.getAsString().equals(r.js("phone"))) return ok(o("phone", r.js("phone"), "ordered", true));
            }
            return o("result", 0, "data", null);
        });
        route("/wogame/flow/task/exec.do", r -> {
            JsonObject g = find("games", "product_id", r.js("product_id"));
            long flow = g == null ? 0 : num(g.getAsJsonObject("task"), "flowDownload");
            if (flow <= 0 || !where("tasks_done", t -> str(t, "user_id").equals(r.user())
                    && str(t, "product_id").equals(r.js("product_id"))).isEmpty()) return result(1);
            insert("tasks_done", o("user_id", r.user(), "product_id", r.js("product_id"), "task_id", r.js("task_id")));
            JsonObject u = user(r.user());
            u.addProperty("flow", num(u, "flow") + flow);
            return ok(o("toast_msg", "获得" + flow + "M流量"));
        });
        route("/wogame/addUserEvent.do", r -> {
            event(r.user(), r.js("product_id"), r.ji("type", 1), "");
            return result(0);
        });
        route("/vpn/user/bw.do", r -> {
            // the VPN's white list, the games' packages, those published since the list the phone holds
            JsonObject body = r.j.has("body") ? r.j.getAsJsonObject("body") : new JsonObject();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long since = format.parse(str(body, "date").isEmpty() ? "2015-01-01 00:00:00" : str(body, "date")).getTime();
            List<JsonElement> white = map(where("games", g -> num(g, "publish_time") > since),
                    g -> o("pkgname", str(g, "package_name"), "ctype", "1", "cstatus", "1"));
            return o("rescode", "0000", "resmsg", format.format(new java.util.Date()), "total", String.valueOf(white.size()),
                    "data", arr(white).toString());
        });
        route("/traffic/", r -> {
            JsonObject u = user(r.user());
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>流量专区</h3><p>")
                    .append(str(u, "nick_name")).append(" 可用流量 ").append(num(u, "flow")).append("M</p><ul>");
            for (JsonObject p : t("flow_packages")) {
                html.append("<li>").append(str(p, "name")).append(" ").append(str(p, "size")).append(" ").append(str(p, "price")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });

        // log sink and images
        route("/log/", r -> {
            JsonArray events = r.j.has("data") && r.j.get("data").isJsonArray() ? r.j.getAsJsonArray("data") : new JsonArray();
            for (JsonElement e : events) insert("logs", o("event", r.path.substring(5), "data", e));
            return events.size() > 0 ? "SUCCESS" : "FAILURE";
        });
        route("/img/", this::image);
    }

    // ---- handlers too long for a line ----

    /** The app-store agent: keyword search (searchresultapp) and installed-app updates (batchVersionUpgrade). */
    private Object appStore(Req r) {
        if (r.p("serviceid").equals("batchVersionUpgrade")) {
            List<JsonElement> newer = new ArrayList<>();
            for (JsonObject app : listOf(r.j.has("RANKINGAPP") ? r.j.getAsJsonArray("RANKINGAPP") : null)) {
                JsonObject g = find("games", "package_name", str(app, "packageName"));
                if (g != null && num(g, "version_code") > num(app, "versionCode")) {
                    newer.add(o("productIndex", num(g, "product_id"), "name", str(g, "game_name"), "iconURL", str(g, "icon_url"),
                            "packageName", str(g, "package_name"), "version", str(g, "version_name"), "size", num(g, "apk_size") * 1024));
                }
            }
            return o("totalCount", newer.size(), "VALRONOR", arr(newer));
        }
        List<JsonObject> hits = sorted(where("games", g -> matches(g, r.p("keyword"))), desc("download_count"));
        int count = Math.max(1, (int) num(r.p("count")));
        int from = Math.min(hits.size(), (Math.max(1, (int) num(r.p("pageNum"))) - 1) * count);
        List<JsonElement> items = map(hits.subList(from, Math.min(hits.size(), from + count)), g -> o("supplier", str(g, "sp_name"),
                "downloadCount", str(g, "download_count"), "iconurl", str(g, "icon_url"), "prdname", str(g, "game_name"),
                "packagename", str(g, "package_name"), "prdindex", str(g, "product_id"), "filesize", num(g, "apk_size") * 1024,
                "category", game(g).getAsJsonArray("categories").size() > 0
                        ? str(game(g).getAsJsonArray("categories").get(0).getAsJsonObject(), "name") : ""));
        return o("totalCount", hits.size(), "VALRONOR", arr(items));
    }

    /** The points API: POST {"<order>":{...}} to /pnt-api/pnt_api/qry/<order>, reply {"<order>":{...}}. */
    private Object points(Req r) {
        String order = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject in = r.j.has(order) ? r.j.getAsJsonObject(order) : new JsonObject();
        JsonObject u = user(str(in, "user_id").isEmpty() ? r.user() : str(in, "user_id"));
        JsonObject out;
        if (order.equals("query_point")) {
            out = o("point", num(u, "point"));
        } else if (order.equals("query_point_level")) {
            JsonObject level = t("levels").get(0);
            for (JsonObject l : t("levels")) if (num(u, "total_point") >= num(l, "total_point")) level = l;
            out = o("level", num(level, "level"), "level_name", str(level, "level_name"),
                    "total_point_value", num(u, "total_point"), "point_balance", num(u, "point"));
        } else if (order.equals("query_level_list")) {
            out = o("levels", db.get("levels"));
        } else if (order.equals("query_red_voucher")) {
            JsonObject paging = in.has("paging_param") ? copy(in.get("paging_param")) : new JsonObject();
            paging.addProperty("record_total", String.valueOf(num(u, "vouchers")));
            out = o("paging_param", paging);
        } else if (order.endsWith("_wo_voucher")) {
            // the user's vouchers (the count above), all still usable: a page of them, and no used ones
            JsonObject paging = in.has("paging_param") ? in.getAsJsonObject("paging_param") : new JsonObject();
            int size = (int) Math.max(1, num(str(paging, "page_size")));
            int count = order.startsWith("useful") ? (int) num(u, "vouchers") : 0;
            JsonArray list = new JsonArray();
            for (int i = (int) (Math.max(1, num(str(paging, "current_page"))) - 1) * size; i < count && list.size() < size; i++) {
                list.add(o("voucher_id", num(u, "user_id") * 100 + i + 1, "face_value", 500, "left_millis", 30 * DAY,
                        "sequence_number", String.valueOf(i + 1), "scope", new JsonArray()));
            }
            out = o("result_list", list);
        } else {
            Reply reply = new Reply("application/json", utf8("{}"));
            reply.status = 404;
            return reply;
        }
        return o(order, out);
    }

    /** An APK of apk_size KB of deterministic bytes, with Range support (206). */
    private Object apk(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".apk", "");
        JsonObject g = name.equals("update") ? db.getAsJsonObject("update") : find("games", "product_id", name);
        if (g == null) return null;
        int size = (int) num(g, "apk_size") * 1024;
        long from = 0;
        long to = size - 1;
        String range = r.header("Range");
        if (range.startsWith("bytes=")) {
            String[] ends = (range.substring(6) + " ").split("-");
            from = num(ends[0]);
            if (!ends[1].trim().isEmpty()) to = Math.min(to, num(ends[1]));
        }
        if (from >= size || from > to) {
            Reply reply = new Reply("application/octet-stream", new byte[0]);
            reply.status = 416;
            reply.headers.put("Content-Range", "bytes */" + size);
            return reply;
        }
        byte[] body = new byte[(int) (to + 1 - from)];
        for (int i = 0; i < body.length; i++) {
            long at = from + i;
            body[i] = (byte) (at * 31 + name.hashCode() + (at >> 8));
        }
        Reply reply = new Reply("application/vnd.android.package-archive", body);
        reply.headers.put("Accept-Ranges", "bytes");
        if (!range.isEmpty()) {
            reply.status = 206;
            reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        return reply;
    }

    /**
     * A posted topic photo, else a plain one-colour PNG whose colour comes from the name. A POST
     * (the account stand-in's portrait upload, base64 in the body) keeps the picture under the name.
     */
    private Object image(Req r) throws IOException {
        String name = r.path.substring(5);
        if (r.ex.getRequestMethod().equals("POST")) {
            uploads.put(name, Base64.getMimeDecoder().decode(r.body.trim()));
            return ok(o("url", "{host}/img/" + name));
        }
        if (uploads.containsKey(name)) return new Reply("image/jpeg", uploads.get(name));
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int w = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Reply("image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        int[] words = {data.length, (int) crc.getValue()};
        out.write(int32(words[0]));
        out.write(head);
        out.write(data);
        out.write(int32(words[1]));
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
