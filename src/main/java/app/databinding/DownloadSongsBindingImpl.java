package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melveren.muzik.R;

import app.binding.f_2;
import app.binding.i_2;

public class DownloadSongsBindingImpl extends DownloadSongsBinding  {

    public static final i_2.i_3 includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // The 7 matches the array size passed to i_2.t below: the root at 0, the toolbar at 1 and
        // five views at 2 to 6.
        includes = new i_2.i_3(7);
        // The centered_toolbar layout is included at binding index 1
        includes.a(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
        // Index 1 is left out here because the toolbar include owns it. Every number must match
        // the bindings[] index the constructor reads.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.layout_download_song, 2);
        viewsWithIds.put(R.ViewIds.srv_download, 3);
        viewsWithIds.put(R.ViewIds.card_view_downloads, 4);
        viewsWithIds.put(R.ViewIds.rv_download_songs, 5);
        viewsWithIds.put(R.ViewIds.layout_no_download_song, 6);
    }
    public final LinearLayout rootLayout;

    public DownloadSongsBindingImpl(f_2 component, View root) {
        this(component, root, i_2.t(component, root, 7, includes, viewsWithIds));
    }
    public DownloadSongsBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // Only this layout passes 1 as the local field count. The layouts without an include pass
        // 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melveren.muzik.view.search.SearchResultView) bindings[3]
            , (app.databinding.ToolbarBinding2) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        y(centeredToolbar);
        z(root);
        // This runs last because q() calls centeredToolbar.q(). bindings[1] must already have
        // produced a non-null toolbar, or a NullPointerException follows.
        q();
    }

    /**
     * q() overwrites the -1 start value before the constructor returns.
     */
    public long dirtyFlags = -1;
    @Override
    public void g() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        i(centeredToolbar);
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (centeredToolbar.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        centeredToolbar.q();
        w();
    }
}
