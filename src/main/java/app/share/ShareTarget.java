/*
 * Lists the share targets, each tied to the Android package name of the app it opens, read through
 * getPackageName.
 */
package app.share;

public enum ShareTarget {
    WHATSAPP("com.whatsapp"),
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram"),
    TWITTER("com.twitter.android"),
    TIKTOK("com.zhiliaoapp.musically"),
    SMS("com.google.android.apps.messaging"),
    SNAPCHAT("com.snapchat.android");

    private String packageName;

    ShareTarget(String packageName) {

        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }


}
