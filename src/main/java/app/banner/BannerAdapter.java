/*
 * Feeds a RecyclerView with a header row followed by banner cards, each built from a Banner whose
 * numeric content type (1 to 9) picks the card colour, the visible buttons and the click
 * behaviour. getItemCount removes banners of other types from the shared list in place and adds
 * one row for the header. getItemViewType marks position 0 as the header, and onBindViewHolder
 * shifts each later position back by one before handing the Banner to bindBanner, which dispatches
 * to one bind method per type. Taps go either through onBannerClick, which opens locally stored
 * content via OfflineManager or hands off to ContentRouter, or through listeners installed by the
 * bind methods, which play songs, fetch playlists over the API or open detail screens. The offline
 * and offlineCached flags decide, through showOfflineWarning, whether an action proceeds or a
 * toast is shown, and isRapidClick applies one shared two-second window to the guarded handlers.
 */
package app.banner;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.clips.player.VideoPlayerFragment;
import app.databinding.ExploreListItemBinding;
import app.databinding.ExploreTitleBinding;
import app.list.Refreshable;
import app.player.PlayerManager;
import app.util.BottomSheetAlert;
import app.util.DeviceUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.actual.ActualContentActivity;
import com.melveren.muzik.components.FavoriteComponent;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Banner;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongInfo;
import com.melveren.muzik.models.Video;
import com.melveren.muzik.songs.PerformerActivity;
import com.melveren.muzik.songs.SongListActivity;
import com.melveren.muzik.videos.SimpleVrVideoActivity;

import java.util.ArrayList;
import java.util.List;

