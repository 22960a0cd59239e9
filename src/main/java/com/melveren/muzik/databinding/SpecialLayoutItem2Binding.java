/*
 * Holds typed references to four views of the special_layout_item2 layout and offers static
 * factories that return a binding for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * hand R.layout.special_layout_item2 to ViewDataBinding's bind or inflateInternal and cast the
 * result. The subclass SpecialLayoutItem2BindingImpl finds the views in the layout and passes them
 * to the constructor.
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

public abstract class SpecialLayoutItem2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final SimpleDraweeView ivSpecial;

    @NonNull
    public final FrameLayout layoutBg;

    @NonNull
    public final TextView tvSpecial;

    /**
     * localFieldCount goes straight to ViewDataBinding, and each view argument is stored as given.
     * A subclass must therefore pass the views in this signature's order, not in the order the
     * layout holds them.
     */
    public SpecialLayoutItem2Binding( Object bindingComponent , View root , int localFieldCount , ImageView ivSelect , SimpleDraweeView ivSpecial , FrameLayout layoutBg , TextView tvSpecial )
    {

        super( bindingComponent , root , localFieldCount );

        this.ivSelect = ivSelect;

        this.ivSpecial = ivSpecial;

        this.layoutBg = layoutBg;

        this.tvSpecial = tvSpecial;

    }

    /**
     * Wraps a view that has already been inflated from this layout, instead of inflating a new
     * one.
     */
    public static SpecialLayoutItem2Binding bind( @NonNull View view )
    {

        return bind( view , DataBindingUtil.getDefaultComponent() );

    }

    @NonNull
    public static SpecialLayoutItem2Binding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
    {

        return inflate( inflater , root , attachToRoot , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    public static SpecialLayoutItem2Binding bind( @NonNull View view , @Nullable Object component )
    {

        return (SpecialLayoutItem2Binding) bind( component , view , R.layout.special_layout_item2 );

    }


    /**
     * Ends in inflateInternal with a null parent and attachToRoot false, so the returned root has
     * no parent and the caller must add it to one.
     */
    @NonNull
    public static SpecialLayoutItem2Binding inflate( @NonNull LayoutInflater inflater )
    {

        return inflate( inflater , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    @NonNull
    public static SpecialLayoutItem2Binding inflate( @NonNull LayoutInflater inflater , @Nullable Object component )
    {

        return (SpecialLayoutItem2Binding) inflateInternal( inflater , R.layout.special_layout_item2 , null , false , component );

    }


    @Deprecated
    @NonNull
    public static SpecialLayoutItem2Binding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot , @Nullable Object component )
    {

        return (SpecialLayoutItem2Binding) inflateInternal( inflater , R.layout.special_layout_item2 , root , attachToRoot , component );

    }

}
