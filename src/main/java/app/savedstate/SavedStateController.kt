/*
 * Connects a SavedStateRegistry to its owner's lifecycle. performAttach must run while the owner
 * is still INITIALIZED; it adds a RestoreObserver and passes the lifecycle to the registry.
 * performRestore attaches first if that has not yet happened, then must run before STARTED.
 * performSave passes the out bundle to the registry.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class SavedStateController private constructor(
    private val owner: SavedStateRegistryOwner
) {
    private val _savedStateRegistry = SavedStateRegistry()
    /**
     * Set by performAttach, so performRestore attaches only when no attach has happened yet.
     */
    private var restored = false

    val savedStateRegistry: SavedStateRegistry
        get() = _savedStateRegistry

    fun performAttach() {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.addObserver(RestoreObserver(owner))
        _savedStateRegistry.e(lifecycle)
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
        _savedStateRegistry.f(savedState)
    }

    fun performSave(outBundle: Bundle) {
        _savedStateRegistry.g(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController = SavedStateController(owner)
    }
}
