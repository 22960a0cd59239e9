/*
 * post queues the runnable at the end of the main looper's queue, so even a call made on the main
 * thread runs it later rather than inline.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work after the current message on the main thread: both callers refresh a RecyclerView's
 * adapter, which only the main thread may do (ExploreFragment from a network change, and
 * SwipeTouchCallback.clearView, which runs inside a layout pass).
 */
public class BackgroundExecutor {
    public static void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
