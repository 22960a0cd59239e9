/*
 * Formats dates with SimpleDateFormat instances cached per thread and per pattern, because a
 * SimpleDateFormat must not be shared across threads. Each thread builds the formatter for a
 * pattern once, using the default locale at that moment, and reuses it afterwards.
 */
package log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {

    public static ThreadLocal<Map<String, SimpleDateFormat>> formatCache
            = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<String, SimpleDateFormat>(0);
        }
    };

    public static String format(Date date, String fm) {
        SimpleDateFormat dateFormat = getFormat(fm);
        return dateFormat.format(date);
    }

    public static SimpleDateFormat getFormat(String format) {
        Map<String, SimpleDateFormat> formats = formatCache.get();

        SimpleDateFormat dateFormat = formats.get(format);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            formats.put(format, dateFormat);
        }

        return dateFormat;
    }
}
