/*
 * Holds two progress bars, a RecyclerView and an included ToolbarBinding2 as final fields. A
 * subclass assigns them once through the constructor, after ViewDataBinding is initialised with
 * the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    public final RecyclerView recyclerView;

    /**
     * Marked non-null, so subclasses must pass a ToolbarBinding2 here.
     */
    @NonNull
    public final ToolbarBinding2 toolbar;

    /**
     * The two ProgressBar parameters share a type, so a subclass that swaps them compiles but
     * binds each bar to the other's field.
     */
    public ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ProgressBar firstProgress,
                                   ProgressBar secondProgress,
                                   RecyclerView recyclerView,
                                   ToolbarBinding2 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
