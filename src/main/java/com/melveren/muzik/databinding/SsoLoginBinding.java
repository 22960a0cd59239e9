/*
 * Gives typed access to the login layout's button, password and username TextInputEditText fields,
 * ScrollView, forgot-password TextView and a plain View called viewEmpty. The static factories
 * either inflate sso_login or wrap an existing view of it. Overloads that take no component add
 * DataBindingUtil's default and delegate to the deprecated ones. Those call ViewDataBinding's bind
 * or inflateInternal with R.layout.sso_login and cast the result.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melveren.muzik.R;

public abstract class SsoLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUsername;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final TextView tvForgatPassword;

    @NonNull
    public final View viewEmpty;

    /**
     * The six final view fields are filled only here, in parameter order. SsoLoginBindingImpl must
     * match that order, and ViewDataBinding receives localFieldCount.
     */
    public SsoLoginBinding( Object bindingComponent , View root , int localFieldCount , Button btnLogin , TextInputEditText etPassword , TextInputEditText etUsername , ScrollView sv , TextView tvForgatPassword , View viewEmpty )
    {

        super( bindingComponent , root , localFieldCount );

        this.btnLogin = btnLogin;

        this.etPassword = etPassword;

        this.etUsername = etUsername;

        this.sv = sv;

        this.tvForgatPassword = tvForgatPassword;

        this.viewEmpty = viewEmpty;

    }

    public static SsoLoginBinding bind( @NonNull View view )
    {

        return bind( view , DataBindingUtil.getDefaultComponent() );

    }

    /**
     * Fills in the default component and keeps the caller's parent and attachToRoot choice, so
     * passing a parent with false lets the root's layout parameters resolve against that parent
     * without attaching it.
     */
    @NonNull
    public static SsoLoginBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot )
    {

        return inflate( inflater , root , attachToRoot , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    public static SsoLoginBinding bind( @NonNull View view , @Nullable Object component )
    {

        return (SsoLoginBinding) bind( component , view , R.layout.sso_login );

    }


    @NonNull
    public static SsoLoginBinding inflate( @NonNull LayoutInflater inflater )
    {

        return inflate( inflater , DataBindingUtil.getDefaultComponent() );

    }

    @Deprecated
    @NonNull
    public static SsoLoginBinding inflate( @NonNull LayoutInflater inflater , @Nullable Object component )
    {

        return (SsoLoginBinding) inflateInternal( inflater , R.layout.sso_login , null , false , component );

    }


    /**
     * The overload that every other inflate call ends in: it hands the caller's parent, attach
     * flag and component to inflateInternal for R.layout.sso_login.
     */
    @Deprecated
    @NonNull
    public static SsoLoginBinding inflate( @NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot , @Nullable Object component )
    {

        return (SsoLoginBinding) inflateInternal( inflater , R.layout.sso_login , root , attachToRoot , component );

    }

}
