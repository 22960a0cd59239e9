/*
 * Binds a mini player card layout onto ContentCardBinding's view fields. A static table maps
 * thirteen ids to slots 1–13, and mapBindings fills a 14-slot array from the root. The long
 * constructor casts the slots for the superclass and keeps slot 0 as rootLayout. With no included
 * layouts, the dirty flag is a single bit that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

public class MiniPlayerBinding extends ContentCardBinding
{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots must match the indexes read in the long constructor. For example,
        // R.id.imgSongCover goes to slot 2, which is cast to ImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView3, 1);
        viewsWithIds.put(R.id.imgSongCover, 2);
        viewsWithIds.put(R.id.constraintLayoutToolbar, 3);
        viewsWithIds.put(R.id.linearLayoutToolbar, 4);
        viewsWithIds.put(R.id.tv_song_name, 5);
        viewsWithIds.put(R.id.tv_performer_name, 6);
        viewsWithIds.put(R.id.imageViewClose, 7);
        viewsWithIds.put(R.id.constraintLayoutAttend, 8);
        viewsWithIds.put(R.id.imageViewAttend, 9);
        viewsWithIds.put(R.id.textViewEslikEt, 10);
        viewsWithIds.put(R.id.relativeLayout, 11);
        viewsWithIds.put(R.id.frameLayoutLyrics, 12);
        viewsWithIds.put(R.id.layout_mini_player, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    public MiniPlayerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root)
    {
        // 14 slots: slot 0 for the root layout plus the thirteen ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public MiniPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings)
    {
        // Argument order follows ContentCardBinding's constructor, not slot order: slot 13 is
        // passed as the first LinearLayout, ahead of slot 4.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (FrameLayout) bindings[12]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These calls run after all fields are set, so the rebind requested by invalidateAll()
        // sees a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // Set under the instance lock, so hasPendingBindings() and executeBindings() never see a half-finished update; requestRebind() is
        // called outside it.
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Any nonzero bit counts as pending; executeBindings() clears them all at once.
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // No view is updated; clearing the bit is the whole effect, so hasPendingBindings()
            // returns false until the next invalidateAll().
            dirtyFlags = 0L;
        }
    }
}
