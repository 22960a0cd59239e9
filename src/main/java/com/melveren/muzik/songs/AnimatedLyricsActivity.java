/*
 * Shows a song's lyrics in step with the shared player. A ticker runs every 100 ms, reads the
 * player position in seconds and finds the line whose start and end times hold it. It then fills
 * three text views: up to five earlier lines, the current line, and all later lines. Lyrics,
 * timings, duration and start position arrive as intent extras in onCreate, which also starts the
 * ticker and logs an analytics event. An intro animation shows until the first line starts, and
 * the screen closes itself once the position reaches the duration or the second before it.
 */
package com.melveren.muzik.songs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongLyrics;

import java.util.ArrayList;

import tracking.Analytics;
import app.util.ImageLoader;
import pl.droidsonroids.gif.GifImageView;
import androidx.databinding.DataBindingUtil;
import com.melveren.muzik.databinding.ActivityAnimatedLyricsBinding;
import app.player.PlayerManager;

/*
 * here is for animated lyrics where song is played with the animation
 * */
public class AnimatedLyricsActivity extends BaseActivity {

    public TextView titleView,performerView;
    public TextView  currentLyricsView,nextLyricsView;
    public TextView highlightView;
    public ImageView albumThumb,albumCover;
    public NestedScrollView lyricsScroll,lyricsScrollAlt;
    public LinearLayout lyricsLayout;
    public GifImageView introGif;
    public Song song;
    /**
     * Parallel lists: index i pairs lines.get(i) with its start second introTimes.get(i) and end
     * second outroTimes.get(i). Both timing lists need at least as many entries as lines, and at
     * least one, because the sync reads them by line index and always reads index 0.
     */
    public ArrayList<String> lines = new ArrayList<>();
    public ArrayList<Integer> introTimes = new ArrayList<>();
    public ArrayList<Integer> outroTimes = new ArrayList<>();
    /**
     * Position starts from the intent, then is overwritten with the player's millisecond position
     * divided by 1000, so it counts seconds; duration is compared with it directly.
     */
    public int duration,position;
    public Handler handler = new Handler();
    /*
     * refresh runnable for synchronization of the lyrics with sound in every 100ms
     * */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            try {
                syncLyricsToPosition();
                handler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // below part is for the beating effect on active text
    public Handler pulseHandler = new Handler();

    /**
     * Runs the scale animation once per post; it does not repost itself.
     */
    public Runnable pulseRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                startTextAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*
     * Starts the scale animation on the lyric text
     * */
    public final void startTextAnimation(){
        // Resetting the animation and clearing the view's current one makes each call restart the
        // scale from its first frame instead of continuing a running one.
        Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale);
        scale.reset();
        TextView view=(TextView) findViewById(R.id.tv_song_lyrics_animation);
        view.clearAnimation();
        view.startAnimation(scale);
    }

    /*
     * builds the full lyrics text and stores it on the song
     * */
    public void updateSongLyrics(){
        // Every line, the last included, is followed by a blank line; lines must hold at least one
        // entry or get(0) throws.
        String songLyrics = lines.get(0) + "\n\n";
        for(int z=1; z<lines.size(); z++){
            songLyrics += lines.get(z)  + "\n\n";
            song.setLyrics(songLyrics);
        }
    }

