/*
 * Turns an inflated premium-package view, rooted at a NestedScrollView, into an
 * AbstractFragmentPremiumPackageBinding. mapBindings fills a six-slot array, with the root in slot
 * 0 and the five ids of sViewsWithIds in slots 1 to 5. The array constructor then casts each slot
 * into the superclass fields. The dirty flag only records whether a rebind is pending, because
 * executeBindings binds no variables and just resets the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class FragmentPremiumPackageBindingImpl extends AbstractFragmentPremiumPackageBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The values 1 to 5 are slot positions and leave slot 0 for the root, which is why mapBindings
     * is given 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytSubscribe, 1);
        sViewsWithIds.put(R.id.imgPBGCloseButton, 2);
        sViewsWithIds.put(R.id.txtPBGTitle, 3);
        sViewsWithIds.put(R.id.rv_premium_package_list, 4);
        sViewsWithIds.put(R.id.pgPremiumProgress, 5);
    }
    /**
     * -1L leaves all bits dirty, so hasPendingBindings() returns true before any executeBindings().
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NestedScrollView root;

    public FragmentPremiumPackageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentPremiumPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the close button from slot 2, the
        // subscribe layout from 1, the progress container from 5, the list from 4 and the title
        // from 3.
        super(bindingComponent, root, 0, (ImageButton) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
        );
        // The layout's top element must be a NestedScrollView, or this cast throws
        // ClassCastException.
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The flag is read under the same lock that executeBindings and invalidateAll use to write it,
     * so a concurrent reset is seen whole.
     */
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
        // Synchronized because a long write is not atomic on its own. requestRebind() runs outside the lock.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
