/*
 * Gives typed access to the forgot-password screen's button, username EditText, ScrollView and a
 * plain View called viewEmpty, all in the sso_forgot_password layout. The static factories either
 * inflate that layout or wrap an existing view. Calls without a component use DataBindingUtil's
 * default and go through the deprecated overloads. Those pass R.layout.sso_forgot_password to
 * ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public abstract class SsoForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnForgotPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final View viewEmpty;

    /**
     * Saves each view exactly as passed and forwards localFieldCount to ViewDataBinding.
     * SsoForgotPasswordBindingImpl depends on this parameter order when it unpacks its array.
     */
    public SsoForgotPasswordBinding( Object bindingComponent , View root , int localFieldCount , Button btnForgotPassword , EditText etUsername , ScrollView sv , View viewEmpty )
    {

        super( bindingComponent , root , localFieldCount );

        this.btnForgotPassword = btnForgotPassword;

        this.etUsername = etUsername;

        this.sv = sv;

        this.viewEmpty = viewEmpty;

    }

    /**
     * Uses the default component to wrap a view that is already inflated from this layout.
     */
    public static SsoForgotPasswordBinding bind( @NonNull View view )
    {

        return bind( view , DataBindingUtil.getDefaultComponent() );

    }

    @NonNull
    public static SsoForgotPasswordBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
    {

        return inflate( inflater , root , attachToRoot , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    public static SsoForgotPasswordBinding bind( @NonNull View view , @Nullable Object component )
    {

        return (SsoForgotPasswordBinding) bind( component , view , R.layout.sso_forgot_password );

    }


    /**
     * The delegate passes a null parent and attachToRoot false, so the new root is not attached to
     * any view group.
     */
    @NonNull
    public static SsoForgotPasswordBinding inflate( @NonNull LayoutInflater inflater )
    {

        return inflate( inflater , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    @NonNull
    public static SsoForgotPasswordBinding inflate( @NonNull LayoutInflater inflater , @Nullable Object component )
    {

        return (SsoForgotPasswordBinding) inflateInternal( inflater , R.layout.sso_forgot_password , null , false , component );

    }


    @Deprecated
    @NonNull
    public static SsoForgotPasswordBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot , @Nullable Object component )
    {

        return (SsoForgotPasswordBinding) inflateInternal( inflater , R.layout.sso_forgot_password , root , attachToRoot , component );

    }

}
