// Stand-in for the map kit's fragment-delegate lifecycle (Huawei Map Kit, not served; the map renderer is a device service).
package lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface DelegateLifecycle {
    void onInflate(Activity activity, Bundle arguments, Bundle savedInstanceState);
    void onCreate(Bundle bundle);
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroyView();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onLowMemory();
}
