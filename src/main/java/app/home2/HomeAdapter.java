/*
 * Builds the home screen as one vertical list of mixed sections, each described by a HomeItem that
 * carries an integer view type and either a list of models or one recommendation group.
 * getItemViewType reads that type, onCreateViewHolder inflates the matching layout and inner
 * holder for types 1 to 9, and onBindViewHolder casts the recycled holder back to the same class
 * and binds the item's data. Every section holder except the header (type 1) and the premium
 * banner (type 4) creates a new horizontal child adapter and LinearLayoutManager on each bind.
 * Clicks that change screens go through the shared navigator host, and the IndexCallback listener
 * reaches the performers add button and the popular section. refresh redraws every section, which
 * rebuilds each child adapter.
 */
package app.home2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.list.AlbumAdapter;
import app.list.Refreshable;
import app.profile.ProfileFragment;
import app.radio.AllRadiosFragment;
import app.shared.AppConstants;
import app.shared.IndexCallback;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Info;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PlayListGroup;
import com.melveren.muzik.models.RadioItem;
import com.melveren.muzik.models.recommendation.RecomListGroupItem;

import premium.purchase.PremiumPackagesFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Refreshable {

    /**
     * The list is kept by reference and read on every count, type and bind call, so the caller's
     * later edits appear only after refresh or another notify call.
     */
    public List<HomeItem> items;
    /**
     * Used to build every child adapter and layout manager, and to look up the daily
     * recommendations string.
     */
    public BaseActivity context;

    /**
     * Gets index 0 from the performers section's add button and is also handed to the popular
     * section's child adapter.
     */
    public IndexCallback listener;

    /**
     * Host that shows the profile, premium packages and all radios fragments when their buttons
     * are tapped.
     */
    public ListenerFragment.Host navigator;

    public HomeAdapter(BaseActivity context, ListenerFragment.Host navigator, List<HomeItem> items, IndexCallback listener) {
        this.context = context;
        this.navigator = navigator;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Integer type is unboxed to int here, so every HomeItem needs a non-null type, and
        // the number picks both the layout and the holder class.
        return HomeItem.getViewType(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The numbers tested here must match those in onCreateViewHolder, because each branch
        // casts the holder to the class created for that same number; a type outside 1 to 9 binds
        // nothing.
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind();
        } else if (viewType == 2) {
            PerformersViewHolder performersViewHolder = (PerformersViewHolder) holder;
            // getItems returns a raw List, so this cast is unchecked: whoever builds a type 2 item
            // must give it a list of Performer, or the error shows up later when elements are
            // read.
            performersViewHolder.bind((List<Performer>) HomeItem.getItems(items.get(position)));
        } else if (viewType == 3) {
            RecomViewHolder recomViewHolder = (RecomViewHolder) holder;
            // Type 3 is the only section that reads the single recommendation group instead of the
            // item list.
            recomViewHolder.bind(items.get(position).getRecomGroup());
            // bind has just put a new child adapter on the inner list; this call makes it redraw
            // all its rows.
            recomViewHolder.recomAdapter.notifyDataSetChanged();
        } else if(viewType == 4){
            UpgradePremiumViewHolder upgradeViewHolder = (UpgradePremiumViewHolder) holder;
            upgradeViewHolder.itemView.clearFocus();
            upgradeViewHolder.bind();
        } else if(viewType == 5){
            SimilarPerformersViewHolder similarViewHolder = (SimilarPerformersViewHolder) holder;
            similarViewHolder.bind((List<Performer>) HomeItem.getItems(items.get(position)));
            similarViewHolder.adapter.notifyDataSetChanged();
        } else if(viewType == 6){
            BestPerformerViewHolder bestPerformerViewHolder = (BestPerformerViewHolder) holder;
            bestPerformerViewHolder.bind((List<PlayListGroup>) HomeItem.getItems(items.get(position)));
            bestPerformerViewHolder.adapter.notifyDataSetChanged();
        } else if(viewType == 7){
            RadiosViewHolder radiosViewHolder = (RadiosViewHolder) holder;
            radiosViewHolder.bind((List<RadioItem>) HomeItem.getItems(items.get(position)));
            radiosViewHolder.adapter.notifyDataSetChanged();
        } else if(viewType == 8){
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            albumViewHolder.bind((List<Album>) HomeItem.getItems(items.get(position)));
            albumViewHolder.adapter.notifyDataSetChanged();
        } else if(viewType == 9){
            PopularMuudViewHolder popularMuudViewHolder = (PopularMuudViewHolder) holder;
            // This section also receives the adapter-level listener, which its child adapter gets
            // through bind.
            popularMuudViewHolder.bind((List<Info>) HomeItem.getItems(items.get(position)), listener);
            popularMuudViewHolder.adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives each row layout params from
        // the parent while RecyclerView attaches the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(viewType == 1) {
            View view = inflater.inflate(R.layout.rv_home_header_item, parent, false);
            return new HeaderViewHolder(view);
        } else if(viewType == 2){
            View view = inflater.inflate(R.layout.rv_home_performer_item, parent, false);
            return new PerformersViewHolder(view);
        } else if(viewType == 3){
            View view = inflater.inflate(R.layout.rv_home_recom_item, parent, false);
            return new RecomViewHolder(view);
        } else if(viewType == 4){
            View view = inflater.inflate(R.layout.rv_home_upgrade_premium_item, parent, false);
            return new UpgradePremiumViewHolder(view);
        } else if(viewType == 5){
            View view = inflater.inflate(R.layout.rv_home_similar_performer_item, parent, false);
            return new SimilarPerformersViewHolder(view);
        } else if(viewType == 6){
            View view = inflater.inflate(R.layout.rv_home_best_performer_item, parent, false);
            return new BestPerformerViewHolder(view);
        } else if(viewType == 7){
            View view = inflater.inflate(R.layout.rv_home_radios_item, parent, false);
            return new RadiosViewHolder(view);
        } else if(viewType == 8){
            View view = inflater.inflate(R.layout.rv_home_album_item, parent, false);
            return new AlbumViewHolder(view);
        } else if(viewType == 9){
            View view = inflater.inflate(R.layout.rv_home_popular_muud_item, parent, false);
            return new PopularMuudViewHolder(view);
        }
        // Only types 1 to 9 produce a holder; any other type reaches this null return, so HomeItem
        // types must stay in that range.
        return null;
    }

    /**
     * One section of the home list. Type 3 needs a recommendation group, list sections need the
     * items constructor, and sections whose holders bind no data, such as types 1 and 4, can use
     * the type-only constructor.
     */
    public static class HomeItem {
        public List<?> items;
        public Integer viewType;
        public RecomListGroupItem recomGroup;

        public HomeItem(Integer viewType, List<?> items) {
            this.viewType = viewType;
            this.items = items;
        }

        public HomeItem(Integer viewType, RecomListGroupItem recomGroup) {
            this.viewType = viewType;
            this.recomGroup = recomGroup;
        }

        public HomeItem(Integer viewType) {
            this.viewType = viewType;
        }

        /**
         * Static accessors take the item as an argument; getItems returns the raw list, which is
         * null for items built with either of the other two constructors.
         */
        public static List getItems(HomeItem homeItem){
            return homeItem.items;
        }

        public static Integer getViewType(HomeItem homeItem){
            return homeItem.viewType;
        }

        public RecomListGroupItem getRecomGroup(){
            return recomGroup;
        }

        /**
         * Returns the same value as the static getViewType.
         */
        public Integer getTypeId(){
            return viewType;
        }
    }

    /**
     * Header row showing a greeting chosen from the current time, plus a button that opens the
     * profile screen.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AppCompatImageView settingsButton;

        public HeaderViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.textViewHomeTitle);
            settingsButton = v.findViewById(R.id.iv_home_settings);
        }

        public void bind() {
            // The current time is formatted with the shared pattern in the device locale, and
            // getGreeting compares the result as text against the slot strings.
            SimpleDateFormat s_day = new SimpleDateFormat(AppConstants.timeFormat, Locale.getDefault());
            Date today = new Date();
            String time = s_day.format(today);

            String daySlot;
            daySlot = getGreeting(time);
            title.setText(daySlot);

            settingsButton.setOnClickListener(this::onSettingsClick);
        }

        /**
         * Slots are tested in order morning, afternoon, evening, night, and the first match wins;
         * with no match the home tab name is shown. Each slot string is split as the first five
         * characters and everything after the sixth, so a slot shaped like 06:00-11:59 gives 06:00
         * and 11:59. String compareTo orders times correctly only when both sides are zero-padded
         * with the same width.
         */
        public final String getGreeting(String time){
            String daySlot = AppConstants.homeTabName;

            if (time.compareTo(AppConstants.morningSlot.substring(0, 5)) >= 0
                    && time.compareTo(AppConstants.morningSlot.substring(6)) <= 0) {
                //Sabah
                daySlot = AppConstants.morningMoodLabel;
            } else if (time.compareTo(AppConstants.afternoonSlot.substring(0, 5)) >= 0
                    && time.compareTo(AppConstants.afternoonSlot.substring(6)) <= 0) {
                //Öğle
                daySlot = AppConstants.noonMoodLabel;
            }else if (time.compareTo(AppConstants.eveningSlot.substring(0, 5)) >= 0
                    && time.compareTo(AppConstants.eveningSlot.substring(6)) >= 0) {
                //Akşam
                daySlot = AppConstants.eveningMoodLabel;
            }else if (time.compareTo(AppConstants.nightSlot.substring(0, 5)) >= 0
                    && time.compareTo(AppConstants.nightSlot.substring(6)) >= 0) {
                //Gece
                daySlot = AppConstants.nightMoodLabel;
            }

            return daySlot;
        }

        private void onSettingsClick(View view) {
            // Tapping settings shows the profile fragment through the navigator host.
            navigator.showFragment(new ProfileFragment());
        }
    }

    /**
     * Section with a horizontal row of recommended performers and an add button.
     */
    public class PerformersViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView performersList;
        public AppCompatImageView addButton;
        public RecommendedPerformerAdapter performerAdapter;

        public PerformersViewHolder(View v) {
            super(v);
            performersList = v.findViewById(R.id.recyclerViewPerformers);
            addButton = v.findViewById(R.id.imageViewAddPerformer);
        }

        public void bind(List<Performer> items) {
            // A new child adapter and layout manager are created on every bind, so a recycled
            // holder never keeps the previous section's list.
            performerAdapter = new RecommendedPerformerAdapter(context, items);
            performersList.setAdapter(performerAdapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            performersList.setLayoutManager(horizontalLayoutManager);

            addButton.setOnClickListener(this::onAddClick);
        }

        private void onAddClick(View view) {
            // The add button reports only the fixed index 0 to the callback.
            listener.notifyIndex(0);
        }
    }

    /**
     * Section showing one recommendation group as a horizontal row of cards, with an optional
     * header.
     */
    public class RecomViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public RecomGroupAdapter recomAdapter;
        public TextView headerText;
        public LinearLayout headerLayout;

        public RecomViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.rv_explore_recoms);
            headerText = v.findViewById(R.id.tv_recom_group_header);
            headerLayout = v.findViewById(R.id.ll_recom_group_header);
        }

        public void bind(RecomListGroupItem item) {
            // The group id is passed on so the child adapter can pick its wave colours.
            recomAdapter = new RecomGroupAdapter(context, item.getRecomListItems(), item.getId());
            recyclerView.setAdapter(recomAdapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);

            // The header appears only when the group name equals the daily recommendations string
            // in the current locale; otherwise the whole header layout is removed from layout with
            // GONE.
            if(item.getName().equals(context.getString(R.string.recoms_daily_text))){
                headerText.setText(R.string.recoms_only_for_you_text);
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Premium banner with two separate tap areas that lead to the same screen.
     */
    public class UpgradePremiumViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout firstButton;
        public ConstraintLayout secondButton;

        public UpgradePremiumViewHolder(View v) {
            super(v);
            firstButton = v.findViewById(R.id.home_upgrade_premium_1);
            secondButton = v.findViewById(R.id.home_upgrade_premium_2);
        }

        public void bind(){
            firstButton.setOnClickListener(this::onFirstClick);
            secondButton.setOnClickListener(this::onSecondClick);
        }

        private void onFirstClick(View view){
            openPremium();
        }

        private void onSecondClick(View view){
            openPremium();
        }

        public final void openPremium(){
            // Both tap areas open the premium packages fragment, passing the literal "fragment" to
            // its constructor.
            navigator.showFragment(new PremiumPackagesFragment("fragment"));
        }
    }

    public class SimilarPerformersViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public SimilarPerformerAdapter adapter;

        public SimilarPerformersViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.recyclerViewSimilarPerformers);
        }

        public void bind(List<Performer> item) {
            adapter = new SimilarPerformerAdapter(context, item);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
        }
    }

    public class BestPerformerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public BestPerformerAdapter adapter;

        public BestPerformerViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.recyclerViewBestPerformer);
        }

        public void bind(List<PlayListGroup> item) {
            adapter = new BestPerformerAdapter(context, item);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
        }
    }

    /**
     * Radio section with a horizontal row of stations and a link to the full radio list.
     */
    public class RadiosViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public RadioListAdapter adapter;
        public TextView allRadiosButton;

        public RadiosViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.recyclerViewRadios);
            allRadiosButton = v.findViewById(R.id.tvGoToAllRadios);
        }

        public void bind(List<RadioItem> item) {
            adapter = new RadioListAdapter(context, item);
            recyclerView.setAdapter(adapter);

            // The link is wired on each bind and opens the all radios fragment through the
            // navigator.
            allRadiosButton.setOnClickListener(this::onAllRadiosClick);

            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
        }

        private void onAllRadiosClick(View view) {
            navigator.showFragment(new AllRadiosFragment());
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public AlbumAdapter adapter;

        public AlbumViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.rv_explore_albums);
        }

        public void bind(List<Album> item) {
            // The album section reuses the shared album list adapter, passing true as its third
            // argument.
            adapter = new AlbumAdapter(context, item, true);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
        }
    }

    public class PopularMuudViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public PopularMuudAdapter adapter;

        public PopularMuudViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.recyclerViewPopularMuud);
        }

        public void bind(List<Info> item, IndexCallback listener) {
            // The callback received in bind, not the field, is what the child adapter gets;
            // onBindViewHolder passes the field, so they are the same object.
            adapter = new PopularMuudAdapter(context, item, listener);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(horizontalLayoutManager);
        }
    }

    /**
     * Part of the Refreshable contract; rebinding every row also rebuilds each section's child
     * adapter.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
    }
}
