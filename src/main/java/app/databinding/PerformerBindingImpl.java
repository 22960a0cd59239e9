/*
 * Binds a layout holding an AppCompatImageButton, a CircleImageView, a title TextView, an
 * ImageView and three LinearLayouts, passing these seven views to the CircleAvatarBinding
 * superclass constructor. ViewDataBinding.mapBindings fills an eight-slot array from the tree
 * using the id table, and slot 0 becomes the ConstraintLayout root. A dirty flag under the
 * instance lock records pending work between invalidateAll and executeBindings. No view values are
 * written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PerformerBindingImpl extends CircleAvatarBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnPerformeMoreClose, 1);
        viewsWithIds.put(R.id.imgPerformerImage, 2);
        viewsWithIds.put(R.id.txtPerformerTitle, 3);
        viewsWithIds.put(R.id.btnPerformerToClip, 4);
        viewsWithIds.put(R.id.btnPerformertoRadio, 5);
        viewsWithIds.put(R.id.im_toRadio_icon, 6);
        viewsWithIds.put(R.id.btnPerformertoShare, 7);
    }
    public final ConstraintLayout rootLayout;

    public PerformerBindingImpl(DataBindingComponent component, View root) {
        // Eight slots: slot 0 for the root plus the seven ids of viewsWithIds, the largest of
        // which is 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }
    public PerformerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order. The image button comes from slot 1, then the
        // three LinearLayouts from slots 4, 5 and 7, and only after them the ImageView from slot
        // 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value, including the -1 start, makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
