/*
 * Callback pair signalling that loading has started and has finished.
 */
package app.list;

public interface LoadStateListener {
    void onLoading();
    void onLoaded();
}
