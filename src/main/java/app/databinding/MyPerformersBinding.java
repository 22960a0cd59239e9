/*
 * Abstract holder for the screen inflated from fragment_library_my_performers: a SearchComponent,
 * a RecyclerView, two progress bars, two guidelines, an icon and two text views. inflate takes the
 * default component from DataBindingUtil and hands it to inflateWithComponent, which inflates with
 * no parent and casts the result to this type. The constructor stores each view as the subclass
 * supplies it.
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

public abstract class MyPerformersBinding extends androidx.databinding.ViewDataBinding {
  public final TextView emptyText;
  public final ImageView ivLibraryPerformerSearchIcon;
  public final Guideline leftGuideline;
  public final ProgressBar loadingBar;
  public final RecyclerView rvLibraryPerformerList;
  public final Guideline rightGuideline;
  public final ProgressBar secondaryLoadingBar;
  public final SearchComponent libraryMyPerformerSearchComponent;
  public final TextView tvLibraryAddPerformer;

  /**
   * Subclasses must follow this parameter order, which differs from the field order. loadingBar
   * and secondaryLoadingBar share a type, as do tvLibraryAddPerformer and emptyText, so swapping
   * either pair compiles but binds the wrong view.
   */
  public MyPerformersBinding(Object bindingComponent, View view, int localFieldCount, Guideline leftGuideline, Guideline rightGuideline, ImageView ivLibraryPerformerSearchIcon, SearchComponent libraryMyPerformerSearchComponent, ProgressBar loadingBar, ProgressBar secondaryLoadingBar, RecyclerView rvLibraryPerformerList, TextView tvLibraryAddPerformer, TextView emptyText) {
    super(bindingComponent, view, localFieldCount);
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.ivLibraryPerformerSearchIcon = ivLibraryPerformerSearchIcon;
    this.libraryMyPerformerSearchComponent = libraryMyPerformerSearchComponent;
    this.loadingBar = loadingBar;
    this.secondaryLoadingBar = secondaryLoadingBar;
    this.rvLibraryPerformerList = rvLibraryPerformerList;
    this.tvLibraryAddPerformer = tvLibraryAddPerformer;
    this.emptyText = emptyText;
  }

  public static MyPerformersBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPerformersBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
    // With a null parent and attachToParent false, the root comes back detached and the caller
    // must add it to a hierarchy.
    return (MyPerformersBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_library_my_performers, null, false, bindingComponent);
  }
}
