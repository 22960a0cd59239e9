/*
 * Binds a lyrics layout to AnimatedMiniLyricsBinding: two scroll views with their text views, an
 * animation text view and a performer image. mapBindings fills a 7-slot array from the root
 * FrameLayout using the id table. The array constructor casts the slots into the superclass's
 * order and marks the binding dirty. No variables are bound, so executeBindings just clears
 * dirtyFlags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public class LyricsBinding extends AnimatedMiniLyricsBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nscroolview_lyrics1, 1);
        viewsWithIds.put(R.id.tv_song_lyrics1, 2);
        viewsWithIds.put(R.id.tv_song_lyrics_animation, 3);
        viewsWithIds.put(R.id.nscroolview_lyrics2, 4);
        viewsWithIds.put(R.id.tv_song_lyrics2, 5);
        viewsWithIds.put(R.id.imagePerformer, 6);
    }

    @NonNull
    public final FrameLayout root;

    public LyricsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Size 7 is the root plus the six mapped ids.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }

    public LyricsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The superclass order differs from slot order. The image in slot 6 goes first, then the
        // scroll views in slots 1 and 4, then the texts in slots 2, 5 and 3, so the animation text
        // view is passed last.
        super(component, root, 0,
                (android.widget.ImageView) bindings[6]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
