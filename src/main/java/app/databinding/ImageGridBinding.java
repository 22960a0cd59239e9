/*
 * Holds four ImageView and TextView pairs plus their LinearLayout container as final fields of a
 * data binding. Subclasses pass the views in constructor order, which matches the field order. The
 * superclass first receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ImageGridBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final LinearLayout container;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * The four images come before the container and the four texts after it. All the images share
     * one type and all the texts another, so swapping two arguments compiles silently and puts a
     * view in the wrong field.
     */
    public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView firstImage,
                            ImageView secondImage,
                            ImageView thirdImage,
                            ImageView fourthImage,
                            LinearLayout container,
                            TextView firstText,
                            TextView secondText,
                            TextView thirdText,
                            TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
