/*
 * Wraps ExpandableListView so chosen header views can scroll at a different speed from the list,
 * by handing the work to a ParallaxListViewHelper. Both constructors build the helper and install
 * it as the real scroll listener through the superclass, so it sees every scroll event. Headers
 * meant to parallax must be added through addParallaxedHeaderView, which adds them to the list
 * first and then gives them to the helper. A listener set later through setOnScrollListener goes
 * to the helper instead of replacing it.
 */
package com.melveren.muzik.view.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An expandable listview which can display a view in the headerview that is scrolled at a different speed.
 */
public class ParallaxExpandableListView extends ExpandableListView{

    /**
     * Assigned by initHelper in both constructors and replaced if initHelper is called again.
     */
    public ParallaxListViewHelper helper;

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public ParallaxExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(context, attrs);
    }

    /**
     * Initialiser for the helper <code>ParallaxListViewHelper</code>.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public void initHelper(Context context, AttributeSet attrs) {
        helper = new ParallaxListViewHelper(context, attrs, this);
        // Calls the superclass directly because this class's own setOnScrollListener would pass
        // the helper to itself instead of installing it on the list.
        super.setOnScrollListener(helper);
    }

    /**
     * Constructor
     *
     * @param context      the context
     * @param attrs        the attributes
     * @param defStyle     the style
     */
    public ParallaxExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelper(context, attrs);
    }

    /**
     * Adds a new <code>View</code> to parallax where the <code>View</code> is paralaxed on a fraction of the scroll.
     *
     * @param v The <code>VIew</code> to add to this <code>ListView</code>.
     */
    public void addParallaxedHeaderView(View v) {
        // Adds the view as an ordinary header first, then registers it with the helper; a header
        // added with plain addHeaderView is never given to the helper.
        super.addHeaderView(v);

        helper.addParallaxedHeaderView(v);
    }

    /**
     * Adds a new <code>View</code> to parallax where the <code>View</code> is paralaxed on a fraction of the scroll.
     *
     * @param v The <code>VIew</code> to add to this <code>ListView</code>.
     * @param data The date to associate with the <code>View</code>.
     * @param isSelectable Whether the given it may be selected.
     */
    public void addParallaxedHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);

        helper.addParallaxedHeaderView(v, data, isSelectable);
    }

    /**
     * Used to intercept any onScrollListeners set.
     * @param l The <code>OnScrollListener</code> to intercept.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Does not call super, so the helper stays the list's installed scroll listener and l is
        // handed to the helper rather than registered on the list.
        helper.setOnScrollListener(l);
    }
}
