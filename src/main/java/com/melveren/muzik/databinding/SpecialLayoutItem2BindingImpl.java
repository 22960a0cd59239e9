/*
 * Gets the select, special image and text views of an inflated item and passes them to
 * SpecialLayoutItem2Binding. The root of this item is the FrameLayout itself, which becomes
 * layoutBg. With no variables, the class only tracks a dirty flag: construction sets it,
 * invalidateAll asks for a rebind, and executeBindings clears it without changing any view.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class SpecialLayoutItem2BindingImpl extends SpecialLayoutItem2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * These ids fill slots 1 to 3. The root needs no entry because mapBindings puts it in slot 0,
     * and the constructor passes that slot as layoutBg.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.iv_special , 1 );
        sViewsWithIds.put( R.id.iv_select , 2 );
        sViewsWithIds.put( R.id.tv_special , 3 );

    }



    public long mDirtyFlags = -1L;



    public SpecialLayoutItem2BindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root )
    {

        // The size 4 is slot 0 for the root plus one slot for each of the three ids above.
        this( bindingComponent , root , mapBindings( bindingComponent , root , 4 , sIncludes , sViewsWithIds  ) );

    }


    public SpecialLayoutItem2BindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings )
    {

        super( bindingComponent , root, 0

                , (android.widget.ImageView) bindings[2]

                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]

                , (FrameLayout) bindings[0]

                , (android.widget.TextView) bindings[3]

        );

        // layoutBg is the root in this layout, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.layoutBg.setTag( null );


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


    public boolean onFieldChange( int variableId , Object variable , int fieldId )
    {

        return false;

    }

    public boolean setVariable( int variableId , @Nullable Object variable )
    {

        return true;

    }

}
