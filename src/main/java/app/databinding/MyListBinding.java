/*
 * Keeps nine views, among them a SwipeRefreshLayout, a RecyclerView and a ProgressBar, as final
 * public fields. The constructor receives them already resolved and stores each once, renaming
 * several: layoutMylist becomes layoutMyList, layoutMylistNotFound becomes layoutNotFound, and
 * rvMylist and srlMylist gain a capital L.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MyListBinding extends ViewDataBinding {

    /**
     * The two ImageView parameters, and the two LinearLayout parameters, are told apart only by
     * position, so swapping either pair at a call site still compiles.
     */
    public MyListBinding(Object _bindingComponent, View root, int localFieldCount, ImageView ivCreateNewImage, ImageView ivExit, FrameLayout layoutMylist, LinearLayout layoutMylistNotFound, LinearLayout linearCreateNewList, ProgressBar pbLoading, RecyclerView rvMylist, SwipeRefreshLayout srlMylist, TextView tvCreateNewText) {
        super(_bindingComponent, root, localFieldCount);
        this.ivCreateNewImage = ivCreateNewImage;
        this.ivExit = ivExit;
        this.layoutMyList = layoutMylist;
        this.layoutNotFound = layoutMylistNotFound;
        this.linearCreateNewList = linearCreateNewList;
        this.pbLoading = pbLoading;
        this.rvMyList = rvMylist;
        this.srlMyList = srlMylist;
        this.tvCreateNewText = tvCreateNewText;
    }

    // views
    public final ImageView ivCreateNewImage;
    public final ImageView ivExit;
    public final FrameLayout layoutMyList;
    public final LinearLayout layoutNotFound;
    public final LinearLayout linearCreateNewList;
    public final ProgressBar pbLoading;
    public final RecyclerView rvMyList;
    public final SwipeRefreshLayout srlMyList;
    public final TextView tvCreateNewText;
}
