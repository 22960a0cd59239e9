/*
 * Binds the change-password layout and one layout included inside it. Static tables map twelve
 * view ids to array slots 3–14, and declare that the view in slot 1 holds the password_control
 * layout, whose binding goes in slot 2. The short constructor has ViewDataBinding.mapBindings fill
 * a 15-slot array from the inflated root. The long constructor casts each slot for the superclass
 * and keeps slot 1 as rootLayout. Dirty tracking covers both bindings: invalidateAll marks both,
 * hasPendingBindings checks both, and executeBindings clears this binding's flags before running
 * the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;

import com.melveren.muzik.R;

public class ChangePasswordBinding2 extends ChangePasswordBinding
{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Sized 15 to match the array that mapBindings builds; setIncludes names slot 1 as the
        // parent view and slot 2 as the place where the included layout's binding is stored.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1
                , new String[]{"password_control"}
                , new int[]{ 2}
                , new int[]{ R.layout.password_control});
        // Each slot number here must equal the index the long constructor reads. For example,
        // R.id.et_current_pass goes to slot 8, which is cast to EditText.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 3);
        viewsWithIds.put(R.id.guideline_left, 4);
        viewsWithIds.put(R.id.guideline_right, 5);
        viewsWithIds.put(R.id.tv_change_password_title, 6);
        viewsWithIds.put(R.id.text_current_password, 7);
        viewsWithIds.put(R.id.et_current_pass, 8);
        viewsWithIds.put(R.id.text_new_pass, 9);
        viewsWithIds.put(R.id.et_new_pass, 10);
        viewsWithIds.put(R.id.text_new_pass_again, 11);
        viewsWithIds.put(R.id.et_new_password_again, 12);
        viewsWithIds.put(R.id.btn_change_pass, 13);
        viewsWithIds.put(R.id.view_empty, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    public ChangePasswordBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root)
    {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public ChangePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings)
    {
        // A cast throws ClassCastException if the inflated layout puts another widget type at that
        // slot. Argument order follows ChangePasswordBinding's constructor, not slot order.
        super(bindingComponent, root, 1
                , (TextView) bindings[13]
                , (EditText) bindings[8]
                , (EditText) bindings[10]
                , (EditText) bindings[12]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (ImageButton) bindings[3]
                , (ScrollView) bindings[0]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[6]
                , (View) bindings[14]
                , (ImageGridBinding) bindings[2]
        );
        // Slot 1 is the parent view named in setIncludes(1, ...), that is, the view that holds the
        // include.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        // Called before invalidateAll(), which also calls into characterSetInclude.
        setContainedBinding(characterSetInclude);
        // These calls run after every field is assigned, so the rebind that invalidateAll()
        // requests sees a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x2 rather than the 0x1 used elsewhere. hasPendingBindings() and executeBindings() only compare with and reset to
            // zero, so any nonzero value counts as dirty.
            dirtyFlags = 0x2L;
        }
        characterSetInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        // The include is asked only after the lock is released, so its own check never runs while
        // this instance is locked. A dirty include alone makes this return true.
        if (characterSetInclude.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0;
        }
        // Own flags are cleared first, then the include is handed to androidx.databinding.ViewDataBinding.executeBindingsOn.
        androidx.databinding.ViewDataBinding.executeBindingsOn(characterSetInclude);
    }
}
