/*
 * Binds the biography screen, choosing which of two views is visible from an integer type kept in
 * the inherited cachedValue field. The constructor maps four slots from the root, clears the tags
 * on the views it binds, and calls invalidateAll. invalidateAll sets dirty bit 2 and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock, then sets visibility only
 * when bit 1 or bit 2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

public class BiographyBinding extends ScrollContentBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id. The views in slots 0 to 2 have their tags cleared by the
        // constructor after mapping.
        sViewsWithIds.put(R.id.tv_biography, 3);
    }

    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public BiographyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BiographyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image, scroll view and text come from slots 1, 2 and 3. The tag clearing below
        // reaches the first two through the base fields imageView and scrollView.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ScrollView)bindings[2], (TextView)bindings[3]);
        this.imageView.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads the field once into a local, so both comparisons below see the same value.
        Integer localType = this.cachedValue;
        int setEmptyLayoutToVisibility = 0;
        int setRecyclerViewToVisibility = 0;
        // Masking with 3 keeps bits 1 and 2, so the initial invalidation, which sets bit 2, is
        // enough to trigger the visibility update.
        long typeDirtyFlags = dirtyFlags & 3L;
        if (typeDirtyFlags != 0L) {
            // safeUnbox turns a null cachedValue into 0, so the image is shown before any type is
            // set.
            int realType = androidx.databinding.ViewDataBinding.safeUnbox(localType);
            boolean realTypeContent = realType == 1;
            boolean realTypeEmpty = realType == 0;
            if (typeDirtyFlags != 0L) {
                if (realTypeContent) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (realTypeEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Type 1 shows the scroll view, type 0 shows the image, and any other value hides both.
            setRecyclerViewToVisibility = realTypeContent ? View.VISIBLE : View.GONE;
            setEmptyLayoutToVisibility = realTypeEmpty ? View.VISIBLE : View.GONE;
        }

        // Visibility is applied outside the lock using the snapshot. A flag set in the meantime
        // stays in dirtyFlags for the next pass.
        if ((dirtyFlags & 3L) != 0L) {
            this.imageView.setVisibility(setEmptyLayoutToVisibility);
            this.scrollView.setVisibility(setRecyclerViewToVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 falls inside the mask 3, so the next executeBindings() applies visibility.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
