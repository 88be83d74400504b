// Stand-in for the OkHttp library, written from this project's callers.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** HTTP client. Execute runs the request off the main thread (HttpURLConnection, which honours the
 * https.proxyHost/https.proxyPort properties), then raises on the main thread
 * {@code <prefix>_responsesuccess(response, taskId)} for a 2xx answer, else
 * {@code <prefix>_responseerror(response, error, statusCode, taskId)} (statusCode -1 when no answer came). */
public class OkHttpClientWrapper {
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "okhttp");
            t.setDaemon(true);
            return t;
        }
    });
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Execute(final BA ba, final OkHttpRequest request, final int taskId) {
        executor.execute(new Runnable() {
            public void run() {
                OkHttpResponse response = new OkHttpResponse();
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    OutputStream out = c.getOutputStream();
                    out.write(request.body);
                    out.close();
                    int code = c.getResponseCode();
                    boolean ok = code >= 200 && code < 300;
                    InputStream in = ok ? c.getInputStream() : c.getErrorStream();
                    // On success the body is read and dropped here, whereas the library hands it
                    // unread in the response.
                    String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    if (in != null)
                        in.close();
                    if (ok)
                        raise(ba, "_responsesuccess", response, taskId);
                    else
                        raise(ba, "_responseerror", response, text.length() > 0 ? text : c.getResponseMessage(), code,
                                taskId);
                } catch (IOException e) {
                    raise(ba, "_responseerror", response, e.toString(), -1, taskId);
                }
            }
        });
    }

    private void raise(BA ba, String event, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
    }

    public static class OkHttpRequest {
        private String url;
        private byte[] body;

        /** A POST of the bytes. */
        public void InitializePost2(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }
    }

    /** The answer; its body was read and closed when it arrived. */
    public static class OkHttpResponse {
        public void Release() {
        }
    }
}
