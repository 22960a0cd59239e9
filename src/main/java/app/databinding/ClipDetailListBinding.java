/*
 * Declares the view fields of the fragment_clip_detail_list layout: a back button, a title, a tab
 * strip and a ViewPager2, framed by four guidelines. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and then stores each view. Callers get an instance
 * through inflate, which builds the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ClipDetailListBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final android.widget.ImageButton backButton;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;


    // Each view argument is stored exactly as given, so callers must pass the nine views in this
    // order; adding or moving a view means changing the parameter list and the assignments
    // together.
    public ClipDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.widget.ImageButton backButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView titleText
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ClipDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the library's default component, which is whatever
        // DataBindingUtil.setDefaultComponent last installed and may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClipDetailListBinding inflate(@NonNull LayoutInflater inflater,
                                                Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root comes back unattached
        // and without parent layout params. The cast holds only if this layout's binding class
        // extends this one.
        return (ClipDetailListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_detail_list, null, false, bindingComponent);
    }

}
