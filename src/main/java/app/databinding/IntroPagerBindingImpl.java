package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import app.binding.f_2;
import app.binding.i_2;

/**
 * Binds the intro pager layout onto AutoScrollBannerBinding. The argument order below is that
 * class's constructor order.
 */
public class IntroPagerBindingImpl extends AutoScrollBannerBinding  {

    public static final i_2.i_3 includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // imageViewBg gets 3 and imageView6 gets 4, but the constructor passes bindings[4] before
        // bindings[3]. Keep both in step when editing.
        viewsWithIds.put(R.ViewIds.guideline_left, 1);
        viewsWithIds.put(R.ViewIds.guideline_right, 2);
        viewsWithIds.put(R.ViewIds.imageViewBg, 3);
        viewsWithIds.put(R.ViewIds.imageView6, 4);
        viewsWithIds.put(R.ViewIds.vpIntro, 5);
        viewsWithIds.put(R.ViewIds.img_login, 6);
        viewsWithIds.put(R.ViewIds.btn_login, 7);
    }
    public final ConstraintLayout rootLayout;

    public IntroPagerBindingImpl(f_2 component, View root) {
        // 8 slots: the root at 0 and ids 1 to 7.
        this(component, root, i_2.t(component, root, 8, includes, viewsWithIds));
    }
    public IntroPagerBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // bindings[5] must be an AutoScrollViewPager, or its cast throws ClassCastException.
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
        z(root);
        q();
    }

    public long dirtyFlags = -1;
    @Override
    public void g() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void q() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        w();
    }
}
