/*
 * Abstract base for the fragment_library_my_albums layout. It keeps two guidelines, a search icon,
 * a search component, a progress bar, an album list and a count text as final fields set once by
 * the constructor. inflate() supplies the default binding component to inflateWithComponent(),
 * which inflates the layout unattached and casts the created binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.search.component.SearchComponent;

public abstract class LibraryMyAlbumsBinding extends androidx.databinding.ViewDataBinding {
    // fields
   public final Guideline guidelineLeft;
   public final Guideline guidelineRight;
   public final ImageView ivLibraryAlbumsSearchIcon;
   public final SearchComponent libraryMyAlbumSearchComponent;
   public final ProgressBar pbLoading;
   public final RecyclerView rvLibraryAlbums;
   public final TextView tvAlbumCount;

    /**
     * Subclasses must pass views in this order; LibraryAlbumsBinding, for one, reorders its slots
     * to fit it.
     */
    public LibraryMyAlbumsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Guideline guidelineLeft, final Guideline guidelineRight, final ImageView ivLibraryAlbumsSearchIcon, final SearchComponent libraryMyAlbumSearchComponent, final ProgressBar pbLoading, final RecyclerView rvLibraryAlbums, final TextView tvAlbumCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivLibraryAlbumsSearchIcon = ivLibraryAlbumsSearchIcon;
        this.libraryMyAlbumSearchComponent = libraryMyAlbumSearchComponent;
        this.pbLoading = pbLoading;
        this.rvLibraryAlbums = rvLibraryAlbums;
        this.tvAlbumCount = tvAlbumCount;
    }

   /**
    * Uses the component returned by DataBindingUtil.getDefaultComponent(), which may be null if
    * none has been set.
    */
   public static LibraryMyAlbumsBinding inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
   public static LibraryMyAlbumsBinding inflateWithComponent(final LayoutInflater inflater, final Object bindingComponent) {
        // No parent is given and attach is false, so the caller owns adding the returned root to a
        // hierarchy.
        return (LibraryMyAlbumsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_my_albums, null, false, bindingComponent);
    }
}
