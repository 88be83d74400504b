// Stand-in for the locale library, written from this project's callers.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
    private Locale locale;

    /** Takes the current default locale. */
    public void Initialize() {
        locale = Locale.getDefault();
    }

    /** The ISO language code, e.g. "en". */
    public String getISOCode() {
        return locale.getLanguage();
    }
}
