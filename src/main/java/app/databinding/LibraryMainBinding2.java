/*
 * Binds the library main screen layout, which has no included layouts. A static table maps
 * fourteen view ids to slots 1–14, and the short constructor has mapBindings fill a 15-slot array
 * from the root. The long constructor then casts each slot to the widget type the superclass
 * expects and keeps slot 0 as rootLayout. The dirty flag is a single bit: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.melveren.muzik.R;

public class LibraryMainBinding2 extends LibraryMainBinding
{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers must match the indexes read in the long constructor. For example,
        // R.id.buttonPassPremium goes to slot 6, which is cast to AppCompatButton.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_library_main_header, 1);
        viewsWithIds.put(R.id.linearLayoutPremium, 2);
        viewsWithIds.put(R.id.tv_my_library_premium_text, 3);
        viewsWithIds.put(R.id.imageViewDownArrow, 4);
        viewsWithIds.put(R.id.linearLayoutPremiumInfo, 5);
        viewsWithIds.put(R.id.buttonPassPremium, 6);
        viewsWithIds.put(R.id.guideline_left, 7);
        viewsWithIds.put(R.id.guideline_right, 8);
        viewsWithIds.put(R.id.tv_library_main_title, 9);
        viewsWithIds.put(R.id.iv_premium_user_text, 10);
        viewsWithIds.put(R.id.tab_layout_library_main, 11);
        viewsWithIds.put(R.id.guideline_new_left, 12);
        viewsWithIds.put(R.id.guideline_new_right, 13);
        viewsWithIds.put(R.id.vp_library_main, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public LibraryMainBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root)
    {
        // 15 slots: slot 0 for the root layout plus the fourteen ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public LibraryMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings)
    {
        // Argument order follows LibraryMainBinding's constructor rather than slot order. For
        // example, the guidelines come from slots 7, 12, 13 and then 8.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (Guideline) bindings[7]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (TabLayout) bindings[11]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (ViewPager2) bindings[14]
        );
        // Slot 0, absent from the id table, is the root ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Set under the instance lock; requestRebind() is called only after the lock is released.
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
            // No view is updated; clearing the bit is the whole effect, so hasPendingBindings()
            // returns false until the next invalidateAll().
            dirtyFlags = 0L;
        }
    }
}
