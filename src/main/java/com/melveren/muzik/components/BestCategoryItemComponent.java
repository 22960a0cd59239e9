/*
 * Category card showing a pre-title, a title and a list count on a rounded background, filled
 * either with a random mid-range colour or with a given colour. Both constructors inflate the same
 * layout and look up the same views. baseActivity must be set before the text setters run, since
 * they use it for fonts and the list word. The title and count setters read the pre-title's
 * current text, so the pre-title should be set first; when it is empty they hide it and shift
 * their own views up.
 */
package com.melveren.muzik.components;

import app.base.BaseActivity;
import app.util.DeviceUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.muzik.R;

import java.util.Random;

public class BestCategoryItemComponent extends RelativeLayout {
    public RelativeLayout cardLayout;
    public TextView preTitleView;
    public TextView listCountView;
    public TextView titleView;

    public BaseActivity baseActivity;

    public BestCategoryItemComponent(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.best_category_item, this, true);

        titleView = findViewById(R.id.txtCategoryTitle);
        listCountView = findViewById(R.id.txtListCount);
        preTitleView = findViewById(R.id.txtCategoryPreTitle);
        cardLayout = findViewById(R.id.cvCategoryItem);
        // Clipping to the outline lets the rounded background set later trim the card's content at
        // its corners.
        cardLayout.setClipToOutline(true);
    }

    public BestCategoryItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.best_category_item, this, true);

        titleView = findViewById(R.id.txtCategoryTitle);
        listCountView = findViewById(R.id.txtListCount);
        preTitleView = findViewById(R.id.txtCategoryPreTitle);
        cardLayout = findViewById(R.id.cvCategoryItem);
        cardLayout.setClipToOutline(true);
    }

    /**
     * Each colour channel is nextInt(151) + 50, so it falls between 50 and 200 inclusive, avoiding
     * both very dark and very bright cards; alpha is always 255 and the corner radius 30 pixels.
     */
    public void setRandomBackground(int listSize, int currentPos) {
        Random rnd = new Random();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(30);

        int color = Color.argb(255, rnd.nextInt(151) + 50, rnd.nextInt(151) + 50, rnd.nextInt(151) + 50);
        gradientDrawable.setColor(color);
        cardLayout.setBackground(gradientDrawable);
    }

    public void setBackgound(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(30);
        gradientDrawable.setColor(color);
        cardLayout.setBackground(gradientDrawable);
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setCategoryPreTitle(String text) {
        Typeface typeface = DeviceUtils.getPoppinsLight(baseActivity);
        preTitleView.setTypeface(typeface);
        preTitleView.setText(text);
    }

    public void setCategoryTitle(String text){
        Typeface typeface = DeviceUtils.getPoppinsBold(baseActivity);
        titleView.setTypeface(typeface);
        titleView.setText(text);

        if (preTitleView.getText().length() == 0) {
            preTitleView.setVisibility(GONE);
            // Moves the title up 40 pixels into the pre-title's place; calling this again keeps
            // the same offset, since translation is set, not added.
            titleView.setTranslationY(-40);
        }
    }


    public void setListCount(int listCount){
        Typeface typeface = DeviceUtils.getPoppinsLight(baseActivity);
        listCountView.setTypeface(typeface);
        // Text is the count, a space, then the liste string resource; a count of 3 gives "3 "
        // followed by that string.
        listCountView.setText(listCount + " " + baseActivity.getResources().getString(R.string.liste));

        if (preTitleView.getText().length() == 0) {
            preTitleView.setVisibility(GONE);
            // Shifts the count 55 pixels up when there is no pre-title, independent of the title's
            // 40-pixel shift.
            listCountView.setTranslationY(-55);
        }
    }

    public void setListener(OnClickListener listener){
        cardLayout.setOnClickListener(listener);
    }
}
