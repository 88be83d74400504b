// Stand-in for the Html text library, written from this project's callers.
package uk.co.martinpearman.b4a.text;

public class Html {
    /** Styled text from HTML. */
    public CharSequence FromHtml(String html) {
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
