/*
 * Holds the views of the list filter sheet: a close ImageView, a LinearLayoutCompat container,
 * four myListFilter text views and a title, all passed in and stored unchanged. Only the
 * component, root and local field count reach ViewDataBinding. The subclass picks which mapped
 * view fills each field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class MyListFilterBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView ivMyListClose;

    public final LinearLayoutCompat linearBottomSheet;

    public final TextView myListFilterByName;

    public final TextView myListFilterLastAdded;

    public final TextView myListFilterLastListen;

    public final TextView myListFilterRandomSort;

    public final TextView tvMyListFilterTitle;

    /**
     * Parameters follow alphabetical field order, not layout order, so callers must match views to
     * names rather than to their positions in the layout.
     */
    public MyListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMyListClose, LinearLayoutCompat linearBottomSheet, TextView myListFilterByName, TextView myListFilterLastAdded, TextView myListFilterLastListen, TextView myListFilterRandomSort, TextView tvMyListFilterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMyListClose = ivMyListClose;
        this.linearBottomSheet = linearBottomSheet;
        this.myListFilterByName = myListFilterByName;
        this.myListFilterLastAdded = myListFilterLastAdded;
        this.myListFilterLastListen = myListFilterLastListen;
        this.myListFilterRandomSort = myListFilterRandomSort;
        this.tvMyListFilterTitle = tvMyListFilterTitle;
    }
}
