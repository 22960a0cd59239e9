package com.melveren.muzik.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the older player's song pages.
 */
public class TTViewPager extends ViewPager {
    public TTViewPager(Context context) {
        super(context);
    }

    public TTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
