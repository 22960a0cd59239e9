/*
 * Adds two longs as a LongBinaryOperator; 2 and 3 give 5, and overflow wraps silently.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;

public final class l_2 implements LongBinaryOperator {
    @Override
    public final long applyAsLong(long left, long right) {
        return left + right;
    }
}
