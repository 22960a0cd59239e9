// Uses internal kotlinx.coroutines declarations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Holds a continuation's result together with its cancellation callbacks and the cause it was
 * cancelled with.
 */
internal data class CompletedContinuation(
    val result: Any?,
    val cancelHandler: CancelHandler? = null,
    val onCancellation: ((cause: Throwable?) -> Unit)? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null
) {
    /**
     * Calls cancelHandler first and then onCancellation, each with the same cause and each skipped
     * when null.
     */
    fun invokeHandlers(continuation: CancellableContinuationImpl<*>, cause: Throwable) {
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause) }
    }

    /**
     * True once a cancellation cause has been recorded.
     */
    fun hasCancelCause(): Boolean = cancelCause != null
}
