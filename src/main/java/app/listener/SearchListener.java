/*
 * A single callback covers both directions and passes the tag whose state changed.
 */
package app.listener;

import com.melveren.muzik.models.PlayListTag;

/**
 * A mood tag was selected or unselected in the tag list.
 */
public interface SearchListener {
    void onTagChanged(PlayListTag tag);
}
