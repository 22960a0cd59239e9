// Stand-in for ksoap2-android's PropertyInfo (not served): one named, typed value of a SoapObject.
package org.ksoap2.serialization;

/**
 * Unlike ksoap2's PropertyInfo, this one carries no namespace: it holds only a name, a value and a
 * type.
 */
public class PropertyInfo {
    public static final Class<?> OBJECT_CLASS = Object.class;
    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> LONG_CLASS = Long.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;

    public String name;
    public Object value;
    public Object type = OBJECT_CLASS;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
