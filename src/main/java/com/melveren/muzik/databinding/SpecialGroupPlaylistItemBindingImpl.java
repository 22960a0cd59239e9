/*
 * Takes the views of an inflated layout, finds its image and text views by id and hands them to
 * SpecialGroupPlaylistItemBinding. The root ConstraintLayout is kept in mboundView0. The binding
 * has no variables, so its only state is a dirty flag: the constructor sets it through
 * invalidateAll, and executeBindings clears it.
 */
package com.melveren.muzik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class SpecialGroupPlaylistItemBindingImpl extends SpecialGroupPlaylistItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * These entries tell mapBindings which array slot each id fills: the image view goes to
     * bindings[1] and the text view to bindings[2], leaving slot 0 for the root.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.iv_playlist_group , 1 );
        sViewsWithIds.put( R.id.tv_playlist_group_name , 2 );

    }

    @NonNull
    public final ConstraintLayout mboundView0;


    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true from the moment the object
     * exists. The constructor's invalidateAll changes it to 1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;



    public SpecialGroupPlaylistItemBindingImpl( @Nullable DataBindingComponent bindingComponent , @NonNull View root )
    {

        // The array size 3 is one slot for the root plus one for each id in sViewsWithIds, so it
        // must grow when an id is added there.
        this( bindingComponent , root , mapBindings( bindingComponent , root , 3 , sIncludes , sViewsWithIds  ) );

    }


    public SpecialGroupPlaylistItemBindingImpl( DataBindingComponent bindingComponent , View root , Object[] bindings )
    {

        super( bindingComponent , root, 0

                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]

                , (android.widget.TextView) bindings[2]

        );

        this.mboundView0 = (ConstraintLayout) bindings[0];

        // Clears the root's tag before setRootTag stores this binding on the root view.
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
