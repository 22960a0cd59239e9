/*
 * Wraps an inflated same-performer item, rooted at a ConstraintLayout, as an
 * AbstractItemClipDetailSamePerformerBinding. mapBindings fills a five-slot array, with the root
 * first and then the four ids in sViewsWithIds. The array constructor casts the slots into the
 * superclass fields before marking everything dirty. executeBindings binds nothing and only resets
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class ItemClipDetailSamePerformerBindingImpl extends AbstractItemClipDetailSamePerformerBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the four child ids and slot 0 holds the root, giving the count 5 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_same_performer_image, 1);
        sViewsWithIds.put(R.id.tv_same_performer_song_name, 2);
        sViewsWithIds.put(R.id.tv_same_performer_name, 3);
        sViewsWithIds.put(R.id.iv_clip_detail_three_dots, 4);
    }
    /**
     * -1L marks every bit dirty until executeBindings() clears it or invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout root;

    public ItemClipDetailSamePerformerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemClipDetailSamePerformerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the three-dots icon from slot 4, the image from
        // 1, the performer name from 3 and the song name from 2. Those last two are both
        // TextViews, so passing them the other way round would still compile.
        super(bindingComponent, root, 0, (ImageView) bindings[4]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        // Runs after root is assigned, so requestRebind() sees every field set.
        invalidateAll();
    }

    /**
     * Only clears the flag, because the binding has no variables to apply. hasPendingBindings then
     * returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag to 1 rather than back to -1. hasPendingBindings only tests for nonzero, so
     * both values read as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
