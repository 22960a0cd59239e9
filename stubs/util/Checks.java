// Stand-in for the map kit's argument checks (Huawei Map Kit, not served; the map renderer is a device service).
package util;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
