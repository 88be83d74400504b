// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Files by folder and name. The assets of the app are the pseudo folder getDirAssets(). */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public boolean Exists(String dir, String fileName) throws IOException {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        java.io.File f = new java.io.File(fileName);
        String folder = f.getParent() == null ? "" : f.getParent();
        return Arrays.asList(BA.applicationContext.getAssets().list(folder)).contains(f.getName());
    }

    public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        if (dir.equals(ASSETS))
            in.setObject(BA.applicationContext.getAssets().open(fileName));
        else
            in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
                OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            in.transferTo(out);
        }
    }

    /** The whole file as UTF-8 text. */
    public String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    /** UTF-8 text reader over a stream. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** Reads the rest of the stream and closes it. */
        public String ReadAll() throws IOException {
            StringWriter text = new StringWriter();
            getObject().transferTo(text);
            getObject().close();
            return text.toString();
        }
    }

    /** UTF-8 text writer over a stream. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
