/*
 * Binds the player settings screen. It covers a NestedScrollView root holding a back button, a
 * title, five switches, a crossfade seek bar with its value text, a banned-content block with an
 * icon, horizontal rule views and title and description texts. mapBindings fills a 35-slot array
 * using viewIdMap. The second constructor casts each slot to the type PlaySettingsBaseBinding
 * expects, in that base class's parameter order rather than slot order. With no includes and no
 * bound variables, the only remaining state is one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.melveren.muzik.R;

public class PlayerSettingsBinding extends PlaySettingsBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * The root view is kept here, taken from slot 0 of the bindings array, rather than in the base
     * class.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Built at its declaration, so the static block below only fills it. Values run from 1 to 34,
     * and slot 0 is left for the root, which is why the array size is 35.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 has every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * anything reads it.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;

        viewIdMap.put(R.id.img_back, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.new_sc_hd, 3);
        viewIdMap.put(R.id.seekbarValue, 4);
        viewIdMap.put(R.id.txtTtraverseDesciription, 5);
        viewIdMap.put(R.id.txtTraverseCloseState, 6);
        viewIdMap.put(R.id.new_seekBarCrossFade, 7);
        viewIdMap.put(R.id.txtTraverseTitle, 8);
        viewIdMap.put(R.id.txtTraverseTotal, 9);
        viewIdMap.put(R.id.txtQualityTitle, 10);
        viewIdMap.put(R.id.txtOffLineModeTitle, 11);
        viewIdMap.put(R.id.txtThirdSecSongTitle, 12);
        viewIdMap.put(R.id.txtBadContentTitle, 13);
        viewIdMap.put(R.id.conslayoutBannedContent, 14);
        viewIdMap.put(R.id.txtBadContentDescription, 15);
        viewIdMap.put(R.id.conslayoutBannedContentInner, 16);
        viewIdMap.put(R.id.txtBadContentPart1, 17);
        viewIdMap.put(R.id.imgBanIconS, 18);
        viewIdMap.put(R.id.txtBadContentPart2, 19);
        viewIdMap.put(R.id.txtShakeChangeTitle, 20);
        viewIdMap.put(R.id.txtQualityDescription, 21);
        viewIdMap.put(R.id.txtOffLineModeDescription, 22);
        viewIdMap.put(R.id.txtThirdSecSongDescription, 23);
        viewIdMap.put(R.id.txtShakeChangeDescription, 24);
        viewIdMap.put(R.id.new_sc_ban_mode, 25);
        viewIdMap.put(R.id.new_sc_offline_mode, 26);
        viewIdMap.put(R.id.new_sc_demo_mode, 27);
        viewIdMap.put(R.id.new_sc_shake_mode, 28);
        viewIdMap.put(R.id.hrLine, 29);
        viewIdMap.put(R.id.hrLine2, 30);
        viewIdMap.put(R.id.hrLine6, 31);
        viewIdMap.put(R.id.hrLine3, 32);
        viewIdMap.put(R.id.hrLineUnder30sec, 33);
        viewIdMap.put(R.id.hrLine5, 34);

    }

    public PlayerSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: one for each of the 34 mapped ids, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, viewIdMap));
    }

    public PlayerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 14
        // comes first as the outer banned-content layout, and slot 1, mapped from img_back, is
        // cast to ImageButton. Moving an id to a different slot above means changing the matching
        // cast here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[16]
                , (View) bindings[29]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[34]
                , (View) bindings[31]
                , (View) bindings[33]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[18]
                , (SwitchCompat) bindings[25]
                , (SwitchCompat) bindings[27]
                , (SwitchCompat) bindings[3]
                , (SwitchCompat) bindings[26]
                , (SwitchCompat) bindings[28]
                , (SeekBar) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[22]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[10]
                , (TextView) bindings[24]
                , (TextView) bindings[20]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's plain view tag after mapping; setRootTag then attaches the binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind through requestRebind, so
        // hasPendingBindings is true from construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
