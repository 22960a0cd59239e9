// Stand-in for ksoap2-android's SoapObject (not served): a request or answer element, its properties in order (String values, or SoapObject for nested elements) and its attributes.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SoapObject {
    protected String namespace;
    protected String name;
    protected List<PropertyInfo> properties = new ArrayList<>();
    protected Map<String, String> attributes = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /** Adds a nested element, under its own name. */
    public SoapObject addSoapObject(SoapObject soapObject) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(soapObject.getName());
        propertyInfo.setType(SoapObject.class);
        propertyInfo.setValue(soapObject);
        return addProperty(propertyInfo);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    public void setProperty(int index, Object value) {
        properties.get(index).setValue(value);
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    /** The first property of that name; throws when there is none. */
    public Object getProperty(String name) {
        PropertyInfo propertyInfo = find(name);
        if (propertyInfo == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return propertyInfo.getValue();
    }

    public String getPropertyAsString(String name) {
        return String.valueOf(getProperty(name));
    }

    /** The text of a plain property; "" for a nested element or a nil value. */
    public String getPrimitivePropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null || value instanceof SoapObject ? "" : value.toString();
    }

    public void addAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    public String getAttributeAsString(String name) {
        return attributes.get(name);
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo propertyInfo : properties) {
            if (name.equals(propertyInfo.getName())) {
                return propertyInfo;
            }
        }
        return null;
    }
}
