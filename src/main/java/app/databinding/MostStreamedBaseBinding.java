/*
 * Holds the views of a most-streamed list screen for a subclass to fill: a card, a loading
 * progress bar, a RecyclerView and the included toolbar's own binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MostStreamedBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvMoststreamedPopuler;
    /**
     * A nested binding rather than a view; MostStreamedBinding registers it as contained and
     * forwards invalidation and execution to it.
     */
    @NonNull
    public final ToolbarBinding2 toolbar;

    public MostStreamedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ProgressBar pbLoading
            , RecyclerView rvMoststreamedPopuler
            , ToolbarBinding2 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.pbLoading = pbLoading;
        this.rvMoststreamedPopuler = rvMoststreamedPopuler;
        this.toolbar = toolbar;
    }

}
