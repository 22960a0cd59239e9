/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

public final class g_2 {}
