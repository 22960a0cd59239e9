/*
 * Opens the search panel when a popular keyword is tapped, then fills the box with that keyword
 * through KeywordSearchRunnable.
 */
package app.search;

import android.view.View;
import android.widget.AdapterView;

import com.melveren.muzik.R;

class KeywordClickListener implements AdapterView.OnItemClickListener {
    SearchFragment searchFragment;
    /**
     * This is the same array the list adapter shows, so a click position indexes it directly.
     */
    String[] suggestions;

    KeywordClickListener(SearchFragment searchFragment, String[] suggestions) {
        this.searchFragment = searchFragment;
        this.suggestions = suggestions;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only "notsearch" and "presearch" react. The transition always starts from beforeStart,
        // whatever frame is currently showing.
        if (searchFragment.searchState == "notsearch" || searchFragment.searchState == "presearch") {
            searchFragment.motionLayout.jumpToState(R.id.beforeStart);
            searchFragment.motionLayout.setTransition(R.id.beforeStartToAfterEnd);
            searchFragment.searchComponent.hideLastSearchView();
            searchFragment.motionLayout.transitionToEnd(new KeywordSearchRunnable(this, position));
        }
    }
}
