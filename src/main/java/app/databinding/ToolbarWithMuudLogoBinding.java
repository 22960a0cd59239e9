package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;

/**
 * Binding for the toolbar layout with the logo. Slot 0 holds the root LinearLayout, and slots 1
 * and 2 hold the two views registered below.
 */
public class ToolbarWithMuudLogoBinding extends ImageToolbarBinding {

    @Nullable
    public static final i_3 includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.toolbar_with_muud_logo, 1);
        viewsWithIds.put(R.ViewIds.toolbar_muud_close_x_img_btn, 2);
    }

    @NonNull
    public final LinearLayout root;

    public ToolbarWithMuudLogoBinding(@NonNull r0.f_2 component, @NonNull View root) {
        // Three slots are needed: the root in slot 0 plus ids 1 and 2.
        this(component, root, r0.i_2.t(component, root, 3, includes, viewsWithIds));
    }

    public ToolbarWithMuudLogoBinding(r0.f_2 component, View root, Object[] bindings) {
        super(component, root, 0,
                (android.widget.ImageButton) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        z(root);
        // The -1 field initializer runs only after super returns. q() then sets dirtyFlags to 1,
        // so o() reports pending work until g() clears it.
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
