/*
 * Holds typed references to the views of the add_performer_dialog layout: a ConstraintLayout root,
 * a performer list component and a search component. inflate() builds the view tree unattached,
 * adds it to the parent only when asked, then hands it to bind(). bind() looks up each required
 * child by id and either returns a binding or throws with the name of the first id it could not
 * find. Because bind() passes the root view in twice, rootView and contentRoot refer to the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.components.PerformerListedComponent;
import com.melveren.muzik.search.component.SearchComponent;

public final class AddPerformerDialogBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentRoot;

    public final PerformerListedComponent mainBottomListedComponent;

    public final SearchComponent mainBottomSearchComponent;

    public AddPerformerDialogBinding(ConstraintLayout rootView,
       ConstraintLayout contentRoot,
       PerformerListedComponent mainBottomListedComponent,
       SearchComponent mainBottomSearchComponent) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.mainBottomListedComponent = mainBottomListedComponent;
        this.mainBottomSearchComponent = mainBottomSearchComponent;
    }

    public static AddPerformerDialogBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup skip the return and fall through to the throw
        // below, with id still holding the id that was searched for; if only the search component
        // is missing, id equals R.id.mainBottomSearchComponent when the block exits.
        missingId: {
            // The root itself is cast before any lookup, so a root of another view type fails here
            // with ClassCastException rather than with the missing-view message.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = R.id.mainBottomListedComponent;
            PerformerListedComponent mainBottomListedComponent = (PerformerListedComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mainBottomListedComponent == null) {
                break missingId;
            }

            id = R.id.mainBottomSearchComponent;
            SearchComponent mainBottomSearchComponent = (SearchComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mainBottomSearchComponent == null) {
                break missingId;
            }

            return new AddPerformerDialogBinding(contentRoot, contentRoot,
                mainBottomListedComponent, mainBottomSearchComponent);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AddPerformerDialogBinding inflate(LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root gets no layout parameters from a
        // parent and is never added to one.
        return inflate(inflater, null, false);
    }

    public static AddPerformerDialogBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, and parent only supplies layout parameters;
        // attaching is done explicitly below. parent must be non-null whenever attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.add_performer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
