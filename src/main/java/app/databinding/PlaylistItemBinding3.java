/*
 * Binds a playlist item layout onto ImageTitleBinding's fields. Two ids map to slots 1 and 2,
 * mapBindings fills a 3-slot array from the root, and the long constructor casts the slots for the
 * superclass. Slot 0 is kept as rootLayout. The single dirty bit is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class PlaylistItemBinding3 extends ImageTitleBinding
{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // R.id.iv_playlist goes to slot 1, cast to SimpleDraweeView; R.id.tv_playlist_name goes to
        // slot 2, cast to TextView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_playlist, 1);
        viewsWithIds.put(R.id.tv_playlist_name, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Assigned after super() returns, then set to 0x1 by invalidateAll() at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public PlaylistItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root)
    {
        // 3 slots: the root layout in slot 0 plus the two ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public PlaylistItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call comes last, once every field is assigned, so the first rebind request sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // Flag reads and writes share the instance lock. requestRebind() runs only after the lock is released.
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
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
            // No view value is written; only the bit is cleared.
            dirtyFlags = 0L;
        }
    }
}
