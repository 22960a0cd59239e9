/*
 * Callback that receives an on/off state plus a flag for showing a toast.
 */
package app.ads;

public interface FilterListener {
    void onToggled(boolean isOn, boolean showToast);
}
