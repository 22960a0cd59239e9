/*
 * Holds typed references to the views of the fragment_library_main layout and inflates that
 * layout. The layout is a ConstraintLayout screen with four guidelines, a header, a TabLayout and
 * a ViewPager2. The single-argument inflate supplies the default binding component and delegates
 * to the deprecated overload. That overload calls ViewDataBinding.inflateInternal with no parent
 * and attachToRoot false, so the returned binding's root is detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

public abstract class LibraryMainBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final AppCompatImageView icon;
    public final TextView headerTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final AppCompatTextView subtitle;
    public final TextView emptyText;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Guideline guidelineBottom;

    /**
     * Parameter order differs from field order: guidelineBottom is declared last but passed sixth,
     * and emptyText comes after tabLayout. Arguments are positional and several share a type (four
     * Guidelines, two ConstraintLayouts, two TextViews). A reorder therefore compiles yet attaches
     * the wrong views.
     */
    public LibraryMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , androidx.constraintlayout.widget.ConstraintLayout container
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Guideline guidelineTop
        , Guideline guidelineBottom
        , AppCompatImageView icon
        , TextView headerTitle
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , LinearLayout tabContainer
        , TabLayout tabLayout
        , TextView emptyText
        , AppCompatTextView subtitle
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.icon = icon;
        this.headerTitle = headerTitle;
        this.contentLayout = contentLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.subtitle = subtitle;
        this.viewPager = viewPager;
    }

    public static LibraryMainBinding inflate(LayoutInflater inflater) {
        // Supplies androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component for the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component; the one-argument overload delegates here.
     */
    @Deprecated
    public static LibraryMainBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root element's layout_ attributes build no LayoutParams. The
        // container that later receives the view supplies its own.
        return (LibraryMainBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_main, null, false, bindingComponent);
    }

}
