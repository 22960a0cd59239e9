/*
 * Holds the icon and label of the share-app item layout and inflates that layout into a binding.
 * inflate passes the default binding component to inflateWithComponent. That method inflates
 * R.layout.rv_share_apps_icon through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public abstract class ShareAppIconBinding extends androidx.databinding.ViewDataBinding
{
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * Only stores the two references; the subclass chooses which inflated views fill them.
     */
    public ShareAppIconBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView icon, TextView label)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ShareAppIconBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component; otherwise the same as calling inflateWithComponent
        // directly.
        return inflateWithComponent(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareAppIconBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @NonNull Object bindingComponent)
    {
        // Throws ClassCastException if the binding created for R.layout.rv_share_apps_icon is not
        // a ShareAppIconBinding.
        return (ShareAppIconBinding)
                androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                R.layout.rv_share_apps_icon,
                root, attachToRoot, bindingComponent);
    }
}