    public void syncLyricsToPosition() {

        //find the line matching the current position
        int startIndex = 0;
        String sarkiCumleKullanilan;
        for(int i=0; i<introTimes.size(); i++){
            if (position >= introTimes.get(i) && position <= outroTimes.get(i)) {
                startIndex=i;
                break;
            }
        }

        //update the visible lines
        sarkiCumleKullanilan="";
        // Walks from that line to the end, re-reading the player position at each step, so every
        // later line whose window holds the current second updates the views and the last match
        // wins.
        for(int j=startIndex; j<lines.size(); j++){
            //show the intro gif before the first line starts
            if (position < introTimes.get(0)) {
                lyricsLayout.setVisibility(View.GONE);
                introGif.setVisibility(View.VISIBLE);
            }

            position = PlayerManager.instance.mediaPlayer.getCurrentPosition()/1000;

            if (position >= introTimes.get(j) && position <= outroTimes.get(j)) {
                introGif.setVisibility(View.INVISIBLE);
                lyricsLayout.setVisibility(View.VISIBLE);
                highlightView.setText(lines.get(j));
                for(int k=0; k<j; k++){
                    if(k==0){
                        sarkiCumleKullanilan+= lines.get(k);
                    }else if(k>=5){
                        sarkiCumleKullanilan= lines.get(k-4)+ "\n\n" +lines.get(k-3)+ "\n\n" +lines.get(k-2)+ "\n\n" +lines.get(k-1)+ "\n\n" +lines.get(k);
                    }else{
                        sarkiCumleKullanilan+= "\n\n" + lines.get(k);
                    }
                }
                currentLyricsView.setText(sarkiCumleKullanilan);
                String sonrakiSarkiCumle = "";
                // Collects every line after j, each followed by a blank line; it stays empty when
                // j is the last line.
                for(int m=j+1; m<lines.size(); m++){
                    if(j+1 == lines.size()) {
                        sonrakiSarkiCumle = "";
                    }else{
                        sonrakiSarkiCumle += lines.get(m) + "\n\n";
                    }
                }
                nextLyricsView.setText(sonrakiSarkiCumle);
            }

            position = PlayerManager.instance.mediaPlayer.getCurrentPosition()/1000;
        }

        // Uses the last position read in the scan.
        if (position == duration ||position == duration -1) {
            handleSongEnd();
        }
    }

    /*
     * exit from the current activity
     * */
    public void close(View v) {
        // Finishing before overriding the transition gives the exit the scale-in and bottom-out
        // animations; the two static SongLyrics flags are reset and the keep-screen-on flag from
        // onCreate is dropped. The view argument is not read, which lets handleSongEnd pass null.
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
        SongLyrics.songLyricsControl = false;
        SongLyrics.setEslikEtbtnClick(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /*
     * the song has ended: the screen closes as by its close button
     * */
    public void handleSongEnd() {
        close(null);
    }

    /*
     * the ticker reschedules itself, so it is stopped when the screen goes
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progressTicker);
    }

    /*
     * whenever back button is pressed it clears the keep screen on flag
     * */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_lyrics);
        // The binding's layout is the content left showing, and every view field below comes from
        // it.
        ActivityAnimatedLyricsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_animated_lyrics);

        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleView = binding.tvSongName;
        performerView = binding.tvPerformerName;
        currentLyricsView = binding.tvSongLyrics1;
        nextLyricsView = binding.tvSongLyrics2;
        albumThumb = binding.ivSongListSmall;
        albumCover = binding.ivSongListLarge;
        highlightView = binding.tvSongLyricsAnimation;
        lyricsScroll = binding.nscroolviewLyrics1;
        lyricsScrollAlt = binding.nscroolviewLyrics2;
        introGif = binding.animationSongLyricsNota;
        lyricsLayout = binding.animationSongSingerLayout;

        // If the extras bundle, the song or its album, image or performer is absent, the calls
        // below throw a NullPointerException.
        song = getIntent().getExtras().getParcelable("song");
        lines = getIntent().getStringArrayListExtra("SENDLYRICS");
        duration = getIntent().getExtras().getInt("duration");
        position = getIntent().getExtras().getInt("position");
        introTimes = getIntent().getIntegerArrayListExtra("intro");
        outroTimes = getIntent().getIntegerArrayListExtra("outro");

        ImageLoader.loadImages(this, albumThumb, song.getAlbum().getImage().getPathMaxi(), albumCover );

        titleView.setText(song.getName());
        performerView.setText(song.getPerformer().getName());
        updateSongLyrics();
        // The first sync runs 100 ms after creation and then every 100 ms.
        handler.postDelayed(progressTicker, 100);

        // log analytics event for the animated lyrics screen

        Bundle params = new Bundle();
        // Logged once per creation with the song's name, id and performer name.
        params.putString("SarkiAdi", song.getName());
        params.putString("SarkiID", song.getId());
        params.putString("SanatciAdi", song.getPerformer().getName());

        Analytics.instance.logEvent(this, "Sarki_Sozleri", params);

    }

}
