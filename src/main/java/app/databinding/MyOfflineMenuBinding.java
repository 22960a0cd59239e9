/*
 * Declares the views of the fragment_library_my_offline_menu layout: thumbnail, play and more
 * icons; title, subtitle and count texts; and three ConstraintLayouts for download, share and
 * delete with matching TextViews. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores the fifteen views. inflate builds the layout without
 * a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class MyOfflineMenuBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout downloadLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deleteLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final android.widget.ImageView thumbnailImage;

    @NonNull
    public final android.widget.ImageView playIcon;

    @NonNull
    public final android.widget.ImageView moreIcon;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView downloadText;

    @NonNull
    public final android.widget.TextView shareText;

    @NonNull
    public final android.widget.TextView deleteText;

    @NonNull
    public final android.widget.TextView countText;


    // The fifteen view parameters follow the field order; a caller that swaps two of the same
    // type, such as shareText and deleteText, still compiles but wires each field to the other
    // view.
    public MyOfflineMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout downloadLayout
        , androidx.constraintlayout.widget.ConstraintLayout shareLayout
        , androidx.constraintlayout.widget.ConstraintLayout deleteLayout
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.widget.ImageView thumbnailImage
        , android.widget.ImageView playIcon
        , android.widget.ImageView moreIcon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView downloadText
        , android.widget.TextView shareText
        , android.widget.TextView deleteText
        , android.widget.TextView countText
    ) {
        // Java requires this call first; the fields below are final, and each is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.downloadLayout = downloadLayout;
        this.shareLayout = shareLayout;
        this.deleteLayout = deleteLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        this.moreIcon = moreIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadText = downloadText;
        this.shareText = shareText;
        this.deleteText = deleteText;
        this.countText = countText;
    }

    @NonNull
    public static MyOfflineMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component; the two-argument form is deprecated.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The component reaches inflateInternal unchanged. The result is cast to this abstract type,
    // so the layout's binding class must extend it.
    @Deprecated
    @NonNull
    public static MyOfflineMenuBinding inflate(@NonNull LayoutInflater inflater,
                                               Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params until the caller adds it somewhere.
        return (MyOfflineMenuBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_my_offline_menu, null, false, bindingComponent);
    }

}
