/*
 * Hands radio items to the list adapter it extends: it copies each item's stored radio colour into
 * its display colour, then swaps in the list and asks for a full redraw.
 */
package app.adapter;

import android.content.Context;

import com.melveren.muzik.models.RadioItem;

import app.base.BaseActivity;
import app.list.RadioListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio tiles of the radio pages (NewRadioMusicTypeFragment, RadioPerformerFragment,
 * RadioPersonMoodFragment): the rows of RadioListAdapter, whose list a page hands over whole with
 * setItems. A tile plays its radio.
 */
public class RadioAdapter extends RadioListAdapter {

    /**
     * type is the page's radio type (1 mood, 2 genre, 3 performer); the items carry their own.
     */
    public RadioAdapter(Context context, BaseActivity activity, int type) {
        super(activity, new ArrayList<>());
    }

    /**
     * Shows items, each in the colour its page stored for it (its radioColor).
     */
    public void setItems(List<RadioItem> items) {
        for (RadioItem item : items) {
            // Items whose radioColor is null keep the colour they already had.
            if (item.getRadioColor() != null) item.setColor(item.getRadioColor());
        }
        // The caller's list is kept as it is, so the adapter and the caller share one list object.
        radioItems = items;
        notifyDataSetChanged();
    }
}
