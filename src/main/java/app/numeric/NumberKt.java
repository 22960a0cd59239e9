/*
 * Static functions that forward each call unchanged to NumberSource or NumberLookup, with no logic
 * or state of their own. Arguments keep their order, and their meaning is set by the target
 * methods. The $default variants also pass their trailing int and Object arguments through
 * unchanged.
 */
package app.numeric;

public final class NumberKt {
    public static final int count() {
        return NumberSource.count();
    }

    /**
     * Returns whatever NumberLookup.lookupInt returns for the same four arguments.
     */
    public static final int lookupInt(String str, int i, int i2, int i3) {
        return NumberLookup.lookupInt(str, i, i2, i3);
    }

    public static final long lookupLong(String str, long j, long j2, long j3) {
        return NumberLookup.lookupLong(str, j, j2, j3);
    }

    public static final String lookup(String str) {
        return NumberSource.lookup(str);
    }

    public static final String lookupString(String str, String str2) {
        return NumberLookup.lookupString(str, str2);
    }

    public static final boolean lookupBoolean(String str, boolean z) {
        return NumberLookup.lookupBoolean(str, z);
    }

    /**
     * The extra int and Object are handed on as given.
     */
    public static int lookupInt$default(String str, int i, int i2, int i3, int i4, Object obj) {
        return NumberLookup.lookupInt$default(str, i, i2, i3, i4, obj);
    }

    public static long lookupLong$default(String str, long j, long j2, long j3, int i, Object obj) {
        return NumberLookup.lookupLong$default(str, j, j2, j3, i, obj);
    }
}
