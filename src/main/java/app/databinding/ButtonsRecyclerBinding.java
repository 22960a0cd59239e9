/*
 * Abstract holder for a layout with two buttons, a content container, a progress bar and three
 * lists. Subclasses pass the views in and read them back through final fields; no binding logic
 * lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonsRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final Button secondButton;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;

    /**
     * Parameter order is the contract with subclasses: the three RecyclerViews share a type and
     * are told apart only by position.
     */
    public ButtonsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, Button secondButton, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }
}
