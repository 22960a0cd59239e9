/*
 * Finds the explore item's views inside an already inflated root and fills the parent's fields
 * with them. The two-argument constructor has ViewDataBinding.mapBindings walk the tree into a
 * twelve-slot array: slot 0 holds the root and slots 1 to 11 hold the ids listed in sViewsWithIds.
 * The array constructor casts those slots into fields, tags the root and calls invalidateAll. No
 * variables or expressions are bound, so the rebind pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.components.FavoriteComponent;

public class ExploreListItemBindingImpl extends ExploreListItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. For example,
     * R.id.btnNews goes to slot 8, which the array constructor passes as newsButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_banner_type, 2);
        sViewsWithIds.put(R.id.tv_banner_type, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.favoriteComponentExplorerItem, 6);
        sViewsWithIds.put(R.id.ibtn_play, 7);
        sViewsWithIds.put(R.id.btnNews, 8);
        sViewsWithIds.put(R.id.lytCalender, 9);
        sViewsWithIds.put(R.id.txtEventMonth, 10);
        sViewsWithIds.put(R.id.txtEventday, 11);
    }
    /**
     * Every bit starts set; invalidateAll in the constructor replaces it with 1, so a new binding
     * reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public ExploreListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ExploreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself and is passed as newsCard, so the layout's root must be a
        // CardView or this cast fails.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (CardView) bindings[0]
            , (FavoriteComponent) bindings[6]
            , (ImageButton) bindings[7]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on
        // the root so it can later be looked up from the view.
        this.newsCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings. With nothing to bind,
        // clearing the flags is the whole pass.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
