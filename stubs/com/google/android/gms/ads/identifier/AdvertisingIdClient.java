// Stand-in for Play services' AdvertisingIdClient (play-services-ads-identifier, not in the build): there is no advertising id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        /** No advertising id: null. */
        public String getId() {
            return null;
        }
    }
}
