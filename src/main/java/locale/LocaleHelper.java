/*
 * Returns a new context whose configuration is a copy of the base's with the locale replaced;
 * copying first leaves the base context's own configuration untouched.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a screen's resources the app's locale, Turkish, whatever the device's language is.
 */
public class LocaleHelper {

    public static Context wrap(Context base) {
        Locale locale = new Locale("tr", "TR");
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
