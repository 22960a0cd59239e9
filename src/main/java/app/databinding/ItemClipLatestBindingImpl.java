/*
 * Concrete binding for the clip list item. mapBindings finds the root and the five views with ids,
 * the views go to ItemClipLatestBinding, and the ConstraintLayout root is kept here. With no bound
 * variables, the dirty flag only records whether a rebind is pending, from construction until
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ItemClipLatestBindingImpl  extends ItemClipLatestBinding  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Slot numbers 1 to 5 index the array that mapBindings fills; slot 0 is the root.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cv_clip_list, 1);
        viewsWithIds.put(R.id.iv_clip_list, 2);
        viewsWithIds.put(R.id.iv_clip_play_button, 3);
        viewsWithIds.put(R.id.tv_clip_list_song_name, 4);
        viewsWithIds.put(R.id.tv_clip_list_singer_name, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // Pending-binding flags; non-zero while a rebind is outstanding
    public long dirtyFlags = -1L;

    public ItemClipLatestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus five ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    public ItemClipLatestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The song and singer slots cross over: singerNameText gets bindings[5]
        // (tv_clip_list_singer_name) and songNameText gets bindings[4] (tv_clip_list_song_name),
        // following the superclass parameter order rather than the table order.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag stores this binding on the root view so it can later be found from that view;
        // invalidateAll comes after it, once every field is set.
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything as dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound variables, so executing the bindings only clears the flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
