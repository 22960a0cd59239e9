/*
 * Wraps an inflated similar-album item, rooted at a FrameLayout, as an
 * AbstractItemSimilarAlbumBinding. mapBindings fills a four-slot array: the root plus the three
 * ids in sViewsWithIds. The array constructor hands those views to the superclass and then marks
 * the binding dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class ItemSimilarAlbumBindingImpl extends AbstractItemSimilarAlbumBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_similar_album, 1);
        sViewsWithIds.put(R.id.tv_similar_album_title, 2);
        sViewsWithIds.put(R.id.tv_similar_album_performer, 3);
    }
    /**
     * Every bit stays set until executeBindings() clears it or invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout root;

    public ItemSimilarAlbumBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSimilarAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the performer before the title, so slot 3
        // (tv_similar_album_performer) is passed ahead of slot 2 (tv_similar_album_title).
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * No variables are declared, so there is nothing to bind. Clearing the flag under the lock
     * makes hasPendingBindings return false until the next invalidateAll.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
