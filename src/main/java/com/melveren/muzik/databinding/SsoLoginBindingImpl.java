/*
 * Finds the six login views of an inflated sso_login tree under its FrameLayout root and passes
 * them to SsoLoginBinding, keeping the root in mboundView0. After construction, invalidateAll has
 * set the dirty flag and asked for a rebind. That pass only clears the flag, because the binding
 * has no variables or observed fields.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melveren.muzik.R;

public class SsoLoginBindingImpl extends SsoLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * These entries decide the slot each view fills. For example, btn_login lands in slot 5, and
     * the constructor reads it from there as the first argument to super.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.sv , 1 );
        sViewsWithIds.put( R.id.et_username , 2 );
        sViewsWithIds.put( R.id.et_password , 3 );
        sViewsWithIds.put( R.id.tv_forgat_password , 4 );
        sViewsWithIds.put( R.id.btn_login , 5 );
        sViewsWithIds.put( R.id.view_empty , 6 );

    }

    @NonNull
    public final FrameLayout mboundView0;


    public long mDirtyFlags = -1L;



    public SsoLoginBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root )
    {

        // The size 7 is slot 0 for the FrameLayout root plus six slots for the ids above.
        this( bindingComponent , root , mapBindings( bindingComponent , root , 7 , sIncludes , sViewsWithIds  ) );

    }


    public SsoLoginBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings )
    {

        super( bindingComponent , root, 0

                , (android.widget.Button) bindings[5]

                , (com.google.android.material.textfield.TextInputEditText) bindings[3]

                , (com.google.android.material.textfield.TextInputEditText) bindings[2]

                , (android.widget.ScrollView) bindings[1]

                , (android.widget.TextView) bindings[4]

                , (android.view.View) bindings[6]

        );

        this.mboundView0 = (FrameLayout) bindings[0];

        this.mboundView0.setTag( null );


        setRootTag( root );


        invalidateAll();


    }


    public void executeBindings()
    {

        synchronized ( this )
        {

            this.mDirtyFlags = 0L;

        }

    }


    public boolean hasPendingBindings()
    {

        synchronized ( this )
        {

            return this.mDirtyFlags != 0;

        }

    }


    public void invalidateAll()
    {

        synchronized ( this )
        {

            this.mDirtyFlags = 1L;

        }

        requestRebind();

    }


    /**
     * Returns false because the binding observes no fields.
     */
    public boolean onFieldChange( int variableId , Object variable , int fieldId )
    {

        return false;

    }

    /**
     * Accepts any id by returning true without storing the value, since the binding has no
     * variable fields to set.
     */
    public boolean setVariable( int variableId , @Nullable Object variable )
    {

        return true;

    }

}
