// Stands in for the shop's API server (the backend behind http/ProjectApi), which can't be had.
// A small working replacement on 127.0.0.1 (the JDK's com.sun.net.httpserver): it answers every
// ProjectApi path that MainRequest calls, as Retrofit sends them (form fields, the multipart
// upload, GET with the "data" JSON and the YZ-* headers), with the ResponseBean envelope
// {re_code, re_message, re_result}. State is kept in memory (State), seeded from
// stubs/server/catalogue.json (Catalogue); every answer is computed from that state and the
// request. It also answers the nearby and place searches that MapPresenter sends to the outside
// location service, from the place list, and serves uploads, images and rule pages. It prints
// SMS codes (it stands in for the SMS gateway) and WeChat codes to its log. Payments are never
// completed by the server: only markPaid, a test's own call, marks an order paid.
//
// Alone: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
//        -Dexec.mainClass=com.zenbetor.shibangda.server.ShopServer [-Dexec.args=8090]
package com.zenbetor.shibangda.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** The system properties that point the app at this server (read where the app takes its URLs). */
    public static final String API_URL_PROPERTY = "shibangda.api.url";
    public static final String PLACES_URL_PROPERTY = "shibangda.places.url";

    static final String API_PATH = "/index.php/api/Replenish/";
    static final String PLACES_PATH = "/location/scenario/v1/";
    static final String SECRET = "shibangda-stand-in";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 PNG, the picture behind every catalogue image name. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** One API path: computes re_result from the request and the state, or throws ApiError. */
    interface Route {
        Object handle(Req req);
    }

    /** A failed call: its code (ProjectApi.ApiCode) and message become re_code and re_message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The parameters of one call: form fields, multipart parts or the GET "data" JSON. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        State st;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user that the session names, or null. */
        State.User userOrNull() {
            String id = st.sessions.get(p("session"));
            return id == null ? null : st.users.get(id);
        }

        State.User user() {
            State.User u = userOrNull();
            if (u == null) throw new ApiError(1004, "请先登录");
            return u;
        }

        /** One page of the list by offset and rows. */
        <T> List<T> page(List<T> list) {
            int offset = Math.max(0, i("offset", 0));
            int rows = i("rows", 10);
            if (rows <= 0) rows = 10;
            return offset >= list.size() ? new ArrayList<>()
                    : new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + rows)));
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    final State state;
    private final Map<String, Route> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        state = new State(Catalogue.load());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state.origin = "http://127.0.0.1:" + http.getAddress().getPort();
        AccountApi.register(routes);
        ShopApi.register(routes);
        OrderApi.register(routes);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---- The Java API that tests use --------------------------------------------------------

    /** Starts a server on 127.0.0.1 at the port, or at a free one when port is 0. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("shop server: " + e, e);
        }
    }

    /** Stops the server; the properties that point at it are cleared. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty(API_URL_PROPERTY))) System.clearProperty(API_URL_PROPERTY);
        if (placesUrl().equals(System.getProperty(PLACES_URL_PROPERTY))) System.clearProperty(PLACES_URL_PROPERTY);
    }

    /** The API base URL (ends with "/"), what RxHttpRequestSetting.getBaseUrl should give. */
    public String baseUrl() {
        return state.origin + API_PATH;
    }

    /** The base URL of the location service paths (nearbysearch, placesearch). */
    public String placesUrl() {
        return state.origin + PLACES_PATH;
    }

    /** Sets the system properties that point the app at this server; returns this server. */
    public ShopServer pointAppHere() {
        System.setProperty(API_URL_PROPERTY, baseUrl());
        System.setProperty(PLACES_URL_PROPERTY, placesUrl());
        return this;
    }

    /** The latest SMS code sent to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    /**
     * A one-time WeChat authorization code for the WeChat user (what WeChat hands the app after the
     * user agrees); the app sends it to log in or to bind WeChat.
     */
    public String wechatCode(String openid, String nickname) {
        synchronized (state) {
            String code = "wx" + state.hex(16);
            state.wechatCodes.put(code, openid);
            state.wechatNames.put(openid, nickname == null ? "" : nickname);
            log("WeChat code for " + openid + ": " + code);
            return code;
        }
    }

    /** Marks the order (its id or order number) paid, as the payment service's notice would. */
    public void markPaid(String orderId) {
        synchronized (state) {
            OrderApi.markPaid(state, orderId);
        }
    }

    /** The supplier accepts the paid order and dispatches it, so it waits for receipt. */
    public void ship(String orderId) {
        synchronized (state) {
            OrderApi.ship(state, orderId);
        }
    }

    /** Ids of the user's orders (the user by phone), newest first. */
    public List<String> orderIds(String phone) {
        synchronized (state) {
            List<String> ids = new ArrayList<>();
            State.User u = state.userByMobi(phone);
            for (State.Order o : state.orders.values()) {
                if (u != null && o.userId.equals(u.id)) ids.add(0, o.id);
            }
            return ids;
        }
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop server replacement at " + server.baseUrl());
        System.out.println("Place search at " + server.placesUrl());
        System.out.println("Point the app at it with -D" + API_URL_PROPERTY + "=" + server.baseUrl()
                + " -D" + PLACES_URL_PROPERTY + "=" + server.placesUrl() + "; Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API_PATH)) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api(ex, path)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(PLACES_PATH)) {
                Req req = parse(ex);
                Object places;
                synchronized (state) {
                    places = Places.search(state.cat, path.substring(PLACES_PATH.length()), req);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(places).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] data;
                synchronized (state) {
                    data = state.files.get(name);
                }
                if (data == null && !name.startsWith("upload/")) data = PNG;
                if (data == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", data);
            } else if (path.startsWith("/pages/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring("/pages/".length()), parse(ex)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> api(HttpExchange ex, String path) throws IOException {
        // Two paths are written with a trailing space in ProjectApi; it arrives as "%20".
        String name = path.substring(API_PATH.length()).trim();
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Req req = parse(ex);
            if (!name.equals("public/get-sign")) checkSign(ex, req);
            Route route = routes.get(name);
            if (route == null) throw new ApiError(1001, "接口不存在：" + name);
            Object result;
            synchronized (state) {
                result = route.handle(req);
            }
            envelope.put("re_code", 0);
            envelope.put("re_message", "请求成功");
            envelope.put("re_result", result);
        } catch (ApiError e) {
            envelope.put("re_code", e.code);
            envelope.put("re_message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("re_code", 5000);
            envelope.put("re_message", "服务器开小差了，请稍后再试");
        }
        if (Boolean.getBoolean("shibangda.server.verbose")) log(name + " -> " + envelope.get("re_code"));
        return envelope;
    }

    /** YZ-token must be the sign that public/get-sign gave for YZ-time; a GET also carries YZ-sign over its data. */
    private static void checkSign(HttpExchange ex, Req req) {
        String time = header(ex, "YZ-time");
        if (time.isEmpty() || !md5(SECRET + time).equals(header(ex, "YZ-token"))) {
            throw new ApiError(1001, "签名无效，请重新获取");
        }
        String data = req.params.get("\0data");
        if (data != null && !md5(md5(data + time)).equals(header(ex, "YZ-sign"))) {
            throw new ApiError(1002, "参数签名错误");
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.st = state;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, req.params);
        String data = req.params.remove("data");
        if (data != null) {
            // GET: every parameter travels as one JSON object in "data" (PublicParamsInterceptor).
            req.params.put("\0data", data);
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(data, JsonObject.class).entrySet()) {
                req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String type = header(ex, "Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type.startsWith("multipart/form-data")) {
            multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                req.files.put(name, content);
                req.fileNames.put(name, fileName);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The rule, invitation and goods pages that the app opens in its WebView. */
    private String page(String name, Req req) {
        String title, text;
        synchronized (state) {
            Catalogue.Goods g = name.startsWith("goods/") ? state.cat.goods(name.substring(6)) : null;
            JsonObject pages = state.cat.confObj("pages");
            if (g != null) {
                title = g.name;
                text = g.subhead + "。" + g.intro;
            } else if (name.equals("invite")) {
                title = state.cat.confObj("invite").get("title").getAsString();
                text = "邀请码：" + req.p("code");
            } else if (pages.has(name)) {
                title = "规则说明";
                text = pages.get(name).getAsString();
            } else {
                title = "食邦达";
                text = "页面不存在";
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
