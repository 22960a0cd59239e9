/*
 * Abstract holder for two progress bars and a RecyclerView from
 * fragment_clip_detail_most_viewed_list. inflate fetches the default component from
 * DataBindingUtil and delegates to inflateWithComponent. That method inflates the layout without a
 * parent, so the caller must attach the returned root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class MostViewedListBinding extends androidx.databinding.ViewDataBinding {
  public final ProgressBar loadingBar;
  public final ProgressBar secondaryLoadingBar;
  public final RecyclerView recyclerView;

  public MostViewedListBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar loadingBar, ProgressBar secondaryLoadingBar, RecyclerView recyclerView) {
    super(bindingComponent, view, localFieldCount);
    this.loadingBar = loadingBar;
    this.secondaryLoadingBar = secondaryLoadingBar;
    this.recyclerView = recyclerView;
  }

  public static MostViewedListBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MostViewedListBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
    // Throws ClassCastException if the binding that inflateInternal creates for the layout does
    // not extend this class.
    return (MostViewedListBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clip_detail_most_viewed_list, null, false, bindingComponent);
  }
}
