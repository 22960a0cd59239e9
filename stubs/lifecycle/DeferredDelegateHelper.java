// Stand-in for the map kit's deferred delegate helper (Huawei Map Kit, not served; the map renderer is a device service):
// the first inflate/create/createView asks createDelegate for the delegate; later calls go to it once it exists.
package lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class DeferredDelegateHelper<T extends DelegateLifecycle> {
    private T delegate;

    public T getDelegate() { return delegate; }

    public abstract void createDelegate(DelegateCreatedListener<T> listener);

    private T create() {
        if (delegate == null) createDelegate(created -> delegate = created);
        return delegate;
    }

    public void onInflate(Activity activity, Bundle arguments, Bundle savedInstanceState) {
        if (create() != null) delegate.onInflate(activity, arguments, savedInstanceState);
    }

    public void onCreate(Bundle bundle) {
        if (create() != null) delegate.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (create() != null) return delegate.onCreateView(inflater, container, savedInstanceState);
        return new FrameLayout(inflater.getContext());
    }

    public void onStart() { if (delegate != null) delegate.onStart(); }
    public void onResume() { if (delegate != null) delegate.onResume(); }
    public void onPause() { if (delegate != null) delegate.onPause(); }
    public void onStop() { if (delegate != null) delegate.onStop(); }
    public void onDestroyView() { if (delegate != null) delegate.onDestroyView(); }
    public void onDestroy() { if (delegate != null) delegate.onDestroy(); }
    public void onSaveInstanceState(Bundle outState) { if (delegate != null) delegate.onSaveInstanceState(outState); }
    public void onLowMemory() { if (delegate != null) delegate.onLowMemory(); }
}
