/*
 * Binds the lyrics screen with plain view binding: inflate builds fragment_song_lyrics, and bind
 * finds the single lyrics text view and wraps it with the ConstraintLayout root. There is no
 * rebind pass or dirty flag; the fields are just view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.viewbinding.ViewBindings;

public final class SongLyricsBinding {

    public final ConstraintLayout rootView;
    public final AppCompatTextView lyricsText;

    public SongLyricsBinding(ConstraintLayout rootView, AppCompatTextView lyricsText) {
        this.rootView = rootView;
        this.lyricsText = lyricsText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SongLyricsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_song_lyrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SongLyricsBinding bind(View rootView) {
        int id;
        // Breaking out of the labelled block signals the missing view; id still names it for the
        // exception message below.
        missingId: {
            id = R.id.tv_song_lyrics;
            AppCompatTextView lyricsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lyricsText == null) {
                break missingId;
            }

            return new SongLyricsBinding((ConstraintLayout) rootView, lyricsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
