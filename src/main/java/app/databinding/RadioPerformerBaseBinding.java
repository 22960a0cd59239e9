package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;

/**
 * Base binding for the radio performer list. Its fields are final and set once.
 */
public abstract class RadioPerformerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar pgLoading;
    public final android.widget.ProgressBar pgLoadingSecondary;
    public final androidx.recyclerview.widget.RecyclerView rvPerformers;

    /**
     * pgLoading and pgLoadingSecondary share a type, so a swapped argument compiles but drives the
     * wrong bar.
     */
    public RadioPerformerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar pgLoading
        , android.widget.ProgressBar pgLoadingSecondary
        , androidx.recyclerview.widget.RecyclerView rvPerformers
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pgLoading = pgLoading;
        this.pgLoadingSecondary = pgLoadingSecondary;
        this.rvPerformers = rvPerformers;
    }

    public static RadioPerformerBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RadioPerformerBaseBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the root itself.
        return (RadioPerformerBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_radio_performer, null, false, bindingComponent);
    }

}
