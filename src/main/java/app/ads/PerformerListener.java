/*
 * Callback for a position change with its playing state, and for a loaded Performer list.
 */
package app.ads;

import com.melveren.muzik.models.Performer;

import java.util.List;

public interface PerformerListener {
    void onPositionChanged(int position, boolean performerPlaying);

    void onPerformersLoaded(List<Performer> performers);
}
