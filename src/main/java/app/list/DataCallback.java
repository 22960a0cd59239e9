/*
 * Callback contract signalling completion, an error or changed data, with no payload passed.
 */
package app.list;

public interface DataCallback {
    void onComplete();
    void onError();
    void onDataChanged();
}
