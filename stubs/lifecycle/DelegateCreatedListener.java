// Stand-in for the map kit's delegate-created listener (Huawei Map Kit, not served; the map renderer is a device service).
package lifecycle;

public interface DelegateCreatedListener<T extends DelegateLifecycle> {
    void onDelegateCreated(T delegate);
}
