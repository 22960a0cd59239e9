/*
 * Binds a layout with two guidelines, three image views, an AutoScrollViewPager and the btn_login
 * TextView, feeding them to the AutoScrollBannerBinding superclass constructor. Seven ids map to
 * slots 1 to 7, and slot 0 is the ConstraintLayout root. A dirty flag under the instance lock
 * records whether a rebind is pending: invalidateAll sets it and asks for a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IntroPagerBindingImpl extends AutoScrollBannerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_left, 1);
        viewsWithIds.put(R.id.guideline_right, 2);
        viewsWithIds.put(R.id.imageViewBg, 3);
        viewsWithIds.put(R.id.imageView6, 4);
        viewsWithIds.put(R.id.vpIntro, 5);
        viewsWithIds.put(R.id.img_login, 6);
        viewsWithIds.put(R.id.btn_login, 7);
    }
    public final ConstraintLayout rootLayout;

    public IntroPagerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }
    public IntroPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so btn_login from slot 7 comes first
        // and the pager from slot 5 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.melveren.muzik.view.AutoScrollViewPager) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run after super(...) returns, so -1 is in place before the constructor's
     * invalidateAll() replaces it with 0x1.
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
