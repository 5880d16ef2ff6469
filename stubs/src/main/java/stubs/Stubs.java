// Stand-in for the app's servers: every https host the app calls (*.example, see HOSTS) is answered by this one HTTPS
// server on 127.0.0.1:443 (TLS from a private Conscrypt provider, a key pair for all the hosts made with the JDK keytool).
// The JVM finds it through -Djdk.net.hosts.file and trusts it through -Djavax.net.ssl.trustStore (files made by setup()).
// One server per JVM, kept in System.getProperties() so that Robolectric's sandbox class loaders share it and its state.
// Api.java answers each URL; what the server "sends" by SMS or mail (OTPs) is kept in outbox() for tests to read.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Stubs {
    public static final String[] HOSTS = {"api.example", "api.transit.example", "busservice.example", "commuter.example",
            "mobile-api.example", "mobileapi.example", "mobileapi.transit.example", "mobileapibeta.example",
            "paymentgateway.example", "portal-api.example", "portal.example", "portal.transit.example", "portalapi.example",
            "portalapi.transit.example", "routesapi.transit.example", "schedule-api.example", "stops.example",
            "transit-api.example", "transit-portal.example", "transit.example", "transitapi.example", "versioncheck.example"};
    public static final String PASS = "changeit";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String KEY = "stubs.Stubs.state";

    /** Starts the server once per JVM; later calls, from any class loader, do nothing. */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            Map<String, Object> st = state();
            if (st.containsKey("server")) return;
            File dir = setup(new File(System.getProperty("stubs.dir", "target/stubs")));
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", new File(dir, "truststore.p12").getAbsolutePath());
                System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) { ks.load(in, PASS.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            // JDK server engines break once Robolectric puts Conscrypt first among providers: use a private Conscrypt.
            SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubs.port", 443)), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ctx));
            server.createContext("/", Stubs::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubs"); t.setDaemon(true); return t; }));
            server.start();
            st.put("server", server);
            System.err.println("[stubs] serving " + HOSTS.length + " hosts on " + server.getAddress());
        }
    }

    /** {@code Stubs} starts the server and waits; {@code Stubs --setup DIR} only writes the key stores and hosts file. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--setup")) {
            setup(new File(args.length > 1 ? args[1] : "target/stubs"));
            return;
        }
        start();
        Thread.currentThread().join();
    }

    /** Writes DIR/server.p12 (key pair for HOSTS), DIR/truststore.p12 and DIR/hosts (every host at 127.0.0.1) if missing. */
    public static File setup(File dir) throws Exception {
        File ks = new File(dir, "server.p12"), ts = new File(dir, "truststore.p12"), cert = new File(dir, "server.crt");
        Files.createDirectories(dir.toPath());
        Files.writeString(new File(dir, "hosts").toPath(), "127.0.0.1 localhost " + String.join(" ", HOSTS) + "\n");
        if (ks.isFile() && ts.isFile()) return dir;
        ks.delete();
        ts.delete();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        run(keytool, "-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOSTS[0], "-ext", "SAN=dns:" + String.join(",dns:", HOSTS) + ",dns:localhost,ip:127.0.0.1",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", PASS);
        run(keytool, "-exportcert", "-rfc", "-alias", "stubs", "-keystore", ks.getPath(), "-storepass", PASS, "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "stubs", "-file", cert.getPath(), "-keystore", ts.getPath(),
                "-storetype", "PKCS12", "-storepass", PASS);
        return dir;
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + ": " + out);
    }

    // ---- state shared by every class loader (java.util types only) ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        synchronized (System.getProperties()) {
            return (Map<String, Object>) System.getProperties().computeIfAbsent(KEY, k -> new ConcurrentHashMap<String, Object>());
        }
    }
    /** What a server keeps under name (e.g. "emergencies"), one map per row, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) state().computeIfAbsent(name, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }
    static synchronized int nextId(String name, int first) {
        int n = (int) state().getOrDefault("id." + name, first - 1) + 1;
        state().put("id." + name, n);
        return n;
    }

    /** Messages the servers sent by SMS or mail, oldest first: to, text, otp (when there is one). */
    public static List<Map<String, Object>> outbox() { return table("outbox"); }

    /** The last OTP sent to a mobile number or mail address, or null. */
    public static String lastOtp(String to) {
        String otp = null;
        for (Map<String, Object> m : outbox()) if (to.equals(m.get("to")) && m.get("otp") != null) otp = (String) m.get("otp");
        return otp;
    }

    /** Payments opened on the gateway stand-in: id, kind, amount, paid. */
    public static List<Map<String, Object>> payments() { return table("payments"); }

    /** A test's own call: marks a gateway payment paid (its page then ends on the success URL). */
    public static boolean markPaid(String id) {
        for (Map<String, Object> p : payments()) if (p.get("id").equals(id)) { p.put("paid", true); return true; }
        return false;
    }


    // ---- HTTP ----

    /** A request: host, path, and every parameter sent (query, form, JSON or multipart body, then headers). */
    static final class Req {
        String host, path, method, body;
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> fileNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonElement json;

        /** The first of the named parameters that was sent and is not empty, else "". */
        String s(String... names) {
            for (String n : names) { String v = p.get(n); if (v != null && !v.isEmpty() && !v.equals("null")) return v.trim(); }
            return "";
        }
        int i(String... names) {
            try { return (int) Double.parseDouble(s(names)); } catch (NumberFormatException e) { return 0; }
        }
    }

    /** A reply other than JSON: a page, a file or a redirect. */
    static final class Resp {
        final int code; final String type, location; final byte[] body;
        Resp(int code, String type, byte[] body, String location) { this.code = code; this.type = type; this.body = body; this.location = location; }
        static Resp text(String type, String s) { return new Resp(200, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), null); }
        static Resp redirect(String to) { return new Resp(302, "text/plain", new byte[0], to); }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            Req q = parse(ex);
            out = Api.answer(q);
            if (out == null) {
                System.err.println("[stubs] no answer for " + q.method + " https://" + q.host + q.path);
                code = 404;
                out = Map.of("issuccess", false, "message", "Not found: " + q.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = Map.of("issuccess", false, "message", String.valueOf(e));
        }
        Resp r = out instanceof Resp ? (Resp) out
                : new Resp(code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), null);
        ex.getResponseHeaders().add("Content-Type", r.type);
        if (r.location != null) ex.getResponseHeaders().add("Location", r.location);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        q.path = ex.getRequestURI().getRawPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        q.body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(q, ex.getRequestURI().getRawQuery());
        String b = q.body.trim();
        if (type.contains("multipart/")) multipart(q, new String(raw, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        else if (type.contains("json") || b.startsWith("{") || b.startsWith("[")) {
            q.json = b.isEmpty() ? new JsonObject() : new Gson().fromJson(b, JsonElement.class);
            if (q.json != null && q.json.isJsonObject())
                q.json.getAsJsonObject().entrySet().forEach(e -> q.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else form(q, q.body);
        ex.getRequestHeaders().forEach((k, v) -> q.p.putIfAbsent(k, v.get(0)));
        return q;
    }

    private static void form(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.p.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data, read byte for byte as ISO-8859-1 text: fields into p, files into files. */
    private static void multipart(Req q, String body, String boundary) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4).replaceFirst("\r\n$", "");
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                q.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                q.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else q.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
