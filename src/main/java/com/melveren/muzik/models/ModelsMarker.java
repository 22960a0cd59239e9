/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.melveren.muzik.models;

public final class ModelsMarker {
}
