package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ToolbarBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;


    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
