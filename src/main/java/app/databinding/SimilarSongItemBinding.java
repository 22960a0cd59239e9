/*
 * Holds final references to a song row's four views, looked up once by a subclass and passed in
 * through the constructor, so an adapter can set text and pictures without searching the view tree
 * again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of a song item: the picture frame, the picture, the performer and the song name.
 */
public abstract class SimilarSongItemBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout imageFrame;
  public final SimpleDraweeView songImage;
  public final TextView performerNameText;
  public final TextView songNameText;

  /**
   * localFieldCount goes to ViewDataBinding unchanged; the subclass shown passes 0, so no
   * observable variables are tracked.
   */
  public SimilarSongItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout imageFrame, SimpleDraweeView songImage, TextView performerNameText, TextView songNameText) {
    super(bindingComponent, root, localFieldCount);
    this.imageFrame = imageFrame;
    this.songImage = songImage;
    this.performerNameText = performerNameText;
    this.songNameText = songNameText;
  }
}
