package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class TagItemBindingImpl extends TagItemBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public static final r0.i_2.i_3 includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_tag_select, 1);
        viewsWithIds.put(R.id.iv_tag, 2);
        viewsWithIds.put(R.id.tv_tag_name, 3);
    }

    /**
     * Starts at -1 so o() reports pending work until q() or g() first runs.
     */
    public long dirtyFlags = -1L;
    public TagItemBindingImpl(r0.f_2 bindingComponent, View root) {
        // 4 slots: the ConstraintLayout root in slot 0 plus the three ids above.
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public TagItemBindingImpl(r0.f_2 bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_tag) becomes tagIcon and slot 1 (iv_tag_select) becomes tagSelect. Both are
        // ImageViews, so swapping them fails neither at compile time nor at runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        z(root);
        q();
    }

    @Override
    public void g() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 1;
        }
        w();
    }

}
