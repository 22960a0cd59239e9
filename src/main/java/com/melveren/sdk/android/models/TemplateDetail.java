/*
 * Holds the parameter's name in a public field that getParamName reads back unchanged.
 */
package com.melveren.sdk.android.models;

/**
 * One parameter a server page asks for (brand, model, os, deviceId, appKey, version, latitude,
 * longitude).
 */
public class TemplateDetail {

	public String paramName;

	public String getParamName() {
		return paramName;
	}
}
