/*
 * Declares the views of the activity_library_add_song layout: a search component and icon,
 * liked-songs and last-listened sections, a list with its progress bar, a ViewPager2 and a
 * WormDotsIndicator. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores all fourteen views. Callers get an instance from inflate, which
 * builds the layout unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class LibraryAddSongBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout likedSongsLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lastListenedLayout;

    @NonNull
    public final com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator dotsIndicator;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;

    @NonNull
    public final android.widget.ImageView likedSongsIcon;

    // A custom view from the app's search package, held like any other view rather than as a
    // nested binding.
    @NonNull
    public final com.melveren.muzik.search.component.SearchComponent librarySearchComponent;

    @NonNull
    public final android.widget.ProgressBar myListProgress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView myListRecycler;

    @NonNull
    public final android.widget.TextView likedSongsTitle;

    @NonNull
    public final android.widget.TextView likedSongsCount;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpSimilarSongs;


    // The fourteen view parameters follow the field order exactly; each final field is set once
    // here and never reassigned.
    public LibraryAddSongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout likedSongsLayout
        , androidx.constraintlayout.widget.ConstraintLayout lastListenedLayout
        , com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator dotsIndicator
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , android.widget.ImageView likedSongsIcon
        , com.melveren.muzik.search.component.SearchComponent librarySearchComponent
        , android.widget.ProgressBar myListProgress
        , androidx.recyclerview.widget.RecyclerView myListRecycler
        , android.widget.TextView likedSongsTitle
        , android.widget.TextView likedSongsCount
        , androidx.viewpager2.widget.ViewPager2 vpSimilarSongs
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields; the concrete bindings
        // in this package pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.likedSongsLayout = likedSongsLayout;
        this.lastListenedLayout = lastListenedLayout;
        this.dotsIndicator = dotsIndicator;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.searchIcon = searchIcon;
        this.likedSongsIcon = likedSongsIcon;
        this.librarySearchComponent = librarySearchComponent;
        this.myListProgress = myListProgress;
        this.myListRecycler = myListRecycler;
        this.likedSongsTitle = likedSongsTitle;
        this.likedSongsCount = likedSongsCount;
        this.vpSimilarSongs = vpSimilarSongs;
    }

    @NonNull
    public static LibraryAddSongBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component; use this over the deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Takes an explicit component, which is passed on to inflateInternal unchanged.
    @Deprecated
    @NonNull
    public static LibraryAddSongBinding inflate(@NonNull LayoutInflater inflater,
                                                Object bindingComponent) {
        // A null parent with attachToRoot false returns the root detached and without parent
        // layout params, for the caller to place. The cast holds only when this layout's binding
        // class extends this one.
        return (LibraryAddSongBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_library_add_song, null, false, bindingComponent);
    }

}
