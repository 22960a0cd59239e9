/*
 * Shows the lyrics screen for a song passed in the intent, together with its position and
 * duration, and asks SongLyrics.getSongLyrcs to load lyrics for that point. The eslik layout flips
 * a static flag in SongLyrics, reloads the lyrics and logs two analytics events. Both ways out,
 * close and back, reset the static SongLyrics flags so the next lyrics screen starts with the mode
 * off.
 */
package com.melveren.muzik.songs;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongLyrics;

import app.base.BaseActivity;

import app.analytics.ObsalioEventManager;

import app.player.PlayerManager;

import tracking.Analytics;

public class SongLyricsActivity extends BaseActivity {

    public ImageView mainCover;
    public Song artistSong;
    public int songPosition;
    public int songDuration;
    public AppCompatTextView eslikButtonText;

    public AppCompatImageView eslikButton;
    public ConstraintLayout eslikLayout;
    public AppCompatTextView songNameTextView;
    public AppCompatTextView performerNameTextView;


    /**
     * Click handler for a close control. It resets the same static flags as onBackPressed, so
     * leaving by either path clears the state.
     */
    public void close(View v){
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
        SongLyrics.songLyricsControl = false;
        SongLyrics.setEslikEtbtnClick(false);
    }

    /**
     * The back path must reset the same SongLyrics flags as close; otherwise the eslik mode would
     * still be on at the next open.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
        SongLyrics.songLyricsControl = false;
        SongLyrics.setEslikEtbtnClick(false);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_lyrics);
        this.songNameTextView = findViewById(R.id.tv_song_name);
        this.performerNameTextView = findViewById(R.id.tv_performer_name);
        this.eslikButton = findViewById(R.id.imageViewAttend);
        this.eslikLayout = findViewById(R.id.constraintLayoutAttend);
        this.mainCover = findViewById(R.id.imgSongCover);
        this.eslikButtonText = findViewById(R.id.textViewEslikEt);

        // The intent must carry extras with a "song" parcelable and the "Position" and "Duration"
        // ints; if there are no extras, getExtras() returns null and these reads throw.
        this.artistSong = getIntent().getExtras().getParcelable("song");
        this.songPosition = getIntent().getExtras().getInt("Position");
        this.songDuration = getIntent().getExtras().getInt("Duration");
        this.songNameTextView.setText(artistSong.getName());
        this.performerNameTextView.setText(artistSong.getPerformer().getName());

        // Loads lyrics for the song at its current playback position and duration, using the
        // present state of the eslik flag.
        SongLyrics.getSongLyrcs(baseActivity,this.artistSong,this.songPosition,songDuration);

        eslikLayout.setOnClickListener(eslikClickListener);

        // The eslik toggle is hidden for songs without subtitles, so its click handler can run
        // only for songs that have them.
        if (!artistSong.isHasSubtitle()) {
            eslikLayout.setVisibility(View.GONE);
        }

        Glide.with(this)
                .load(Uri.parse(artistSong.getAlbum().getImage().getPathMaxi()))
                .into(mainCover);


        showMiniPlayer();
    }

    public View.OnClickListener eslikClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is attached only to eslikLayout; the id check keeps it from acting if
            // it is ever set on another view.
            if (v.getId() == R.id.constraintLayoutAttend) {

                // Toggle sing-along mode and reload the lyrics for it
                SongLyrics.setEslikEtbtnClick(!SongLyrics.getEslikEtbtnClick());
                // Reloads the lyrics so the new flag value takes effect, using the position and
                // duration from the intent rather than the live playback point.
                SongLyrics.getSongLyrcs(baseActivity,artistSong,songPosition,songDuration);

                // Sends a sing-along event with the song, genre, album, recommendation, current
                // playlist and performer ids; it fires on every toggle, whether the mode was
                // turned on or off.
                ObsalioEventManager.sendSingAlongEvent(artistSong.getId(),
                        artistSong.getGenre().getId(),
                        artistSong.getAlbum().getId(),
                        artistSong.getRecomId(),
                        PlayerManager.getInstance(SongLyricsActivity.this).getCurrentPlaylistId(),
                        artistSong.getPerformer().getId()
                );

                // A second event, "Eslik_Et", carries the song name, song id and performer name
                // through Analytics.
                Bundle bundle = new Bundle();
                bundle.putString("SarkiAdi", artistSong.getName() /*song name*/ );
                bundle.putString("SarkiID", artistSong.getId());
                bundle.putString("SanatciAdi", artistSong.getPerformer().getName());
                Analytics.INSTANCE.logEvent(baseActivity, "Eslik_Et", bundle);


            }
        }
    };




}
