/*
 * Binds the profile edit screen: a back button, the current profile picture, the user name with an
 * edit button, a premium icon and text, and two RecyclerViews for chosen music types and liked
 * performers, each with an edit control. The first constructor collects the views by id with
 * mapBindings. The second hands eighteen of them to the superclass and keeps the ConstraintLayout
 * root. invalidateAll then marks the binding dirty; with no bound variables, executeBindings only
 * resets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public class EditProfileBinding  extends AbstractFragmentProfileEditBinding  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Id-to-slot table: eighteen ids fill slots 1 to 18, and slot 0 is the root, which mapBindings
    // places there without an entry here.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.guideline_left, 2);
        viewsWithIds.put(R.id.guideline_right, 3);
        viewsWithIds.put(R.id.tv_edit_profile_title, 4);
        viewsWithIds.put(R.id.iv_edit_profile_current_image, 5);
        viewsWithIds.put(R.id.tv_edit_profile_user_name, 6);
        viewsWithIds.put(R.id.cl_edit_profile_username_edit_button, 7);
        viewsWithIds.put(R.id.iv_edit_profile_username_edit_button, 8);
        viewsWithIds.put(R.id.iv_edit_profile_premium_icon, 9);
        viewsWithIds.put(R.id.tv_edit_profile_premium_text, 10);
        viewsWithIds.put(R.id.tv_choosen_music_types_title, 11);
        viewsWithIds.put(R.id.cl_edit_profile_choosen_music_edit, 12);
        viewsWithIds.put(R.id.iv_edit_profile_choosen_music_edit, 13);
        viewsWithIds.put(R.id.rv_choosen_music_types, 14);
        viewsWithIds.put(R.id.tv_liked_performers, 15);
        viewsWithIds.put(R.id.cl_liked_performer_edit_icon, 16);
        viewsWithIds.put(R.id.iv_liked_performer_edit_icon, 17);
        viewsWithIds.put(R.id.rv_liked_performers, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // Pending-binding flags; non-zero while a rebind is outstanding
    public long dirtyFlags = -1L;

    public EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the root plus the eighteen ids; adding an id to the table means raising
        // this count to match.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    public EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // bindings[12] (cl_edit_profile_choosen_music_edit) comes first and bindings[7]
        // (cl_edit_profile_username_edit_button) second. Each cast must match that view's type in
        // the layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag on the next line then
        // attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Called last, so the flags are set only after every field exists; requestRebind then
        // schedules executeBindings.
        invalidateAll();
    }
    // Marks everything as dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound variables, so executing the bindings only clears the flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
