/*
 * Wraps the explore title layout, a ConstraintLayout root holding one TextView. inflate creates
 * the view tree without attaching it, adds it to the container only if asked, then calls bind.
 * bind looks up the title by id and builds the binding. The root is stored twice, as both root and
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

public final class ExploreTitleBinding {

    public final ConstraintLayout container;

    public final TextView titleText;

    public final ConstraintLayout root;

    public ExploreTitleBinding(
        ConstraintLayout root,
        ConstraintLayout container,
        TextView titleText
    ) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ExploreTitleBinding bind(@NonNull View rootView) {
        int id;
        // The cast throws ClassCastException if the passed view is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.tv_explore_title;

        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        // A layout without tv_explore_title fails here with a message naming the missing resource,
        // rather than leaving a null field.
        if (titleText == null) {
            String missingId =
                rootView.getResources()
                    .getResourceName(id);

            throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        }

        return new ExploreTitleBinding(
            root,
            root,
            titleText
        );
    }

    @NonNull
    public static ExploreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
        // With attachToRoot false, the view takes its layout params from the container but is not
        // added to it; adding happens below only on request.
        View root = inflater.inflate(
            R.layout.layout_explore_title,
            container,
            false);

        // container must be non-null when attachToContainer is true, or addView throws a
        // NullPointerException.
        if (attachToContainer) {
            container.addView(root);
        }

        return bind(root);
    }
}
