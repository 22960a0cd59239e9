/*
 * Binds the song lyrics layout, which has no variables. mapBindings fills eight slots from the
 * root, the second constructor casts them into the AnimatedLyricsBinding parameters, and the
 * FrameLayout root stays in this class's root field. invalidateAll sets one dirty bit and requests
 * a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melveren.muzik.R;

import pl.droidsonroids.gif.GifImageView;

public class SongLyricsBinding2 extends AnimatedLyricsBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The two scroll views and their texts interleave in slot order: 2 and 3 are the first
        // pair, 5 and 6 the second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytLyrics, 1);
        sViewsWithIds.put(R.id.nscroolview_lyrics1, 2);
        sViewsWithIds.put(R.id.tv_song_lyrics1, 3);
        sViewsWithIds.put(R.id.tv_song_lyrics_animation, 4);
        sViewsWithIds.put(R.id.nscroolview_lyrics2, 5);
        sViewsWithIds.put(R.id.tv_song_lyrics2, 6);
        sViewsWithIds.put(R.id.animation_song_lyrics_nota, 7);
    }

    public final FrameLayout root;
    public long dirtyFlags = -1L;

    public SongLyricsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SongLyricsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The GIF view from slot 7 comes first in the parent's parameter list. Both
        // NestedScrollViews share a type, so swapping slots 2 and 5 would still compile.
        super(bindingComponent, root, 0, (GifImageView)bindings[7], (LinearLayout)bindings[1], (NestedScrollView)bindings[2], (NestedScrollView)bindings[5], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[4]);
        this.root = (FrameLayout)bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
