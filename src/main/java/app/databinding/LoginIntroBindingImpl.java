package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melveren.muzik.R;

import app.binding.f_2;
import app.binding.i_2;

public class LoginIntroBindingImpl extends LoginIntroBinding  {

    public static final i_2.i_3 includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.tv_title, 1);
        viewsWithIds.put(R.ViewIds.tv_msg, 2);
    }
    public final LinearLayout rootLayout;

    public LoginIntroBindingImpl(f_2 component, View root) {
        // 3 slots: the root at 0, tv_title at 1 and tv_msg at 2.
        this(component, root, i_2.t(component, root, 3, includes, viewsWithIds));
    }
    public LoginIntroBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // tvMsg comes first in the superclass signature, so bindings[2] is passed before
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        z(root);
        q();
    }

    /**
     * The constructor's q() call replaces -1 with 0x1. Only g() brings it to 0.
     */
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
