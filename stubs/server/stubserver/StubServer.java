/*
 * Stand-in for the app's API servers (the real ones cannot be had). A small HTTP server on loopback that
 * answers every Callapi endpoint from the data files in stubs/data, computing each answer from the request
 * (pages, category and keyword filters, a uid per device, statistics counts, stored posts), and serves the
 * placeholder media in stubs/data/files. start() makes it the JVM's HTTP proxy, so the app's own hosts
 * (Constant.BaseUrl1, Constant.BaseUrl4, the live-wallpaper host) reach it whatever their name.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class StubServer {
    private static StubServer instance;

    private final HttpServer server;
    private final File dir;
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, List<Map<String, String>>> posts = new HashMap<>();
    private final Map<String, Long> uids = new HashMap<>();

    private StubServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the server once on a free port and routes the JVM's http:// requests through it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(0, dataDir());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox loads its own copy of this class, so every start points the JVM's
        // proxy at the server of the caller's copy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        return instance;
    }

    public static synchronized StubServer get() {
        return instance;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        synchronized (StubServer.class) {
            instance = null;
        }
    }

    /** Requests seen by an endpoint, named by its path ("app/uid") or its last part ("uid"). */
    public synchronized int count(String endpoint) {
        int n = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (matches(e.getKey(), endpoint)) n += e.getValue();
        }
        return n;
    }

    /** The parameters of every POST an endpoint received, oldest first. */
    public synchronized List<Map<String, String>> stored(String endpoint) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : posts.entrySet()) {
            if (matches(e.getKey(), endpoint)) list.addAll(e.getValue());
        }
        return list;
    }

    /** Runs the server on its own: port from the first argument, else a free one. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, dataDir());
        System.out.println(s.port());
    }

    private static boolean matches(String path, String endpoint) {
        return path.equals(endpoint) || path.endsWith("/" + endpoint);
    }

    private static File dataDir() {
        return new File(System.getProperty("stubserver.data", "stubs/data")).getAbsoluteFile();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (this) {
                counts.merge(path, 1, Integer::sum);
                if ("POST".equals(ex.getRequestMethod())) {
                    posts.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
                }
            }
            if (path.startsWith("files/")) {
                file(ex, path.substring(6));
                return;
            }
            JsonObject answer = answer(path, params);
            if (answer == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "app/uid": {
                String imei = p.getOrDefault("imei", "");
                if (imei.isEmpty()) return error("缺少设备号");
                Long uid = uids.get(imei);
                if (uid == null) {
                    uid = 10001L + uids.size();
                    uids.put(imei, uid);
                }
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                return ok(path, o);
            }
            case "app/channel":
                return ok(path, data("channel.json"));
            case "app/config":
                return ok(path, data("config.json"));
            case "app/statistics": {
                int n = 0;
                for (Map<String, String> post : posts.getOrDefault(path, new ArrayList<>())) {
                    if (String.valueOf(post.get("type")).equals(p.get("type"))) n++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("type", p.get("type"));
                o.addProperty("count", n);
                return ok(path, o);
            }
            case "app/feedback":
                if (p.getOrDefault("content", "").trim().isEmpty()) return error("请填写反馈内容!");
                return ok(path, new JsonObject());
            case "app/random": {
                JsonArray videos = data("videos.json").getAsJsonArray();
                return ok(path, myVideo(videos.get(new Random().nextInt(videos.size())).getAsJsonObject()));
            }
            case "app/colres": {
                JsonArray rings = data("rings.json").getAsJsonArray();
                int start = Math.max(0, num(p, "start", 0));
                int end = Math.min(rings.size(), num(p, "end", rings.size()));
                JsonArray list = new JsonArray();
                for (int i = start; i < end; i++) list.add(rings.get(i));
                return ok(path, list);
            }
            case "app/video": {
                JsonArray list = new JsonArray();
                for (JsonElement e : page(data("videos.json").getAsJsonArray(), num(p, "page", 1) - 1, num(p, "pageSize", 10))) {
                    JsonObject v = e.getAsJsonObject(), m = new JsonObject();
                    m.add("name", v.get("name"));
                    m.add("thumb", v.get("cover"));
                    m.add("url", v.get("url"));
                    list.add(m);
                }
                return ok(path, list);
            }
            case "media/newvideo":
            case "media/video": {
                JsonArray list = new JsonArray();
                for (JsonElement e : page(data("videos.json").getAsJsonArray(), num(p, "page", 1) - 1, num(p, "pageSize", 10))) {
                    list.add(myVideo(e.getAsJsonObject()));
                }
                return ok(path, list);
            }
            case "media/wplist":
            case "media/tagcontext": {
                JsonArray tagged = new JsonArray();
                for (JsonElement e : data("media.json").getAsJsonArray()) {
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cates")) {
                        if (c.getAsJsonObject().get("type").getAsString().equals(p.get("tagId"))) {
                            tagged.add(e);
                            break;
                        }
                    }
                }
                return ok(path, page(tagged, num(p, "page", 0), 10));
            }
            case "media/search": {
                String keyword = p.getOrDefault("keyword", "").trim();
                boolean still = "1".equals(p.get("bStatic"));
                JsonArray found = new JsonArray();
                for (JsonElement e : data("media.json").getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    StringBuilder text = new StringBuilder(m.get("describe").getAsString());
                    for (JsonElement c : m.getAsJsonArray("cates")) text.append(' ').append(c.getAsJsonObject().get("name").getAsString());
                    if (!keyword.isEmpty() && m.has("videoUrl") != still && text.toString().contains(keyword)) found.add(m);
                }
                return ok(path, page(found, num(p, "page", 0), 10));
            }
            case "media/category":
                return ok(path, data("categories.json"));
            case "media/hotlist": {
                JsonArray list = new JsonArray();
                for (JsonElement e : page(data("categories.json").getAsJsonArray(), 0, num(p, "pageSize", 10))) {
                    JsonObject c = new JsonObject();
                    c.add("id", e.getAsJsonObject().get("id"));
                    c.add("name", e.getAsJsonObject().get("name"));
                    list.add(c);
                }
                return ok(path, list);
            }
            case "media/newslist": {
                JsonArray list = new JsonArray();
                for (JsonElement e : page(data("media.json").getAsJsonArray(), num(p, "page", 1) - 1, num(p, "pageSize", 10))) {
                    JsonObject m = e.getAsJsonObject(), s = new JsonObject();
                    s.add("id", m.get("wpID"));
                    s.add("title", m.get("describe"));
                    s.add("logo", m.get("thumbnailUrl"));
                    s.add("sourceurl", m.get("imgUrl"));
                    s.addProperty("status", 1);
                    list.add(s);
                }
                return ok(path, list);
            }
            case "wallpaper/types":
                return ok(path, paged(data("wallpapers.json").getAsJsonObject().getAsJsonArray("types"), 1, 100));
            case "wallpaper/category": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data("wallpapers.json").getAsJsonObject().getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("parent").getAsString().equals(p.get("categoryId"))) {
                        JsonObject s = new JsonObject();
                        s.add("id", c.get("id"));
                        s.add("name", c.get("name"));
                        list.add(s);
                    }
                }
                return ok(path, list);
            }
            case "wallpaper/images": {
                JsonArray items = new JsonArray();
                for (JsonElement e : data("wallpapers.json").getAsJsonObject().getAsJsonArray("images")) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("categoryId").getAsString().equals(p.get("categoryId"))) {
                        JsonObject item = new JsonObject();
                        item.add("categoryId", d.get("categoryId"));
                        item.addProperty("contentType", 1);
                        item.addProperty("typeCode", 1);
                        JsonArray details = new JsonArray();
                        details.add(d);
                        item.add("details", details);
                        items.add(item);
                    }
                }
                JsonObject img = new JsonObject();
                img.add("returnObj", paged(items, num(p, "page", 1), num(p, "pageSize", 16)));
                return ok(path, img);
            }
            case "wallpaper/live": {
                JsonArray items = new JsonArray();
                for (JsonElement e : data("videos.json").getAsJsonArray()) {
                    JsonObject v = e.getAsJsonObject(), d = new JsonObject();
                    d.add("id", v.get("id"));
                    d.add("title", v.get("name"));
                    d.add("movUrl", v.get("url"));
                    d.add("smallUrl", v.get("cover"));
                    d.add("authorAvatar", v.get("head"));
                    items.add(d);
                }
                return ok(path, paged(items, num(p, "page", 1), num(p, "pageSize", 10)));
            }
            default:
                return null;
        }
    }

    /** One page (0-based) of a list. */
    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, page) * size; i < all.size() && i < (Math.max(0, page) + 1) * size; i++) list.add(all.get(i));
        return list;
    }

    /** The wallpaper server's page object (1-based page index). */
    private static JsonObject paged(JsonArray all, int pageIndex, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("totalSize", all.size());
        o.addProperty("pageIndex", pageIndex);
        o.addProperty("pageSize", size);
        o.addProperty("totalPageCount", (all.size() + size - 1) / size);
        o.add("list", page(all, pageIndex - 1, size));
        return o;
    }

    /** A video as the app's feeds read it: the address percent-encoded. */
    private static JsonObject myVideo(JsonObject v) throws UnsupportedEncodingException {
        JsonObject m = new JsonObject();
        m.add("id", v.get("id"));
        m.addProperty("url", URLEncoder.encode(v.get("url").getAsString(), "UTF-8"));
        m.add("cover", v.get("cover"));
        m.add("head", v.get("head"));
        return m;
    }

    /** Success: code 200 on the app server, 0 on the media and wallpaper servers; retcode 0; status 1. */
    private static JsonObject ok(String path, JsonElement payload) {
        return envelope(path.startsWith("app/") ? 200 : 0, 0, 1, "success", payload);
    }

    private static JsonObject error(String msg) {
        return envelope(400, 400, 0, msg, null);
    }

    private static JsonObject envelope(int code, int retcode, int status, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("retcode", retcode);
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("body", payload);
        o.add("data", payload);
        return o;
    }

    private JsonElement data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Serves a media file, whole or the byte range asked for. */
    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(dir, "files/" + name);
        if (name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] r = range.substring(6).split("-", -1);
            int from = r[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
            int to = r[0].isEmpty() || r[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(r[1]));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(bytes, from, part, 0, part.length);
            send(ex, 206, type, part);
            return;
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        byte[] b = in.readAllBytes();
        in.close();
        return b;
    }
}
