/*
 * Static helpers that pass tasks straight to a ListeningScheduledExecutorService and return its
 * ScheduledFuture. Methods a and b run a Runnable or a Callable once after a delay, while c and d
 * repeat a Runnable.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class s_2 {
    public static ScheduledFuture a(ListeningScheduledExecutorService service, Runnable task, long delay, TimeUnit unit) {
        return service.schedule(task, delay, unit);
    }

    public static ScheduledFuture b(ListeningScheduledExecutorService service, Callable task, long delay, TimeUnit unit) {
        return service.schedule(task, delay, unit);
    }

    /**
     * Fixed rate spaces the starts evenly: initialDelay 0 and delay 5 aim at starts 0, 5 and 10.
     */
    public static ScheduledFuture c(ListeningScheduledExecutorService service, Runnable task, long initialDelay, long delay, TimeUnit unit) {
        return service.scheduleAtFixedRate(task, initialDelay, delay, unit);
    }

    /**
     * Fixed delay measures each gap from the end of the previous run.
     */
    public static ScheduledFuture d(ListeningScheduledExecutorService service, Runnable task, long initialDelay, long delay, TimeUnit unit) {
        return service.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }
}
