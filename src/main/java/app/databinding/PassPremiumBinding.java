package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

/**
 * Binding for the premium pass layout with its list, built on ContentListBinding. The root
 * LinearLayout is in slot 0.
 */
public class PassPremiumBinding extends ContentListBinding {

    @Nullable
    public static final i_3 includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        // Each slot here must match the cast for that slot in the constructor, or construction
        // throws ClassCastException.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.linearLayoutPremium, 1);
        viewsWithIds.put(R.ViewIds.tv_pass_premium_text, 2);
        viewsWithIds.put(R.ViewIds.imageViewDownArrow, 3);
        viewsWithIds.put(R.ViewIds.linearLayoutPremiumInfo, 4);
        viewsWithIds.put(R.ViewIds.buttonPassPremium, 5);
        viewsWithIds.put(R.ViewIds.pb_loading, 6);
        viewsWithIds.put(R.ViewIds.rvHome, 7);
    }

    @NonNull
    public final LinearLayout root;

    public PassPremiumBinding(@NonNull r0.f_2 component, @NonNull View root) {
        // 8 slots: root slot 0 plus seven ids.
        this(component, root, r0.i_2.t(component, root, 8, includes, viewsWithIds));
    }

    public PassPremiumBinding(r0.f_2 component, View root, Object[] bindings) {
        // Order follows ContentListBinding's parameters: button (5), arrow (3), header (1), info
        // layout (4), progress bar (6), list (7), then text (2).
        super(component, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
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

    /**
     * True while any bit of dirtyFlags is set; only g() clears it.
     */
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
