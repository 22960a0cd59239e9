/*
 * Declares the views of a card menu: three LinearLayout rows, an ExpandableListView, four
 * TextViews and an included layout held as a ToolbarBinding2. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ExpandableMenuBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final android.widget.LinearLayout firstRow;

    @NonNull
    public final android.widget.LinearLayout secondRow;

    @NonNull
    public final android.widget.LinearLayout thirdRow;

    @NonNull
    public final android.widget.ExpandableListView listView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView footerText;

    // The included layout is exposed as its ToolbarBinding2 object rather than as a View, so its
    // views are reached through that object.
    @NonNull
    public final ToolbarBinding2 includedMenuItem;


    // Parameter order is the contract with callers: the ten views must come in exactly the order
    // the fields are declared.
    public ExpandableMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout secondRow
        , android.widget.LinearLayout thirdRow
        , android.widget.ExpandableListView listView
        , android.widget.TextView titleText
        , android.widget.TextView countText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
        , ToolbarBinding2 includedMenuItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.listView = listView;
        this.titleText = titleText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.includedMenuItem = includedMenuItem;
    }
}
