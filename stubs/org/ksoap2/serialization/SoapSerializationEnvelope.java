// Stand-in for ksoap2-android's SoapSerializationEnvelope (not served): writes a SoapObject request tree into the SOAP 1.1 body (xsi-typed values) and parses the answer's first body element into a SoapObject tree.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services want document/literal bodies; the app's service takes xsi-typed ones (false). */
    public boolean dotNet;

    private final Map<Class<?>, String> typeNames = new HashMap<>();
    private final Map<String, Marshal> marshals = new HashMap<>();
    private final Map<Class<?>, Marshal> marshalsByClass = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
        typeNames.put(String.class, "string");
        typeNames.put(Integer.class, "int");
        typeNames.put(Long.class, "long");
        typeNames.put(Boolean.class, "boolean");
    }

    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        typeNames.put(clazz, name);
        marshals.put(namespace + ":" + name, marshal);
        marshalsByClass.put(clazz, marshal);
    }

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        // dotNet is never read in this stub, so the body is written the same way whatever it
        // holds, unlike ksoap2, where setting it changes how the request is written.
        SoapObject request = (SoapObject) bodyOut;
        if (request.getNamespace() != null && request.getNamespace().length() > 0) {
            writer.setPrefix("n0", request.getNamespace());
        }
        writeObject(writer, request);
    }

    private void writeObject(XmlSerializer writer, SoapObject object) throws IOException {
        String namespace = object.getNamespace() == null ? "" : object.getNamespace();
        writer.startTag(namespace, object.getName());
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = object.getPropertyInfo(i);
            Object value = info.getValue();
            if (value instanceof SoapObject) {
                writeObject(writer, (SoapObject) value);
                continue;
            }
            writer.startTag("", info.getName());
            if (value == null) {
                writer.attribute(xsi, "nil", "true");
            } else {
                // the declared type names the schema type; the value's own class when none is declared
                Class<?> type = info.getType() instanceof Class && typeNames.containsKey(info.getType())
                        ? (Class<?>) info.getType() : value.getClass();
                String typeName = typeNames.get(type);
                if (typeName != null) {
                    writer.attribute(xsi, "type", "d:" + typeName);
                }
                Marshal marshal = marshalsByClass.get(type);
                if (marshal != null && type.isInstance(value)) {
                    marshal.writeInstance(writer, value);
                } else {
                    writer.text(value.toString());
                }
            }
            writer.endTag("", info.getName());
        }
        writer.endTag(namespace, object.getName());
    }

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        // A SOAP fault throws an IOException here, carrying the faultstring when there is one,
        // unlike ksoap2, which parses the fault into a SoapFault and keeps it in bodyIn.
        if (env.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
            Object fault = read(parser);
            throw new IOException("SOAP fault: " + (fault instanceof SoapObject && ((SoapObject) fault).hasProperty("faultstring")
                    ? ((SoapObject) fault).getProperty("faultstring") : fault));
        }
        bodyIn = read(parser);
    }

    /**
     * One element: a SoapObject when it has child elements or is a SOAP-encoded array, null when
     * xsi:nil, a registered type's value, or else its text.
     */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        if ("true".equals(parser.getAttributeValue(xsi, "nil"))) {
            skip(parser);
            return null;
        }
        String type = parser.getAttributeValue(xsi, "type");
        if (type != null) {
            Marshal marshal = marshals.get(xsd + ":" + type.substring(type.indexOf(':') + 1));
            if (marshal != null) {
                return marshal.readInstance(parser, namespace, name, null);
            }
        }
        // The id and href attributes are only copied over as plain attributes, so multi-reference
        // values stay unresolved, unlike ksoap2, which joins an href to the element carrying that
        // id.
        SoapObject object = new SoapObject(namespace, name);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        boolean array = object.hasAttribute("arrayType") || (type != null && type.endsWith(":Array"));
        boolean complex = array;
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                complex = true;
                PropertyInfo info = new PropertyInfo();
                info.setName(parser.getName());
                info.setValue(read(parser));
                object.addProperty(info);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return complex ? object : text.toString();
    }
}
