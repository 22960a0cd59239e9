/*
 * Base binding for a list screen layout that keeps fourteen views as final references: a search
 * field, guidelines, containers for empty and progress states, two RecyclerViews and several text
 * views. The constructor passes the component, root and local field count to ViewDataBinding and
 * stores each view as given. A subclass decides which inflated view goes into which parameter, so
 * the parameter order is the contract between them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding
{
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow the field order one to one. Several share a type (two Guidelines, two
     * RecyclerViews, five TextViews), so a swapped argument in a subclass still compiles.
     */
    public ListScreenBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, EditText searchInput, Guideline guidelineStart,
                                Guideline guidelineEnd, ImageView backIcon, RelativeLayout emptyLayout,
                                LinearLayout progressLayout, ProgressBar progressBar,
                                RecyclerView recyclerView, RecyclerView secondRecycler, TextView titleText,
                                TextView messageText, TextView countText, TextView actionText,
                                TextView statusText)
    {
        // The superclass constructor runs before any view field is assigned, so it cannot read
        // these fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.backIcon = backIcon;
        this.emptyLayout = emptyLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRecycler = secondRecycler;
        this.titleText = titleText;
        this.messageText = messageText;
        this.countText = countText;
        this.actionText = actionText;
        this.statusText = statusText;
    }
}
