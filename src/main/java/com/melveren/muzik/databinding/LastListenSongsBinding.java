/*
 * Abstract binding for the last-listened-songs layout. It holds final references to a card, two
 * container layouts, a progress bar, a recycler list, a swipe-refresh wrapper, a search result
 * view and the included toolbar's own binding, all supplied by a subclass constructor. Each static
 * bind and inflate overload ends in a deprecated version that names the last_listen_songs layout
 * and casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class LastListenSongsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardViewLastListenSongs;

    @NonNull
    public final android.widget.LinearLayout layoutLastListenSongs;

    @NonNull
    public final android.widget.LinearLayout layoutSongNotListened;

    @NonNull
    public final android.widget.ProgressBar pbLoading;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLastListenSongs;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlLastListenSongs;

    @NonNull
    public final com.melveren.muzik.view.search.SearchResultView srvLastListenSongs;

    /**
     * Holds the binding of the included toolbar layout rather than a plain view, so its bindings
     * can be run and invalidated together with this one.
     */
    @NonNull
    public final CenteredToolbarBinding viewToolbar;

    public LastListenSongsBinding(Object bindingComponent, View view, int localFieldCount, androidx.cardview.widget.CardView cardViewLastListenSongs, android.widget.LinearLayout layoutLastListenSongs, android.widget.LinearLayout layoutSongNotListened, android.widget.ProgressBar pbLoading, androidx.recyclerview.widget.RecyclerView rvLastListenSongs, androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlLastListenSongs, com.melveren.muzik.view.search.SearchResultView srvLastListenSongs, CenteredToolbarBinding viewToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.cardViewLastListenSongs = cardViewLastListenSongs;
        this.layoutLastListenSongs = layoutLastListenSongs;
        this.layoutSongNotListened = layoutSongNotListened;
        this.pbLoading = pbLoading;
        this.rvLastListenSongs = rvLastListenSongs;
        this.srlLastListenSongs = srlLastListenSongs;
        this.srvLastListenSongs = srvLastListenSongs;
        this.viewToolbar = viewToolbar;
        // Registers the toolbar as a contained binding of this one, so rebind requests from the
        // toolbar are routed through this parent binding.
        setContainedBinding(viewToolbar);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static LastListenSongsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastListenSongsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root and attachToRoot arguments act as in LayoutInflater.inflate: root supplies layout
     * params, and attachToRoot adds the new view to it.
     */
    @NonNull
    public static LastListenSongsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LastListenSongsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view under the last_listen_songs layout id; the cast
        // assumes that layout yields this binding type.
        return (LastListenSongsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.last_listen_songs);
    }

    @Deprecated
    @NonNull
    public static LastListenSongsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LastListenSongsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.last_listen_songs, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LastListenSongsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Uses a null root and false for attachToRoot, so the view is created detached and without
        // layout params from a parent.
        return (LastListenSongsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.last_listen_songs, null, false, bindingComponent);
    }
}
