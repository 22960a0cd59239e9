/*
 * Gives typed access to the select image, special image, background frame and text views of the
 * special_layout_item layout. Its static bind and inflate methods build or attach a binding for
 * that layout. The shorter overloads pass in DataBindingUtil's default component and call the
 * deprecated ones. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.special_layout_item and cast the result to this type. SpecialLayoutItemBindingImpl
 * looks up the views and calls the constructor.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public abstract class SpecialLayoutItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final SimpleDraweeView ivSpecial;

    @NonNull
    public final FrameLayout layoutBg;

    @NonNull
    public final TextView tvSpecial;

    /**
     * The four view references are final and are set only here. Callers must pass them in this
     * order, and ViewDataBinding receives localFieldCount unchanged.
     */
    public SpecialLayoutItemBinding( Object bindingComponent , View root , int localFieldCount , ImageView ivSelect , SimpleDraweeView ivSpecial , FrameLayout layoutBg , TextView tvSpecial )
    {

        super( bindingComponent , root , localFieldCount );

        this.ivSelect = ivSelect;

        this.ivSpecial = ivSpecial;

        this.layoutBg = layoutBg;

        this.tvSpecial = tvSpecial;

    }

    /**
     * Builds a binding around an existing view from this layout and does not inflate anything.
     */
    public static SpecialLayoutItemBinding bind( @NonNull View view )
    {

        return bind( view , DataBindingUtil.getDefaultComponent() );

    }

    @NonNull
    public static SpecialLayoutItemBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
    {

        return inflate( inflater , root , attachToRoot , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    public static SpecialLayoutItemBinding bind( @NonNull View view , @Nullable Object component )
    {

        return (SpecialLayoutItemBinding) bind( component , view , R.layout.special_layout_item );

    }


    /**
     * Goes through inflateInternal with no parent and attachToRoot false, so the caller gets a
     * detached root to place itself.
     */
    @NonNull
    public static SpecialLayoutItemBinding inflate( @NonNull LayoutInflater inflater )
    {

        return inflate( inflater , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    @NonNull
    public static SpecialLayoutItemBinding inflate( @NonNull LayoutInflater inflater , @Nullable Object component )
    {

        return (SpecialLayoutItemBinding) inflateInternal( inflater , R.layout.special_layout_item , null , false , component );

    }


    @Deprecated
    @NonNull
    public static SpecialLayoutItemBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot , @Nullable Object component )
    {

        return (SpecialLayoutItemBinding) inflateInternal( inflater , R.layout.special_layout_item , root , attachToRoot , component );

    }

}
