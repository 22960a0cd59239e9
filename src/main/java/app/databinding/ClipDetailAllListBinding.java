/*
 * Abstract base that stores a list and its two progress bars as final fields. It inflates the
 * fragment_clip_detail_all_list layout through the data binding library and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class ClipDetailAllListBinding extends androidx.databinding.ViewDataBinding {
    // fields
   public final ProgressBar pbLoading;
   public final ProgressBar pbLoadingMore;
   public final RecyclerView rvClipDetailAllList;

    /**
     * _localFieldCount is forwarded unchanged; ClipDetailAllBinding passes 0.
     */
    public ClipDetailAllListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ProgressBar pbLoading, final ProgressBar pbLoadingMore, final RecyclerView rvClipDetailAllList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.pbLoadingMore = pbLoadingMore;
        this.rvClipDetailAllList = rvClipDetailAllList;
    }

   public static ClipDetailAllListBinding inflate(final LayoutInflater inflater) {
        // Delegates with the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
   public static ClipDetailAllListBinding inflateWithComponent(final LayoutInflater inflater, final Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy itself. The cast succeeds only if the binding created for this layout extends
        // this class.
        return (ClipDetailAllListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_detail_all_list, null, false, bindingComponent);
    }
}
