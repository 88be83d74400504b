// Stand-in for the HttpUtils2 library, written from this project's callers.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** One HTTP GET request. When it ends, {@code JobDone(job)} is raised on the target, on the main thread. */
public class httpjob extends B4AClass.ImplB4AClass {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;

    /** target: a class instance or a module (Class or name) with a {@code _jobdone(httpjob)} sub. The job keeps the
     * caller's BA, since it raises no events of its own. */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public String _download(String link) {
        httputils2service._submitjob(this, link);
        return "";
    }

    /** GET with the name/value pairs URL-encoded as the query. */
    public String _download2(String link, String[] parameters) {
        StringBuilder sb = new StringBuilder(link);
        for (int i = 0; i < parameters.length; i += 2) {
            sb.append(i == 0 ? '?' : '&').append(URLEncoder.encode(parameters[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(parameters[i + 1], StandardCharsets.UTF_8));
        }
        return _download(sb.toString());
    }

    /** Frees what the job holds. The answer of this stand-in is in no file, so there is nothing to free. */
    public String _release() {
        return "";
    }
}
