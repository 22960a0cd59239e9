/*
 * Finds the similar-songs item's views once, hands them to AddSongSimilarSongsBinding, and tracks
 * pending work in the single dirtyFlags field. The two-argument constructor asks
 * ViewDataBinding.mapBindings to fill a six-slot array: slot 0 holds the root and slots 1 to 5
 * hold the views listed in viewsWithIds. The three-argument constructor casts those slots into
 * place. executeBindings() updates no views and only clears the flags, invalidateAll() sets them
 * and schedules a rebind, and hasPendingBindings() reports whether they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class AddSongSimilarSongsBindingImpl extends AddSongSimilarSongsBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. These slot numbers must
     * match the indexes the three-argument constructor reads.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_similar_song_performer, 1);
        viewsWithIds.put(R.id.tv_similar_song_name, 2);
        viewsWithIds.put(R.id.tv_similar_song_performer_name, 3);
        viewsWithIds.put(R.id.imageViewAddPerformer, 4);
        viewsWithIds.put(R.id.linearLayoutSuccessInfo, 5);
    }

    public long dirtyFlags = -1L;
    public AddSongSimilarSongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids in viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public AddSongSimilarSongsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 4 goes first as icon and slot 1 second as
        // performerImage. The two TextViews in slots 2 and 3 share a type, so swapping them
        // compiles but binds the wrong views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag now that mapBindings has read the views. setRootTag
        // then attaches this binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the scheduled rebind sees a fully built
        // binding.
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
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
