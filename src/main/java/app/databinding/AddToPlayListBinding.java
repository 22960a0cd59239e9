/*
 * Concrete binding for the add-to-playlist layout. sViewsWithIds maps layout ids to slots in a
 * five-entry array that mapBindings fills from the root view, and the second constructor casts
 * those slots into the base fields. The layout has no bound variables, so executeBindings only
 * clears the dirty flag that invalidateAll sets, and hasPendingBindings reports whether that flag
 * is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class AddToPlayListBinding extends AddToPlayListBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 4, and the casts in the constructor must use the same numbers. Slot
        // 0 is cast to the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_to_play_list_image, 1);
        sViewsWithIds.put(R.id.tv_add_to_play_list_song_name, 2);
        sViewsWithIds.put(R.id.tv_add_to_play_list_performer_name, 3);
        sViewsWithIds.put(R.id.linearLayoutSuccessInfo, 4);
    }

    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public AddToPlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is slot 0 for the root plus the four mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AddToPlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to performerName and slot 2 to songName, following the base constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0, (SimpleDraweeView)bindings[1], (LinearLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links the root view back to
        // this binding.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single flag bit. hasPendingBindings() reports pending until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
