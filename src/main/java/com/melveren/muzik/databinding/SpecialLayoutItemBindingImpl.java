/*
 * Maps an inflated item with a ConstraintLayout root onto the four views that
 * SpecialLayoutItemBinding exposes, and keeps the root itself in mboundView0. Construction runs
 * mapBindings, unpacks the resulting array and marks the binding dirty. executeBindings later only
 * clears the flag, because there are no variables or observed fields to apply.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class SpecialLayoutItemBindingImpl extends SpecialLayoutItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Here layout_bg is a child in slot 1, not the root. Reordering these entries changes which
     * slot each view fills, and so which cast in the constructor receives it.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.layout_bg , 1 );
        sViewsWithIds.put( R.id.iv_special , 2 );
        sViewsWithIds.put( R.id.tv_special , 3 );
        sViewsWithIds.put( R.id.iv_select , 4 );

    }

    @NonNull
    public final ConstraintLayout mboundView0;


    public long mDirtyFlags = -1L;



    public SpecialLayoutItemBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root )
    {

        // The size 5 is slot 0 for the ConstraintLayout root plus slots 1 to 4 for the ids above.
        this( bindingComponent , root , mapBindings( bindingComponent , root , 5 , sIncludes , sViewsWithIds  ) );

    }


    public SpecialLayoutItemBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings )
    {

        // Arguments follow the superclass signature, not slot order: ivSelect comes from slot 4,
        // ivSpecial from 2, layoutBg from 1 and tvSpecial from 3.
        super( bindingComponent , root, 0

                , (android.widget.ImageView) bindings[4]

                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]

                , (FrameLayout) bindings[1]

                , (android.widget.TextView) bindings[3]

        );

        this.mboundView0 = (ConstraintLayout) bindings[0];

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


    public boolean onFieldChange( int variableId , Object variable , int fieldId )
    {

        return false;

    }

    public boolean setVariable( int variableId , @Nullable Object variable )
    {

        return true;

    }

}
