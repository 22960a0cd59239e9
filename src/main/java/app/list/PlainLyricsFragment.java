/*
 * Shows time-synced lyrics as a past block, a current line and an upcoming block next to the album
 * cover. onCreateView reads the song, the lines and each line's start and end second from the
 * arguments. It then starts a Handler ticker that calls updateLyrics every 100 ms; updateLyrics
 * reads the player position and rewrites the three views. introTimes and outroTimes share indices
 * with lines and must be at least as long. onDestroyView cancels the ticker.
 */
package app.list;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;

import tracking.Analytics;
import app.databinding.AnimatedMiniLyricsBinding;
import app.player.PlayerManager;

public class PlainLyricsFragment extends ListenerFragment {
    public TextView pastLyricsView, upcomingLyricsView, currentLineView;
    public ScrollView pastScrollView,upcomingScrollView;
    public ImageView albumCoverView;
    public ArrayList<String> lines = new ArrayList<>();
    public ArrayList<Integer> introTimes = new ArrayList<>();
    public ArrayList<Integer> outroTimes = new ArrayList<>();
    public Song song;
    /**
     * position holds the playback time in whole seconds, as last read from the player.
     */
    public int position, duration;

    public final Handler handler5 = new Handler();

    /**
     * Joins all lines with a blank line after each and writes the text into the song. Example: [a,
     * b] gives a\n\nb\n\n. lines must hold at least one entry.
     */
    public void populateLyrics(){
        String lyrics = lines.get(0) + "\n\n";
        for (int i = 1; i < lines.size(); i++) {
            lyrics = lyrics + lines.get(i) + "\n\n";
            song.setLyrics(lyrics);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AnimatedMiniLyricsBinding lyricsBinding = AnimatedMiniLyricsBinding.inflate(inflater, container, false);
        pastLyricsView = lyricsBinding.firstLyricsText;
        upcomingLyricsView = lyricsBinding.secondLyricsText;
        currentLineView = lyricsBinding.thirdText;
        pastScrollView = lyricsBinding.firstLyricsScroll;
        upcomingScrollView = lyricsBinding.secondLyricsScroll;
        albumCoverView = lyricsBinding.animationImage;

        // Without arguments nothing is loaded and the ticker never starts, so the views stay
        // empty.
        if (getArguments() != null) {
            song = getArguments().getParcelable("song");
            lines = getArguments().getStringArrayList("SENDLYRICS");
            duration = getArguments().getInt("duration");
            position = getArguments().getInt("position");
            introTimes = getArguments().getIntegerArrayList("intro");
            outroTimes = getArguments().getIntegerArrayList("outro");
            populateLyrics();

            // The cover is loaded from the maxi image path of the song's album.
            Glide.with(activity)
                    .load(Uri.parse(song.getAlbum().getImage().getPathMaxi()))
                    .into(albumCoverView);
            // The first tick runs after 100 ms. Each later tick is posted by the Runnable itself.
            handler5.postDelayed(ticker,100);
            // Logs a lyrics-view analytics event carrying the song name, the song id and the
            // performer name.
            Bundle paras = new Bundle();
            paras.putString("SarkiAdi", song.getName());
            paras.putString("SarkiID", song.getId());
            paras.putString("SanatciAdi", song.getPerformer().getName());
            Analytics.instance.logEvent(activity, "Sarki_Sozleri", paras);
        }

        return lyricsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed before the view goes away, so no later tick writes to a
        // destroyed layout.
        handler5.removeCallbacks(ticker);
        super.onDestroyView();
    }

    public final Runnable ticker = new Runnable() {
        public void run() {
            try {
                updateLyrics();
                // The next tick is posted only after a successful update. Any exception is printed
                // and the ticker stops for good.
                handler5.postDelayed(this, 100);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public void updateLyrics() {


        int x=0;

        // First pass: finds the first line whose start..end window contains the last known
        // position, so the second loop starts there. With no match the start stays at 0.
        for(int i=0 ; i<introTimes.size(); i++){
            if(position>=introTimes.get(i) && position<=outroTimes.get(i)){
                x = i;
                break;
            }
        }
        String pastLyrics = "";
        for (int j = x; j < lines.size(); j++) {
            introTimes.get(0).intValue();
            // Rereads the player position in milliseconds and truncates it to seconds, so 12900 ms
            // becomes 12.
            position = PlayerManager.instance.mediaPlayer.getCurrentPosition()/1000;
            if (position>=introTimes.get(j) && position<=outroTimes.get(j)) {
                currentLineView.setText(lines.get(j));
                //Update past lines
                for(int i = 0; i<j; i++){
                    if(i == 0){
                        pastLyrics = pastLyrics + lines.get(i);
                    }
                    else if(i >= 5){
                        pastLyrics = lines.get(i - 3) + "\n" + lines.get(i - 2) + "\n" + lines.get(i - 1) + "\n" + lines.get(i);
                    }
                    else{
                        // Tek Tek
                        pastLyrics = pastLyrics + "\n" + lines.get(i);
                    }
                }
                pastLyricsView.setText(pastLyrics);

                //Update upcoming lines
                int n = j+1;
                String upcomingLyrics = "";
                // Upcoming text is every line after j, each ending in a newline. For the last line
                // the loop does not run and the text stays empty.
                for(int i = n; i<lines.size(); i++){
                    if (n == lines.size()){
                        upcomingLyrics = "";
                    }
                    else{
                        upcomingLyrics = upcomingLyrics + lines.get(i) + "\n";
                    }
                }
                upcomingLyricsView.setText(upcomingLyrics);
            }
            // Refreshed so that the next iteration, and the next tick's first pass, use the
            // current time.
            position = PlayerManager.instance.mediaPlayer.getCurrentPosition()/1000;
        }
    }

}
