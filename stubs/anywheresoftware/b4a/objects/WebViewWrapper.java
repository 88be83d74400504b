// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

/** An android WebView; links open inside it. */
public class WebViewWrapper extends ViewWrapper<WebView> {

    public void Initialize(BA ba, String eventName) {
        setObject(new WebView(ba.context));
        getObject().setWebViewClient(new WebViewClient());
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    /** Shows the html; relative links point into the assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}
