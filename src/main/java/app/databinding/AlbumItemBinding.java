/*
 * Holds direct references to the views of the rv_album_item2 layout and inflates that layout
 * through Android data binding. The constructor passes the cover image, container and album name
 * to the parent binding and also keeps all four views in its own fields. inflate fills in the
 * default binding component and delegates to inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class AlbumItemBinding extends com.melveren.muzik.databinding.RvAlbumItem2Binding {
  public final SimpleDraweeView albumCoverImage;

  public final LinearLayout container;

  public final TextView performerNameText;

  public final TextView albumNameText;

  /**
   * albumNameText comes before performerNameText in the parameters, unlike the field order; callers must
   * follow the parameter order.
   */
  public AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView albumCoverImage, LinearLayout container, TextView albumNameText,
      TextView performerNameText) {
    // The parent constructor receives only three of the views; performerNameText is kept only in
    // this class.
    super(_bindingComponent, _root, _localFieldCount, albumCoverImage, container, albumNameText);
    this.albumCoverImage = albumCoverImage;
    this.container = container;
    this.albumNameText = albumNameText;
    this.performerNameText = performerNameText;
  }

  public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // With attachToParent false, parent only supplies layout parameters for the inflated root.
    return (AlbumItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_album_item2, parent, attachToParent, bindingComponent);
  }
}
