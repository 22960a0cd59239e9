/*
 * Holds the three views of the radio music-type screen, two progress bars and a RecyclerView, and
 * inflates its layout. inflate passes a null parent and false, so the returned view is detached
 * and its root's layout_ params are ignored until a caller attaches it. The result of
 * inflateInternal is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class RadioMusicTypeBinding extends ViewDataBinding {
    /**
     * The two ProgressBar arguments share a type, so their order alone decides which becomes
     * loadingBar.
     */
    public RadioMusicTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar loadingBar, ProgressBar loadingMoreBar, RecyclerView musicTypeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.loadingMoreBar = loadingMoreBar;
        this.musicTypeList = musicTypeList;
    }
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar loadingMoreBar;
    @NonNull
    public final RecyclerView musicTypeList;
    @NonNull
    public static RadioMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RadioMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (RadioMusicTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_radio_music_type, null, false, _bindingComponent);
    }
}
