/*
 * Holds a ConstraintLayout root and the FrameLayout container inside it for a subclass binding,
 * passing the binding component, root and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flContainer
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.rootLayout = rootLayout;
    }

}
