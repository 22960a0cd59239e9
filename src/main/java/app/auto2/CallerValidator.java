/*
 * Reads the allow-list once, in the constructor, into a set of package names; isAllowed then
 * answers each connection from that set.
 */
package app.auto2;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Process;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashSet;
import java.util.Set;

/**
 * Decides which media-browser clients may connect: this app, the system, and the packages that
 * the given xml resource lists as caller entries.
 */
public class CallerValidator {
    public Context context;
    public Set<String> allowedPackages = new HashSet<>();

    public CallerValidator(Context context, int xmlResId) {
        this.context = context;
        // Try-with-resources closes the parser; if reading fails, the set keeps whatever entries
        // were read before the error, and the failure is only printed.
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "caller".equals(parser.getName())) {
                    allowedPackages.add(parser.getAttributeValue(null, "package"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAllowed(String callingPackage, int callingUid) {
        // The uid checks come first, so this app and the system pass whatever package name they
        // report.
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID) {
            return true;
        }
        return allowedPackages.contains(callingPackage);
    }
}
