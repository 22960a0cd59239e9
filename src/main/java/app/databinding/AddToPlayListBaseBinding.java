/*
 * Abstract holder for the add-to-playlist layout's views. A subclass finds the views, passes them
 * to the constructor, and reads them back through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AddToPlayListBaseBinding extends androidx.databinding.ViewDataBinding {
    public final SimpleDraweeView image;
    public final LinearLayout successInfo;
    public final TextView performerName;
    public final TextView songName;

    /**
     * The parameter named linearLayoutSuccessInfo is stored in successInfo. Subclasses must pass
     * views in exactly this order, because swapping the two TextView arguments swaps song and
     * performer.
     */
    public AddToPlayListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image, LinearLayout linearLayoutSuccessInfo, TextView performerName, TextView songName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.successInfo = linearLayoutSuccessInfo;
        this.performerName = performerName;
        this.songName = songName;
    }
}
