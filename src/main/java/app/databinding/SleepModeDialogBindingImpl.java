/*
 * Binds a SleepModeTimerBinding layout. mapBindings fills eleven slots: slot 0 is the
 * ConstraintLayout root and slots 1 to 10 are the views in viewsWithIds, among them a
 * CircularSeekBar, a Button and seven TextViews. The second constructor casts those slots into the
 * superclass and keeps the root. No expressions are evaluated, so the only state is dirtyFlags.
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

public class SleepModeDialogBindingImpl extends SleepModeTimerBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_close, 1);
        viewsWithIds.put(R.id.txtSleepModeDescription, 2);
        viewsWithIds.put(R.id.txtSleepModeTitle, 3);
        viewsWithIds.put(R.id.seekBar_sleepTime, 4);
        viewsWithIds.put(R.id.txtSleepModeStateDescription, 5);
        viewsWithIds.put(R.id.txtSleepTimeMinute, 6);
        viewsWithIds.put(R.id.txtSleepTimeSemiColon, 7);
        viewsWithIds.put(R.id.txtSleepTimeSecond, 8);
        viewsWithIds.put(R.id.txtSleepTimeUnit, 9);
        viewsWithIds.put(R.id.btnStart, 10);
    }

    public long dirtyFlags = -1L;
    public SleepModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the root plus the ten ids in viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public SleepModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is not slot order: slot 10 goes second, slot 4 third, and the seven
        // TextViews run 2, 5, 3, 6, 8, 7, 9. Swapping two of those indexes compiles but misbinds
        // the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Called last, so every view field is set before dirtyFlags becomes 1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same instance lock that executeBindings() and invalidateAll() write under.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
