// Stand-in for the HttpUtils2 library, written from this project's callers.
package anywheresoftware.b4a.samples.httputils2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The service of the jobs. Jobs run on a background thread of this class; the service itself does not need to
 * be started for them to run (it is only declared in the manifest). */
public class httputils2service extends android.app.Service {
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "httputils2");
            t.setDaemon(true);
            return t;
        }
    });

    /** Named by the manifest. */
    public static class httputils2service_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    public static String _process_globals() {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** GETs the link off the main thread (HttpURLConnection, which honours the https.proxyHost/https.proxyPort
     * properties), sets the job's result, then raises JobDone(job) on its target on the main thread. */
    public static void _submitjob(final httpjob job, final String link) {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    int code = c.getResponseCode();
                    job._success = code >= 200 && code < 300;
                    InputStream in = job._success ? c.getInputStream() : c.getErrorStream();
                    // On success the body is read and dropped here, whereas the library's job
                    // keeps it for GetString.
                    String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    if (in != null)
                        in.close();
                    if (!job._success)
                        job._errormessage = text.length() > 0 ? text : code + " " + c.getResponseMessage();
                } catch (IOException e) {
                    job._success = false;
                    job._errormessage = e.toString();
                }
                BA.handler.post(new Runnable() {
                    public void run() {
                        try {
                            Common.CallSubNew2(job.ba, job._target, "JobDone", job);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        });
    }
}
