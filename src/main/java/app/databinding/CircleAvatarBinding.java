/*
 * Declares typed, final references to a layout with a close button, three horizontal containers,
 * an avatar shown as a circle over a background image, and a name label. The constructor passes
 * the binding component, root and local field count to ViewDataBinding, then stores each view in
 * its field. A subclass supplies the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleAvatarBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final LinearLayout leftContainer;

  public final LinearLayout centerContainer;

  public final LinearLayout rightContainer;

  public final ImageView avatarBackground;

  public final CircleImageView avatar;

  public final TextView nameText;

  public CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, LinearLayout leftContainer, LinearLayout centerContainer,
      LinearLayout rightContainer, ImageView avatarBackground, CircleImageView avatar,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.avatarBackground = avatarBackground;
    this.avatar = avatar;
    this.nameText = nameText;
  }
}
