/*
 * Builds the home screen as a fixed vertical list of six sections (banner pager, most streamed,
 * newest songs, newest videos, lists, radios), where each row's view type equals its position.
 * onCreateViewHolder inflates a layout per section, and the inner holders use the outer activity,
 * fragment and click listeners to wire up a nested RecyclerView or auto-scrolling ViewPager with
 * its own adapter. onBindViewHolder only tells those nested adapters to refresh, so refresh()
 * passes a reload down through every section. The banner's page is kept in the static
 * BannerViewPagerAdapter.CURRENT_BANNER, which the page listener writes and every bind reads back.
 */
package com.melveren.muzik.homepage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melveren.muzik.R;
import com.melveren.muzik.lists.activity.ListsActivity;
import app.base.BaseActivity;
import com.melveren.muzik.radios.RadiosActivity;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import app.util.DeviceUtils;
import com.melveren.muzik.videos.VideosActivity;
import com.melveren.muzik.view.AutoScrollViewPager;
import session.DrawableDividerDecoration;
import session.SpacingDecoration;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {

    /**
     * Section view types; each one also equals the adapter position of its section because
     * getItemViewType returns the position, so this order is the on-screen order and getItemCount
     * must stay at six.
     */
    public static final int BANNER = 0;
    public static final int MOST_STREAMED = 1;
    public static final int NEWEST_SONGS = 2;
    public static final int NEWEST_VIDEOS = 3;
    public static final int LISTS = 4;
    public static final int RADIOS = 5;
    /**
     * Used by the inner holders and listeners to start activities, read resources and measure the
     * screen; set in the constructor, before any holder can be created.
     */
    public BaseActivity activity;
    /**
     * Supplies the child fragment manager for the banner pager and is handed to the nested song,
     * video and radio adapters.
     */
    public HomeFragment fragment;

    public View.OnClickListener mostStreamedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    public View.OnClickListener newestSongsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * Shared by every NewestVideosViewHolder's see-all text; opens VideosActivity from the stored
     * activity.
     */
    public View.OnClickListener videosClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, VideosActivity.class);
            activity.startActivity(intent);
        }
    };
    public View.OnClickListener listsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, ListsActivity.class);
            activity.startActivity(intent);
        }
    };
    public View.OnClickListener radiosClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, RadiosActivity.class);
            activity.startActivity(intent);
        }
    };

    public HomePageAdapter(BaseActivity activity, HomeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Holders are fully built in onCreateViewHolder, so binding only refreshes: the banner gets
     * its adapter set again and moves back to the last recorded page, and every other section asks
     * its nested adapter to redraw its current data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == BANNER) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // Setting the adapter again rebuilds the pages, and CURRENT_BANNER then restores the
            // page the listener last recorded, so a rebind keeps the banner where it was.
            bannerViewHolder.bannerPager.setAdapter(bannerViewHolder.bannerAdapter);
            bannerViewHolder.bannerPager.setCurrentItem(BannerViewPagerAdapter.CURRENT_BANNER);
        } else if (type == MOST_STREAMED) {
            MostStreamedViewHolder mostStreamedViewHolder = (MostStreamedViewHolder) holder;
            mostStreamedViewHolder.mostStreamedAdapter.notifyDataSetChanged();
        } else if (type == NEWEST_SONGS) {
            NewestViewHolder newestViewHolder = (NewestViewHolder) holder;
            newestViewHolder.songsAdapter.notifyDataChanged();
        } else if (type == NEWEST_VIDEOS) {
            NewestVideosViewHolder newestVideosViewHolder = (NewestVideosViewHolder) holder;
            newestVideosViewHolder.videosAdapter.notifyDataChanged();
        } else if (type == LISTS) {
            ListsViewHolder listsViewHolder = (ListsViewHolder) holder;
            listsViewHolder.listsAdapter.notifyDataChanged();
        } else if (type == RADIOS) {
            RadiosViewHolder radiosViewHolder = (RadiosViewHolder) holder;
            radiosViewHolder.radiosAdapter.notifyDataChanged();
        }
    }

    /**
     * Maps each of the six section types to its own layout and holder; a viewType outside
     * BANNER..RADIOS matches no branch and the initial null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BANNER) {
            v = inflater.inflate(R.layout.home_rv_banner_item, parent, false);
            holder = new BannerViewHolder(v);
        } else if (viewType == MOST_STREAMED) {
            v = inflater.inflate(R.layout.home_rv_most_streamed_item, parent, false);
            holder = new MostStreamedViewHolder(v);
        } else if (viewType == NEWEST_SONGS) {
            v = inflater.inflate(R.layout.home_rv_newest_item, parent, false);
            holder = new NewestViewHolder(v);
        } else if (viewType == NEWEST_VIDEOS) {
            v = inflater.inflate(R.layout.home_rv_newest_videos_item, parent, false);
            holder = new NewestVideosViewHolder(v);
        } else if (viewType == LISTS) {
            v = inflater.inflate(R.layout.home_rv_lists_item, parent, false);
            holder = new ListsViewHolder(v);
        } else if (viewType == RADIOS) {
            v = inflater.inflate(R.layout.home_rv_radios_item, parent, false);
            holder = new RadiosViewHolder(v);
        }
        return holder;
    }

    /**
     * Called through ListAdapter; rebinding all six rows makes each nested adapter reload, as
     * onBindViewHolder shows.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Identity mapping: position 0 is BANNER and position 5 is RADIOS.
        return position;
    }

    /**
     * Non-static, like the other holders, so it can reach the outer activity, fragment and
     * listeners.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public AutoScrollViewPager bannerPager;
        public BannerViewPagerAdapter bannerAdapter;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerPager = (AutoScrollViewPager) itemView.findViewById(R.id.vp_banner);
            // Uses the home fragment's child fragment manager, so the banner's page fragments
            // belong to that fragment and not to the activity.
            bannerAdapter = new BannerViewPagerAdapter(fragment.getChildFragmentManager());
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setCurrentItem(BannerViewPagerAdapter.CURRENT_BANNER);
            LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 40dp in pixels. Half of it becomes the padding on each side, and the whole amount is
            // taken off the width before the 320:640 height ratio is applied. Example: density 3
            // and width 1080 give dp 120 and height (1080 - 120) * 320 / 640 = 480, with 60px
            // padding per side, so each page shows 960 by 480.
            int dp = (int) (DeviceUtils.getDensity(activity) * 40);
            int width = DeviceUtils.getScreenWidth(activity);
            float ratio = (float) width;
            float height = (ratio - dp) * 320 / 640;
            bp.width = width;
            bp.height = (int) height;

            bannerPager.setLayoutParams(bp);
            // With clipping off, neighbouring pages draw into the side padding, so the edges of
            // the previous and next banners stay visible.
            bannerPager.setClipToPadding(false);
            bannerPager.setPadding(dp / 2, 0, dp / 2, 0);
            bannerPager.setInterval(5000);
            bannerPager.setDirection(1);
            bannerPager.setCycle(true);
            bannerPager.setStopScrollWhenTouch(true);
            bannerPager.setAutoScrollDurationFactor(2);
            bannerPager.startAutoScroll();
            // Both callbacks write the shared static index that onBindViewHolder restores.
            // onPageScrolled also writes it during a drag, when position is the leftmost page
            // being shown.
            bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    BannerViewPagerAdapter.CURRENT_BANNER = position;
                }

                @Override
                public void onPageSelected(int position) {
                    BannerViewPagerAdapter.CURRENT_BANNER = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Vertical list of most-streamed songs, with a drawable divider between rows.
     */
    public class MostStreamedViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mostStreamedRecycler;
        public SongListAdapter mostStreamedAdapter;
        public TextView seeAllButton;

        public MostStreamedViewHolder(View itemView) {
            super(itemView);
            mostStreamedRecycler = (RecyclerView) itemView.findViewById(R.id.rv_home_most_streamed);
            String categoryName = activity.getString(R.string.most_streamed);
            mostStreamedAdapter = new SongListAdapter(activity, null, "0", categoryName);
            mostStreamedRecycler.setAdapter(mostStreamedAdapter);
            mostStreamedRecycler.setLayoutManager(new LinearLayoutManager(activity));

            seeAllButton = (TextView) itemView.findViewById(R.id.tv_home_ms_see_all);
            seeAllButton.setOnClickListener(mostStreamedClickListener);
            DrawableDividerDecoration dividerItemDecoration = new DrawableDividerDecoration(activity, R.drawable.songs_menu_divider, false, false);
            mostStreamedRecycler.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * Horizontal strip of the newest songs; its adapter gets the fragment as well as the activity.
     */
    public class NewestViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView songsRecycler;
        public TextView seeAllButton;
        public HomeNewestSongAdapter songsAdapter;

        public NewestViewHolder(View itemView) {
            super(itemView);
            songsRecycler = (RecyclerView) itemView.findViewById(R.id.rv_newest_song);
            songsAdapter = new HomeNewestSongAdapter(activity, fragment);
            songsRecycler.setAdapter(songsAdapter);
            LinearLayoutManager songsLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            songsRecycler.setLayoutManager(songsLayoutManager);
            seeAllButton = (TextView) itemView.findViewById(R.id.tv_home_newest_see_all);
            seeAllButton.setOnClickListener(newestSongsClickListener);
        }
    }

    public class NewestVideosViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView videosRecycler;
        public TextView seeAllButton;
        public HomeNewestVideosAdapter videosAdapter;

        public NewestVideosViewHolder(View itemView) {
            super(itemView);
            videosRecycler = (RecyclerView) itemView.findViewById(R.id.rv_newest_videos);
            videosAdapter = new HomeNewestVideosAdapter(activity, fragment);
            videosRecycler.setAdapter(videosAdapter);
            LinearLayoutManager videosLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            videosRecycler.setLayoutManager(videosLayoutManager);
            seeAllButton = (TextView) itemView.findViewById(R.id.tv_home_newest_videos_see_all);
            seeAllButton.setOnClickListener(videosClickListener);
        }
    }

    /**
     * Two-row horizontal grid of lists, whose RecyclerView size is computed by hand from the
     * screen width.
     */
    public class ListsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView listsRecycler;
        public TextView seeAllButton;
        public HomeListsAdapter listsAdapter;

        public ListsViewHolder(View itemView) {
            super(itemView);
            listsRecycler = (RecyclerView) itemView.findViewById(R.id.rv_home_lists);
            listsAdapter = new HomeListsAdapter(activity);
            listsRecycler.setAdapter(listsAdapter);
            // A span count of 2 with horizontal orientation gives two rows that scroll sideways,
            // which is why the height below is doubled.
            GridLayoutManager lm = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
            listsRecycler.setLayoutManager(lm);
            SpacingDecoration itemDecoration = new SpacingDecoration(activity, R.dimen.home_playlist_divider);
            listsRecycler.addItemDecoration(itemDecoration);
            seeAllButton = (TextView) itemView.findViewById(R.id.tv_home_list_see_all);
            seeAllButton.setOnClickListener(listsClickListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int deviceWidth = DeviceUtils.getScreenWidth(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            // Number of items across the screen, read from an integer resource; it divides both
            // widths below.
            int lineCount = activity.getResources().getInteger(R.integer.home_page_list_count);
            // height follows the item width (32dp margin), the width uses a 12dp margin
            int widthPx = (int) (deviceWidth - 32 * density);
            int width = widthPx / lineCount;
            // Keeps a 202:320 height-to-width ratio per item, times two rows, and integer division
            // truncates before doubling. Example: width 1080, density 3 and lineCount 2 give
            // widthPx 984, width 492, 202 * 492 / 320 = 310, and height 620.
            int height = 202 * width / 320 * 2;
            int widthPxFull = (int) (deviceWidth - 12 * density);
            int widthFull = widthPxFull / lineCount;
            // widthPxFull rounded down to a multiple of lineCount; with the same numbers, 1080 -
            // 36 = 1044, widthFull is 522 and the width is 1044.
            lp.width = widthFull * lineCount;
            lp.height = height;
            listsRecycler.setLayoutParams(lp);
        }
    }

    /**
     * Horizontal strip of radio categories backed by HomeRadioAdapter; its see-all opens
     * RadiosActivity.
     */
    public class RadiosViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView radiosRecycler;
        public TextView seeAllButton;
        public HomeRadioAdapter radiosAdapter;

        public RadiosViewHolder(View itemView) {
            super(itemView);
            radiosRecycler = (RecyclerView) itemView.findViewById(R.id.rv_home_radios);
            radiosAdapter = new HomeRadioAdapter(activity, fragment);
            radiosRecycler.setAdapter(radiosAdapter);
            LinearLayoutManager radiosLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            radiosRecycler.setLayoutManager(radiosLayoutManager);
            seeAllButton = (TextView) itemView.findViewById(R.id.tv_home_radio_see_all);
            seeAllButton.setOnClickListener(radiosClickListener);
        }
    }
}
