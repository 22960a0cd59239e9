/*
 * Finds the four views of an inflated forgot-password layout under its FrameLayout root and
 * supplies them to SsoForgotPasswordBinding. The binding holds no variables. Its state is one
 * dirty flag, guarded by the same monitor in executeBindings, hasPendingBindings and invalidateAll
 * so reads and writes from different threads agree.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

public class SsoForgotPasswordBindingImpl extends SsoForgotPasswordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * These entries place sv in slot 1, et_username in 2, view_empty in 3 and btn_forgot_password
     * in 4. The root FrameLayout stays in slot 0.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.sv , 1 );
        sViewsWithIds.put( R.id.et_username , 2 );
        sViewsWithIds.put( R.id.view_empty , 3 );
        sViewsWithIds.put( R.id.btn_forgot_password , 4 );

    }

    @NonNull
    public final FrameLayout mboundView0;


    public long mDirtyFlags = -1L;



    public SsoForgotPasswordBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root )
    {

        // The size 5 is one root slot plus the four ids registered above.
        this( bindingComponent , root , mapBindings( bindingComponent , root , 5 , sIncludes , sViewsWithIds  ) );

    }


    public SsoForgotPasswordBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings )
    {

        super( bindingComponent , root, 0

                , (android.widget.Button) bindings[4]

                , (android.widget.EditText) bindings[2]

                , (android.widget.ScrollView) bindings[1]

                , (android.view.View) bindings[3]

        );

        this.mboundView0 = (FrameLayout) bindings[0];

        this.mboundView0.setTag( null );


        setRootTag( root );


        // Changes the initial -1 flags to 1 and requests a rebind, so hasPendingBindings stays
        // true until that pass reaches executeBindings and sets the flags to 0.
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


    public boolean onFieldChange( int variableId , Object variable , int fieldId )
    {

        return false;

    }

    public boolean setVariable( int variableId , @Nullable Object variable )
    {

        return true;

    }

}
