/*
 * Declares typed references to the similar-songs list screen (a row container, a RecyclerView and
 * a title text) and inflates that screen with data binding. inflate supplies the default binding
 * component and delegates to the deprecated overload, which inflates
 * fragment_library_similar_song_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class LibrarySimilarSongListBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout songListContainer;

  public final RecyclerView songList;

  public final AppCompatTextView titleText;

  public LibrarySimilarSongListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout songListContainer, RecyclerView songList,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songListContainer = songListContainer;
    this.songList = songList;
    this.titleText = titleText;
  }

  public static LibrarySimilarSongListBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibrarySimilarSongListBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The layout is inflated with no parent and never attached, so the caller must add the
    // returned root to a view hierarchy itself.
    return (LibrarySimilarSongListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_similar_song_list, null, false, bindingComponent);
  }
}
