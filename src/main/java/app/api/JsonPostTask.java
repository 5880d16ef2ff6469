/*
 * Posts a JSON body over OkHttp with a bearer token read from encrypted preferences, and reports
 * the response text or an error to a JsonPostCallback on the UI thread. The constructor makes the
 * progress bar visible. execute() checks connectivity, builds the request and a client, and
 * enqueues the call with a UiProgressHandler. That handler reads and decodes the body on OkHttp's
 * thread, then hides the bar and calls back through runOnUiThread. The tag field serves as the
 * request URL and is handed back with each callback. ProgressHideRunnable reaches this task
 * through the handler's task field.
 */
package app.api;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.util.SessionHelper;

public class JsonPostTask extends BaseApiTask {

    public Activity activity;
    public String tag, responseBody;
    public JSONObject requestParams;
    public ProgressBar progressBar;
    public JsonPostCallback callback;


    public JsonPostTask(Activity activity, String tag, JSONObject requestParams, ProgressBar progressBar, JsonPostCallback callback) {
        this.activity = activity;
        this.tag = tag;
        this.requestParams = requestParams;
        this.progressBar = progressBar;
        this.callback = callback;
        // The bar is shown at construction, before execute() runs; the error and success paths
        // below set it back to GONE.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void execute() {
        // Offline, no request is built and the callback hears about it synchronously on the
        // caller's thread.
        if (SessionHelper.isNetworkAvailable(activity)) {
            try {
                System.out.println("mRequestParams : " + requestParams.toString());

                okhttp3.RequestBody body = okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse("application/json"),
                        requestParams.toString()
                );

                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                // The tag is used as the URL, so a tag that is not a valid URL makes the builder
                // throw, and the catch below reports it.
                requestBuilder.url(this.tag);
                requestBuilder.method("POST", body);
                // Add the bearer token header
                String authorization = "Bearer " + SessionHelper.getEncryptedPrefs(activity).getString("Auth", "");
                // With no "Auth" entry stored, the header is "Bearer " followed by nothing.
                requestBuilder.addHeader("Authorization", authorization);
                final okhttp3.Request request = requestBuilder.build();

                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                // This limits the client to HTTP/1.1, so no HTTP/2 negotiation takes place.
                clientBuilder.protocols(okhttp3.internal.Util.immutableList(new okhttp3.Protocol[]{okhttp3.Protocol.HTTP_1_1}));
                // Connect, read and write each allow five minutes, so a stalled server can keep
                // the bar visible that long per phase.
                clientBuilder.connectTimeout(5L, TimeUnit.MINUTES);
                clientBuilder.readTimeout(5L, TimeUnit.MINUTES);
                clientBuilder.writeTimeout(5L, TimeUnit.MINUTES);
                okhttp3.OkHttpClient client = clientBuilder.build();

                // enqueue returns at once; the result arrives later on an OkHttp worker thread
                // through UiProgressHandler.
                client.newCall(request).enqueue(new UiProgressHandler());

            } catch (Exception e) {
                e.printStackTrace();
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                // This runs on the caller's thread, and e.getMessage() may be null.
                callback.onError(tag, e.getMessage());
            }
        } else {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            // The empty tag and message mark the offline case, as opposed to the tag-bearing
            // errors from other paths.
            callback.onError("", "");
            Toast.makeText(activity, "No internet connectivity detected.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Given to the call in execute. onResponse() reads the whole body, then posts the result to the UI
     * thread.
     */
    class UiProgressHandler implements okhttp3.Callback {

        /**
         * Exposes the enclosing task so ProgressHideRunnable can reach its progress bar and
         * callback.
         */
        final JsonPostTask task = JsonPostTask.this;

        @Override
        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
            // Read the whole response body and decode it with its declared charset
            final okhttp3.ResponseBody responseBody = response.body();
            // A null body throws NullPointerException here, before anything is posted to the UI
            // thread.
            Objects.requireNonNull(responseBody);
            final long contentLength = responseBody.contentLength();

            if (contentLength > Integer.MAX_VALUE) {
                // A length above Integer.MAX_VALUE cannot fit in one byte array. Throwing leaves
                // onResponse without calling either callback method.
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }

            final okio.BufferedSource source = responseBody.source();
            byte[] bytes;
            try {
                bytes = source.readByteArray();
            } finally {
                // This runs in finally, so the source is closed even when readByteArray fails.
                okhttp3.internal.Util.closeQuietly(source);
            }
            // A length of -1 accepts any byte count. A declared 120 with 118 bytes read is reported
            // to the callback as an error.
            if (contentLength != -1 && contentLength != bytes.length) {
                postError("Content-Length and stream length disagree");
                return;
            }

            okhttp3.MediaType contentType = responseBody.contentType();
            // The default applies when there is no content type or no charset name. An unknown
            // name gives null from charset(), so the default applies too.
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            if (contentType != null) {
                Charset name = contentType.charset();
                if (name != null) {
                    charset = name;
                }
            }
            // Decoding by charset name goes through a constructor that declares
            // UnsupportedEncodingException, an IOException.
            String responseBodyString = new String(bytes, charset.name());

            // The decoded text is kept in the outer field, which the Runnable reads when it runs
            // on the UI thread. The HTTP status code is not examined.
            JsonPostTask.this.responseBody = responseBodyString;
            Log.d("", "onResponse: Success");
            System.out.println("strResponse : " + responseBodyString);

            // View changes and the callback must happen on the UI thread, not the OkHttp worker
            // thread this method runs on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (JsonPostTask.this.progressBar != null)
                        JsonPostTask.this.progressBar.setVisibility(View.GONE);
                    JsonPostTask.this.callback.onSuccess(JsonPostTask.this.responseBody, JsonPostTask.this.tag);
                }
            });
        }

        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            // Connection, timeout and cancellation failures arrive here and are reported like the
            // length mismatch, with the exception's message.
            postError(e.getMessage());
        }

        /**
         * Hides the bar and calls onError with the task's tag, both on the UI thread.
         */
        private void postError(final String message) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    callback.onError(tag, message);
                }
            });
        }
    }

    public interface JsonPostCallback {
        void onSuccess(String response, String tag);

        void onError(String tag, String mMessage);
    }

}
