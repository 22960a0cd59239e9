/*
 * Abstract binding for the activity_create_list layout that keeps seven views as final fields, set
 * once in the constructor: a create button, a name field and its input layout, two guidelines, a
 * cover image and a title. inflate() forwards to inflateWithComponent() with the default binding
 * component. That method inflates the layout unattached and casts the created binding to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;

public abstract class CreateListBinding extends androidx.databinding.ViewDataBinding {
    // fields
   public final Button btnCreate;
   public final TextInputEditText etListName;
   public final Guideline guidelineLeft;
   public final Guideline guidelineRight;
   public final ImageView ivCover;
   public final TextInputLayout tlListName;
   public final TextView tvTitle;

    /**
     * A subclass must pass views in exactly this parameter order; the two Guideline arguments
     * share a type, so swapping them still compiles but swaps left and right.
     */
    public CreateListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button btnCreate, final TextInputEditText etListName, final Guideline guidelineLeft, final Guideline guidelineRight, final ImageView ivCover, final TextInputLayout tlListName, final TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.etListName = etListName;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivCover = ivCover;
        this.tlListName = tlListName;
        this.tvTitle = tvTitle;
    }

   public static CreateListBinding inflate(final LayoutInflater inflater) {
        // Delegates with the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
   public static CreateListBinding inflateWithComponent(final LayoutInflater inflater, final Object bindingComponent) {
        // A null parent with attach false means the returned root has no parent and no layout
        // parameters from one until the caller adds it somewhere.
        return (CreateListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_list, null, false, bindingComponent);
    }
}
