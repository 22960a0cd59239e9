/*
 * Holds the close button, subscribe layout, progress container, package list and title of the
 * premium package screen as final fields, set once by a subclass constructor. This type has no
 * inflate helpers; FragmentPremiumPackageBindingImpl supplies the views from its mapped bindings
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFragmentPremiumPackageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton imgPBGCloseButton;
    public final ConstraintLayout lytSubscribe;
    public final RelativeLayout pgPremiumProgress;
    public final RecyclerView rvPremiumPackageList;
    public final TextView txtPBGTitle;

    /**
     * Every parameter has a distinct view type, so passing two views in the wrong order fails to
     * compile. Nothing checks, however, which ImageButton or TextView is passed.
     */
    public AbstractFragmentPremiumPackageBinding(Object object, View root, int localFieldCount, 
                                                    ImageButton imgPBGCloseButton, 
                                                    ConstraintLayout lytSubscribe, 
                                                    RelativeLayout pgPremiumProgress, 
                                                    RecyclerView rvPremiumPackageList, 
                                                    TextView txtPBGTitle) {
        super(object, root, localFieldCount);
        this.imgPBGCloseButton = imgPBGCloseButton;
        this.lytSubscribe = lytSubscribe;
        this.pgPremiumProgress = pgPremiumProgress;
        this.rvPremiumPackageList = rvPremiumPackageList;
        this.txtPBGTitle = txtPBGTitle;
    }
}
