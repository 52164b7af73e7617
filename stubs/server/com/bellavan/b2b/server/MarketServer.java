// Replacement for the marketplace HTTP API, written here for tests and the start: the HTTP side.
// A com.sun.net.httpserver server on a free loopback port; a small router (path -> handler); request
// parsing (JSON body, form fields, query, path params, multipart); replies as JSON in the app's bean
// shapes. The data lives in Store; the endpoints in UserApi and HomeApi.
package com.bellavan.b2b.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MarketServer {

    /** One endpoint: computes the reply (an envelope with the bean's fields) from the store and the request. */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** A file part of a multipart body. */
    public static final class Part {
        public final String fileName;
        public final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A parsed request: query, form fields, JSON body members and path params all land in params. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String remote;
        public final JsonObject params = new JsonObject();
        public final Map<String, Part> files = new LinkedHashMap<>();

        Request(String method, String path, String remote) {
            this.method = method;
            this.path = path;
            this.remote = remote;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String name, int fallback) {
            String s = str(name);
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final List<Object[]> routes = new ArrayList<>(); // {Pattern, Handler, param names}
    public final Store store;
    private String[] xmpp; // host, port, service; null: no XMPP server
    String scanVin; // the VIN the text-recognition stand-in finds in the next picture; null: none

    private MarketServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(threads);
        new UserApi(this).register();
        new HomeApi(this).register();
        new StoreApi(this).register();
        new ProductApi(this).register();
        new MyDataApi(this).register();
        new ReturnApi(this).register();
        new DemandApi(this).register();
        new ChatApi(this).register();
        new OrderApi(this).register();
    }

    /** Starts on a free loopback port with the seed data of stubs/server/seed.json. */
    public static MarketServer start() throws IOException {
        MarketServer server = new MarketServer(Store.load(new File("stubs/server/seed.json")));
        server.http.start();
        System.out.println("[server] marketplace API at " + server.url());
        return server;
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** The base URL for NetworkConfig.apiBaseUrl (ends with "/"). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The XMPP server where registered users get their accounts (user = mobile, password = IM
     * token); the users already in the store (the seed's sellers) get theirs now.
     */
    public void useXmpp(String host, int port, String service) throws Exception {
        xmpp = new String[]{host, String.valueOf(port), service};
        synchronized (store) {
            for (Store.User user : store.users) {
                createXmppAccount(user);
            }
        }
    }

    /** The SMS code last "sent" to this mobile (what the user would read on the phone), or null. */
    public String captchaSentTo(String mobile) {
        synchronized (store) {
            return store.captchas.get(mobile);
        }
    }

    /** Sets the VIN that the next scan of a driving licence (need/common/scanVinFromImage.do) finds; null: none. */
    public void setScanVin(String vin) {
        synchronized (store) {
            scanVin = vin;
        }
    }

    void createXmppAccount(Store.User user) throws Exception {
        if (xmpp == null) {
            return;
        }
        org.jivesoftware.smack.ConnectionConfiguration config =
                new org.jivesoftware.smack.ConnectionConfiguration(xmpp[0], Integer.parseInt(xmpp[1]), xmpp[2]);
        config.setSecurityMode(org.jivesoftware.smack.ConnectionConfiguration.SecurityMode.disabled);
        org.jivesoftware.smack.XMPPConnection connection = new org.jivesoftware.smack.XMPPConnection(config);
        connection.connect();
        try {
            connection.getAccountManager().createAccount(user.mobile, user.imToken);
        } finally {
            connection.disconnect();
        }
    }

    /** Serves bytes apart from the JSON router (downloads such as the release's APK) under a path prefix. */
    void rawContext(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext("/" + prefix, handler);
    }

    /** Adds a route; "{name}" in the path is a path param (e.g. "upgrade/android/{version_code}.do"). */
    public void route(String path, Handler handler) {
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        int at = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(at, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            at = m.end();
        }
        regex.append(Pattern.quote(path.substring(at)));
        routes.add(new Object[]{Pattern.compile(regex.toString()), handler, names});
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            // "/a.do" and "//a.do" (absolute URLs of the app with a doubled slash) are one path; the
            // URI's text, as a URI would read "//a" as a host
            String path = exchange.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            Request request = new Request(exchange.getRequestMethod(), path,
                    exchange.getRemoteAddress().getAddress().getHostAddress());
            Handler handler = match(request);
            if (handler == null) {
                status = 404;
                reply = fail(404, "网址未找到");
            } else {
                parse(exchange, request);
                synchronized (store) {
                    reply = handler.handle(request);
                }
            }
            System.out.println("[server] " + request.method + " " + path + " " + request.params + " -> " + reply.get("code"));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(500, "服务器出错: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Handler match(Request request) {
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[0]).matcher(request.path);
            if (m.matches()) {
                List<String> names = (List<String>) route[2];
                for (int i = 0; i < names.size(); i++) {
                    request.params.addProperty(names.get(i), decode(m.group(i + 1)));
                }
                return (Handler) route[1];
            }
        }
        return null;
    }

    private static void parse(HttpExchange exchange, Request request) throws IOException {
        fields(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8), request.params);
        } else { // JSON, as the app's Gson converter sends it
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    request.params.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private static void fields(String form, JsonObject into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.addProperty(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Splits a multipart body at its boundary: text parts to params, file parts to files. */
    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so offsets are byte offsets
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split);
            byte[] data = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    request.files.put(name.group(1), new Part(file.group(1), data));
                } else {
                    request.params.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- replies (BaseBean: result, code, message)

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", true);
        reply.addProperty("code", 0);
        reply.addProperty("message", "成功");
        return reply;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", false);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject fail(String message) {
        return fail(1, message);
    }

    static JsonElement tree(Object bean) {
        return GSON.toJsonTree(bean);
    }
}
