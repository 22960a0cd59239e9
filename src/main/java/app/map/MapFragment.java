/*
 * Hosts a remotely supplied map inside an Android Fragment by passing each lifecycle callback to a
 * MapFragmentLoader, which builds a MapFragmentDelegate around a remote IMapFragmentDelegate on
 * demand. The loader's initMap sets up the app context and map initializer, checks service state,
 * obtains a creator, and creates the remote delegate with options read from the fragment
 * arguments. It then attaches the activity and hands the wrapped delegate to the listener given to
 * createDelegate. getMapAsync calls made before that point are queued and replayed afterwards. The
 * delegate turns RemoteException into RuntimeRemoteException and resets shared static state when
 * the activity finishes.
 */
package app.map;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.maps.model.RuntimeRemoteException;

import common.AppContext;
import lifecycle.DeferredDelegateHelper;
import lifecycle.DelegateCreatedListener;
import lifecycle.DelegateLifecycle;
import logging.Log;
import remote.BundleUtil;
import remote.IMapCreator;
import remote.IMapDelegate;
import remote.IMapFragmentDelegate;
import remote.IMapReadyCallback;
import remote.RemoteLoader;
import remote.ServiceState;
import util.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MapFragment extends Fragment
{
    
    /**
     * One loader per fragment; every lifecycle override below forwards to it, and it holds the
     * activity, the pending map callbacks and the creation state.
     */
    public final MapFragmentLoader loader = new MapFragmentLoader(this);
    
    /**
     * If the delegate does not exist yet, the callback is queued and initMap replays it once
     * creation succeeds; otherwise it is dispatched at once.
     */
    public void getMapAsync(OnMapReadyCallback2 callback)
    {
        Log.debug("MapFragment", "getMapAsync: ");
        loader.getMapAsync(callback);
    }
    
    @Override
    public void onActivityCreated(Bundle bundle)
    {
        // The bundle is null on first creation; when restoring, setting this class loader lets
        // parcelables such as MapOptions be unmarshalled with this library's classes.
        if (null != bundle)
        {
            bundle.setClassLoader(MapFragment.class.getClassLoader());
        }
        super.onActivityCreated(bundle);
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        Log.debug("MapFragment", "onAttach: ");
        super.onAttach(activity);
        // initMap returns early through shouldAbort while the loader has no activity, so the
        // activity is handed over as soon as the fragment is attached.
        MapFragmentLoader.attachActivity(loader, activity);
    }
    
    @Override
    public void onCreate(Bundle bundle)
    {
        Log.debug("MapFragment", "onCreate: ");
        super.onCreate(bundle);
        loader.onCreate(bundle);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        Log.debug("MapFragment", "onCreateView: ");
        View view = loader.onCreateView(inflater, container, bundle);
        // A clickable view consumes touch events, so taps on the map do not fall through to views
        // underneath it.
        view.setClickable(true);
        return view;
    }
    
    @Override
    public void onDestroy()
    {
        Log.debug("MapFragment", "onDestroy: ");
        loader.onDestroy();	
        // The delegate is torn down first, then process-wide static flags are set on ServiceState
        // and RemoteLoader.
        ServiceState.setDestroyed(true);
        RemoteLoader.setDestroyed(true);
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView()
    {
        loader.onDestroyView();
        super.onDestroyView();
    }
    
    @Override
    @SuppressLint("NewApi")
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState)
    {
        Log.debug("MapFragment", "onInflate: ");
        // The relaxed policy covers attribute parsing and the remote onInflate call; the finally
        // block restores the previous policy even if one of them throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy)
                .permitAll().build());
        try
        {
            MapOptions createFromAttributes = MapOptions.createFromAttributes(activity, attrs);
            super.onInflate(activity, attrs, savedInstanceState);
            Bundle bundle = new Bundle();
            // Stored under "HuaweiMapOptions", the key that MapFragmentDelegate.onCreate and
            // initMap later read back through getArguments.
            bundle.putParcelable("HuaweiMapOptions", createFromAttributes);
            setArguments(bundle);
            // Attaching here as well gives the loader its activity on the inflation path, even if
            // onInflate arrives before onAttach.
            MapFragmentLoader.attachActivity(loader, activity);
            loader.onInflate(activity, bundle, savedInstanceState);
        }
        finally
        {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
    
    @Override
    public void onLowMemory()
    {
        Log.debug("MapFragment", "onLowMemory: ");
        loader.onLowMemory();
        super.onLowMemory();
    }
    
    @Override
    public void onPause()
    {
        Log.debug("MapFragment", "onPause: ");
        loader.onPause();
        super.onPause();
    }
    
    @Override
    public void onResume()
    {
        // Start and resume call super first and the delegate after; pause and stop reverse that
        // order.
        super.onResume();
        loader.onResume();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        Log.debug("MapFragment", "onSaveInstanceState: ");
        // A null bundle skips both super and the loader entirely.
        if (null != outState)
        {
            outState.setClassLoader(MapFragment.class.getClassLoader());
            super.onSaveInstanceState(outState);
            loader.onSaveInstanceState(outState);
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        loader.onStart();
    }
    
    @Override
    public void onStop()
    {
        loader.onStop();
        super.onStop();
    }
    
    @Override
    public void setArguments(Bundle bundle)
    {
        super.setArguments(bundle);
    }
    
    /**
     * Adapter that relays each DelegateLifecycle call to the remote fragment delegate, turning a
     * checked RemoteException into the unchecked RuntimeRemoteException.
     */
    public static class MapFragmentDelegate implements DelegateLifecycle
    {
        
        public final IMapFragmentDelegate remoteDelegate;
        
        public final Fragment fragment;
        
        public Activity activity;
        
        /**
         * Set when onPause has already cleared the static resources, so that onDestroy does not
         * clear them a second time.
         */
        public boolean clearedOnPause = false;
        
        public MapFragmentDelegate(Fragment parentFragment, IMapFragmentDelegate mapDelegate, Activity hostActivity)
        {
            // The delegate and fragment must be non-null; the activity may be null, and in that
            // case onPause never clears resources.
            remoteDelegate = Checks.checkNotNull(mapDelegate);
            fragment = Checks.checkNotNull(parentFragment);
            activity = hostActivity;
        }
        
        /**
         * Resets three static singletons shared by every map fragment in the process: the
         * initializer context, the engine loader instance and the RemoteLoader state.
         */
        public final void clearResources()
        {
            MapInitializer.initialize(null);
            MapEngineLoader.setInstance(null);
            RemoteLoader.clear();
        }
        
        public final void getMapAsync(final OnMapReadyCallback2 callback)
        {
            try {
                // The remote side answers through this Binder stub; each IMapDelegate it delivers
                // is wrapped in a new HuaweiMap before the caller's callback runs.
                remoteDelegate.getMapAsync(new IMapReadyCallback.Stub()
                {
                    @Override
                    public void onMapReady(IMapDelegate mapDelegate)
                    {
                        callback.onMapReady(new HuaweiMap(mapDelegate));
                    }
                });
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onCreate(Bundle bundle)
        {
            try
            {
                Bundle copy = BundleUtil.normalize(bundle);
                Bundle arguments = fragment.getArguments();
                // Map options from the fragment arguments are copied into the normalized bundle so
                // that the remote delegate receives them together with the saved state.
                if (null != arguments && arguments.containsKey("HuaweiMapOptions"))
                {
                    BundleUtil.putParcelable(copy, "HuaweiMapOptions", arguments.getParcelable("HuaweiMapOptions"));
                }
                remoteDelegate.onCreate(copy);
                BundleUtil.normalize(bundle);
                return;
            }
            catch (RemoteException e)
            {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            try {
                Bundle copy = BundleUtil.normalize(savedInstanceState);
                // The inflater passed to the remote side is built from the remote context rather
                // than from the activity.
                Context context = RemoteLoader.getRemoteContext(activity);
                View view;
                if (null != remoteDelegate)
                {
                    view = (View) ObjectWrapper.unwrap(remoteDelegate.onCreateView(
                            ObjectWrapper.wrap(LayoutInflater.from(context)),
                            ObjectWrapper.wrap(container), copy));
                    if (null != view)
                    {
                        // Android will not add a view that already has a parent, so a returned
                        // view that is still attached somewhere is detached before the fragment
                        // manager places it in the new container.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup)
                        {
                            Log.info("MapFragment", "onCreateView: removeView");
                            ((ViewGroup) parent).removeView(view);
                        }
                    }
                } else
                {
                    View view2 = LayoutInflater.from(context).inflate(MapResources.empty_layout, null);
                    view = view2;
                }
                BundleUtil.normalize(copy);
                return view;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onDestroy()
        {
            try {
                remoteDelegate.onDestroy();
                // Once clearedOnPause is set, only the remote onDestroy runs here.
                if (this.clearedOnPause)
                {
                    return;
                }
                Log.debug("MapFragment", "clearResource in onDestroy method");
                clearResources();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onDestroyView()
        {
            try {
                remoteDelegate.onDestroyView();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onInflate(Activity activity, Bundle arguments, Bundle savedInstanceState)
        {
            // getParcelable returns null when the key is absent, and the remote onInflate then
            // receives null options.
            MapOptions parcelable = arguments.getParcelable("HuaweiMapOptions");
            try {
                Bundle copy = BundleUtil.normalize(savedInstanceState);
                remoteDelegate.onInflate(ObjectWrapper.wrap(activity), parcelable, copy);
                BundleUtil.normalize(copy);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onLowMemory()
        {
            try {
                remoteDelegate.onLowMemory();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onPause()
        {
            try {
                remoteDelegate.onPause();
                // Only a finishing activity triggers the early clean-up; an ordinary pause keeps
                // the shared state so that the map can resume.
                if (null != activity && activity.isFinishing())
                {
                    Log.debug("MapFragment", "clearResource in onPause method");
                    clearResources();
                    this.clearedOnPause = true;
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onResume()
        {
            try {
                remoteDelegate.onResume();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onSaveInstanceState(Bundle outState)
        {
            try {
                Bundle copy = BundleUtil.normalize(outState);
                remoteDelegate.onSaveInstanceState(copy);
                BundleUtil.normalize(copy);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onStart()
        {
            try {
                remoteDelegate.onStart();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        @Override
        public final void onStop()
        {
            try {
                remoteDelegate.onStop();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
    
    /**
     * Creates the delegate when asked through createDelegate and buffers map callbacks until the
     * delegate exists.
     */
    public static class MapFragmentLoader extends DeferredDelegateHelper<MapFragmentDelegate>
    {
        /**
         * Callbacks that arrive before the delegate exists, replayed in arrival order by initMap.
         */
        public final List<OnMapReadyCallback2> pendingCallbacks = new ArrayList<>();
        
        public boolean created = false;
        
        public final Fragment fragment;
        
        public DelegateCreatedListener<MapFragmentDelegate> readyCallback;
        
        /**
         * Counts creation attempts across initMap calls and is compared against 2.
         */
        public int retryCount = 0;
        
        public MapOptions mapOptions;
        
        public Activity activity;
        
        public boolean attached = false;
        
        public boolean requested = false;
        
        public boolean initialized;
        
        public MapFragmentLoader(Fragment parent)
        {
            fragment = parent;
        }
        
        public static void attachActivity(MapFragmentLoader loader, Activity activity)
        {
            loader.setActivity(activity);
        }
        
        @Override
        public final void createDelegate(DelegateCreatedListener<MapFragmentDelegate> callback)
        {
            // Only the first call proceeds; later calls return at once whatever the first one
            // achieved, so the listener stored here is the only one ever notified.
            if (this.requested)
                return;
            this.requested = true;
            this.readyCallback = callback;
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy)
                    .permitAll().build());
            try
            {
                initMap();
            }
            finally
            {
                StrictMode.setThreadPolicy(oldPolicy);
            }
        }
        
        public final void setActivity(Activity activity)
        {
            this.activity = activity;
        }
        
        public final boolean shouldAbort()
        {
            // Returns true when there is no activity, no listener yet, or a delegate already
            // exists; the last condition stops initMap from building a second delegate.
            return null == activity || readyCallback == null || getDelegate() != null;
        }
        
        public final void initMap()
        {
            if (shouldAbort())
                return;
            // The context and initializer are set from the activity before any service check;
            // clearResources later resets the initializer with null.
            AppContext.init(activity.getApplicationContext());
            try
            {
                MapInitializer.initialize(activity);
                int isHmsAvailable = ServiceState.check(activity);
                // Any non-zero state counts as unavailable: nothing is created and queued
                // callbacks stay queued.
                if (isHmsAvailable != 0)
                {
                    Log.warn("MapFragment", "hmsState check failed: " + isHmsAvailable);
                    return;
                }
                IMapCreator creator = RemoteLoader.getCreator(activity);
                // Without a creator, initMap ends here and the pending callbacks stay queued.
                if (creator == null)
                    return;
                MapEngineLoader creatorLoader = new MapEngineLoader();
                Context remoteContext = RemoteLoader.getRemoteContext(activity);
                // The load result is recorded in initialized, but the flow continues either way.
                initialized = creatorLoader.load(activity, creator);
                Bundle bundle = fragment.getArguments();
                // Without the key, mapOptions keeps its previous value, which starts out null.
                if (null != bundle && bundle.containsKey("HuaweiMapOptions"))
                {
                    this.mapOptions = bundle.getParcelable("HuaweiMapOptions");
                }
                IMapFragmentDelegate delegate = null;
                // At most two attempts are made to create the remote delegate.
                if (this.retryCount >= 2 || null == remoteContext)
                {
                    // The delegate is still null here, so this branch ends initMap without
                    // creating anything.
                    if (null == delegate)
                        return;
                } else
                {
                    // The counter rises before the remote call, so a null result also uses up an
                    // attempt. For example, two null results leave retryCount at 2, and a third
                    // call takes the branch above.
                    this.retryCount += 1;
                    delegate = creator.newMapFragmentDelegate(ObjectWrapper.wrap(remoteContext), this.mapOptions);
                    if (null == delegate)
                        return;
                }
                // The pending-callback loop below calls getDelegate, so it relies on the listener
                // having made the new delegate available.
                delegate.attach(ObjectWrapper.wrap(activity));
                readyCallback.onDelegateCreated(new MapFragmentDelegate(fragment, delegate, activity));
                Iterator<OnMapReadyCallback2> pIterator = pendingCallbacks.iterator();
                while (pIterator.hasNext())
                {
                    getDelegate().getMapAsync(pIterator.next());
                }
                // Cleared after the replay so that no queued callback is delivered twice.
                pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        
        public final void getMapAsync(OnMapReadyCallback2 onMapReadyCallback2)
        {
            if (null != getDelegate())
            {
                getDelegate().getMapAsync(onMapReadyCallback2);
            } else
            {
                this.pendingCallbacks.add(onMapReadyCallback2);
            }
        }
        
    }
    
}
