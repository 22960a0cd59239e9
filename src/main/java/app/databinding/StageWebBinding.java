package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;

/**
 * Stage web screen binding. The root LinearLayout is kept as container.
 */
public class StageWebBinding extends StageWebBaseBinding {
    public static final r0.i_2.i_3 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        // Slot numbers must match the constructor casts: 1 toolbar, 2 progress bar, 3 web view.
        sViewsWithIds.put(R.id.stage_web_view, 3);
    }

    public final LinearLayout container;
    public long dirtyFlags = -1L;

    public StageWebBinding(r0.f_2 bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped views.
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StageWebBinding(r0.f_2 bindingComponent, View root, Object[] bindings) {
        // The superclass takes progress bar, web view, then toolbar, so slots are read as 2, 3, 1.
        super(bindingComponent, root, 0, (ProgressBar)bindings[2], (WebView)bindings[3], (Toolbar)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.z(root);
        this.q();
    }

    @Override
    public void g() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void q() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.w();
    }

    @Override
    public boolean o() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
