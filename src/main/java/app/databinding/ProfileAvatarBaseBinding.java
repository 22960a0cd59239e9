/*
 * Wraps the single avatar ImageView of the item_profile_avatar layout. The inflate overloads let
 * the data binding runtime build the view tree and its concrete binding, then return it as this
 * base type, attached to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;

public abstract class ProfileAvatarBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView avatarImage;

    public ProfileAvatarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatarImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }

    public static ProfileAvatarBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the component DataBindingUtil holds as default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileAvatarBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProfileAvatarBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_avatar, root, attachToRoot, bindingComponent);
    }

}
