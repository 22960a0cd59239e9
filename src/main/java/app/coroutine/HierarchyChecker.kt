// Overrides and reads internal kotlinx.coroutines members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

/**
 * A job with no body of its own, active from creation and attached to parent, that finishes only
 * through complete, completeExceptionally or cancellation.
 */
internal open class HierarchyChecker(
    parent: Job
) : JobSupport(true), CompletableJob {
    init {
        initParentJob(parent)
    }

    /**
     * Declared after init because property initializers and init blocks run in text order, and
     * parentHandle must already be set. The value is computed once, so later changes to ancestors
     * are not seen.
     */
    private val supervisorFound: Boolean = findSupervisor()

    // Walks up the parent chain looking for a job that handles exceptions.
    private fun findSupervisor(): Boolean {
        // The walk starts at the direct parent and stops at the first ancestor without a
        // ChildHandleNode handle.
        var current = (parentHandle as? ChildHandleNode)?.job

        while (current != null) {
            if (current.handlesException) return true
            current = (current.parentHandle as? ChildHandleNode)?.job
        }
        return false
    }

    override val handlesException: Boolean
        get() = supervisorFound

    /**
     * With no body to wait for, cancellation moves straight to completing.
     */
    override val onCancelComplete: Boolean
        get() = true

    /**
     * makeCompleting returns false when the job is already completing or completed.
     */
    override fun complete(): Boolean = makeCompleting(Unit)

    /**
     * Wrapping in CompletedExceptionally makes the job finish as failed with this exception.
     */
    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedExceptionally(exception))
}
