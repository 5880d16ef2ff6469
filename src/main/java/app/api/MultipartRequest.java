/*
 * Builds a multipart/form-data body by hand: one part per form field, then one part per file with
 * its name and type, then the closing boundary. The second constructor wraps a text listener and
 * decodes the reply bytes with the charset from the response headers. Parsing passes the raw
 * NetworkResponse on with Volley's cache headers, and delivery goes to the stored listener.
 */
package app.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data POST: the form fields of getParams, then the files of getFileParams.
 * Either the raw NetworkResponse or (second constructor) its text goes to the listener.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    /**
     * getBodyContentType and getBody must use the same boundary, and this final field fixes one
     * value for the life of the request.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;
    private Map<String, String> params;
    private List<String> filePaths;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Sends params as fields and each of filePaths as a "file" part; the reply text goes to listener. */
    public MultipartRequest(ApiClient apiClient, int method, String url, final Response.Listener<String> listener,
                            Response.ErrorListener errorListener, Map<String, String> params, List<String> filePaths) {
        // The first constructor leaves params and filePaths null; getBody and getFileParams skip
        // null so that body holds only the closing line.
        this(method, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // When the headers name no charset, the decoding falls back to UTF-8.
                listener.onResponse(new String(response.data,
                        Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))));
            }
        }, errorListener);
        this.params = params;
        this.filePaths = filePaths;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    /**
     * The files are read from disk each time the body is built, not at construction, so their
     * contents are whatever they hold at send time.
     */
    public Map<String, FileData> getFileParams() {
        Map<String, FileData> files = new HashMap<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                files.put("file", new FileData(file.getName(), ApiClient.readFileBytes(file), ApiClient.getMimeType(path)));
            }
        }
        return files;
    }

    @Override
    public String getBodyContentType() {
        // The server splits the body at this boundary, so the header must carry the exact value
        // that getBody writes.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<String, String> fields = getParams();
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // Each field is written as "--boundary", a Content-Disposition line, a blank line,
                // then the value and CRLF.
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                        + "\"\r\n\r\n" + field.getValue() + "\r\n");
            }
        }
        Map<String, FileData> files = getFileParams();
        if (files != null) {
            for (Map.Entry<String, FileData> file : files.entrySet()) {
                FileData data = file.getValue();
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + data.fileName + "\"\r\nContent-Type: "
                        + (data.mimeType == null ? "application/octet-stream" : data.mimeType) + "\r\n\r\n");
                // File bytes are copied raw, not encoded as text, so binary content passes through
                // unchanged.
                out.write(data.content, 0, data.content.length);
                write(out, "\r\n");
            }
        }
        // The trailing "--" marks the end of the multipart body.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // All headers and field values are encoded as UTF-8.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The reply is never parsed here, so a response that arrives always counts as a success.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file part: its name, bytes and MIME type. */
    public static class FileData {
        public final String fileName;
        public final byte[] content;
        public final String mimeType;

        public FileData(String fileName, byte[] content, String mimeType) {
            this.fileName = fileName;
            this.content = content;
            this.mimeType = mimeType;
        }
    }
}
