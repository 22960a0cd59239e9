// Stand-in for the map kit's object wrapper (Huawei Map Kit, not served; the map renderer is a device service): carries an object across the delegate calls.
package com.huawei.hms.feature.dynamic;

public final class ObjectWrapper {
    private final Object object;

    private ObjectWrapper(Object object) { this.object = object; }

    public static ObjectWrapper wrap(Object object) { return new ObjectWrapper(object); }

    public static Object unwrap(ObjectWrapper wrapper) { return wrapper == null ? null : wrapper.object; }
}
