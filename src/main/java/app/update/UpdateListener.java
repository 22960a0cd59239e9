/*
 * Callback that receives whether the installed app version is below the required minimum.
 */
package app.update;

public interface UpdateListener {
    void onUpdateRequired(boolean isRequired);
}
