/*
 * Binds an OtherAlbumItemBinding layout. mapBindings fills four slots: slot 0 is the FrameLayout
 * root and slots 1 to 3 are a SimpleDraweeView and two TextViews, which the second constructor
 * passes to the superclass. No expressions are evaluated, so dirtyFlags is the only state.
 * invalidateAll() sets it to 1 and schedules a rebind, executeBindings() clears it, and
 * hasPendingBindings() is true while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class OtherAlbumBindingImpl extends OtherAlbumItemBinding {

    public final android.widget.FrameLayout root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_other_album, 1);
        viewsWithIds.put(R.id.tv_other_album_title, 2);
        viewsWithIds.put(R.id.tv_other_album_performer, 3);
    }

    public long dirtyFlags = -1L;
    public OtherAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids in viewsWithIds. It must cover every
        // slot number in the map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public OtherAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the title text (slot 2) before the performer (slot 3).
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, so all fields are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only this assignment is under the lock; requestRebind() is called after it is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
