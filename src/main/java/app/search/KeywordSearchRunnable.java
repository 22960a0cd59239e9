/*
 * Runs when the keyword transition ends: it marks the search as ready, clears the box drawables,
 * shows both side buttons and puts the tapped suggestion into the box.
 */
package app.search;

class KeywordSearchRunnable implements Runnable {
    KeywordClickListener clickListener;
    int position;
    KeywordSearchRunnable(KeywordClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }
    @Override
    public void run() {
        clickListener.searchFragment.searchState = "readysearch";
        clickListener.searchFragment.searchComponent.setSearchDrawables(0, 0, 0, 0);
        clickListener.searchFragment.searchComponent.setSideButtonsVisible(true, true);
        clickListener.searchFragment.searchComponent.setSearchText(clickListener.suggestions[position]);
    }
}
