/*
 * Stores a saved-state registry owner, or null, in the view's tag under a view-tree key.
 */
package app.savedstate

import android.view.View

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(ViewTreeIds.view_tree_saved_state_registry_owner, owner)
}
