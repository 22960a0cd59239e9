// Stand-in for the map kit's bundle helper (Huawei Map Kit, not served; the map renderer is a device service).
package remote;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleUtil {
    private BundleUtil() {}

    public static Bundle normalize(Bundle bundle) { return bundle; }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        if (bundle != null) bundle.putParcelable(key, value);
    }
}
