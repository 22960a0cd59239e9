/*
 * Binds the most-streamed screen. mapBindings fills a five-slot array with the LinearLayout root,
 * the included centered toolbar's binding, a card, a RecyclerView and a progress bar, and the
 * second constructor hands them to MostStreamedBaseBinding. The toolbar binding is registered as
 * contained. invalidateAll, hasPendingBindings and executeBindings each carry their work on to it
 * alongside the local dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class MostStreamedBinding extends MostStreamedBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The include sits at slot 1 inside the root at index 0; the views mapped by id below take
        // slots 2 to 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0
                , new String[]{"centered_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.centered_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_view, 2);
        viewIdMap.put(R.id.rv_moststreamed_populer, 3);
        viewIdMap.put(R.id.pb_loading, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public MostStreamedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public MostStreamedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[3]
                , (ToolbarBinding2) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until executeBindings resets it to 0;
            // the toolbar is invalidated too, so its own state is rebound as well.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this binding's pass, after the local flag
        // has been cleared.
        executeBindingsOn(toolbar);
    }

}
