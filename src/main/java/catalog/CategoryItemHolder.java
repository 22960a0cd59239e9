/*
 * Plain holder that pairs a title, subtitle, rank and list position with a
 * BestCategoryItemComponent. The constructor sets every field, and the fields can be read directly
 * or through the getters.
 */
package catalog;

import com.melveren.muzik.components.BestCategoryItemComponent;

public class CategoryItemHolder {

    public String title;
    public String subtitle;
    public int rank;
    public int position;
    public BestCategoryItemComponent component;

    /**
     * Arguments come as position then rank, the reverse of the field order, so swapping them at a
     * call site still compiles.
     */
    public CategoryItemHolder(String title,String subtitle,int position,int rank,BestCategoryItemComponent component){
        this.title = title;
        this.subtitle = subtitle;
        this.rank = rank;
        this.position = position;
        this.component = component;
    }

    public int getPosition() {
        return position;
    }

    public BestCategoryItemComponent getComponent() {
        return component;
    }

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