import offline.OfflineManager;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Refreshable {
    /**
     * Every element is cast to Banner wherever it is read. The list is kept by reference from the
     * constructor, and getItemCount removes entries from it directly, so the caller's list shrinks
     * too.
     */
    public List<Object> banners;
    public BaseActivity activity;

    /**
     * Minimum gap between two accepted clicks, in milliseconds, as checked by isRapidClick.
     */
    public final long   clickIntervalMs = 2000;
    /**
     * Starts one interval in the past so the first click after construction is never treated as
     * rapid.
     */
    public long lastClickTime = System.currentTimeMillis() - clickIntervalMs;

    /**
     * Handles a tap on the banner image. When offline is set without offlineCached the banner is
     * routed through ContentRouter; otherwise locally stored content is opened and a warning is
     * shown when it is missing.
     */
    private void onBannerClick(Banner banner, View view) {
        if (isRapidClick())
            return;

        // Inside this branch showOfflineWarning never reaches its early return, so every fallback
        // below does show the toast.
        if(offlineCached || !offline){

        switch (banner.getContentType()) {
            case 2:
        // The album counts as available only when OfflineManager has it and its stored favourite
        // flag equals the banner's; a mismatch falls to the warning just as a missing album does.
        if(OfflineManager.getInstance(activity).getBannerAlbum(banner.getContentId()) != null && OfflineManager.getInstance(activity).getBannerAlbum(banner.getContentId()).isFavorite() == banner.getFavorite()){
                    Intent intent = new Intent(activity, SongListActivity.class);
                    intent.putExtra(SongListActivity.albumKey,OfflineManager.getInstance(activity).getBannerAlbum(banner.getContentId()));
                    intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) OfflineManager.getInstance(activity).getBannerAlbum(banner.getContentId()).getSongList());

                    // Collects the performer's other albums from the stored performer data,
                    // skipping the banner's own album by id.
                    ArrayList<Album> otherAlbumList = new ArrayList<>();
                    for(int index=0; index<OfflineManager.getInstance(activity).getOtherAlbum(banner.getAlbum().getPerformer().getId()).getPerformer().getAlbumList().size(); index++){

                        Album otherAlbum = OfflineManager.getInstance(activity).getOtherAlbum(banner.getAlbum().getPerformer().getId()).getPerformer().getAlbumList().get(index);
                        if( !banner.getAlbum().getId().equals(otherAlbum.getId()) ) {

                            otherAlbumList.add(otherAlbum);
                        }

                        // Stopping after index 10 caps the scan at the first 11 albums. With 15
                        // albums and the banner's own album at index 3, indices 0 to 10 are
                        // checked and 10 are added.
                        if(index == 10) {
                            break;
                        }
                    }

                    intent.putParcelableArrayListExtra(SongListActivity.otherAlbumKey, otherAlbumList);
                    // Album screens are launched with content_type 3, here and in bindAlbum, while
                    // playlists use 2.
                    intent.putExtra("content_type", 3);
                    // Passes the performer's full album count rather than the size of the capped
                    // list, so in the example above this extra carries 15 while the list carries
                    // 10.
                    intent.putExtra(SongListActivity.otherAlbumSizeKey, OfflineManager.getInstance(activity).getOtherAlbum(banner.getAlbum().getPerformer().getId()).getPerformer().getAlbumList().size());
                    activity.startActivity(intent);

                } else{
                    this.showOfflineWarning(true);
                }
                    break;

                case 1:
                    Song song = banner.getSong();
                    PlayerManager pm = PlayerManager.getInstance(activity);

                    // The song plays only if PlayerManager reports it as available offline or
                    // downloaded.
                    if (pm.isOfflineAvailable(song) || pm.isDownloaded(song)) {
                        pm.playSong(song, "0", "");
                    } else {
                        showOfflineWarning(true);
                    }
                    break;

                case 3:
                if(OfflineManager.getInstance(activity).getBannerPerformer(banner.getContentId()) != null) {
                    Intent Perintent = new Intent(activity, PerformerActivity.class);
                    Perintent.putExtra("performer", OfflineManager.getInstance(activity).getBannerPerformer(banner.getContentId()));
                    Perintent.putExtra("performerID", banner.getContentId());
                    activity.startActivity(Perintent);
                } else {
                    this.showOfflineWarning(true);
                }
                    break;

                // Type 11 is accepted with no action and no warning; getItemCount normally prunes
                // it before any card is bound.
                case 11:
                    break;

                // Types 4, 5 and 6 share one stored-news lookup and open the same activity.
                case 6:
                case 5:
                case 4:
                    if(OfflineManager.getInstance(activity).getBannerNews(banner.getContentId()) != null) {
                        Intent Newsintent = new Intent(activity, ActualContentActivity.class);
                        Newsintent.putExtra("actual", OfflineManager.getInstance(activity).getBannerNews(banner.getContentId()));
                        activity.startActivity(Newsintent);
                    } else {
                        this.showOfflineWarning(true);
                    }
                    break;

                case 7:
                    if(OfflineManager.getInstance(activity).getBannerVideo(banner.getContentId()) != null){
                        // When both the VR and the low stream URLs of the stored video are empty,
                        // the stored video object itself goes to SimpleVrVideoActivity. Otherwise
                        // a VideoPlayerFragment is built from the banner's song and shown through
                        // fragmentHost.
                        if (OfflineManager.getInstance(activity).getBannerVideo(banner.getContentId()).getStreamUrlVR().isEmpty() && OfflineManager.getInstance(activity).getBannerVideo(banner.getContentId()).getStreamUrlLow().isEmpty()) {
                            Intent Videointent = new Intent(activity, SimpleVrVideoActivity.class);
                            Videointent.putExtra( SimpleVrVideoActivity.URL_EXTRA_KEY, OfflineManager.getInstance(activity).getBannerVideo(banner.getContentId()) );
                            activity.startActivity(Videointent);
                        } else {
                            // The banner's song and its performer are dereferenced directly, so a
                            // type 7 banner that takes this path must carry both.
                            Bundle args = new Bundle();
                            args.putString("CLIP_NAME", banner.getSong().getName());
                            args.putString("PERFORMER_NAME", banner.getSong().getPerformer().getName());
                            args.putString("PERFORMER_ID", banner.getSong().getPerformer().getId());
                            args.putString("SONG_ID", banner.getSong().getId());
                            args.putBoolean("IS_STREAMABLE_VIDEO", banner.getSong().isStreamable());
                            args.putString("CLIP_PHOTO_URI", banner.getImage());

                            Fragment fragment = new VideoPlayerFragment();
                            fragment.setArguments(args);
                            // fragmentHost must be set for this path, because it is called without
                            // a null check.
                            fragmentHost.showFragment(fragment);
                        }
                    }else{
                        this.showOfflineWarning(true);
                    }
                    break;

                case 9:
                    if(OfflineManager.getInstance(activity).getBannerPlaylist(banner.getContentId()) != null) {
                        Intent PlayListintent = new Intent(activity, SongListActivity.class);
                        PlayListintent.putExtra(SongListActivity.playlistKey, OfflineManager.getInstance(activity).getBannerPlaylist(banner.getContentId()));
                        PlayListintent.putExtra("content_type", 2);
                        activity.startActivity(PlayListintent);
                    } else {
                        this.showOfflineWarning(true);
                    }
                    break;

                case 8:
                    // Link banners need no stored data; only a null URL triggers the warning.
                    if (banner.getRedirectURL() != null) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getRedirectURL())));
                    } else {
                        this.showOfflineWarning(true);
                    }
                    break;
                // Any other type shows the warning.
                default:
                    showOfflineWarning(true);
            }
        }else{
            ContentRouter.route(activity, banner.getContentType(), banner.getContentId(), banner.getRedirectURL());
        }
    }

    /**
     * Receives the VideoPlayerFragment that onBannerClick builds for type 7 banners whose stored
     * video has a stream URL.
     */
    public ListenerFragment.Host fragmentHost;
    /**
     * offline and offlineCached are read together. Only the state with offline set and
     * offlineCached clear routes image taps to ContentRouter, plays songs without an availability
     * check and makes showOfflineWarning return false.
     */
    public boolean offline;
    public boolean offlineCached;

    /**
     * Stores each argument as given without copying or validation; a null banners list makes the
     * adapter report no rows.
     */
    public BannerAdapter(BaseActivity activity, List<Object> banners, boolean offline, boolean offlineCached, ListenerFragment.Host fragmentHost) {
        this.activity = activity;
        this.banners = banners;
        this.offline = offline;
        this.offlineCached = offlineCached;
        this.fragmentHost = fragmentHost;
    }

    /**
     * Accessor used by the click listeners and HeaderViewHolder; it returns the activity field
     * unchanged.
     */
    private BaseActivity getActivity() {
        return activity;
    }

    /**
     * Shows the no-connection toast when warning is set.
     * Nothing is shown when offline is set and offlineCached is not.
     *
     * @return false in that case, true otherwise.
     */
    public final boolean showOfflineWarning(boolean warning) {
        if (offline && !offlineCached) {
            return false;
        }

        // Every caller in this class passes true and treats a true result as the signal to stop
        // its handler.
        if (warning) {
            String message = "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.";
            Toast toast = android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT);
            // Centres the toast on screen instead of using the default bottom position.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
            toast.show();
        }

        return true;
    }

    /**
     * Prevents rapid consecutive clicks within the click interval window.
     */
    public final boolean isRapidClick() {
        // Compares the current time against the last accepted click only, not against rejected
        // ones.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < clickIntervalMs) {
            return true;
        }
        // The timestamp moves only when a click is accepted, so rejected taps do not extend the
        // window. Clicks at 0, 1500 and 2000 ms are accepted, rejected and accepted.
        lastClickTime = now;
        return false;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 1 is a banner card and any other value a header, matching getItemViewType.
        if(viewType==1)
        {
            ExploreListItemBinding binding = ExploreListItemBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new BannerViewHolder(binding);
        }else {
            ExploreTitleBinding binding = ExploreTitleBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new HeaderViewHolder(binding);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position maps to banners[position - 1].
        if (position==0)
            return 0;
        else
            return 1;

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so not even the header is shown.
        if (banners == null)
            return 0;

        Banner item;
        // Each element is cast to Banner, so any other object in the list throws a
        // ClassCastException here.
        for (int i=0; i < banners.size(); i++) {
            item = (Banner) banners.get(i);
            if (!isDisplayable(item)) {
                banners.remove(i);
                // the next item has moved into this index
                i--;
            }
        }
        // Adds one row for the header at position 0. With 5 banners of which one has type 11, 4
        // remain and the count is 5.
        return banners.size()+1;
    }

    /**
     * Only content types 1 through 9 are kept, which are the types bindBanner dispatches.
     */
    public final Boolean isDisplayable(Banner banner) {
        switch(banner.getContentType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header has no per-position data; its label styling is applied once in
        // HeaderViewHolder.
        if(position==0)
        {
                HeaderViewHolder header = (HeaderViewHolder) holder;
        } else {

            // position 0 is the header, so banners start at index position - 1
            Banner banner = (Banner) banners.get(position-1);
            BannerViewHolder holder1 = (BannerViewHolder) holder;
            // Image, texts and the tap handler are set for every banner before the type-specific
            // binding runs, since holders are recycled and each bound field must be reset.
            holder1.image.setImageURI(Uri.parse(banner.getImage()));
            holder1.description.setText(banner.getDescription());
            holder1.title.setText(banner.getTitle());
            // bindSong, bindAlbum and bindPlaylist replace this listener with their own image
            // handlers afterwards, so onBannerClick only receives image taps for types 3 to 8.
            holder1.image.setOnClickListener(v -> onBannerClick(banner, v));

            holder1.info.setText(banner.getInfo());

            // Runs after the generic setup so the type-specific listeners and visibility settings
            // take effect.
            bindBanner(banner, holder1);

        }
    }


    public final void bindSong(Banner banner, BannerViewHolder holder) {
        setCardColor(holder, R.color.banner_song);

        holder.playButton.setVisibility(View.VISIBLE);
        holder.favoriteComponent.setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.GONE);


        PlayerManager playerManager = PlayerManager.getInstance(activity);
        // The play icon is reset first because a recycled holder may still show a stop icon from
        // another song.
        holder.playButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
        if(banner.getSong()!=null) {
            if (playerManager.currentSong != null) {
                // The stop icon appears only when this banner's song is the current song and
                // either a resume is pending or the media player is playing.
                if (banner.getSong().getId().equals(playerManager.currentSong.getId())) {
                    if (playerManager.resumePending) {
                        holder.playButton.setImageResource(R.drawable.ic_home_stop_buton);
                    } else if (playerManager.mediaPlayer.isPlaying()) {
                        holder.playButton.setImageResource(R.drawable.ic_home_stop_buton);
                    }
                }
            }
        }

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getSong() == null) {
                    BottomSheetAlert.show(getActivity(), 8, null, getActivity().getString(R.string.explorer_song_error_message), true, null);
                    return;
                }
                PlayerManager pm = PlayerManager.getInstance(getActivity());
                Song song = banner.getSong();
                if (song == null) {
                    return;
                }
                // With offline set and offlineCached clear, the song plays without an availability
                // check. Otherwise it must be available offline or downloaded, or the toast is
                // shown.
                if (!offlineCached && offline) {
                    pm.playSong(song, "0", "");

                }else if (pm.isOfflineAvailable(song) || pm.isDownloaded(song)) {
                    pm.playSong(song, "0", "");
                } else {
                    showOfflineWarning(true);
                }
            }
        });

        if (banner.getSong() != null) {
            holder.favoriteComponent.setBaseActivity(activity);
            holder.favoriteComponent.setFavoriteListener(null);

            try {
                holder.favoriteComponent.setComponentType("song");
                // Copies the banner's favourite flag into the song before the song is handed to
                // the component, so the component starts from the banner's state.
                banner.getSong().setIsFavorite(banner.getFavorite());
                holder.favoriteComponent.setSong(banner.getSong());

                holder.favoriteComponent.refreshFavorite();
            } catch (Exception e) {
                // A failure is rethrown unchecked and propagates out of onBindViewHolder, unlike
                // bindAlbum, which only prints it.
                throw new RuntimeException(e);
            }
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getSong() == null) {
                    BottomSheetAlert.show(getActivity(), 8, null, getActivity().getString(R.string.explorer_song_error_message), true, null);
                    return;
                }

                // The image tap fetches the song info by the banner's content id instead of going
                // through onBannerClick.
                SongInfo.getSongInfo(getActivity(), banner.getContentId());
            }
        });
    }

    public final void setCardColor(BannerViewHolder bv, int colorRes) {
        // The icon background must be a GradientDrawable, or the cast throws. Its fill colour is
        // set from the given colour resource.
        GradientDrawable cardNews = (GradientDrawable) bv.icon.getBackground();
        cardNews.setColor(ContextCompat.getColor(activity, colorRes));
    }

    public final void bindVideo(Banner banner, BannerViewHolder holder) {
        setCardColor(holder, R.color.banner_videos);

        holder.playButton.setVisibility(View.VISIBLE);
        holder.favoriteComponent.setVisibility(View.GONE);
        holder.container.setVisibility(View.GONE);

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showOfflineWarning returns false only when offline is set and offlineCached is
                // clear, so streaming starts only in that state. In every other state the toast is
                // shown and the handler returns.
                if (showOfflineWarning(true)) {
                    return;
                }
                Video.streamVideo(getActivity(), banner.getContentId(), false);
            }
        });
    }

    public final void bindPlaylist(Banner banner, BannerViewHolder holder) {
        setCardColor(holder, R.color.banner_list);

        holder.playButton.setVisibility(View.VISIBLE);
        holder.favoriteComponent.setVisibility(View.GONE);
        holder.container.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.GONE);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null content id shows a bottom-sheet error instead of requesting the playlist
                // info.
                if (banner.getContentId() == null) {
                    BottomSheetAlert.show(getActivity(), 8, null, getActivity().getString(R.string.explorer_playlist_error_message), true, null);
                    return;
                }

                PlayListInfo.getPlaylistInfo(getActivity(), banner.getContentId());
            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getContentId() == null) {
                    BottomSheetAlert.show(getActivity(), 8, null, getActivity().getString(R.string.explorer_playlist_error_message), true, null);
                    return;
                }

                // The null check comes before isRapidClick, so a banner without content does not
                // use up the shared click window.
                if (isRapidClick())
                    return;
                // Same gate as in bindVideo: the request is sent only when offline is set and
                // offlineCached is clear.
                if (showOfflineWarning(true)) {
                    return;
                }

                ResultListener listener = new ResultListener() {
                    @Override
                    public void fail(JsonObject info, int statusCode) {
                        ErrorMessageHelper.showError(getActivity(), info, statusCode);
                    }

                    @Override
                    public void success(JsonObject info) {
                        // Parses the response into a playlist, replaces the player queue with its
                        // songs and starts the first one. get(0) needs at least one song.
                        PlayList playList = new PlayListInfo(info).getPlaylist();

                        PlayerManager pm = PlayerManager.getInstance(getActivity());
                        pm.replaceQueue(playList.getSongList());
                        pm.playSong(playList.getSongList().get(0), "", "");
                    }
                };

                // The outcome comes back through the listener: success starts playback, and fail
                // shows the error built from the response info and status code.
                new ApiRequest(getActivity(), listener)
                    .request(RequestBodies.playlistRequest(banner.getContentId()), ApiEndpoints.playlist);
            }
        });
    }

    public final void bindPerformer(Banner banner, BannerViewHolder holder) {
        setCardColor(holder, R.color.banner_performer);

        // Performer cards show no play, favourite, calendar or share controls. Their image taps
        // reach onBannerClick through the listener set in onBindViewHolder.
        holder.playButton.setVisibility(View.GONE);
        holder.favoriteComponent.setVisibility(View.GONE);
        holder.container.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.GONE);
    }

    public final void bindAlbum(Banner banner, BannerViewHolder holder) {
        setCardColor(holder, R.color.banner_album);

        holder.playButton.setVisibility(View.VISIBLE);
        holder.favoriteComponent.setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.GONE);

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getAlbum() == null) {
                    BottomSheetAlert.show(getActivity(), 8, null, getActivity().getString(R.string.explorer_album_error_message), true, null);
                    return;
                }

                // As in bindPlaylist, the null check runs first so an empty banner does not
                // consume the click window.
                if (isRapidClick())
                    return;
                if (showOfflineWarning(true)) {
                    return;
                }

                if (banner.getAlbum() != null) {
                    Album album = banner.getAlbum();
                    PlayerManager pm = PlayerManager.getInstance(v.getContext());
                    // The album's song list replaces the queue and its first song plays with the
                    // album id as the second argument; the list needs at least one song.
                    pm.replaceQueue(album.getSongList());
                    pm.playSong(album.getSongList().get(0), album.getId(), "");
                }
            }
        });

        holder.favoriteComponent.setBaseActivity(activity);
        holder.favoriteComponent.setFavoriteListener(null);

        try {
            holder.favoriteComponent.setComponentType("album");
            // A null album throws here. The exception is only printed, so binding continues
            // without the favourite component being refreshed.
            banner.getAlbum().setFavorite(banner.getFavorite());
            holder.favoriteComponent.setAlbum(banner.getAlbum());

            holder.favoriteComponent.refreshFavorite();
        } catch (Exception e) {
            System.out.printf("Banner Bilgisi Boş Olamaz. " + e.getMessage());
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getAlbum() == null) {
                    BottomSheetAlert.show(getActivity(), 8, null, getActivity().getString(R.string.explorer_album_error_message), true, null);
                    return;
                }
                // Opens the song list screen straight from the banner's own album data, with
                // content_type 3 as in onBannerClick's album branch.
                Intent intent = new Intent(getActivity(), SongListActivity.class);
                intent.putExtra(SongListActivity.albumKey, banner.getAlbum());
                intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) banner.getAlbum().getSongList());
                intent.putExtra("content_type", 3);
                getActivity().startActivity(intent);
            }
        });
    }

    public final void bindNewsCard(Banner banner, BannerViewHolder holder) {
        // Type 6 gets the activities colour with share hidden. Type 4 gets the news colour, and
        // any other type reaching here (5 from bindBanner) gets the interviews colour, both with
        // share shown.
        if (banner.getContentType() == 6) {
            setCardColor(holder, R.color.banner_activites);

            holder.container.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.GONE);
        } else if (banner.getContentType() == 4) {
            setCardColor(holder, R.color.banner_news);

            holder.container.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.VISIBLE);
        } else {
            setCardColor(holder, R.color.banner_interviews);

            holder.container.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.VISIBLE);
        }

        // These cards have no play or favourite controls; image taps go to onBannerClick.
        holder.playButton.setVisibility(View.GONE);
        holder.favoriteComponent.setVisibility(View.GONE);
    }

    public final void bindUrl(Banner banner, BannerViewHolder holder) {
        // Link cards hide every control; the image tap reaches onBannerClick, which opens the
        // redirect URL.
        setCardColor(holder, R.color.banner_url);

        holder.playButton.setVisibility(View.GONE);
        holder.favoriteComponent.setVisibility(View.GONE);
        holder.container.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.GONE);
    }

    /**
     * Centralized binding router. Delegates card UI setup to the type-specific bind method.
     *
     * @param banner banner data object
     * @param holder view holder to bind data to
     */
    public final void bindBanner(Banner banner, BannerViewHolder holder) {
        // Types outside 1 to 9 bind nothing beyond the generic fields; getItemCount normally
        // removes them first.
        switch(banner.getContentType()) {
            case 1:
                bindSong(banner, holder);
                break;
            case 2:
                bindAlbum(banner, holder);
                break;
            case 3:
                bindPerformer(banner, holder);
                break;
            case 4:
                bindNewsCard(banner, holder);
                break;
            case 5:
                bindNewsCard(banner, holder);
                break;
            case 6:
                bindNewsCard(banner, holder);
                break;
            case 7:
                bindVideo(banner, holder);
                break;
            case 8:
                bindUrl(banner, holder);
                break;
            case 9:
                bindPlaylist(banner, holder);
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Redraws every row. The next layout asks getItemCount again, which prunes undisplayable
        // banners once more.
        notifyDataSetChanged();
    }

    /**
     * Holds the card views from ExploreListItemBinding under shorter names; the bind methods
     * toggle their visibility per content type.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout container;
        public TextView subtitle;
        public TextView duration;
        public ImageButton shareButton;
        public CardView card;

        public SimpleDraweeView image;
        public TextView description;
        public TextView title;
        public ImageView icon;
        public TextView info;
        public ImageButton playButton;
        public FavoriteComponent favoriteComponent;

        public BannerViewHolder(ExploreListItemBinding binding)
        {
            super(binding.getRoot());
            // calendarLayout becomes container, which every bind method hides.
            container = binding.calendarLayout;
            subtitle = binding.eventMonthText;
            duration = binding.eventDayText;

            // newsButton serves as the share button. It is shown on type 4 and 5 cards and hidden
            // by the song, album, playlist, performer, type 6 and link bindings.
            shareButton = binding.newsButton;
            card = binding.newsCard;

            image = binding.bannerImage;
            description = binding.descText;
            title = binding.titleText;

            icon = binding.bannerTypeIcon;
            info = binding.bannerTypeText;
            playButton = binding.playButton;

            favoriteComponent = binding.favoriteComponent;
        }


    }

    /**
     * Header row at adapter position 0; nothing is bound to it per position.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public HeaderViewHolder(ExploreTitleBinding binding) {
            super(binding.getRoot());
            label = binding.titleText;

            // Uses the outer adapter's activity, so that activity must be set before any header is
            // created.
            label.setTypeface(DeviceUtils.getPoppinsSemiBold(getActivity()));
        }
    }
}
