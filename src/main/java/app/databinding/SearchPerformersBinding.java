/*
 * Holds typed references to the sixteen views of the performer search screen: an input field, two
 * guidelines, lists, progress bars, labels and layouts. The single constructor stores each
 * argument in a final field, so a subclass must find every view and pass them in order. The fields
 * never change afterwards. No inflate method is declared in this class.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchPerformersBinding extends ViewDataBinding {
    /**
     * Many arguments share a type: two Guidelines, three ProgressBars, two RecyclerViews and five
     * TextViews. A subclass call that swaps two of the same type still compiles, so each position
     * must be checked against the view it is meant to receive.
     */
    public SearchPerformersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText searchInput, Guideline leftGuideline, Guideline rightGuideline,
        ImageView logoImage, RelativeLayout continueLayout, LinearLayout selectedListLayout,
        ProgressBar loadingBar, ProgressBar loadingMoreBar, RecyclerView selectedList,
        RecyclerView specialList, ProgressBar searchLoadingBar, TextView continueLabel,
        TextView titleLabel, TextView selectedListTitle, TextView chosenGenreText,
        TextView subTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.logoImage = logoImage;
        this.continueLayout = continueLayout;
        this.selectedListLayout = selectedListLayout;
        this.loadingBar = loadingBar;
        this.loadingMoreBar = loadingMoreBar;
        this.selectedList = selectedList;
        this.specialList = specialList;
        this.searchLoadingBar = searchLoadingBar;
        this.continueLabel = continueLabel;
        this.titleLabel = titleLabel;
        this.selectedListTitle = selectedListTitle;
        this.chosenGenreText = chosenGenreText;
        this.subTitleText = subTitleText;
    }
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RelativeLayout continueLayout;
    @NonNull
    public final LinearLayout selectedListLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar loadingMoreBar;
    @NonNull
    public final RecyclerView selectedList;
    @NonNull
    public final RecyclerView specialList;
    @NonNull
    public final ProgressBar searchLoadingBar;
    @NonNull
    public final TextView continueLabel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView selectedListTitle;
    @NonNull
    public final TextView chosenGenreText;
    @NonNull
    public final TextView subTitleText;
}
