/*
 * Binds the album item layout: a static table maps four view ids to slots 1 to 4 of the array that
 * ViewDataBinding.mapBindings fills. The constructor casts those slots into the superclass fields
 * and keeps slot 0 as the ConstraintLayout root. A single dirty flag, guarded by the instance
 * lock, tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. No view values are written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlbumItemBindingImpl extends AlbumItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout, 1);
        viewsWithIds.put(R.id.iv_album, 2);
        viewsWithIds.put(R.id.tv_album_name, 3);
        viewsWithIds.put(R.id.tv_performer_name, 4);
    }
    public final ConstraintLayout rootLayout;

    public AlbumItemBindingImpl(DataBindingComponent component, View root) {
        // The size 5 covers slot 0 for the root plus slots 1 to 4 from viewsWithIds. A smaller
        // size would put the indexes read below, up to 4, out of range.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }
    public AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll() sets this to 0x1 during construction, and only executeBindings() clears it.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
