/*
 * Holds the views of a toolbar-and-list screen for a subclass to fill: a LinearLayout container, a
 * Toolbar, a RecyclerView and a ProgressBar. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and assigns each final field once, including the fields
 * declared after it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    public ToolbarListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

}
