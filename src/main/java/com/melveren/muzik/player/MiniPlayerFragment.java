/*
 * Compact player bar that mirrors the shared Player, showing song name, performer, cover, a
 * blurred background, a play/pause icon and a loading spinner. onCreateView binds the views and
 * click handlers. onStart registers playerListener and syncs the bar with the Player's current
 * state, and the listener then updates it as the Player reports loading, start, pause, completion
 * and song changes. Tapping the bar opens PlayerActivity, and the buttons forward to the Player's
 * playPause, prev and next.
 */
package com.melveren.muzik.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListAdapter;
import app.util.BlurHelper;

public class MiniPlayerFragment extends BaseFragment {

    public TextView songNameText;
    public TextView performerNameText;
    public SimpleDraweeView coverImage;
    public ProgressBar loadingBar;

    public ImageButton playIBtn;
    public ImageButton prevIBtn;
    public ImageButton nextIBtn;
    public LinearLayout miniPlayerLayout;

    public ImageView backgroundImage;

    public Player player;

    public int volume;

    public float startX;
    public float startY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.miniplayer, container, false);

        songNameText = (TextView) v.findViewById(R.id.tv_songname);
        performerNameText = (TextView) v.findViewById(R.id.tv_performername);
        coverImage = (SimpleDraweeView) v.findViewById(R.id.iv_song);
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);
        playIBtn = (ImageButton) v.findViewById(R.id.ibtn_play);
        prevIBtn = (ImageButton) v.findViewById(R.id.ibtn_prev);
        nextIBtn = (ImageButton) v.findViewById(R.id.ibtn_next);
        miniPlayerLayout = (LinearLayout) v.findViewById(R.id.layout_miniplayer);

        backgroundImage = (ImageView) v.findViewById(R.id.iv_mini_player_bg);

        // The cached player is used for state reads, while the click and pause handlers call
        // Player.getPlayer again.
        player = Player.getPlayer(baseActivity);

        playIBtn.setOnClickListener(clickListener);
        prevIBtn.setOnClickListener(clickListener);
        nextIBtn.setOnClickListener(clickListener);
        miniPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlayerActivity();
            }
        });

        // A TextView with marquee ellipsizing scrolls only while selected.
        songNameText.setSelected(true);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start re-registers the listener and re-reads the player's state, so the bar is
        // correct even if playback changed while the fragment was stopped.
        player.setPlayerListener(playerListener);
        setMediaPlayerStatus();
        setSongInfo(player.playingSong);
        setMiniPlayerLayoutStatus();
    }

    public void setMediaPlayerStatus() {
         // While loading, the button already shows pause, and otherwise the icon follows
         // isPlaying.
         if (player.loading) {
            loadingBar.setVisibility(View.VISIBLE);
            playIBtn.setImageResource(R.drawable.pause_small);
        } else {
            loadingBar.setVisibility(View.GONE);
            if (player.ttPlayer.isPlaying()) {
                playIBtn.setImageResource(R.drawable.pause_small);
            } else {
                playIBtn. setImageResource(R.drawable.play_small);
            }
        }

        Song song = player.playingSong;

        if (song != null) {
            // Song info is applied here and again in onStart.
            setSongInfo(song);
        }
    }

    public void setMiniPlayerLayoutStatus() {
        // With no song the whole bar is hidden, and during radio the prev button is hidden.
        if (player.playingSong == null) {
             miniPlayerLayout.setVisibility(View.GONE);
        } else {
            miniPlayerLayout.setVisibility(View.VISIBLE);

            if (player.isRadioOn()) {
                prevIBtn.setVisibility(View.GONE);
            } else {
                prevIBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     *
     * @param song Bilgisi gösterilecek şarkı
     */
    public void setSongInfo(Song song) {

        // A null song leaves the earlier text and images in place.
        if (song == null)
            return;

        // Şarkı adı
        String songName = song.getName();
        songNameText.setText(songName);

        // Sanatçı adı
        String performerName = song.getPerformer().getName();
        // The song must have a performer, because getPerformer() is dereferenced without a check.
        performerNameText.setText(performerName);

        // The cover and blurred background change only when the adapter reports an image, and
        // otherwise the previous song's images stay.
        if (SongListAdapter.isSongImageExist(song)) {

            coverImage.setImageURI(Uri.parse(song.getAlbum().getImage().getPathMaxi()));

                    String blurImagePath = SongListAdapter.getSongImagePath(song);

                    BlurHelper.loadBlurred(baseActivity, backgroundImage, blurImagePath);
        }
    }

    public PlayerListener playerListener = new PlayerListener() {
        public void completed() {
            playIBtn.setImageResource(R.drawable.play_small);
        }
        public void loading() {
            loadingBar.setVisibility(View.VISIBLE);
            playIBtn.setImageResource(R.drawable.pause_small);
        }
        public void paused() {
            loadingBar.setVisibility(View.GONE);
            playIBtn.setImageResource(R.drawable.play_small);

            // If the player has no song after a pause, the bar is hidden.
            if (Player.getPlayer(baseActivity).playingSong == null) {
                // Not showed miniplayer layout
                setMiniPlayerLayoutStatus();
            }
        }
        public void started() {
            loadingBar.setVisibility(View.GONE);
            playIBtn.setImageResource(R.drawable.pause_small);
        }

        // On a song change, the text and the bar's visibility, including the prev button for
        // radio, are both refreshed.
        public void setSong(Song song) {
            setSongInfo(song);

            setMiniPlayerLayoutStatus();
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches by view id to the shared Player, and next also takes the activity.
            switch (view.getId()) {
                case R.id.ibtn_play:
                    Player.getPlayer(baseActivity).playPause();
                break;
                case R.id.ibtn_prev: {
                    Player.getPlayer(baseActivity).prev();
                    break;
                }
                case R.id.ibtn_next: {
                    Player.getPlayer(baseActivity).next(baseActivity);
                    break;
                }
                case R.id.layout_miniplayer: {
                    startPlayerActivity();
                break;
                }
                default:
                break;
            }
        }
    };

    public void startPlayerActivity() {
        Intent intent = new Intent(baseActivity, PlayerActivity.class);
        baseActivity.startActivity(intent);
        // bottom_in animates the new activity in, while scale_out animates this screen out.
        baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.scale_out);
    }

}
