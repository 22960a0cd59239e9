/*
 * Exposes the views of the fragment_library_my_lists layout as public final fields: header and
 * root layouts, two guidelines, the add, search and back icons, a search component, a loading bar,
 * a scroll view, the list and six text labels. A concrete subclass hands every view to the
 * constructor, which stores each one once, and the fields never change afterwards. The static
 * inflate methods load R.layout.fragment_library_my_lists with no parent and attach set to false,
 * then cast the result to this type. The caller therefore attaches the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.search.component.SearchComponent;

public abstract class AbstractFragmentLibraryMyListsBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout rootLayout;

    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;

    public final ImageView ivAddList;
    public final ImageView ivSearch;
    public final ImageView ivBack;

    public final ProgressBar pbLoading;

    public final NestedScrollView scrollView;

    public final RecyclerView rvMyLists;

    public final TextView tvTitle;
    public final TextView tvEmptyMessage;
    public final TextView tvCreateList;
    public final TextView tvSortLabel;
    public final TextView tvListCount;
    public final TextView tvSubtitle;

    public final SearchComponent librarySearchComponent;

    /**
     * This parameter order is the contract for subclasses and differs from the field order,
     * because librarySearchComponent sits between ivBack and pbLoading. Two ConstraintLayouts, two
     * Guidelines, three ImageViews and six TextViews share types, so a swap within any group
     * compiles and binds the wrong view.
     */
    public AbstractFragmentLibraryMyListsBinding(Object object, View root, int localFieldCount,
                                                    ConstraintLayout headerLayout,
                                                    ConstraintLayout rootLayout,
                                                    Guideline guidelineLeft,
                                                    Guideline guidelineRight,
                                                    ImageView ivAddList,
                                                    ImageView ivSearch,
                                                    ImageView ivBack,
                                                    SearchComponent librarySearchComponent,
                                                    ProgressBar pbLoading,
                                                    NestedScrollView scrollView,
                                                    RecyclerView rvMyLists,
                                                    TextView tvTitle,
                                                    TextView tvEmptyMessage,
                                                    TextView tvCreateList,
                                                    TextView tvSortLabel,
                                                    TextView tvListCount,
                                                    TextView tvSubtitle) {
        // localFieldCount goes to ViewDataBinding unchanged. The view fields are assigned only
        // after super returns, so they are still null while the superclass constructor runs.
        super(object, root, localFieldCount);
        // Each assignment is matched by name, so reordering the field declarations changes
        // nothing, but reordering the constructor parameters changes which view each caller must
        // pass.
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;

        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;

        this.ivAddList = ivAddList;
        this.ivSearch = ivSearch;
        this.ivBack = ivBack;
        this.librarySearchComponent = librarySearchComponent;

        this.pbLoading = pbLoading;
        this.scrollView = scrollView;
        this.rvMyLists = rvMyLists;

        this.tvTitle = tvTitle;
        this.tvEmptyMessage = tvEmptyMessage;
        this.tvCreateList = tvCreateList;
        this.tvSortLabel = tvSortLabel;
        this.tvListCount = tvListCount;
        this.tvSubtitle = tvSubtitle;
    }

    public static AbstractFragmentLibraryMyListsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload does the actual work, and component may be null because it is
     * passed straight to inflateInternal. The cast succeeds only if the binding created for this
     * layout is a subclass of this type; otherwise a ClassCastException is thrown.
     */
    @Deprecated
    public static AbstractFragmentLibraryMyListsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means LayoutInflater has no container to build layout params for the root
        // element's layout attributes. Those take effect only once a caller adds the root to a
        // parent.
        return (AbstractFragmentLibraryMyListsBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_library_my_lists,
                null,
                false,
                component);
    }
}
