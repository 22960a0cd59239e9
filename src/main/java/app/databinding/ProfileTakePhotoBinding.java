/*
 * Declares the views of the fragment_profile_take_photo layout: a take-photo Button, an ImageView,
 * a CircleImageView for the profile picture, and title and subtitle TextViews between two
 * guidelines. The constructor stores each view after forwarding the binding component, root and
 * local field count to ViewDataBinding. The pair of inflate methods builds the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ProfileTakePhotoBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button takePhotoButton;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final android.widget.ImageView photoImage;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;


    public ProfileTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button takePhotoButton
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.widget.ImageView photoImage
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.takePhotoButton = takePhotoButton;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.photoImage = photoImage;
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ProfileTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument entry point passes the library's default component and delegates to
        // the deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                  Object bindingComponent) {
        // The layout is inflated with no parent and is not attached; the cast assumes the layout's
        // binding class is a subclass of this one.
        return (ProfileTakePhotoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_take_photo, null, false, bindingComponent);
    }

}
