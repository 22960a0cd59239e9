/*
 * Declares the view fields of the clip song detail screen and the static entry points that inflate
 * fragment_clip_song_detail into one. The constructor only stores the views it is given, so the
 * subclass's argument order decides which view lands in which field. inflate() forwards to
 * inflateWithComponent() with the default component. That method inflates the layout with no
 * parent and without attaching, then casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the clip song detail screen. The two static methods below create it by
 * casting the result of ViewDataBinding.inflateInternal.
 */
public abstract class ClipSongDetailBinding extends ViewDataBinding {

    /**
     * clGeneralLayout and clSongDetailHeader are nested ConstraintLayouts that the subclass takes
     * from slots 1 and 2 of the mapped array.
     */
    public final ConstraintLayout clGeneralLayout;

    public final ConstraintLayout clSongDetailHeader;

    public final PlayerView clipDetailVideoPlayer;

    public final Guideline guidelineLeft;

    public final Guideline guidelineNewLeft;

    public final Guideline guidelineNewRight;

    public final Guideline guidelineRight;

    public final ImageView imgBack;

    public final ImageView ivClipThreeDots;

    public final ImageView ivFullScreenVideo;

    public final ProgressBar pbLoading;

    public final RecyclerView rvPopularClips;

    public final RecyclerView rvSamePerformerAll;

    public final TextView tvClipDetailPopularAll;

    public final TextView tvClipDetailPopularTitle;

    public final TextView tvClipDetailSeeAllButton;

    public final TextView tvClipPerformerDetailName;

    public final TextView tvClipSongDetailName;

    public final TextView tvSamePerformerTitle;

    /**
     * The first three arguments go to ViewDataBinding, and the remaining nineteen views are
     * assigned one to one with no null checks. A null argument simply leaves its field null, and
     * the argument order must match this signature exactly.
     */
    public ClipSongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGeneralLayout, ConstraintLayout clSongDetailHeader, PlayerView clipDetailVideoPlayer, Guideline guidelineLeft, Guideline guidelineNewLeft, Guideline guidelineNewRight, Guideline guidelineRight, ImageView imgBack, ImageView ivClipThreeDots, ImageView ivFullScreenVideo, ProgressBar pbLoading, RecyclerView rvPopularClips, RecyclerView rvSamePerformerAll, TextView tvClipDetailPopularAll, TextView tvClipDetailPopularTitle, TextView tvClipDetailSeeAllButton, TextView tvClipPerformerDetailName, TextView tvClipSongDetailName, TextView tvSamePerformerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGeneralLayout = clGeneralLayout;
        this.clSongDetailHeader = clSongDetailHeader;
        this.clipDetailVideoPlayer = clipDetailVideoPlayer;
        this.guidelineLeft = guidelineLeft;
        this.guidelineNewLeft = guidelineNewLeft;
        this.guidelineNewRight = guidelineNewRight;
        this.guidelineRight = guidelineRight;
        this.imgBack = imgBack;
        this.ivClipThreeDots = ivClipThreeDots;
        this.ivFullScreenVideo = ivFullScreenVideo;
        this.pbLoading = pbLoading;
        this.rvPopularClips = rvPopularClips;
        this.rvSamePerformerAll = rvSamePerformerAll;
        this.tvClipDetailPopularAll = tvClipDetailPopularAll;
        this.tvClipDetailPopularTitle = tvClipDetailPopularTitle;
        this.tvClipDetailSeeAllButton = tvClipDetailSeeAllButton;
        this.tvClipPerformerDetailName = tvClipPerformerDetailName;
        this.tvClipSongDetailName = tvClipSongDetailName;
        this.tvSamePerformerTitle = tvSamePerformerTitle;
    }

    /**
     * Because no parent ViewGroup is passed, the returned binding's root view is not attached
     * anywhere. The caller must add getRoot() to a hierarchy itself.
     */
    public static ClipSongDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate() reaches this method and supplies DataBindingUtil.getDefaultComponent() as the component.
     */
    @Deprecated
    public static ClipSongDetailBinding inflateWithComponent(LayoutInflater inflater, Object _bindingComponent) {
        // The cast throws ClassCastException if the object ViewDataBinding.inflateInternal returns for
        // fragment_clip_song_detail is not a ClipSongDetailBinding.
        return (ClipSongDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_song_detail, null, false, _bindingComponent);
    }
}
