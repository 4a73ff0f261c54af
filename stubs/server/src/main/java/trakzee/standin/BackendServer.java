/*
 * Stands in for the fleet-tracking backend that the app talks to, which can't be had: one HTTP
 * server on loopback that answers the app's mobileservice API (MobileService), the support-ticket
 * CRM API, the e-lock API, the geocoder and the server-key lookup (SideServices); a WebSocket
 * endpoint for widget/WebSocketService (WebSocketEndpoint); and the live positions that it
 * publishes to the MQTT broker (LivePositions, when a broker listens), with the camera snapshots
 * it answers there (CameraSnapshots, whose pictures it serves at /snapshot/<file>), and the
 * vehicle documents uploaded (VehicleDocuments, served at /documents/<vehicle>/<file>) and the
 * receipts of the vehicle activations' uploads (VehicleActivation, at /receipts/<receipt_no>.txt).
 *
 * Settings (system properties, or start(port) from code):
 *   stub.port       HTTP port, default 8085; the base URL is http://127.0.0.1:<port>/
 *   stub.ws.port    WebSocket port, default HTTP port + 1
 *   stub.mqtt.host  MQTT broker, default 127.0.0.1;  stub.mqtt.port, default 1883
 * Start: `java -cp <class path> trakzee.standin.BackendServer [port]`, or from a test:
 * `BackendServer s = new BackendServer(); s.start(8085); ... s.stop();`
 */
package trakzee.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8085;
    private static final String HOST = "127.0.0.1";

    private HttpServer http;
    private WebSocketEndpoint webSocket;
    private LivePositions positions;
    private CameraSnapshots snapshots;
    private Records db;
    private MobileService mobile;
    private SideServices side;
    private int port;

    /** The HTTP port from the stub.port setting (default 8085). */
    public static int configuredPort() {
        return Integer.getInteger("stub.port", DEFAULT_PORT);
    }

    /** Starts on the configured port. */
    public synchronized void start() throws IOException {
        start(configuredPort());
    }

    public synchronized void start(int port) throws IOException {
        if (http != null) return;
        this.port = port;
        db = new Records();
        Fleet fleet = new Fleet(db);
        mobile = new MobileService(this, db, fleet);
        side = new SideServices(this, db);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 64);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        webSocket = new WebSocketEndpoint(db);
        webSocket.start(HOST, webSocketPort());
        positions = new LivePositions(fleet, mqttHost(), mqttPort());
        positions.start();
        snapshots = new CameraSnapshots(this, db, mqttHost(), mqttPort());
        snapshots.start();
    }

    public synchronized void stop() {
        if (positions != null) positions.stop();
        if (snapshots != null) snapshots.stop();
        if (webSocket != null) webSocket.stop();
        if (http != null) http.stop(0);
        http = null;
        webSocket = null;
        positions = null;
        snapshots = null;
    }

    public int port() {
        return port;
    }

    /** The base URL that the app's settings point at: http://127.0.0.1:<port>/ */
    public String baseUrl() {
        return "http://" + HOST + ":" + port + "/";
    }

    public String webSocketUrl() {
        return "ws://" + HOST + ":" + webSocketPort() + "/";
    }

    String host() {
        return HOST;
    }

    int webSocketPort() {
        return Integer.getInteger("stub.ws.port", port + 1);
    }

    String mqttHost() {
        return System.getProperty("stub.mqtt.host", HOST);
    }

    int mqttPort() {
        return Integer.getInteger("stub.mqtt.port", 1883);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("Backend stand-in at " + server.baseUrl() + " (WebSocket " + server.webSocketUrl()
                + ", MQTT " + server.mqttHost() + ":" + server.mqttPort() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            JsonObject params = new JsonObject();
            addQuery(params, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            JsonElement json = parseBody(params, files, body, type == null ? "" : type);
            String cookie = cookie(ex.getRequestHeaders().get("Cookie"));
            if (path.endsWith("mobileservice")) {
                MobileService.Call call = new MobileService.Call();
                call.method = params.has("method") ? params.get("method").getAsString() : "";
                call.params = params;
                call.cookie = cookie;
                call.files = files;
                JsonObject answer = mobile.handle(call);
                if (call.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", call.setCookie);
                log(ex, call.method, answer);
                send(ex, 200, "application/json", answer.toString());
                return;
            }
            if (path.startsWith("/documents/")) {
                byte[] file = mobile.documentFile(path.substring("/documents/".length()));
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    if (file != null) out.write(file);
                }
                return;
            }
            if (path.startsWith("/receipts/")) {
                byte[] file = mobile.receiptFile(path.substring("/receipts/".length()));
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    if (file != null) out.write(file);
                }
                return;
            }
            if (path.startsWith("/snapshot/")) {
                byte[] png = snapshots.image(path.substring("/snapshot/".length()));
                ex.getResponseHeaders().set("Content-Type", png == null ? "application/json" : "image/png");
                ex.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    if (png != null) out.write(png);
                }
                return;
            }
            SideServices.Reply reply = side.handle(ex.getRequestMethod(), path, params, json, new String(body, StandardCharsets.UTF_8));
            if (reply == null) {
                send(ex, 404, "application/json", "{\"message\":\"not found\"}");
            } else {
                send(ex, reply.status, reply.type, reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static void log(HttpExchange ex, String method, JsonObject answer) {
        if (Boolean.getBoolean("stub.quiet")) return;
        System.out.println("[stand-in] " + method + " -> " + answer.get("result").getAsString()
                + (answer.get("message").getAsString().isEmpty() ? "" : " (" + answer.get("message").getAsString() + ")"));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String cookie(List<String> headers) {
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith("JSESSIONID=")) return p.substring("JSESSIONID=".length());
            }
        }
        return null;
    }

    private static void addQuery(JsonObject params, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) params.addProperty(k, v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Reads a JSON, form or multipart body into the parameters; gives back the JSON body itself. */
    private static JsonElement parseBody(JsonObject params, Map<String, byte[]> files, byte[] body, String type) {
        String text = new String(body, StandardCharsets.UTF_8);
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(params, files, new String(body, StandardCharsets.ISO_8859_1), m.group(1));
            return null;
        }
        if (lower.contains("x-www-form-urlencoded")) {
            addQuery(params, text);
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                JsonElement json = JsonParser.parseString(trimmed);
                if (json.isJsonObject()) {
                    for (String k : json.getAsJsonObject().keySet()) params.add(k, json.getAsJsonObject().get(k));
                } else {
                    params.add("_body", json);
                }
                return json;
            } catch (RuntimeException e) {
                params.addProperty("_body", text);
                return null;
            }
        }
        if (trimmed.contains("=") && !trimmed.contains(" ")) {
            addQuery(params, trimmed);
        } else if (!trimmed.isEmpty()) {
            params.addProperty("_body", text);
        }
        return null;
    }

    /** Multipart text parts become parameters; a file part is noted by its file name, its bytes kept in files. */
    private static void multipart(JsonObject params, Map<String, byte[]> files, String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                params.addProperty(name.group(1), file.group(1));
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                continue;
            }
            String text = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String t = text.trim();
            // Retrofit's Gson converter writes a String part as a JSON string, quotes included.
            if ((t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"))
                    || (t.length() > 1 && t.startsWith("\"") && t.endsWith("\""))) {
                try {
                    params.add(name.group(1), JsonParser.parseString(t));
                    continue;
                } catch (RuntimeException ignored) {
                    // plain text after all
                }
            }
            params.addProperty(name.group(1), text);
        }
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
