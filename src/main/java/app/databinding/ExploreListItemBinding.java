/*
 * Holds direct references to the twelve views of one explore list item and inflates that item's
 * layout. The static inflate overloads hand the layout id to ViewDataBinding.inflateInternal,
 * which builds the view tree and returns the binding registered for that layout; the cast then
 * narrows it to this type. A subclass fills every field once, through the constructor, from views
 * it has already found. After inflation, callers read the views from these fields without any
 * lookup by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.components.FavoriteComponent;

public abstract class ExploreListItemBinding extends ViewDataBinding {
    /**
     * Arguments are positional and several share a type (five TextViews, two ImageButtons). A
     * subclass call that swaps two of the same type still compiles but binds the wrong view.
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    public ExploreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton newsButton, CardView newsCard, FavoriteComponent favoriteComponent,
        ImageButton playButton, SimpleDraweeView bannerImage, ImageView bannerTypeIcon,
        RelativeLayout calendarLayout, TextView bannerTypeText, TextView descText,
        TextView titleText, TextView eventMonthText, TextView eventDayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsButton = newsButton;
        this.newsCard = newsCard;
        this.favoriteComponent = favoriteComponent;
        this.playButton = playButton;
        this.bannerImage = bannerImage;
        this.bannerTypeIcon = bannerTypeIcon;
        this.calendarLayout = calendarLayout;
        this.bannerTypeText = bannerTypeText;
        this.descText = descText;
        this.titleText = titleText;
        this.eventMonthText = eventMonthText;
        this.eventDayText = eventDayText;
    }
    @NonNull
    public final ImageButton newsButton;
    @NonNull
    public final CardView newsCard;
    @NonNull
    public final FavoriteComponent favoriteComponent;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final SimpleDraweeView bannerImage;
    @NonNull
    public final ImageView bannerTypeIcon;
    @NonNull
    public final RelativeLayout calendarLayout;
    @NonNull
    public final TextView bannerTypeText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView eventMonthText;
    @NonNull
    public final TextView eventDayText;
    /**
     * Uses the default binding component, so the caller needs none of its own. With attachToRoot
     * false, root only supplies layout parameters and the item view stays detached; with true, the
     * view is added to root at once.
     */
    @NonNull
    public static ExploreListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets a caller pass its own binding component, which is forwarded unchanged to
     * inflateInternal along with the item layout id.
     */
    @Deprecated
    @NonNull
    public static ExploreListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (ExploreListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.explore_list_item, root, attachToRoot, _bindingComponent);
    }
}
