/*
 * Binds an ImageGridBinding layout: a LinearLayout root holding four ImageViews and four
 * TextViews. mapBindings fills nine slots, and the second constructor casts them into the
 * superclass. There is no separate root field: slot 0 goes to the superclass along with the other
 * views. No expressions are evaluated, so the binding's whole state is dirtyFlags, which
 * invalidateAll() sets, executeBindings() clears and hasPendingBindings() reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class CharacterSetBindingImpl extends ImageGridBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_character_size, 1);
        viewsWithIds.put(R.id.tv_character, 2);
        viewsWithIds.put(R.id.img_letter_character, 3);
        viewsWithIds.put(R.id.tv_letter, 4);
        viewsWithIds.put(R.id.img_number_character, 5);
        viewsWithIds.put(R.id.tv_number, 6);
        viewsWithIds.put(R.id.img_turkish_character, 7);
        viewsWithIds.put(R.id.tv_turkish, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll() or executeBindings() first runs.
     */
    public long dirtyFlags = -1L;
    public CharacterSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: the root plus the eight ids in viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public CharacterSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order groups the ImageViews from slots 1, 3, 5 and 7, then the root from
        // slot 0, then the TextViews from slots 2, 4, 6 and 8. Same-typed indexes can be swapped
        // without a compile error, so keep this order intact.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag through container, the superclass field, before setRootTag attaches this
        // binding to root.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before dirtyFlags becomes 1 and requestRebind() is
        // called.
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
