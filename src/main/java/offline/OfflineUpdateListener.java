/*
 * Single-method callback through which a listener is told of a change.
 */
package offline;

public interface OfflineUpdateListener{
    public void onChanged();
}
