package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

/**
 * The root is a FrameLayout at index 0. The three ids take indices 1 to 3, hence 4 slots.
 */
public class ItemSimilarAlbumBindingImpl extends AbstractItemSimilarAlbumBinding{
    @Nullable
    public static final r0.i_2.i_3 sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_similar_album, 1);
        sViewsWithIds.put(R.id.tv_similar_album_title, 2);
        sViewsWithIds.put(R.id.tv_similar_album_performer, 3);
    }
    /**
     * Every bit stays set until g() clears it or q() sets it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout root;

    public ItemSimilarAlbumBindingImpl(@NonNull r0.f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSimilarAlbumBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
        // Performer comes before title in the parent's parameters, so bindings[3] precedes
        // bindings[2]. Both are TextViews, so a swap would still compile.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        z(root);

        q();
    }

    @Override
    public void g() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void q() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        w();
    }

}
