/*
 * Builds the binding for a saved-list row: a card, one large image, four small images and two
 * labels. mapBindings collects nine slots, the ConstraintLayout root in slot 0 and the eight
 * id-mapped views in 1 to 8, and the constructor passes slots 1 to 8 to the superclass in order.
 * No expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

public class MyListSongBinding extends app.databinding.MyListSongsItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.card_view_my_list_song, 1);
        viewsWithIds.put(R.id.iv_song_list_large, 2);
        viewsWithIds.put(R.id.list_mini_image_1, 3);
        viewsWithIds.put(R.id.list_mini_image_2, 4);
        viewsWithIds.put(R.id.list_mini_image_3, 5);
        viewsWithIds.put(R.id.list_mini_image_4, 6);
        viewsWithIds.put(R.id.tv_my_list_name, 7);
        viewsWithIds.put(R.id.tv_my_list_song_count, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyListSongBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight entries of viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public MyListSongBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four mini images share a type, so slots 3 to 6 must follow the superclass parameter
        // order exactly; a swap compiles but moves images between positions.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Setting 0x1 marks the single pending pass; requestRebind then schedules
                    // executeBindings instead of running it now.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
