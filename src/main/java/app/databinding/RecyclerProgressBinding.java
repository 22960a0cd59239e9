/*
 * Holds typed references to a back ImageButton, an ImageView, a ConstraintLayout container, a
 * ProgressBar and a RecyclerView. The constructor stores each one unchanged in the field of the
 * same name. No inflate method is declared, so an instance comes only from a subclass that
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RecyclerProgressBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final ProgressBar progress;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ImageView icon
        , ConstraintLayout container
        , ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

}
