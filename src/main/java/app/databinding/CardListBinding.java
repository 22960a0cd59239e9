/*
 * Abstract holder for a card list layout with a scrollable text area, a list, a progress bar and
 * an included toolbar, each fixed once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends androidx.databinding.ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView textView;
    /**
     * This is a nested binding, not a View. The constructor takes it from the parameter spelled
     * included_toolbar.
     */
    public final ToolbarBinding2 includedToolbar;

    /**
     * Views are stored in parameter order with no null checks, so a subclass that passes a missing
     * view leaves that field null.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView, TextView textView, ToolbarBinding2 included_toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textView = textView;
        this.includedToolbar = included_toolbar;
    }
}
