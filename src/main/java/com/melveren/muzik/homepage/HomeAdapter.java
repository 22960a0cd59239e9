/*
 * Binds a list of Banner objects to home page list rows and wires each row's buttons to the action
 * its content type calls for. onCreateViewHolder inflates a row through data binding.
 * onBindViewHolder fills the image, title, description and type label, and routes image taps
 * through BannerFragment.setBannerContent. setBannerType then picks a per-type helper that colours
 * the type badge, chooses which of play, favourite and share are visible and attaches their click
 * listeners. Because holders are recycled, each helper sets all three visibilities on every bind.
 * refresh, from ListAdapter, rebinds every row.
 */
package com.melveren.muzik.homepage;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.databinding.HomepageListItemBinding;
import com.melveren.muzik.favorite.Favorite;
import app.base.BaseActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Banner;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.models.Video;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.Share;
import com.melveren.muzik.songs.SongListActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> implements ListAdapter {

    // Banners bound to the list items and the activity that hosts them.
    public List<Banner> bannerList;
    /**
     * Used for inflation and colour lookups, and as the activity from which every click handler
     * navigates, plays or shares.
     */
    public BaseActivity baseActivity;

    /**
     * The list is kept by reference, so changes made to it by the caller appear after refresh.
     */
    public HomeAdapter(BaseActivity activity, List<Banner> list) {
        baseActivity = activity;
        bannerList = list;
    }

    // View holder for a home page list item.
    public static class HomeViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView bannerIView;
        public TextView descTView;
        public TextView titleTView;
        public ImageView bannerTypeIView;
        public TextView bannerTypeTView;
        public ImageButton playIBtn;
        public ImageButton addFavIBtn;
        public ImageButton shareIBtn;

        /**
         * Private, so holders are created only by onCreateViewHolder. The binding's views are
         * stored once in plain fields, so binding a row needs no view lookups.
         */
        private HomeViewHolder(HomepageListItemBinding binding) {
            super(binding.getRoot());
            bannerIView = binding.ivBanner;
            descTView = binding.tvDesc;
            titleTView = binding.tvTitle;
            bannerTypeIView = binding.ivBannerType;
            bannerTypeTView = binding.tvBannerType;
            playIBtn = binding.ibtnPlay;
            addFavIBtn = binding.ibtnAddFavorite;
            shareIBtn = binding.ibtnShare;
        }

        /**
         * Static accessors that take the holder explicitly and return the view stored by the
         * constructor; all binding code reaches the row's views through them.
         */
        public static SimpleDraweeView getBannerIView(HomeViewHolder holder) {
            return holder.bannerIView;
        }

        public static TextView getDescTView(HomeViewHolder holder) {
            return holder.descTView;
        }

        public static TextView getTitleTView(HomeViewHolder holder) {
            return holder.titleTView;
        }

        public static TextView getBannerTypeTView(HomeViewHolder holder) {
            return holder.bannerTypeTView;
        }

        public static ImageView getBannerTypeIView(HomeViewHolder holder) {
            return holder.bannerTypeIView;
        }

        public static ImageButton getPlayIBtn(HomeViewHolder holder) {
            return holder.playIBtn;
        }

        public static ImageButton getAddFavIBtn(HomeViewHolder holder) {
            return holder.addFavIBtn;
        }

        public static ImageButton getShareIBtn(HomeViewHolder holder) {
            return holder.shareIBtn;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any banners are
        // loaded.
        if (bannerList == null) {
            return 0;
        }
        return bannerList.size();
    }

    @Override
    public void refresh() {
        // Rebinds every row, since no finer-grained change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated views are recycled when their corresponding entries are out of screen.
        HomepageListItemBinding binding = HomepageListItemBinding.inflate(LayoutInflater.from(baseActivity), parent, false);

        return new HomeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {

        // position comes from getItemCount, so the list must not shrink without a following
        // refresh.
        final Banner banner = bannerList.get(position);

        // Fill views of the view holder with the contents of the banner.
        HomeViewHolder.getBannerIView(holder).setImageURI(Uri.parse(banner.getImage()));
        HomeViewHolder.getDescTView(holder).setText(banner.getDescription());

        HomeViewHolder.getTitleTView(holder).setText(banner.getTitle());

        // The listener is replaced on every bind, so a recycled row always opens the banner it
        // currently shows.
        HomeViewHolder.getBannerIView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerFragment.setBannerContent(baseActivity, banner.getContentType(), banner.getContentId(), banner.getRedirectURL());
            }
        });

        HomeViewHolder.getBannerTypeTView(holder).setText(banner.getInfo());

        // Modify button visibility depending on the banner type.
        setBannerType(banner, holder);
    }

    private void setBannerType(Banner banner, HomeViewHolder holder) {

        // Uses the same type codes as BannerFragment.setBannerContent; 4, 5 and 6 share the news
        // layout. Values without a case here, such as 11, leave the holder's buttons, listeners
        // and badge colour as they were from its previous bind.
        switch(banner.getContentType()) {
            case 1:
                setSongContent(banner, holder);
                break;
            case 2:
                setAlbumContent(banner, holder);
                break;
            case 3:
                setPerformerContent(banner, holder);
                break;
            case 4:
                setActualContent(banner, holder);
                break;
            case 5:
                setActualContent(banner, holder);
                break;
            case 6:
                setActualContent(banner, holder);
                break;
            case 7:
                setVideoContent(banner, holder);
                break;
            case 8:
                setBannerURLContent(banner, holder);
                break;
            case 9:
                setPlayListContent(banner, holder);
                break;
        }
    }

    private void setSongContent(final Banner banner, HomeViewHolder holder) {

        // Song rows show all three buttons.
        setBannerTitleType(holder, R.color.banner_song);

        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.VISIBLE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.VISIBLE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.VISIBLE);

        Player player = Player.getPlayer(baseActivity);

        // The icon is reset to play first, so a recycled row that showed pause for another song
        // does not keep it. Pause is then shown only when this banner's song has the same id as
        // the player's current song and the player is loading it or playing it; a paused current
        // song keeps the play icon.
        HomeViewHolder.getPlayIBtn(holder).setImageResource(R.drawable.hp_play_icon);
        if (banner.getSong() != null && player.playingSong != null && banner.getSong().getId().equals(player.playingSong.getId())) {
            if (player.loading) {
                HomeViewHolder.getPlayIBtn(holder).setImageResource(R.drawable.hp_pause_icon);
            } else if (player.ttPlayer.isPlaying()) {
                HomeViewHolder.getPlayIBtn(holder).setImageResource(R.drawable.hp_pause_icon);
            }
        }

        HomeViewHolder.getShareIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.shareSong(baseActivity, banner.getSong());
            }
        });

        HomeViewHolder.getPlayIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is looked up again at click time instead of reusing the one read
                // during bind.
                Player player = Player.getPlayer(baseActivity);
                if (banner.getSong() != null) {
                    // A banner without a song makes the play button do nothing.
                    player.play(banner.getSong());
                }
            }
        });

        // The row's initial favourite state comes only from the isFavorite callback; the add and
        // remove callbacks play no part in this lookup.
        Favorite.checkFavorite(baseActivity, banner.getSong(), new Favorite.FavoriteListener() {
            @Override
            public void onFavoriteAdded(boolean isFavorite) {}

            @Override
            public void onFavoriteRemoved(boolean isFavorite) {}

            @Override
            public void isFavorite(boolean isFavorite) {
                HomeViewHolder.getAddFavIBtn(holder).setSelected(isFavorite);
            }
        });

        HomeViewHolder.getAddFavIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A banner without a song makes the favourite button do nothing.
                if (banner.getSong() == null) {
                    return;
                }

                Favorite.FavoriteListener listener = new Favorite.FavoriteListener() {
                    @Override
                    public void onFavoriteAdded(boolean isFavorite) {
                        HomeViewHolder.getAddFavIBtn(holder).setSelected(isFavorite);
                    }

                    @Override
                    public void onFavoriteRemoved(boolean isFavorite) {
                        HomeViewHolder.getAddFavIBtn(holder).setSelected(false);
                    }

                    @Override
                    public void isFavorite(boolean isFavorite) {}
                };

                // Toggles on the song's own isFavorite flag. The selected state is set
                // immediately, and the listener sets it again once add or remove reports back; a
                // removal always leaves the button unselected, whatever value it reports.
                if (banner.getSong().isFavorite()) {
                    Favorite.songRemoveFavorite(baseActivity, banner.getSong(), listener);
                    HomeViewHolder.getAddFavIBtn(holder).setSelected(false);
                } else {
                    Favorite.songAddFavorite(baseActivity, banner.getSong(), listener);
                    HomeViewHolder.getAddFavIBtn(holder).setSelected(true);
                }
            }
        });
    }


    private void setAlbumContent(final Banner banner, final HomeViewHolder holder) {

        // Album rows show all three buttons; share and play do nothing when the banner carries no
        // album.
        setBannerTitleType(holder, R.color.banner_album);

        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.VISIBLE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.VISIBLE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.VISIBLE);

        HomeViewHolder.getShareIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getAlbum() != null) {
                    Share.shareAlbum(baseActivity, banner.getAlbum().getName(), banner.getAlbum().getId());
                }
            }
        });

        HomeViewHolder.getPlayIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getAlbum() != null) {
                    Album album = banner.getAlbum();
                    Intent detailSong = new Intent(baseActivity, SongListActivity.class);
                    detailSong.putExtra(SongListActivity.albumKey, album);
                    // The song list is cast to ArrayList to fit putParcelableArrayListExtra, so
                    // getSongList must return an ArrayList at runtime or this line throws
                    // ClassCastException.
                    detailSong.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList) album.getSongList());
                    detailSong.putExtra("content_type", 3);
                    baseActivity.startActivity(detailSong);
                }
            }
        });

        // As with songs, only the isFavorite callback sets the initial state.
        Favorite.checkFavoriteAlbum(baseActivity, banner.getAlbum(), new Favorite.FavoriteListener() {
            @Override
            public void onFavoriteAdded(boolean isFavorite) {}

            @Override
            public void onFavoriteRemoved(boolean isFavorite) {}

            @Override
            public void isFavorite(boolean isFavorite) {
                HomeViewHolder.getAddFavIBtn(holder).setSelected(isFavorite);
            }
        });

        HomeViewHolder.getAddFavIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (banner.getAlbum() == null) {
                    return;
                }

                Favorite.FavoriteListener listener = new Favorite.FavoriteListener() {
                    @Override
                    public void onFavoriteAdded(boolean isFavorite) {
                        HomeViewHolder.getAddFavIBtn(holder).setSelected(isFavorite);
                    }

                    @Override
                    public void onFavoriteRemoved(boolean isFavorite) {
                        HomeViewHolder.getAddFavIBtn(holder).setSelected(false);
                    }

                    @Override
                    public void isFavorite(boolean isFavorite) {}
                };

                // Same toggle as for songs, driven by the album's own isFavorite flag, with an
                // immediate selected state that the listener later confirms.
                if (banner.getAlbum().isFavorite()) {
                    Favorite.albumRemoveFavorite(baseActivity, banner.getAlbum(), listener);
                    HomeViewHolder.getAddFavIBtn(holder).setSelected(false);
                } else {
                    Favorite.albumAddFavorite(baseActivity, banner.getAlbum(), listener);
                    HomeViewHolder.getAddFavIBtn(holder).setSelected(true);
                }
            }
        });
    }

    private void setVideoContent(final Banner banner, HomeViewHolder holder) {

        // Video rows hide the favourite button; both play and share identify the video by the
        // banner's content id.
        setBannerTitleType(holder, R.color.banner_videos);

        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.VISIBLE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.VISIBLE);

        HomeViewHolder.getPlayIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Video.streamVideo(baseActivity, banner.getContentId(), false);
            }
        });

        HomeViewHolder.getShareIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.shareVideo(baseActivity, banner.getContentId());
            }
        });
    }

    private void setActualContent(final Banner banner, HomeViewHolder holder) {

        setBannerTitleType(holder, R.color.banner_news);

        // News rows offer share only, sending the banner title together with its content id.
        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.VISIBLE);

        HomeViewHolder.getShareIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.shareNews(baseActivity, banner.getTitle(), banner.getContentId());
            }
        });
    }

    private void setPerformerContent(final Banner banner, HomeViewHolder holder) {

        setBannerTitleType(holder, R.color.banner_performer);

        // Performer rows hide every button, so such a row can only be opened by tapping its image,
        // as wired in onBindViewHolder.
        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.GONE);



    }

    private void setBannerURLContent(final Banner banner, HomeViewHolder holder) {

        // URL rows reuse the news badge colour and offer share only, which passes the redirect
        // URL.
        setBannerTitleType(holder, R.color.banner_news);

        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.VISIBLE);

        HomeViewHolder.getShareIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.shareURL(baseActivity, banner.getRedirectURL());
            }
        });
    }

    private void setPlayListContent(final Banner banner, HomeViewHolder holder) {

        setBannerTitleType(holder, R.color.banner_list);

        // For playlists, play fetches the playlist info by content id instead of starting playback
        // from the row.
        HomeViewHolder.getPlayIBtn(holder).setVisibility(View.VISIBLE);
        HomeViewHolder.getAddFavIBtn(holder).setVisibility(View.GONE);
        HomeViewHolder.getShareIBtn(holder).setVisibility(View.VISIBLE);

        HomeViewHolder.getShareIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share.shareList(baseActivity, banner.getTitle(), banner.getContentId());
            }
        });

        HomeViewHolder.getPlayIBtn(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayListInfo.getPlaylistInfo(baseActivity, banner.getContentId());
            }
        });
    }

    private void setBannerTitleType(HomeViewHolder holder, int colorResource) {
        // The badge background must be a GradientDrawable or the cast throws. mutate() gives this
        // view its own drawable state, so recolouring one row's badge does not change the badges
        // of other rows that share the same background resource.
        GradientDrawable bannerTypeBackground = (GradientDrawable) HomeViewHolder.getBannerTypeIView(holder).getBackground().mutate();
        bannerTypeBackground.setColor(ContextCompat.getColor(baseActivity, colorResource));
    }
}
