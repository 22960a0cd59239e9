// Stand-in for the map kit's renderer (Huawei Map Kit, not served; the map renderer is a device service):
// a plain map: its view is an empty FrameLayout, it is ready at once, and it keeps the marker and camera it is given.
package remote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.huawei.hms.feature.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import app.map.MapOptions;
import mapmodel.BitmapSource;
import mapmodel.CameraUpdateMessage;
import mapmodel.MarkerOptions2;

public final class PlainMapCreator implements IMapCreator {
    @Override
    public IMapFragmentDelegate newMapFragmentDelegate(ObjectWrapper context, MapOptions options) {
        return new FragmentDelegate();
    }

    public static final class FragmentDelegate implements IMapFragmentDelegate {
        public final MapDelegate map = new MapDelegate();

        @Override public void attach(ObjectWrapper activity) {}
        @Override public void getMapAsync(IMapReadyCallback callback) throws android.os.RemoteException { callback.onMapReady(map); }
        @Override public void onInflate(ObjectWrapper activity, MapOptions options, Bundle savedInstanceState) {}
        @Override public void onCreate(Bundle bundle) {}
        @Override public ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) {
            Context context = ((LayoutInflater) ObjectWrapper.unwrap(inflater)).getContext();
            return ObjectWrapper.wrap(new FrameLayout(context));
        }
        @Override public void onStart() {}
        @Override public void onResume() {}
        @Override public void onPause() {}
        @Override public void onStop() {}
        @Override public void onDestroyView() {}
        @Override public void onDestroy() {}
        @Override public void onSaveInstanceState(Bundle outState) {}
        @Override public void onLowMemory() {}
    }

    public static final class MapDelegate implements IMapDelegate {
        public final List<MarkerOptions2> markers = new ArrayList<>();
        public CameraUpdateMessage camera;

        @Override public Object getBitmapDescriptorFactory() { return null; }
        @Override public Object createBitmapDescriptor(BitmapSource source) { return source; }
        @Override public void addMarker(MarkerOptions2 options) { markers.add(options); }
        @Override public void animateCamera(CameraUpdateMessage update) { camera = update; }
    }
}
