/*
 * Holds one int id constant for other code to read by name.
 */
package app.savedstate;

public final class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner = 2131363681;
}
