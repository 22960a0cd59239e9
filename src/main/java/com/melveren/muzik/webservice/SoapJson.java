package com.melveren.muzik.webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.ksoap2.serialization.SoapObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands a SOAP answer to the models, which read JSON: an element becomes an object of its
 * children, a text value a string, a nil value null. A name that occurs more than once, and a
 * SOAP-encoded array (arrayType, or an xsi:type of Array), become a JSON array.
 */
public class SoapJson {

	public static JsonObject toJson(SoapObject soapObject) {
		Set<String> names = new HashSet<>();
		Set<String> repeated = new HashSet<>();
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			if (!names.add(soapObject.getPropertyInfo(i).getName())) {
				repeated.add(soapObject.getPropertyInfo(i).getName());
			}
		}
		JsonObject json = new JsonObject();
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			String name = soapObject.getPropertyInfo(i).getName();
			JsonElement value = toJsonElement(soapObject.getProperty(i));
			if (!repeated.contains(name)) {
				json.add(name, value);
			} else {
				if (!json.has(name)) {
					json.add(name, new JsonArray());
				}
				json.getAsJsonArray(name).add(value);
			}
		}
		return json;
	}

	private static JsonElement toJsonElement(Object value) {
		if (value == null) {
			return JsonNull.INSTANCE;
		}
		if (!(value instanceof SoapObject)) {
			return new JsonPrimitive(value.toString());
		}
		SoapObject soapObject = (SoapObject) value;
		if (!isArray(soapObject)) {
			return toJson(soapObject);
		}
		JsonArray array = new JsonArray();
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			array.add(toJsonElement(soapObject.getProperty(i)));
		}
		return array;
	}

	private static boolean isArray(SoapObject soapObject) {
		String type = soapObject.hasAttribute("type") ? soapObject.getAttributeAsString("type") : null;
		return soapObject.hasAttribute("arrayType") || (type != null && type.endsWith(":Array"));
	}
}
