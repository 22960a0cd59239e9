/*
 * Abstract holder for a content list layout with a title, an arrow image, a list, a progress bar,
 * a premium layout with its button, and an expanded layout. Subclasses cast the views and pass
 * them in; each is kept in a final field, and nothing here binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton premiumButton;
    public final AppCompatImageView arrowImage;
    public final ConstraintLayout premiumLayout;
    public final LinearLayout expandedLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    /**
     * premiumLayout and expandedLayout are different views, a ConstraintLayout and a LinearLayout. Argument
     * order decides which is which.
     */
    public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton premiumButton, AppCompatImageView arrowImage, ConstraintLayout premiumLayout, LinearLayout expandedLayout, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView titleText) {
        // Each view is stored exactly as given, so a null argument leaves its field null for
        // whatever screen reads this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.premiumButton = premiumButton;
        this.arrowImage = arrowImage;
        this.premiumLayout = premiumLayout;
        this.expandedLayout = expandedLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
