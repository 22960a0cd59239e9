/*
 * View binding for the full-screen video layout, holding its ConstraintLayout root, an ExoPlayer
 * PlayerView and an ImageView. inflate builds the layout and passes the root to bind. bind looks
 * up both children by id and either returns a binding or throws, naming the first id it could not
 * find. Unlike the data binding classes, it keeps no dirty state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melveren.muzik.R;

@SuppressWarnings({"unchecked","deprecation"})
public final class FullScreenVideoBinding  {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PlayerView fullScreenVideoPlayer;

    @NonNull
    public final ImageView fullScreenVideoImage;

    public FullScreenVideoBinding(@NonNull ConstraintLayout root, @NonNull PlayerView fullScreenVideoPlayer,
                                  @NonNull ImageView fullScreenVideoImage) {
        this.root = root;
        this.fullScreenVideoPlayer = fullScreenVideoPlayer;
        this.fullScreenVideoImage = fullScreenVideoImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching and adds the view itself when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump past the return; id always holds the last
        // id tried, so the error message names the missing view.
        missingId: {
            id = R.id.full_screen_video_player;
            PlayerView fullScreenVideoPlayer = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fullScreenVideoPlayer == null) {
                break missingId;
            }

            id = R.id.iv_full_screen_video;
            ImageView fullScreenVideoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fullScreenVideoImage == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException.
            return new FullScreenVideoBinding((ConstraintLayout) rootView, fullScreenVideoPlayer,
                    fullScreenVideoImage);
        }
        // Example: if the player is found but iv_full_screen_video is not, id holds that image's
        // id, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
