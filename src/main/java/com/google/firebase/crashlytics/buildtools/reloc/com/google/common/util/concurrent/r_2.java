/*
 * Static helpers that pass a Runnable, a Runnable plus a result value, or a Callable straight to
 * the given ListeningExecutorService's submit method and return the Future it gives back.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class r_2 {
    public static Future a(ListeningExecutorService service, Runnable task) {
        return service.submit(task);
    }

    public static Future b(ListeningExecutorService service, Runnable task, Object result) {
        return service.submit(task, result);
    }

    public static Future c(ListeningExecutorService service, Callable task) {
        return service.submit(task);
    }
}
