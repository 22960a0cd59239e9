/*
 * A lifecycle owner that also exposes a SavedStateRegistry for its saved state.
 */
package app.savedstate

import androidx.lifecycle.LifecycleOwner

interface SavedStateRegistryOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
