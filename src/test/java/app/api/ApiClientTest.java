/*
 * Robolectric tests of ApiClient against a JDK HttpServer on a free local port. The endpoint
 * records each request it receives in seen and answers with the same JSON status body, with status
 * 500 on /fail and a 1.5 s delay on /slow. Calls implements ApiClient's callback interfaces and
 * records each success and error together with its url or tag, so a test can wait for a number of
 * answers and compare the error texts. One test covers a server error, a timeout and an
 * unreachable server; the other removes every network and checks that nothing reaches the endpoint
 * while each caller hears the no-internet message.
 */
package app.api;

import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.draladex.R;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/** ApiClient against a local HTTP endpoint: what reaches the caller when the request fails or can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** One request as the endpoint saw it: "METHOD path | content type | authorization | body". */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * A new server is made for each test in startEndpoint and stopped in stopEndpoint.
     */
    private HttpServer server;
    private String base;

    /**
     * Target class for the typed request; it is never filled, because that request goes to /fail.
     */
    public static class Row {
        String name;
    }

    /** Every answer a caller can get, in the order it came. */
    static class Calls implements ApiClient.ObjectCallback, ApiClient.TypedCallback<Object>,
            ApiClient.StringCallback, ApiClient.JsonCallback {
        /**
         * Copy-on-write lists let the assertion messages read them while answers are still being
         * added.
         */
        final List<Object> results = new CopyOnWriteArrayList<>();
        final List<String> errors = new CopyOnWriteArrayList<>();

        public void onSuccess(ApiStatus response, String url) { results.add(response); }
        /**
         * Only the data part of a typed reply is kept.
         */
        public void onSuccess(GenericApiResponse<Object> response, String url) { results.add(response.getData()); }
        /**
         * The tag is attached so each recorded answer shows which request produced it.
         */
        public void onSuccess(String response, String tag) { results.add(response + "@" + tag); }
        public void onResponse(JSONObject response, String tag) { results.add(response.toString() + "@" + tag); }
        public void onError(String message, String urlOrTag) { errors.add(message + "@" + urlOrTag); }
        public void showError(String message, String tag) { errors.add(message + "@" + tag); }

        /**
         * Successes and errors are counted together, so await works whichever way a request ends.
         */
        int count() { return results.size() + errors.size(); }
    }

    @Before
    public void startEndpoint() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the real one once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Missing headers appear as the text "null", so a request without Authorization still
            // leaves a readable entry.
            seen.add(exchange.getRequestMethod() + " " + path + " | " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " | " + exchange.getRequestHeaders().getFirst("Authorization") + " | "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every path gets this same body; only the status code and the delay differ.
            String reply = "{\"issuccess\":true,\"message\":\"ok\",\"rowcount\":2}";
            if (path.equals("/slow")) {
                // 1500 ms is longer than the 300 ms wait the test sets, so the client gives up
                // before the reply arrives.
                try { Thread.sleep(1500); } catch (InterruptedException ignored) { }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // /fail sends a success-looking body with status 500, so the client has to go by the
            // status and report a server error.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // A thread pool keeps the sleeping /slow handler from holding up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopEndpoint() {
        server.stop(0);
    }

    /** Runs the main looper until the callbacks have had n answers (Volley delivers there). */
    private static void await(Calls calls, int n) {
        // After waiting for at least n answers, the exact count is checked, so an extra duplicate
        // answer also fails; the message lists both lists.
        until(() -> calls.count() >= n);
        assertEquals(calls.results + " " + calls.errors, n, calls.count());
    }

    @Test
    public void errorsReachTheCallerWithTheirType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Calls calls = new Calls();
        // An empty POST to /fail; the expected text is the error label and the url joined by
        // Calls.
        new ApiClient(context, false).sendTypedRequest(Request.Method.POST, new HashMap<String, Object>(), base + "/fail", calls, Row.class);
        await(calls, 1);
        assertEquals("ServerError@" + base + "/fail", calls.errors.get(0));

        // the same client with a short wait instead of its 60 s, so a slow server times out
        new ApiClient(context, false) {
            @Override
            public void prepareRequest(Request<?> request) {
                super.prepareRequest(request);
                // This client waits 300 ms, makes no retries (0) and uses backoff 1, so one slow
                // answer ends in a timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(300, 0, 1f));
            }
        }.sendStringRequest(new HashMap<String, String>(), base + "/slow", "slow", calls);
        await(calls, 2);
        // The string request reports with its tag "slow" rather than its url.
        assertEquals("Timeout@slow", calls.errors.get(1));

        // With the server stopped mid-test the connection is refused, which ApiClient reports as
        // NetworkError.
        server.stop(0);
        new ApiClient(context, false).sendObjectRequest(Request.Method.POST, new HashMap<String, Object>(), base + "/gone", calls, ApiStatus.class);
        await(calls, 3);
        assertEquals("NetworkError@" + base + "/gone", calls.errors.get(2));
        // None of the three requests produced a success.
        assertTrue(calls.results.isEmpty());
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheCallerHearsNoInternet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing every network, both network types and the active network means any connectivity
        // check ApiClient makes finds nothing.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(null);
        Calls calls = new Calls();
        // The expected text is read from resources so the assertion follows the app's own string.
        String noInternet = context.getString(R.string.no_internet);

        new ApiClient(context, false).sendObjectRequest(Request.Method.POST, new HashMap<String, Object>(), base + "/object", calls, ApiStatus.class);
        new ApiClient(context, false).sendStringRequest(new HashMap<String, String>(), base + "/form", "form", calls);
        new ApiClient(context, false).sendAuthorizedRequest(Request.Method.POST, new JSONObject(), "auth", base + "/auth", calls);
        // After quiet() the errors list must already hold all three answers.
        quiet();

        // Errors come back in call order; the object request is reported with its url and the
        // other two with their tags.
        assertEquals(List.of(noInternet + "@" + base + "/object", noInternet + "@form", noInternet + "@auth"), calls.errors);
        // An empty seen list means no request reached the endpoint at all.
        assertTrue(seen.toString(), seen.isEmpty());
    }
}
