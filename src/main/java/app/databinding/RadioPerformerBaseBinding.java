/*
 * Holds the performer list screen's views: a RecyclerView and two ProgressBars, one for loading
 * and one for loading more. The inflate overloads build the fragment_new_radio_performer tree with
 * no parent through the data binding runtime and return the binding it creates under this base
 * type.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;

public abstract class RadioPerformerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar loadingBar;
    public final android.widget.ProgressBar loadMoreProgressBar;
    public final androidx.recyclerview.widget.RecyclerView performerList;

    /**
     * loadingBar and loadMoreProgressBar share a type, so a swapped argument compiles but drives the
     * wrong bar.
     */
    public RadioPerformerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar loadingBar
        , android.widget.ProgressBar loadMoreProgressBar
        , androidx.recyclerview.widget.RecyclerView performerList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingBar = loadingBar;
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.performerList = performerList;
    }

    public static RadioPerformerBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RadioPerformerBaseBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the root comes back unattached and its layout_ attributes are not
        // applied; the caller must place it in a container.
        return (RadioPerformerBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_radio_performer, null, false, bindingComponent);
    }

}
