/*
 * Holds the three views of the fragment_clip_detail_latest_list layout as final fields: a main
 * loading bar, a load-more bar and the list. A concrete subclass fills them through the
 * constructor. Both inflate paths create the root detached from any container, so the caller must
 * add it to a parent itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class AbstractFragmentClipDetailLatestListBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBar pbLoading;
    public final ProgressBar pbLoadingMore;
    public final RecyclerView rvLatestList;

    /**
     * Subclasses pass views in this parameter order. The two ProgressBars share a type, so
     * swapping them still compiles but binds the wrong bar.
     */
    public AbstractFragmentClipDetailLatestListBinding(Object object, View root, int localFieldCount, 
                                                          ProgressBar pbLoading, 
                                                          ProgressBar pbLoadingMore, 
                                                          RecyclerView rvLatestList) {
        super(object, root, localFieldCount);
        this.pbLoading = pbLoading;
        this.pbLoadingMore = pbLoadingMore;
        this.rvLatestList = rvLatestList;
    }

    public static AbstractFragmentClipDetailLatestListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractFragmentClipDetailLatestListBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // Called with a null parent and false. The one-argument overload supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as
        // the component.
        return (AbstractFragmentClipDetailLatestListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_detail_latest_list, null, false, component);
    }
}
