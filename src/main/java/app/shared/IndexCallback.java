/*
 * Single-method callback through which a caller is handed an int index.
 */
package app.shared;

public interface IndexCallback {
    void notifyIndex(int index);
}
