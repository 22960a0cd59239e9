/*
 * Holds eleven views of the activity_profile_complete_step_two layout as final public fields and
 * inflates that layout into a binding of this type. The one-argument inflate supplies the default
 * component and forwards; the two-argument inflate calls ViewDataBinding.inflateInternal and casts
 * the result. The constructor only stores views that have already been looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCompleteStepTwoBinding extends ViewDataBinding {

    // views
    public final Button btnSave;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView imgBack;
    public final CircleImageView profileImage;
    public final ImageView imageSelect;
    public final ProgressBar loadingBar;
    public final RecyclerView stepList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView messageText;

    /**
     * The two Guideline parameters, and the three TextView parameters, are told apart only by
     * position, so a swapped call still compiles; each argument is stored in the field of the same
     * name.
     */
    public ProfileCompleteStepTwoBinding(Object _bindingComponent, View root, int localFieldCount, Button btnSave, Guideline guidelineLeft, Guideline guidelineRight, ImageView imgBack, CircleImageView profileImage, ImageView imageSelect, ProgressBar loadingBar, RecyclerView stepList, TextView titleText, TextView subtitleText, TextView messageText) {
        super(_bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imgBack = imgBack;
        this.profileImage = profileImage;
        this.imageSelect = imageSelect;
        this.loadingBar = loadingBar;
        this.stepList = stepList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component and inflates with no parent and attachToRoot false.
     */
    public static ProfileCompleteStepTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileCompleteStepTwoBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root of the inflated layout gets no layout parameters from a
        // parent, and the caller must attach the returned root itself.
        return (ProfileCompleteStepTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_complete_step_two, null, false, component);
    }
}
