/*
 * Static delegates for job handling: attaching a handle to a parent Job, cancelling the coroutine
 * of a context or a Job, cancelling a Future when a continuation completes, and checking that a
 * context is active. Each method forwards to JobFunctions or FutureFunctions and holds no state.
 */
package app.coroutine;

import app.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class JobKt {
    /**
     * Exposed as attachHandle2 but forwards to JobFunctions.attachHandle.
     */
    public static final CompletableJob attachHandle2(Job parent) {
        return JobFunctions.attachHandle(parent);
    }

    public static CompletableJob attachHandle2$default(Job parent, int mask, Object handler) {
        return JobFunctions.attachHandle$default(parent, mask, handler);
    }

    public static final void cancelCoroutine(CoroutineContext context, CancellationException cause) {
        JobFunctions.cancelCoroutine(context, cause);
    }

    public static void cancelCoroutine$default(CoroutineContext context, CancellationException cause, int mask, Object handler) {
        JobFunctions.cancelCoroutine$default(context, cause, mask, handler);
    }

    /**
     * The only method here that goes through FutureFunctions rather than JobFunctions.
     */
    public static final void cancelFutureOnCompletion(CancellableContinuation<?> continuation, Future<?> future) {
        FutureFunctions.cancelFutureOnCompletion(continuation, future);
    }

    public static final void cancelJob(Job job) {
        JobFunctions.cancelJob(job);
    }

    public static final void ensureActive(CoroutineContext context) {
        JobFunctions.ensureActive(context);
    }
}
