/*
 * Turns the profile photo step's root view into typed fields. sViewsWithIds records which slot
 * each of eleven layout ids lands in, mapBindings fills a twelve-slot array from the root, and the
 * second constructor casts the slots into the parent's parameters. The root itself is slot 0 and
 * is kept in the root field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile photo step layout. It has no variables, so its only dirty bit is the one that
 * invalidateAll() sets.
 */
public class ProfilePhotoBinding2 extends ProfileCompleteStepTwoBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 11 with no gaps. Adding a view needs a new slot number, a larger count in
        // the mapBindings call, and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_profile_step, 4);
        sViewsWithIds.put(R.id.tv_profile_personal_info_title, 5);
        sViewsWithIds.put(R.id.rv_profile_adapter, 6);
        sViewsWithIds.put(R.id.img_chosen_profile, 7);
        sViewsWithIds.put(R.id.tv_profile_take_photo, 8);
        sViewsWithIds.put(R.id.tv_profile_upload_photo, 9);
        sViewsWithIds.put(R.id.btn_profile_save, 10);
        sViewsWithIds.put(R.id.pb_loading, 11);
    }

    public final ConstraintLayout root;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public ProfilePhotoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve is slot 0 for the root plus the eleven ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ProfilePhotoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. Slot 10, the save button,
        // comes first, and slot 7, the chosen profile image, comes before slot 4.
        super(bindingComponent, root, 0, (Button)bindings[10], (Guideline)bindings[1], (Guideline)bindings[2], (ImageView)bindings[3], (CircleImageView)bindings[7], (ImageView)bindings[4], (ProgressBar)bindings[11], (RecyclerView)bindings[6], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[9]);
        this.root = (ConstraintLayout)bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view back to this
        // binding.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings() runs.
            return this.dirtyFlags != 0L;
        }
    }
}
