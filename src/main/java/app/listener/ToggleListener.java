/*
 * Callback that receives a boolean whenever a toggle changes state.
 */
package app.listener;

public interface ToggleListener {
    void onChanged(boolean enabled);
}
