// Stand-in for the push and CRM SDK's optional value (com.obsalio.internal.Optional, not served).
package com.obsalio.internal;

public final class Optional<T> {
    private final T value;

    private Optional(T value) { this.value = value; }

    public static <T> Optional<T> fromNullable(T value) { return new Optional<>(value); }
}
