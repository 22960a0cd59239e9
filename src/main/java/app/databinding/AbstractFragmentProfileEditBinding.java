/*
 * Gathers eighteen views of the fragment_profile_edit layout into public final fields, including a
 * CircleImageView for the profile photo and two lists. A concrete subclass fills the fields once
 * through the constructor. The static inflate methods load that layout through
 * ViewDataBinding.inflateInternal without a parent and cast the result to this type. The
 * one-argument form delegates to the deprecated two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractFragmentProfileEditBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;

    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;

    public final ImageButton btnBack;

    public final ImageView ivCover;
    public final CircleImageView ivProfilePhoto;
    public final ImageView ivEdit;
    public final ImageView ivCamera;
    public final ImageView ivRemove;

    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;

    public final TextView tvName;
    public final TextView tvSurname;
    public final TextView tvGenderTitle;
    public final TextView tvBirthdate;
    public final TextView tvSave;

    /**
     * Parameters and fields follow the same order. Many parameters share a type: three
     * ConstraintLayouts, two Guidelines, four plain ImageViews, two RecyclerViews and five
     * TextViews. A swap within any of these groups compiles and binds the wrong view. Only
     * ivProfilePhoto requires the CircleImageView subtype.
     */
    public AbstractFragmentProfileEditBinding(Object object, View root, int localFieldCount,
                                                 ConstraintLayout rootLayout,
                                                 ConstraintLayout headerLayout,
                                                 ConstraintLayout contentLayout,
                                                 Guideline guidelineLeft,
                                                 Guideline guidelineRight,
                                                 ImageButton btnBack,
                                                 ImageView ivCover,
                                                 CircleImageView ivProfilePhoto,
                                                 ImageView ivEdit,
                                                 ImageView ivCamera,
                                                 ImageView ivRemove,
                                                 RecyclerView rvFirst,
                                                 RecyclerView rvSecond,
                                                 TextView tvName,
                                                 TextView tvSurname,
                                                 TextView tvGenderTitle,
                                                 TextView tvBirthdate,
                                                 TextView tvSave) {
        // The superclass constructor runs before any field here is assigned, so every view field
        // is still null during that call.
        super(object, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;

        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;

        this.btnBack = btnBack;

        this.ivCover = ivCover;
        this.ivProfilePhoto = ivProfilePhoto;
        this.ivEdit = ivEdit;
        this.ivCamera = ivCamera;
        this.ivRemove = ivRemove;

        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;

        this.tvName = tvName;
        this.tvSurname = tvSurname;
        this.tvGenderTitle = tvGenderTitle;
        this.tvBirthdate = tvBirthdate;
        this.tvSave = tvSave;
    }

    /**
     * Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    public static AbstractFragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is nullable and is passed straight to inflateInternal. If the binding created for
     * fragment_profile_edit is not this type, the cast throws ClassCastException.
     */
    @Deprecated
    public static AbstractFragmentProfileEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached. Its layout
        // params from the root element are not applied until a caller adds it to a container.
        return (AbstractFragmentProfileEditBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_profile_edit,
                null,
                false,
                component);
    }
}
