/*
 * Callback with one method, called when a menu is dismissed.
 */
package app.list;

public interface ItemCallback {
    void onMenuDismissed();
}
