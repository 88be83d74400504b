// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Splits the text around matches of the pattern; trailing empty strings are dropped. */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
