/*
 * Static entry points for starting coroutines. Each one forwards its arguments unchanged to
 * BuilderFunctions, or to BlockingBuilders for the runBlocking pair, and returns whatever that
 * call gives back. No state is held here, and every method is a one-line delegate, so any change
 * in behaviour belongs in the target classes.
 */
package app.coroutine;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.functions.Function2;
import app.lang.Unit;

public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuilderFunctions.async(scope, context, start, block);
    }

    /**
     * The $default variants pass mask and handler through untouched, so how those two values are
     * read is decided by the callee.
     */
    public static Deferred async$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        return BuilderFunctions.async$default(scope, context, start, block, mask, handler);
    }

    public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuilderFunctions.launch(scope, context, start, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        return BuilderFunctions.launch$default(scope, context, start, block, mask, handler);
    }

    /**
     * The checked InterruptedException from BlockingBuilders.runBlocking reaches the caller
     * unchanged.
     */
    public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object runBlocking$default(CoroutineContext context, Function2 block, int mask, Object handler) throws InterruptedException {
        return BlockingBuilders.runBlocking$default(context, block, mask, handler);
    }

    /**
     * Takes the caller's Continuation as a trailing argument and returns a plain Object, which is
     * the callee's result passed straight through.
     */
    public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuilderFunctions.withContext(context, block, continuation);
    }
}
