/*
 * Shows a song's lyrics taken from fragment arguments and logs an analytics event when they are
 * displayed. onCreateView inflates the binding and keeps the text view. onViewCreated then reads
 * the arguments, fills the text and sends the event, which relies on the text view already being
 * set.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;

import tracking.Analytics;
import app.databinding.SongLyricsBinding;

public class LyricsFragment extends ListenerFragment {

    public Song song;
    public int position;
    public AppCompatTextView lyricsText;
    /**
     * Static, so it is shared by every instance. It is set to true on each view creation, and
     * nothing in this class clears it.
     */
    public static boolean lyricsShown = false;
    public int Duration;

    public LyricsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SongLyricsBinding songLyricsDialog = SongLyricsBinding.inflate(inflater, container, false);

        lyricsShown = true;

        lyricsText = songLyricsDialog.lyricsText;

        return songLyricsDialog.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the view stays empty and no event is logged. With arguments, a "song"
        // parcelable must be present, because its name, id, lyrics and performer are read
        // directly.
        if (getArguments() != null) {
            song = getArguments().getParcelable("song");
            position = getArguments().getInt("Position");
            Duration = getArguments().getInt("Duration");
            lyricsText.setText(song.getLyrics());

            Bundle bundle = new Bundle();
            bundle.putString("SarkiAdi", song.getName());
            bundle.putString("SarkiID", song.getId());
            bundle.putString("SanatciAdi", song.getPerformer().getName());

            // The event carries the song name, song id and performer name under the keys set
            // above, and is sent through the inherited baseActivity.
            Analytics.INSTANCE.logEvent(baseActivity, "Sarki_Sozleri", bundle);
        }
    }

}
