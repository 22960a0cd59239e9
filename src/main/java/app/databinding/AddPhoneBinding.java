/*
 * Holds direct references to the views of an add-phone screen layout as final fields, so callers
 * reach each view without a lookup. A subclass supplies the views through the constructor. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then stores each view once. The class has no inflate or bind helper of its own, so instances
 * come only from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.components.addphone.AddPhoneComponent;

public abstract class AddPhoneBinding extends androidx.databinding.ViewDataBinding {
    public final AddPhoneComponent addPhone;
    public final ImageButton backButton;
    public final RelativeLayout headerLayout;
    public final ImageView profileImage;
    public final LinearLayout contentLayout;
    public final ListView listView;

    public final View separator;
    public final LinearLayout footerLayout;
    public final ProgressBar loadingBar;
    public final ConstraintLayout constraintLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * The parameters run in a different order from the field declarations: profileImage and
     * listView come before headerLayout, and separator comes after loadingBar. Subclasses pass
     * arguments by position, so the call must follow this parameter order. Swapping two views of
     * the same type, such as the LinearLayouts or the TextViews, compiles without error and puts
     * each view in the other's field.
     */
    public AddPhoneBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AddPhoneComponent addPhone,
            ImageButton backButton,
            ImageView profileImage,
            ListView listView,
            RelativeLayout headerLayout,
            LinearLayout contentLayout,
            LinearLayout footerLayout,
            ConstraintLayout constraintLayout,
            ProgressBar loadingBar,
            View separator,
            TextView titleText,
            TextView subtitleText,
            TextView actionText
    ) {
        super(_bindingComponent,
                _root,
                _localFieldCount);

        this.addPhone = addPhone;
        this.backButton = backButton;
        this.profileImage = profileImage;
        this.listView = listView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.constraintLayout = constraintLayout;
        this.loadingBar = loadingBar;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
