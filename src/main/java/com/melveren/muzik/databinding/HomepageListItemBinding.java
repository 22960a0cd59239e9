package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

/**
 * Homepage list item binding.
 */
public abstract class HomepageListItemBinding extends ViewDataBinding {

    /**
     * Homepage banner add favorite image button.
     */
    @NonNull
    public final ImageButton ibtnAddFavorite;

    /**
     * Homepage banner play image button.
     */
    @NonNull
    public final ImageButton ibtnPlay;

    /**
     * Homepage banner share image button.
     */
    @NonNull
    public final ImageButton ibtnShare;

    /**
     * Homepage banner image.
     */
    @NonNull
    public final SimpleDraweeView ivBanner;

    /**
     * Homepage banner type image.
     */
    @NonNull
    public final ImageView ivBannerType;

    /**
     * Homepage banner type text.
     */
    @NonNull
    public final TextView tvBannerType;

    /**
     * Homepage banner description text.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * Homepage banner title text.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Constructor.
     *
     * @param bindingComponent Component
     * @param view             View
     * @param localFieldCount  Count
     * @param ibtnAddFavorite  Favorite button
     * @param ibtnPlay         play button
     * @param ibtnShare        share button
     * @param ivBanner         banner image
     * @param ivBannerType     banner type image
     * @param tvBannerType     banner type text
     * @param tvDesc           banner description text
     * @param tvTitle          banner title text
     */
    public HomepageListItemBinding(Object bindingComponent, View view, int localFieldCount, ImageButton ibtnAddFavorite, ImageButton ibtnPlay, ImageButton ibtnShare, SimpleDraweeView ivBanner, ImageView ivBannerType, TextView tvBannerType, TextView tvDesc, TextView tvTitle) {
        // Each field is final and assigned only in this constructor, so a binding never switches
        // to other views. The subclass picks each view out of its bound views by index.
        super(bindingComponent, view, localFieldCount);
        this.ibtnAddFavorite = ibtnAddFavorite;
        this.ibtnPlay = ibtnPlay;
        this.ibtnShare = ibtnShare;
        this.ivBanner = ivBanner;
        this.ivBannerType = ivBannerType;
        this.tvBannerType = tvBannerType;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an existing view using the default component.
     *
     * @param view View
     * @return The binding
     */
    public static HomepageListItemBinding bind(@NonNull View view) {
        // This overload and the next two pass DataBindingUtil.getDefaultComponent(), so callers
        // need not hold a component. The deprecated overloads below take the component from the
        // caller instead.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the default component.
     *
     * @param inflater Inflate layout
     * @return The binding
     */
    @NonNull
    public static HomepageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the default component.
     *
     * @param inflater     Inflate layout
     * @param root         Root view
     * @param attachToRoot Attach
     * @return The binding
     */
    @NonNull
    public static HomepageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view.
     *
     * @param view             View
     * @param bindingComponent Component
     * @return The binding
     */
    @Deprecated
    public static HomepageListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so view must come from R.layout.homepage_list_item.
        return (HomepageListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.homepage_list_item);
    }

    /**
     * Inflates the layout.
     *
     * @param inflater         Inflate layout
     * @param root             Root view
     * @param attachToRoot     Attach
     * @param bindingComponent Component
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static HomepageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed through unchanged together with this layout id.
        return (HomepageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.homepage_list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a root view.
     *
     * @param inflater         Inflate layout
     * @param bindingComponent Component
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static HomepageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the four-argument form with no parent and attachToRoot false. The caller adds
        // the returned root view to a parent itself.
        return (HomepageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.homepage_list_item, null, false, bindingComponent);
    }
}
