/*
 * Shows one clip's names and photo, all taken from the fragment arguments. When the play button is
 * pressed, it passes the song id and the flag to Video.streamVideo. Nothing is loaded from the
 * server here. Every value comes from the Bundle supplied by the screen that opened this page, so
 * the arguments must be set before the view is created.
 */
package app.clips.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Video;

/**
 * A clip page (arguments CLIP_NAME, PERFORMER_NAME, PERFORMER_ID, SONG_ID, IS_STREAMABLE_VIDEO,
 * CLIP_PHOTO_URI): the clip's photo and names; play streams it in the video player.
 */
public class VideoPlayerFragment extends ListenerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clip_player, container, false);
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.tvClipName)).setText(arguments.getString("CLIP_NAME"));
        ((TextView) view.findViewById(R.id.tvClipPerformer)).setText(arguments.getString("PERFORMER_NAME"));
        // Binding the load to this fragment ties the image request to the fragment's lifecycle.
        Glide.with(this).load(arguments.getString("CLIP_PHOTO_URI")).into((ImageView) view.findViewById(R.id.ivClipPhoto));
        // The listener reads the arguments only when the button is pressed, not while the view is
        // being built.
        view.findViewById(R.id.btnClipPlay).setOnClickListener(this::onPlayClick);
        return view;
    }

    /**
     * IS_STREAMABLE_VIDEO is the clip's VR flag (the clip lists and the search results pass
     * isStreamableVideoVR, as the other video lists pass it to streamVideo), so it goes on to the
     * video player.
     */
    private void onPlayClick(View view) {
        // If IS_STREAMABLE_VIDEO is missing, Bundle.getBoolean returns false, so the clip is
        // streamed without the flag.
        Video.streamVideo(activity, getArguments().getString("SONG_ID"), getArguments().getBoolean("IS_STREAMABLE_VIDEO"));
    }
}
