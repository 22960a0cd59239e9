/*
 * Holds typed references to the thirteen views of a card layout: the CardView, its nested layouts,
 * three images and three text views. The constructor stores each argument in the field of the same
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Abstract and without an inflate method, so instances come only through a subclass constructor
 * that supplies the views.
 */
public abstract class ContentCardBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.cardview.widget.CardView card;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    public final android.widget.FrameLayout frame;
    public final androidx.appcompat.widget.AppCompatImageView image1;
    public final androidx.appcompat.widget.AppCompatImageView image2;
    public final ImageView image3;
    public final android.widget.LinearLayout layoutA;
    public final android.widget.LinearLayout layoutB;
    public final android.widget.RelativeLayout layoutC;
    public final androidx.appcompat.widget.AppCompatTextView text1;
    public final androidx.appcompat.widget.AppCompatTextView text2;
    public final androidx.appcompat.widget.AppCompatTextView text3;

    /**
     * Parameters follow field declaration order exactly. Each is stored unchanged, so a null
     * passed for a view leaves that final field null for the binding's lifetime. Several arguments
     * share a type (the two ConstraintLayouts, the LinearLayouts and the three text views), so a
     * positional swap compiles but misbinds.
     */
    public ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout
        , android.widget.FrameLayout frame
        , androidx.appcompat.widget.AppCompatImageView image1
        , androidx.appcompat.widget.AppCompatImageView image2
        , ImageView image3
        , android.widget.LinearLayout layoutA
        , android.widget.LinearLayout layoutB
        , android.widget.RelativeLayout layoutC
        , androidx.appcompat.widget.AppCompatTextView text1
        , androidx.appcompat.widget.AppCompatTextView text2
        , androidx.appcompat.widget.AppCompatTextView text3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.frame = frame;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

}
