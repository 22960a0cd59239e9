/*
 * Drives a lyrics view of past lines, the current line and upcoming lines. A Handler ticker calls
 * updateLyrics every 100 ms with the player's position in seconds. A loading GIF covers the lyrics
 * until updateLyrics first finds a line whose time window holds the position; showLyrics then
 * swaps them once. Lines, start times and end times come from the fragment arguments and share
 * indices. The ticker is cancelled in onDestroyView.
 */
package app.list;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;

import tracking.Analytics;
import app.databinding.AnimatedLyricsBinding;
import app.player.PlayerManager;
import pl.droidsonroids.gif.GifImageView;

public class SyncedLyricsFragment extends ListenerFragment {
    public TextView pastLyricsView, upcomingLyricsView, currentLineView;
    public NestedScrollView pastScrollView,upcomingScrollView;
    public LinearLayout lyricsLayout;
    public GifImageView backgroundGif;
    public ArrayList<String> lines = new ArrayList<>();
    public ArrayList<Integer> introTimes = new ArrayList<>();
    public ArrayList<Integer> outroTimes = new ArrayList<>();
    public Song song;
    public int position, duration;
    /**
     * Set once the lyrics container has replaced the GIF, so the swap happens only once per view.
     */
    public Boolean shown = false;

    public final Handler handler4 = new Handler();

    /**
     * Joins the lines with a blank line after each and writes the result into the song. Example:
     * [a, b] gives a\n\nb\n\n. lines must not be empty.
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
        AnimatedLyricsBinding lyricsBinding = AnimatedLyricsBinding.inflate(inflater, container, false);
        pastLyricsView = lyricsBinding.titleText;
        upcomingLyricsView = lyricsBinding.lineText;
        currentLineView = lyricsBinding.footerText;
        pastScrollView = lyricsBinding.lyricsScroll;
        upcomingScrollView = lyricsBinding.scrollView;
        backgroundGif = lyricsBinding.loadingGif;
        lyricsLayout = lyricsBinding.lyricsContainer;

        if (getArguments() != null) {
            // The lyrics stay hidden behind the loading GIF until updateLyrics finds the current
            // line.
            lyricsLayout.setVisibility(View.GONE);
            backgroundGif.setVisibility(View.VISIBLE);
            song = getArguments().getParcelable("song");
            lines = getArguments().getStringArrayList("SENDLYRICS");
            duration = getArguments().getInt("duration");
            position = getArguments().getInt("position");
            introTimes = getArguments().getIntegerArrayList("intro");
            outroTimes = getArguments().getIntegerArrayList("outro");
            populateLyrics();
            // The first tick runs after 100 ms, and the ticker posts each later one itself.
            handler4.postDelayed(ticker,100);
            Bundle paras = new Bundle();
            paras.putString("SarkiAdi", song.getName());
            paras.putString("SarkiID", song.getId());
            paras.putString("SanatciAdi", song.getPerformer().getName());
            // Logs a lyrics-view analytics event carrying the song name, the song id and the
            // performer name.
            Analytics.instance.logEvent(activity, "Sarki_Sozleri", paras);
        }

        return lyricsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending ticks so none runs against views of a destroyed layout.
        handler4.removeCallbacks(ticker);
        super.onDestroyView();
    }

    public final Runnable ticker = new Runnable() {
        public void run() {
            try {
                updateLyrics();
                // The next tick is posted only after a successful update. An exception is printed
                // and the ticker stops.
                handler4.postDelayed(this, 100);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public void updateLyrics() {


        int x=0;

        // Starts the scan at the first line whose window holds the last known position, or at 0
        // when no window does.
        for(int i=0 ; i<introTimes.size(); i++){
            if(position>=introTimes.get(i) && position<=outroTimes.get(i)){
                x = i;
                break;
            }
        }
        String pastLyrics = "";
        for (int j = x; j < lines.size(); j++) {
            introTimes.get(0).intValue();
            // Player milliseconds are truncated to whole seconds, so 65400 ms gives 65.
            position = PlayerManager.instance.mediaPlayer.getCurrentPosition()/1000;
            if (position>=introTimes.get(j) && position<=outroTimes.get(j)) {
                // Reveals the lyrics at the first matched line. Later calls do nothing because
                // shown is already set.
                showLyrics();
                currentLineView.setText(lines.get(j));
                //Update past lines
                for(int i = 0; i<j; i++){
                    if(i == 0){
                        pastLyrics = pastLyrics + lines.get(i);
                    }
                    else if(i >= 5){
                        pastLyrics = lines.get(i - 4) + "\n\n" + lines.get(i - 3) + "\n\n" + lines.get(i - 2) + "\n\n" + lines.get(i - 1) + "\n\n" + lines.get(i);
                    }
                    else{
                        // Tek Tek
                        pastLyrics = pastLyrics + "\n\n" + lines.get(i);
                    }
                }
                pastLyricsView.setText(pastLyrics);

                //Update upcoming lines
                int n = j+1;
                String upcomingLyrics = "";
                // Upcoming text is every line after j, each followed by a blank line. It is empty
                // when j is the last line.
                for(int i = n; i<lines.size(); i++){
                    if (n == lines.size()){
                        upcomingLyrics = "";
                    }
                    else{
                        upcomingLyrics = upcomingLyrics + lines.get(i) + "\n\n";
                    }
                }
                upcomingLyricsView.setText(upcomingLyrics);
            }
            // Refreshed so the next iteration and the next tick compare against the current time.
            position = PlayerManager.instance.mediaPlayer.getCurrentPosition()/1000;
        }

    }

    /**
     * Hides the GIF and shows the lyrics container once. The shown flag keeps later calls from
     * setting the visibility again.
     */
    public final void showLyrics() {
        if(!shown){
            shown = true;
            lyricsLayout.setVisibility(View.VISIBLE);
            backgroundGif.setVisibility(View.GONE);
        }
    }

}
