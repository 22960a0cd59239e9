/*
 * Builds the clip song detail binding from an inflated view tree. Nineteen view ids map to array
 * slots 1 to 19, ViewDataBinding.mapBindings fills a 20-slot array from the tree, and the second
 * constructor casts each slot into the matching superclass parameter while slot 0 becomes the
 * ScrollView root. No values are written to the views. The only state is a dirty flag, set by
 * invalidateAll together with a rebind request, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClipSongDetailBindingImpl extends ClipSongDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_general_layout, 1);
        viewsWithIds.put(R.id.cl_song_detail_header, 2);
        viewsWithIds.put(R.id.img_back, 3);
        viewsWithIds.put(R.id.guideline_left, 4);
        viewsWithIds.put(R.id.guideline_right, 5);
        viewsWithIds.put(R.id.iv_clip_three_dots, 6);
        viewsWithIds.put(R.id.tv_clip_song_detail_name, 7);
        viewsWithIds.put(R.id.tv_clip_performer_detail_name, 8);
        viewsWithIds.put(R.id.clip_detail_video_player, 9);
        viewsWithIds.put(R.id.iv_full_screen_video, 10);
        viewsWithIds.put(R.id.pb_loading, 11);
        viewsWithIds.put(R.id.guideline_new_left, 12);
        viewsWithIds.put(R.id.guideline_new_right, 13);
        viewsWithIds.put(R.id.tv_same_performer_title, 14);
        viewsWithIds.put(R.id.tv_clip_detail_see_all_button, 15);
        viewsWithIds.put(R.id.rv_same_performer_all, 16);
        viewsWithIds.put(R.id.tv_clip_detail_popular_title, 17);
        viewsWithIds.put(R.id.tv_clip_detail_popular_all, 18);
        viewsWithIds.put(R.id.rv_popular_clips, 19);
    }
    public final ScrollView rootScroll;

    public ClipSongDetailBindingImpl(DataBindingComponent component, View root) {
        // 20 is one root slot plus the nineteen mapped ids. Every index read in the next
        // constructor, up to 19, must lie inside it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, includes, viewsWithIds));
    }
    public ClipSongDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the superclass parameter list, not the id table:
        // clipDetailVideoPlayer, the third parameter, comes from slot 9, and rvPopularClips from
        // slot 19. Swapping two slots of the same type would compile and bind the wrong view;
        // swapping slots of different types throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        this.rootScroll = (ScrollView) bindings[0];
        // The root view's tag is cleared first, and setRootTag on the next line then attaches this
        // binding to root.
        this.rootScroll.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after all fields exist, and leaves the binding flagged as having pending
        // work.
        invalidateAll();
    }

    /**
     * invalidateAll() replaces this with 0x1 before the constructor returns. executeBindings() sets it to 0, and hasPendingBindings() reports
     * true for any nonzero value.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        // dirtyFlags is read and written only under the instance lock, here and in hasPendingBindings() and invalidateAll().
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock its writers use, so a call racing invalidateAll sees
     * either the old or the new long value, never a torn one.
     */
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
