/*
 * Concrete binding for a small card layout. mapBindings fills a 3-slot array with the CardView
 * root at slot 0 and the two views with ids at slots 1 and 2. The constructor hands those two
 * views to PlaylistItemBinding2 and keeps the root as cardRoot. With nothing bound, the only state
 * is the pending flag, which invalidateAll sets in the constructor and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaylistItemBindingImpl extends PlaylistItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_playlist, 1);
        sViewsWithIds.put(R.id.tv_playlist_name, 2);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final CardView cardRoot;

    public PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    public PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        // This class names its root field cardRoot rather than root, so the setRootTag(root) call
        // below receives the constructor parameter.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
