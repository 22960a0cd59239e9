package com.melveren.muzik.view.like;

/**
 * Interface definition for a callback to be invoked
 * when an action has been performed.
 */
public interface OnLikeListener {
    /**
     * Triggered when an action get liked
     * Typically created programmatically inside an application,
     * the view becomes liked by the user as a result of some action such as a button being pressed.
     */
    void liked();

    /**
     * Triggered when an action get unLiked
     * Typically created programmatically inside an application,
     * the view becomes un-liked by the user as a result of some action such as a button being pressed.
     */
    void unLiked();
}
