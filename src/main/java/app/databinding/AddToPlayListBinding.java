package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

/**
 * Concrete add-to-playlist binding with a ConstraintLayout root and no bound variables.
 */
public class AddToPlayListBinding extends AddToPlayListBaseBinding {

    public static final r0.i_2.i_3 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_to_play_list_image, 1);
        sViewsWithIds.put(R.id.tv_add_to_play_list_song_name, 2);
        sViewsWithIds.put(R.id.tv_add_to_play_list_performer_name, 3);
        // Slots 1 to 4 must match the constructor casts: image, song name, performer name, success
        // info.
        sViewsWithIds.put(R.id.linearLayoutSuccessInfo, 4);
    }

    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public AddToPlayListBinding(r0.f_2 bindingComponent, View root) {
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AddToPlayListBinding(r0.f_2 bindingComponent, View root, Object[] bindings) {
        // The superclass takes performer before song, so slot 3 is passed ahead of slot 2.
        super(bindingComponent, root, 0, (SimpleDraweeView)bindings[1], (LinearLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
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
            // Single flag bit. o() reports pending until g() clears it.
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
