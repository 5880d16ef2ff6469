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

/**
 * Posts requestParams as a JSON body with a bearer token from encrypted prefs, and delivers the
 * decoded response text on the UI thread.
 */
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
        // Progress is shown at construction, not in execute, so every path that ends a request has
        // to hide it again.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void execute() {
        // Without network no request is built. The bar is hidden, the callback gets an empty error
        // and a toast is shown.
        if (SessionHelper.isNetworkAvailable(activity)) {
            try {
                System.out.println("mRequestParams : " + requestParams.toString());

                f.y body = f.y.a(
                        f.s.a("application/json"),
                        requestParams.toString()
                );

                f.w.b_2 requestBuilder = new f.w.b_2();
                // The same tag is handed back to the callback in onSuccess.
                requestBuilder.d(this.tag);
                requestBuilder.c("POST", body);
                // Add the bearer token header
                String authorization = "Bearer " + SessionHelper.getEncryptedPrefs(activity).getString("Auth", "");
                f.p.b_2 headers = requestBuilder.c_4;
                headers.c("Authorization", authorization);
                headers.a.add("Authorization");
                headers.a.add(authorization.trim());
                final f.w request = requestBuilder.a();

                f.t.b_2 clientBuilder = new f.t.b_2();
                // HTTP_1_1 is the only protocol in the list.
                clientBuilder.b(f.d0.d_2.m(new f.u[]{f.u.HTTP_1_1}));
                clientBuilder.a(5L, TimeUnit.MINUTES);
                clientBuilder.d(5L, TimeUnit.MINUTES);
                clientBuilder.c(5L, TimeUnit.MINUTES);
                f.t client = new f.t(clientBuilder);

                new f.v(client, request).b(new UiProgressHandler());

            } catch (Exception e) {
                e.printStackTrace();
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        } else {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            callback.onError("", "");
            Toast.makeText(activity, "No internet connectivity detected.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Given to the call in execute. a() reads the whole body, then posts the result to the UI
     * thread.
     */
    class UiProgressHandler implements f.e_2 {

        final JsonPostTask task = JsonPostTask.this;

        @Override
        public void a(f.d_2 call, f.z response) throws IOException {
            // Read the whole response body and decode it with its declared charset
            final f.a0 responseBody = response.h;
            Objects.requireNonNull(responseBody);
            final long contentLength = responseBody.E();

            // The body is buffered into one byte array, so a declared length above
            // Integer.MAX_VALUE fails before any reading.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }

            final g.g_2 source = responseBody.P();
            byte[] bytes;
            try {
                bytes = source.B();
            } finally {
                f.d0.d_2.c(source);
            }
            // A length of -1 accepts any byte count. A declared 120 with 118 bytes read throws.
            if (contentLength != -1 && contentLength != bytes.length) {
                throw new IOException("Content-Length and stream length disagree");
            }

            f.s contentType = responseBody.N();
            // The default applies when there is no content type or no charset name. An unknown
            // name makes Charset.forName throw.
            Charset charset = f.d0.d_2.c_4;
            if (contentType != null) {
                String name = contentType.d;
                if (name != null) {
                    charset = Charset.forName(name);
                }
            }
            String responseBodyString = new String(bytes, charset.name());

            // Stored on the task so the UI-thread runnable below can read it.
            JsonPostTask.this.responseBody = responseBodyString;
            Log.d("", "onResponse: Success");
            System.out.println("strResponse : " + responseBodyString);

            // The progress bar and the callback are touched only on the UI thread.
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
        public void b(f.d_2 call, IOException e) {

        }
    }

    public interface JsonPostCallback {
        void onSuccess(String response, String tag);

        void onError(String tag, String mMessage);
    }

}
