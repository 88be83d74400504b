// Stand-in for the records and score servers, which cannot be had; written from this project's callers.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The records server (dbforms' /sync/*.php) and the score server (scoresync's /scores/addscores2.php) in one,
 * kept in memory, over HTTPS. The app keeps its URLs and reaches this server through its HTTPS proxy: start()
 * sets the https.proxyHost/https.proxyPort properties to a local tunnel that joins each CONNECT to this server,
 * which shows a certificate for records.example and scoresync.example made for it by the JDK's keytool, and
 * makes the process trust that certificate. Requests are routed by path only. Every request it handles is
 * answered 200 "OK" (the app only looks at the status); unknown paths get 404, and everything gets 503 while
 * setDown(true).
 */
public class RecordServer {
    private static final char[] PASSWORD = "recordserver".toCharArray();
    private final HttpsServer server;
    private final ServerSocket tunnel;
    /** Made on the first start, by one keytool run, and shared by every later server of the process. */
    private static SSLContext tls;
    private final Map<String, List<String>> columns = new HashMap<String, List<String>>();
    private final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
    private final List<List<String>> scores = new ArrayList<List<String>>();
    private volatile boolean down;

    private RecordServer() throws Exception {
        if (tls == null)
            tls = selfSignedContext();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a server on a free local port and points the process' HTTPS proxy properties at its tunnel. */
    public static RecordServer start() throws Exception {
        RecordServer s = new RecordServer();
        s.server.start();
        daemon(s::accept);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(s.tunnel.getLocalPort()));
        return s;
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
        HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** A key and certificate for the two hosts, from keytool, in a context that also trusts that certificate. */
    private static SSLContext selfSignedContext() throws Exception {
        File store = File.createTempFile("recordserver", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storepass", new String(PASSWORD), "-keyalg", "RSA",
                "-dname", "CN=records.example", "-ext", "SAN=dns:records.example,dns:scoresync.example",
                "-validity", "1").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0)
            throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    /** The proxy: each CONNECT is answered, then its connection is joined to the HTTPS server both ways. */
    private void accept() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                InputStream in = client.getInputStream();
                String head = "";
                while (!head.endsWith("\r\n\r\n")) {
                    int c = in.read();
                    if (c < 0)
                        throw new EOFException();
                    head += (char) c;
                }
                Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                pipe(in, target.getOutputStream());
                pipe(target.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                // that connection ended early, or stop() closed the tunnel
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        daemon(() -> {
            try {
                from.transferTo(to);
                to.close();
            } catch (IOException e) {
                // the other side closed
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "recordserver");
        t.setDaemon(true);
        t.start();
    }

    /** While down, every request is answered 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The rows of the table (each with every column of the table, null where never set); empty if unknown. */
    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : tables.getOrDefault(table, new ArrayList<Map<String, String>>()))
            out.add(new LinkedHashMap<String, String>(row));
        return out;
    }

    /** The posted score tuples, each as its list of field values. */
    public synchronized List<List<String>> scores() {
        return new ArrayList<List<String>>(scores);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        synchronized (this) {
            if (down)
                code = 503;
            else if (path.equals("/sync/fb_checkaddtable.php"))
                checkAdd(q);
            else if (path.equals("/sync/fb_deleterecord.php"))
                tables.getOrDefault(q.get("table"), new ArrayList<Map<String, String>>())
                        .removeIf(r -> isRow(r, q));
            else if (path.equals("/scores/addscores2.php"))
                addScores(body);
            else
                code = 404;
        }
        byte[] answer = (code == 200 ? "OK" : code == 503 ? "Service Unavailable" : "Not Found")
                .getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, answer.length);
        OutputStream out = ex.getResponseBody();
        out.write(answer);
        out.close();
    }

    private static boolean isRow(Map<String, String> row, Map<String, String> q) {
        return q.get("pk").equals(row.get("PK")) && q.get("userid").equals(row.get("USERID"));
    }

    /** Creates or extends the table from columnsdefined ("NAME TYPE, ..."), then updates the row given by pk and
     * userid from values ("COL='v', ...") or inserts a row from columnsstr ("COL, ...") and values ("'v', ..."). */
    private void checkAdd(Map<String, String> q) {
        String table = q.get("table");
        List<String> cols = columns.computeIfAbsent(table, t -> new ArrayList<String>());
        List<Map<String, String>> rows = tables.computeIfAbsent(table, t -> new ArrayList<Map<String, String>>());
        for (String def : q.get("columnsdefined").split(",")) {
            String name = def.trim().split("\\s+")[0];
            if (!cols.contains(name)) {
                cols.add(name);
                for (Map<String, String> r : rows)
                    r.put(name, null);
            }
        }
        List<String[]> values = quoted(q.get("values"));
        if (q.containsKey("pk") && q.containsKey("userid")) {
            for (Map<String, String> r : rows) {
                if (isRow(r, q))
                    for (String[] v : values)
                        r.put(v[0].replaceAll("[,=\\s]", ""), v[1]);
            }
            return;
        }
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String c : cols)
            row.put(c, null);
        String[] names = q.get("columnsstr").split(",");
        for (int i = 0; i < names.length; i++)
            row.put(names[i].trim(), values.get(i)[1]);
        rows.add(row);
    }

    /** Body "('a', 'b', ...), ('c', ...)": one list of values per tuple. */
    private void addScores(String body) {
        List<String> tuple = null;
        for (String[] v : quoted(body)) {
            if (tuple == null || v[0].contains("(")) {
                tuple = new ArrayList<String>();
                scores.add(tuple);
            }
            tuple.add(v[1]);
        }
    }

    /** The single-quoted SQL strings of s ('' stands for '), each as {text before it, value}. */
    private static List<String[]> quoted(String s) {
        List<String[]> out = new ArrayList<String[]>();
        int i = s.indexOf('\'');
        int from = 0;
        while (i >= 0) {
            StringBuilder v = new StringBuilder();
            int j = i + 1;
            while (j < s.length() && (s.charAt(j) != '\'' || s.startsWith("''", j))) {
                v.append(s.charAt(j));
                j += s.startsWith("''", j) ? 2 : 1;
            }
            out.add(new String[] { s.substring(from, i), v.toString() });
            from = j + 1;
            i = s.indexOf('\'', from);
        }
        return out;
    }
}
