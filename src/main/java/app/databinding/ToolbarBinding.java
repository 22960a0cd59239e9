package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A toolbar alone. It is the older MainToolbarBinding too, which holds the toolbar, so the layouts of
 * both families that include main_toolbar get this binding.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ToolbarBinding  extends com.melveren.muzik.databinding.MainToolbarBinding {


    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount, toolbar);
    }
}
