/*
 * Shows one list of songs on a screen with a collapsing header, play and shuffle buttons, search,
 * sorting and an offline-download switch. The kind of list is an integer content type that
 * readIntentExtras reads from the intent: 1 user playlist, 2 playlist, 3 album, 4, 5 category, 6,
 * 7, and 8 album-based list. That call fills songs, playlistId and listName, and onCreate then
 * wires the views around that data. Search, sort, server reloads and broadcasts replace the songs
 * field and call refreshAdapter, which rebuilds the RecyclerView adapter and hands it to
 * PlayerManager. originalSongs keeps the unfiltered list so search can reset, and static fields
 * expose the current offline switch and download target to other code.
 */
package com.melveren.muzik.songs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.components.FavoriteComponent;
import com.melveren.muzik.library.activity.LibraryAddSongActivity;
import com.melveren.muzik.lists.activity.EditMyListActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.EditedListDatas;
import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.SimilarSongs;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.models.UserFavoriteSongs;
import com.melveren.muzik.search.component.SearchComponent;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.ActivityStack;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.databinding.TabItemBinding;
import favorite.FavoriteManager;
import session.AutoMeasureLayoutManager;
import app.list.AlbumDetailAdapter;
import app.list.DataCallback;
import app.list.ItemCallback;
import app.list.LoadStateListener;
import app.list.Refreshable;
import app.list.SongListAdapter;
import app.list.SongListPopupMenu;
import app.ads.FilterListener;
import offline.OfflineListener;
import offline.OfflineManager;
import offline.OfflineStatusManager;
import offline.OfflineToggleHandler;
import app.player.PlayerManager;
import app.search.SearchListener2;
import app.search.SongListListener;
import app.share.ShareHelper;
import analytics.EventTracker;
import app.util.AlertDialogHelper;
import app.util.DeviceUtils;
import app.util.Transliterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

/**
 * Acts as the listener for its own search component, adapters, popup menus and favorite component,
 * so most interface callbacks arrive here. The contentType value chosen in readIntentExtras drives
 * nearly every branch below, so a new content type must be handled in readIntentExtras,
 * loadHeaderImage, refreshAdapter and the header setup methods.
 */
public class SongListActivity extends BaseActivity implements FilterListener, DataCallback, SearchListener2, SongListListener, LoadStateListener, ItemCallback {

    public TextView popularTitle;
    public View popularBackground;
    /**
     * A color resource id, not a color value; it is passed to getResources().getColor, so 0 or a
     * non-resource value throws when the header for types 5, 6 or 7 is set up.
     */
    public int bestCategoryColor;
    public ConstraintLayout addSongLayout;
    public LinearLayout addSongButton;
    public AlbumDetailAdapter albumAdapter;
    /**
     * Read from extras only for type 5, where it replaces the playlist's id, so playlistId becomes
     * its decimal string, e.g. 42 gives "42".
     */
    public int albumId = 0;
    public ImageView editListButton;
    public CardView albumCard;
    public AppBarLayout appBar;
    public ConstraintLayout parentLayout;
    public ImageView filterIcon5;
    public ImageView filterItem4;
    public ImageView filterItem3;
    public ImageView filterItem2;
    /**
     * Index of the selected sort option in the filter sheet, 0 to 3; -1 means none chosen yet, and
     * selectFilter ignores it.
     */
    public int sortType = -1;
    public BottomSheetDialog bottomSheet;
    public LinearLayout detailHeaderLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Set only for content type 1; refreshAdapter uses it to also refresh the mini image collage.
     */
    public boolean isUserPlaylist = false;
    public LinearLayout performerLayout;
    public LinearLayout descriptionLayout;
    public TabLayout tabLayout;
    public RelativeLayout offlineLayout;
    public TextView offlineStatusText;
    public TextView offlineTitleText;
    public View viewLine;
    public RelativeLayout popularSection;
    public ImageView popularBackButton;
    public String title;
    public TextView titleText;
    public TextView toolbarTitle;
    /**
     * When true, the more button and the offline layout are hidden.
     */
    public Boolean fromRecommended = false;
    /**
     * Holds helper.isOfflineMode() as read in onCreate; when true, checkConnection reports that
     * the action cannot run, even while online.
     */
    public boolean isPremium;
    public Toolbar toolbar;
    /**
     * Network state sampled once in onCreate; the click handlers below read this snapshot rather
     * than checking again.
     */
    public boolean online;
    public FavoriteComponent favoriteComponent;
    public ImageView miniImage1, miniImage2, miniImage3, miniImage4;
    /**
     * These static fields are shared by every instance, and they hold views and data from the most
     * recently created or resumed screen.
     */
    public static SwitchCompat offlineSwitch;
    public static Album downloadAlbum;
    public static PlayList downloadPlaylist;
    /**
     * Records which content type last started an offline toggle, alongside downloadSwitch,
     * downloadPlaylist and downloadAlbum.
     */
    public static int lastContentType;
    public static SwitchCompat downloadSwitch;
    /**
     * Intent extra keys that callers use when starting this screen; readIntentExtras reads each by
     * these exact strings.
     */
    public static String songListKey = "songlist";
    public static String userPlaylistKey = "userplaylist";
    public static String playlistKey = "playlist";
    public static String offlineKey = "fromoffline";
    public static String albumKey = "album";
    public static String fromRecommendedKey = "fromrecomlist";
    public static String otherAlbumKey = "otheralbum";
    public static String otherAlbumSizeKey = "otheralbumsize";
    public static String bestCategoryTitleKey = "best_category_title";
    public static String bestCategoryColorKey = "best_category_color";
    public static String bestPlaylistIdKey = "best_playlist_id";
    /**
     * All albums of the album's performer except the one on screen, refilled by
     * loadAlbumsFromPerformer.
     */
    public List<Album> albumList = new ArrayList<>();
    public int imageType;
    public PlayList playList;
    public Album album;
    public ImageView largeImage;
    public RecyclerView recyclerView;
    /**
     * A boxed Boolean that the click listener negates and unboxes, so it must be set before the
     * first click; onCreate and onResume set it from the player's shuffle mode.
     */
    public Boolean shuffleOn;
    public LinearLayout shuffleButton;
    public LinearLayout playAllButton;
    public RelativeLayout playButtonSection;
    public ImageView playButtonImage;
    public ImageView shuffleImage;
    public TextView countText;
    public PlayerManager playerManager;
    /**
     * Content type from the intent; 0 when the extra is missing, which matches no branch in
     * readIntentExtras.
     */
    public int contentType;
    /**
     * playlistId identifies the list to the player, the offline store and the server; for albums
     * it holds the album id, and for type 8 it holds a non-numeric name.
     */
    public String playlistId = "0", listName = "";
    public ImageView moreButton;
    public CardView performerCard;
    public TextView performerNameText;
    public ImageView performerImage;
    /**
     * Boxed flag for whether this list is the one the player is playing. Every content-type branch
     * of readIntentExtras assigns it, and onCreate unboxes it in setPlayButton(playing), so a type
     * outside those branches leaves it null.
     */
    public Boolean playing;
    /**
     * Offset passed to AlbumDetailAdapter; nothing here changes it from 0.
     */
    public int albumOffset = 0;
    /**
     * The list the adapter currently shows. Search, sort and server reloads replace it, and sort
     * and shuffle reorder it in place.
     */
    public List<Song> songs;
    /**
     * At construction songs is still null, so this starts as null; setOriginalSongs gives it the
     * real list after readIntentExtras.
     */
    public List<Song> originalSongs = songs;
    public SearchComponent searchComponent;
    public SongListAdapter songListAdapter;
    public SongListAdapter songAdapterE;
    public ImageView headerBackground;
    /**
     * At most the first ten entries of albumList. The same list object is passed to
     * AlbumDetailAdapter, and loadAlbumsFromPerformer clears and refills it.
     */
    public ArrayList<Album> albumsShown = new ArrayList<>();
    public String searchQuery = null;
    public CountDownTimer countDownTimer;
    /**
     * The adapter most recently installed. The refresh receiver refreshes it and onResume
     * registers it with PlayerManager again.
     */
    public Refreshable songAdapter;
    public List<PlayList> playLists = new ArrayList<>();
    /**
     * Result of the last duplicate check in addSongToList: true when the song was already in the
     * playlist.
     */
    public Boolean songAdded = false;
    public List<Object> pendingItems = new ArrayList<>();
    /**
     * True while a similar-songs request is in flight; the adapter's onFinished callback acts only
     * when it is false.
     */
    public boolean similarLoading = false;

    /**
     * Cancelled in onDestroy; no task is scheduled on it in this class.
     */
    public Timer timer = new Timer();
    /**
     * Position of the next song whose album art the slideshow shows; it wraps using the song
     * count.
     */
    public int imageIndex = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, the main thread.
     */
    public Handler handler = new Handler();
    public TextView descriptionText;

    /**
     * Runs after the server accepts a song added to the playlist; it shows a confirmation bottom
     * sheet for about two seconds. Failures are ignored, so the user sees nothing when the add
     * fails.
     */
    public ResultListener addToPlaylistCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {

            bottomSheet = new BottomSheetDialog(baseActivity);
            View view = getLayoutInflater().inflate(R.layout.layout_custom_list_add_dialog, null);
            bottomSheet.setContentView(view);
            bottomSheet.setCancelable(true);
            bottomSheet.setCanceledOnTouchOutside(true);

            // Dismissing the sheet by hand or by timer cancels the countdown, so a later tick
            // cannot show the sheet again after the user closed it.
            final DialogInterface.OnDismissListener dismissAction = (dialog) -> {
                dismissPendingDialogs();
            };

            bottomSheet.setOnDismissListener(dismissAction);

            TextView textView = bottomSheet.findViewById(R.id.tvAddSongSuccessInfo);
            textView.setText("Çalma Listenize Başarıyla Eklendi");

            // The sheet was just created and not shown, so this branch runs. CountDownTimer calls
            // onTick when it starts and then once a second, and each tick calls show again;
            // onFinish after 2000 ms dismisses it.
            if (!bottomSheet.isShowing()) {
                countDownTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        bottomSheet.show();
                    }

                    @Override
                    public void onFinish() {
                        bottomSheet.dismiss();
                    }
                }.start();
                bottomSheet.setOnDismissListener(dismissAction);
            } else {
                bottomSheet.setOnDismissListener(dismissAction);
            }
        }

        @Override
        public void fail(JsonObject errorResult, int statusCode) {
        }
    };

    /**
     * Handles the similar-songs response that shufflePlaySongs requests. The adapter shows the
     * suggestions, and its callback reports each song the user adds and when the suggestions are
     * finished.
     */
    public ResultListener similarSongsCallback = new ResultListener() {
        @Override
        public void success(JsonObject result) {
            similarLoading = false;

            // A null song list from the response is replaced by an empty list below, so the
            // adapter still receives a non-null list and can finish loading.
            SimilarSongs result2 = new SimilarSongs(result);
            List<Song> songList = result2.getSongList();

            if (songListAdapter != null) {
                // Güvenlik için null kontrolü
                List<Song> finalSongs = (songList != null) ? songList : new ArrayList<>();
                songListAdapter.showSimilarSongs(finalSongs, new SongListAdapter.Callback() {
                    @Override
                    public void onSongAdded(Song song) {
                        // addSongToList returns true only when the song was not already in
                        // playList and the add request was sent; only then is the song appended
                        // locally and the count and collage updated.
                        if (addSongToList(song, playList)) {
                            songs.add(song);
                            // The new song is appended at the end, so the inserted position is
                            // size minus one; e.g. with 12 songs after the add it is 11.
                            songListAdapter.notifyItemInserted(songs.size() - 1);
                            countText.setText(buildSongSummary(songs));
                            updateMiniImages();
                        }
                    }

                    @Override
                    public void onFinished() {
                        // When no request is pending, the adapter ends its loading state and
                        // shufflePlaySongs asks for another batch, which sets similarLoading to
                        // true again.
                        if (!similarLoading) {
                            songListAdapter.finishLoading();
                            shufflePlaySongs();
                        }
                    }
                });
            }
        }

        @Override
        public void fail(JsonObject errorResult, int statusCode) {
            similarLoading = false;
        }
    };

    /**
     * Cycles largeImage through the album art of each song in turn, every 5000 ms. It stops
     * re-posting when songs is null or empty or when loading throws, because postDelayed comes
     * after the load.
     */
    public Runnable slideshowRunnable = new Runnable() {
        public void run() {
            if (songs != null && songs.size() != 0) {
                try {
                    Image image = songs.get(imageIndex).getAlbum().getImage();
                    // Advance with wrap-around; with 3 songs the index goes 0, 1, 2, 0.
                    imageIndex = (imageIndex + 1) % songs.size();
                    Glide.with(baseActivity).load(image.getPathLarge()).into(largeImage);
                    handler.postDelayed(this, 5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * One listener shared by the play-all button, the shuffle button and the performer name; it
     * branches on the clicked view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_play_all) {
                playAll(shuffleOn);
            } else if (id == R.id.shuffle_button) {
                // Only flips the local flag and starts the animation; the player queue is
                // reordered and the mode saved when the animation ends.
                shuffleOn = !shuffleOn;
                animateShuffle(shuffleOn);
            } else if (id == R.id.tv_performer_name) {

                // When online, performer details are fetched through PerformerInfo; when offline
                // or isPremium, the stored performer opens directly. Online with isPremium set,
                // both paths run.
                if (online) {
                    PerformerInfo.getPerformerInfo(baseActivity, album.getPerformer().getId(), null, album.getPerformer().getRecomId());
                }

                if (!online || isPremium) {
                    if (OfflineManager.getInstance(baseActivity).getBannerPerformer(album.getPerformer().getId()) != null) {
                        Intent intent = new Intent(baseActivity, PerformerActivity.class);
                        intent.putExtra("performer", OfflineManager.getInstance(baseActivity).getBannerPerformer(album.getPerformer().getId()));
                        intent.putExtra("performerID", album.getPerformer().getId());
                        baseActivity.startActivity(intent);
                    } else {
                        // No stored performer is available, so checkConnection shows its
                        // no-connection message.
                        checkConnection(true);
                    }
                }
            }
        }
    };

    /**
     * Registered in onStart and removed in onStop, so offline refresh broadcasts reach only a
     * visible screen.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (songAdapter != null) {
                songAdapter.refresh();
            }
        }
    };

    /**
     * offlineSwitch is static, so this acts on the switch of the most recently created or resumed
     * list screen.
     */
    public final BroadcastReceiver offlineAcceptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            offlineSwitch.setChecked(true);
            offlineSwitch.setSelected(true);
            offlineSwitch.setText("Çevrimdışından Çıkar");
        }
    };

    /**
     * Removes the first song whose id matches the broadcast id. It then installs a plain
     * SongListAdapter over songs whether or not a song matched. Registered in onCreate and removed
     * in onDestroy, so it also runs while this screen is in the background.
     */
    public BroadcastReceiver deleteSongReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String deletedSong = intent.getStringExtra("deletedSong");
            if (!deletedSong.isEmpty()) {
                for (int i = 0; i < songs.size(); i++) {
                    Song song = songs.get(i);
                    if (song.getId().equals(deletedSong)) {
                        songs.remove(i);
                        break;
                    }
                }
            }
            songListAdapter = new SongListAdapter(baseActivity, songs, playlistId, listName, searchQuery);
            recyclerView.setAdapter(songListAdapter);
            songAdapter = songListAdapter;
        }

    };

    /**
     * Acts only when the user excludes explicit content, a session is active and the "banMessage"
     * extra equals "true" ignoring case. It reinstalls the adapters and ends with songAdapterE
     * installed and refreshed; the loop repeats this once per song, and the final state is the
     * same as after one pass.
     */
    public BroadcastReceiver banReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SessionManager sessionManager = SessionManager.getInstance(baseActivity);
            boolean banSong = Login.getInstance().getUserInfo().isExcludeExplicitContent();
            if (banSong && sessionManager.isSessionActive() && intent.getStringExtra("banMessage").equalsIgnoreCase("true")) {
                for (int i = 0; i < songs.size(); i++) {
                    songListAdapter = new SongListAdapter(baseActivity, songs, playlistId, listName, searchQuery);
                    recyclerView.setAdapter(songListAdapter);
                    songAdapter = songListAdapter;
                    songAdapterE = new SongListAdapter(baseActivity, songs, playlistId, listName, searchQuery);
                    recyclerView.setAdapter(songAdapterE);
                    songAdapter = songAdapterE;
                    songAdapterE.refresh();
                }
            }
        }
    };


    /**
     * Recomputes the header summary and the count line from songs after a list-changed broadcast,
     * and rebuilds the adapter between them.
     */
    public BroadcastReceiver updateListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSongSummary(songs, true);
            refreshAdapter();
            countText.setText(buildSongSummary(songs));
        }
    };

    /**
     * Waits 500 ms and then reloads this playlist from the server, so songs reflect the added
     * song. The Handler is created on the receiver's thread.
     */
    public BroadcastReceiver addSongReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadPlaylist(baseActivity, playlistId);
                }
            }, 500);
        }
    };


    public SongListActivity() {
        super();
    }

    /**
     * Defers to the interface's default handling; the same holds for the other search callbacks
     * that call SearchListener2.super.
     */
    @Override
    public void onFocusChanged(String s, Boolean aBoolean) {
        SearchListener2.super.onFocusChanged(s, aBoolean);
    }

    /**
     * After the popup menu closes, an album refetches its favorite status, with errors ignored,
     * and the type 6 list reloads its songs from the server.
     */
    @Override
    public void onMenuDismissed() {
        if (contentType == 3) {
            try {
                favoriteComponent.setAlbum(album);
                favoriteComponent.fetchFavoriteStatus();
            } catch (Exception e) {
            }
        } else {
            if (contentType == 6) {
                loadFavorites();
            }
        }
    }

    /**
     * Both branches do the same thing: for albums the new state is stored on album, whether the
     * user toggled it or a status fetch did. Other content types ignore the change.
     */
    @Override
    public void onToggled(boolean isFavorite, boolean triggeredByUser) {
        if (triggeredByUser) {


            if (contentType == 3) {
                album.setFavorite(isFavorite);
            }
        } else {
            if (contentType == 3) {
                album.setFavorite(isFavorite);
            }
        }

    }

    /**
     * Only when this list is already marked as playing does the button follow the player's actual
     * state; playing must not be null here.
     */
    @Override
    public void onLoading() {
        if (playing) {
            setPlayButton(PlayerManager.getInstance(baseActivity).isPlaying());
        }
    }

    /**
     * Applies edited list data only when listId matches this screen's playlistId, so other open
     * list screens ignore edits to other lists. It replaces songs, rebuilds the adapter and
     * updates the header and both titles. Any exception is swallowed, leaving the screen partly
     * updated.
     */
    public void updateListData(EditedListDatas newData, String listId) {
        try {
            if (playlistId.equals(listId)) {
                List<Song> sourceSongs = newData.getSongList();
                songs = sourceSongs;

                refreshAdapter();

                showSongSummary(sourceSongs, true);

                listName = newData.getListName();
                titleText.setText(listName);
                toolbarTitle.setText(listName != null ? listName : "");
                newData.getImage();
            }
        } catch (Exception e) {
        }
    }

    public static void onFavoriteLoaded(boolean isFavorite) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Reads contentType and the matching content from the intent extras and sets songs,
     * playlistId, listName and playing. It needs extras to be present. onCreate finds moreButton
     * and addSongLayout before calling this, because some branches use those views.
     */
    public int readIntentExtras() {
        Intent g = getIntent();
        Bundle result = g.getExtras();
        contentType = result.getInt("content_type", 0);
        imageType = result.getInt("image_type", 0);


        // The search query passed to the adapters comes from the extra stored under offlineKey.
        searchQuery = result.getString(offlineKey);
        fromRecommended = result.getBoolean(fromRecommendedKey, false);
        if (contentType == 1) {
            playList = result.getParcelable(userPlaylistKey);
            isUserPlaylist = true;
            playlistId = playList.getId();
            listName = playList.getName();
            songs = playList.getSongList();
            helper.setPlaybackEnabled(true);
            // The song stored by the helper as JSON is parsed to see whether this playlist is the
            // one now playing; playing becomes true only when its playlist id matches and the
            // player is playing.
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getPlayListId() != null && currentSong.getPlayListId().equals(playlistId) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
            addSongLayout.setOnClickListener(v -> {
                Intent intent = new Intent(baseActivity, LibraryAddSongActivity.class);
                intent.putExtra("isfinish", true);
                intent.putExtra("PLAY_LIST_ID", playlistId);
                intent.putExtra("PLAY_LIST", playList);
                startActivity(intent);
                // Opens the add-song screen for this playlist and closes this one.
                finish();
            });
        } else if (contentType == 2) {
            playList = result.getParcelable(playlistKey);
            System.out.println("playList.getId()" + playList.getId());
            playlistId = playList.getId();
            listName = playList.getName();
            songs = playList.getSongList();
            helper.setPlaybackEnabled(true);
            if (fromRecommended) {
                moreButton.setVisibility(View.GONE);
            }
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getPlayListId() != null && currentSong.getPlayListId().equals(playlistId) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
        } else if (contentType == 4) {
            playList = result.getParcelable(playlistKey);
            playing = false;

        } else if (contentType == 5) {

            playList = result.getParcelable(playlistKey);
            // The category extras replace the parcel's name and id, so the header, the player
            // queue id and the offline lookup all use the category values.
            title = result.getString(bestCategoryTitleKey);
            bestCategoryColor = result.getInt(bestCategoryColorKey);
            albumId = result.getInt(bestPlaylistIdKey);
            playList.setName(title);
            playList.setId(String.valueOf(albumId));
            playlistId = playList.getId();
            listName = playList.getName();
            songs = playList.getSongList();
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getPlayListId() != null && currentSong.getPlayListId().equals(playlistId) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
        } else if (contentType == 6) {

            // Types 6 and 7 carry a plain song list and an id under "playlistid"; listName stays
            // "" unless set elsewhere.
            songs = result.getParcelableArrayList(songListKey);
            playlistId = result.getString("playlistid");
            title = result.getString(bestCategoryTitleKey);
            bestCategoryColor = result.getInt(bestCategoryColorKey);
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getPlayListId() != null && currentSong.getPlayListId().equals(playlistId) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
        } else if (contentType == 7) {

            songs = result.getParcelableArrayList(songListKey);
            playlistId = result.getString("playlistid");
            title = result.getString(bestCategoryTitleKey);
            bestCategoryColor = result.getInt(bestCategoryColorKey);
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getPlayListId() != null && currentSong.getPlayListId().equals(playlistId) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
        } else if (contentType == 3) {
            // For albums, playlistId holds the album id, and the playing check compares album ids
            // instead of playlist ids.
            album = result.getParcelable(albumKey);
            playlistId = album.getId();
            listName = album.getName();
            songs = result.getParcelableArrayList(songListKey);
            // getParcelableArrayList returns an ArrayList, so the cast succeeds whenever the extra
            // is present.
            album.setSongList((ArrayList<Song>) songs);
            helper.setPlaybackEnabled(true);
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getAlbum() != null && currentSong.getAlbum().getId() != null && currentSong.getAlbum().getId().equals(album.getId()) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
        } else if (contentType == 8) {
            album = result.getParcelable(albumKey);
            if (album != null) {

                // The id is built from the album name, e.g. album name "X" gives "X-radio". When
                // album is null, songs stays null and the id becomes "0-radio"... no: it stays
                // "0".
                playlistId = album.getName() + "-radio";
                listName = album.getName();
                songs = result.getParcelableArrayList(songListKey);
                album.setSongList((ArrayList<Song>) songs);
            }
            helper.setPlaybackEnabled(true);
            Song currentSong = new Gson().fromJson(helper.getSongJson(), Song.class);
            playing = false;
            if (currentSong != null && currentSong.getPlayListId() != null && currentSong.getPlayListId().equals(playlistId) && PlayerManager.getInstance(baseActivity).isPlaying()) {
                playing = true;
            }
            moreButton.setVisibility(View.GONE);
        }
        return contentType;
    }


    /**
     * Plays this list after a short press animation; all the logic runs in onAnimationEnd, about
     * 100 ms after the tap.
     */
    public void playAll(boolean shuffle) {

        final AnimatorSet shuffleAnimation = createScaleAnimation(playAllButton);
        shuffleAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Albums are queued with id "0" instead of the album id.
                String queueId = playlistId;
                if (contentType == 3) {
                    queueId = "0";
                }


                // When this list is marked as playing, a tap pauses the player if it is playing,
                // resumes it if it is paused, and otherwise starts the list again.
                if (playing) {

                    if (playerManager.isPlaying()) {
                        playerManager.togglePlayback();
                    } else {
                        if (playerManager.paused) {
                            playerManager.onPlayButton();
                            playing = true;
                        } else {
                            // Offline mode or no network: only songs ready offline are queued.
                            // E.g. with 10 songs of which 3 are ready, a queue of 3 starts,
                            // shuffled here first when shuffle is on.
                            if (SessionManager.getInstance(SongListActivity.this).isOfflineMode() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
                                List<Song> songList = new ArrayList<Song>();
                                for (Song song : songs) {
                                    if (OfflineStatusManager.getInstance(SongListActivity.this).isSongOfflineReady(song.getId())) {
                                        songList.add(song);
                                    }
                                }
                                if (songList.size() > 0) {

                                    if (shuffle) {
                                        Collections.shuffle(songList);
                                    }
                                    playerManager.playListKeepMode(songList, queueId, listName, "");

                                    playing = true;
                                } else {

                                    // None of the songs are playable offline, so the no-connection
                                    // message is shown and the list is marked as not playing.
                                    checkConnection(true);

                                    playing = false;
                                }

                            } else {
                                // Online with shuffle uses playNewList; without shuffle,
                                // playListKeepMode.
                                if (shuffle) {
                                    playerManager.playNewList(songs, queueId, listName, "");
                                } else {
                                    playerManager.playListKeepMode(songs, queueId, listName, "");
                                }
                            }
                        }
                    }

                } else {
                    // This list was not playing, so it starts from scratch with the same shuffle
                    // rule as above.
                    playing = true;
                    if (shuffle) {
                        playerManager.playNewList(songs, queueId, listName, "");
                    } else {
                        playerManager.playListKeepMode(songs, queueId, listName, "");
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        shuffleAnimation.start();
    }

    /**
     * Collects the performer's albums except the one on screen. It shows at most the first 10
     * (indices 0 to 9) but passes the full count, so the adapter knows how many more there are.
     * albumList and albumsShown are fields and are cleared before each refill.
     */
    public final void loadAlbumsFromPerformer() {

        ApiRequest request = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject data) {
                PerformerInfo performerInfo = new PerformerInfo(data);
                if (performerInfo.getPerformer() != null) {
                    Performer performer = performerInfo.getPerformer();
                    if (performer.getAlbumList() != null) {
                        albumList.clear();
                        albumsShown.clear();
                        for (int i = 0; i < performer.getAlbumList().size(); i++) {
                            Album album = performer.getAlbumList().get(i);
                            // The album on screen is excluded by comparing ids, so albumList holds
                            // only the performer's other albums.
                            if (!SongListActivity.this.album.getId().equals(album.getId()))
                                albumList.add(album);
                        }
                        for (int i = 0; i < albumList.size(); i++) {
                            albumsShown.add(albumList.get(i));
                            // Stop after index 9, so at most ten albums are shown.
                            if (i == 9) {
                                break;
                            }
                        }
                        albumAdapter.setOtherAlbums(albumsShown, albumList.size());
                    }
                }
                // The performer info is cached for offline use, updating the stored entry when one
                // exists and saving a new one otherwise.
                if (performerInfo.getPerformer() != null) {
                    if (OfflineManager.getInstance(baseActivity).getOtherAlbum(SongListActivity.this.album.getPerformer().getId()) != null)
                        OfflineManager.getInstance(baseActivity).updateOtherAlbum(performerInfo);
                    else
                        OfflineManager.getInstance(baseActivity).saveOtherAlbum(performerInfo);
                }
            }

            @Override
            public void fail(JsonObject data, int statusCode) {

            }
        });

        JsonObject requestBody = RequestBodies.performerRequest(album.getPerformer().getId());
        // The request runs without a progress dialog because it fills a secondary section in the
        // background.
        request.setShowDialog(false);
        request.request(requestBody, ApiEndpoints.performerDetail);
    }

    /**
     * The adapter reports a data change, and the playlist editor opens after the playlist is
     * fetched again from the server.
     */
    @Override
    public void onDataChanged() {
        openPlaylistEditor(baseActivity, playlistId);
    }


    /**
     * Builds a press effect: the view shrinks to 90% in 50 ms, then grows back in 50 ms. The
     * returned set plays the grow step after the shrink set, so starting it runs both, and its end
     * listener fires after about 100 ms.
     */
    public final AnimatorSet createScaleAnimation(View v) {

        ObjectAnimator animation1ScaleXDown = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.9f);
        ObjectAnimator animation1ScaleYDown = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.9f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animation1ScaleXDown).with(animation1ScaleYDown);
        animSet.setDuration(50);

        ObjectAnimator animation2ScaleXDown = ObjectAnimator.ofFloat(v, "scaleX", 0.9f, 1f);
        ObjectAnimator animation2ScaleYDown = ObjectAnimator.ofFloat(v, "scaleY", 0.9f, 1f);

        AnimatorSet animSet2 = new AnimatorSet();
        animSet2.setDuration(50);
        animSet2.play(animation2ScaleXDown).with(animation2ScaleYDown).after(animSet);

        return animSet2;
    }


    /**
     * Setup order matters: tabs first, then the views that readIntentExtras touches, then the
     * extras, then everything that reads songs or contentType. playerManager must be set before
     * refreshAdapter, which registers the adapter with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        setupTabs();
        moreButton = findViewById(R.id.imageButtonMore);
        addSongLayout = findViewById(R.id.cl_add_song_to_list);
        addSongButton = findViewById(R.id.ll_add_song_to_list);
        // Must come before countText, setupToolbar and refreshAdapter, which all read the fields
        // it sets.
        readIntentExtras();
        roundHeaderCorners();
        searchComponent = findViewById(R.id.lyt_search_songlist);
        searchComponent.setSearchListener(this);
        searchComponent.setSongListListener(this);
        online = DeviceUtils.isNetworkAvailable(baseActivity);
        // Both flags are sampled once here and drive checkConnection and the offline switch for
        // the life of the screen.
        isPremium = helper.isOfflineMode();


        countText = findViewById(R.id.tv_count);
        // When songs is null this shows a zero count, and when it is empty the line is blank; see
        // buildSongSummary.
        countText.setText(buildSongSummary(songs));

        toolbarTitle = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        largeImage = findViewById(R.id.iv_song_list_large);
        albumCard = findViewById(R.id.card_view_iv);
        performerImage = findViewById(R.id.image_view_performer_image);
        performerCard = findViewById(R.id.card_view_performer);
        performerNameText = findViewById(R.id.tv_performer_name);
        offlineTitleText = findViewById(R.id.tv_offline_text_title);

        descriptionText = findViewById(R.id.tv_header_description);
        descriptionLayout = findViewById(R.id.layout_description);
        performerLayout = findViewById(R.id.layout_performer_detail);
        headerBackground = findViewById(R.id.iv_bg_header);
        recyclerView = findViewById(R.id.rv_song_list_items);
        playAllButton = findViewById(R.id.btn_play_all);
        playButtonImage = findViewById(R.id.play_button_image);
        playButtonSection = findViewById(R.id.play_button_section);
        shuffleButton = findViewById(R.id.shuffle_button);
        shuffleImage = findViewById(R.id.shuffle_button_image);
        appBar = findViewById(R.id.appbar);
        editListButton = findViewById(R.id.img_button_edit_my_list);
        offlineSwitch = findViewById(R.id.switchButtonOffline);
        offlineStatusText = findViewById(R.id.tv_offline_text_status);
        viewLine = findViewById(R.id.view_line);
        offlineLayout = findViewById(R.id.layout_parent_offline);
        miniImage1 = findViewById(R.id.list_mini_image_1);
        miniImage2 = findViewById(R.id.list_mini_image_2);
        miniImage3 = findViewById(R.id.list_mini_image_3);
        miniImage4 = findViewById(R.id.list_mini_image_4);
        detailHeaderLayout = findViewById(R.id.layout_list_detail_header);
        collapsingToolbar = findViewById(R.id.activity_main_collapsing);
        parentLayout = findViewById(R.id.constraint_parent_layout);
        popularTitle = findViewById(R.id.populerTitle);
        popularTitle.setTypeface(DeviceUtils.getPoppinsSemiBold(baseActivity));
        popularBackground = findViewById(R.id.populerBackground);
        popularSection = (RelativeLayout) findViewById(R.id.lytPopulerSection);
        popularBackButton = findViewById(R.id.ib_toolbar_back_populer);
        popularBackButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        favoriteComponent = findViewById(R.id.favoriteComponentItem);

        // A behavior is set explicitly so setupAppBarAnimation can read a non-null
        // AppBarLayout.Behavior from the layout params.
        CoordinatorLayout.LayoutParams barParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        barParams.setBehavior(new AppBarLayout.Behavior() {
        });
        playerManager = PlayerManager.getInstance(baseActivity);
        // Snapshots the list just read from the intent, so clearing a search restores it.
        setOriginalSongs();
        setupToolbar();

        refreshAdapter();

        loadHeaderImage();

        showMiniPlayer();
        setupHeader();
        playAllButton.setOnClickListener(clickListener);
        shuffleButton.setOnClickListener(clickListener);
        setupAppBarAnimation();

        // For albums, the favorite status is fetched at once, and any exception is rethrown as a
        // RuntimeException, stopping the screen.
        if (contentType == 3) {
            moreButton.setOnClickListener(v -> onMoreClick(v));
            searchComponent.setHint("Albümde Ara");
            favoriteComponent.setBaseActivity(baseActivity);
            favoriteComponent.setFavoriteListener(this);
            try {
                favoriteComponent.setAlbum(album);
                favoriteComponent.fetchFavoriteStatus();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (contentType == 2) {
            moreButton.setImageResource(R.drawable.icon_share);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(v -> onSharePlaylistClick(v));
            if (fromRecommended) {
                moreButton.setVisibility(View.GONE);
            }
            searchComponent.setHint("Listede Ara");
            favoriteComponent.setVisibility(View.GONE);
        } else if (contentType == 1) {
            searchComponent.setHint("Listede Ara");
            moreButton.setOnClickListener(v -> onPlaylistMoreClick(v));
            favoriteComponent.setVisibility(View.GONE);
        } else if (contentType == 8) {
            searchComponent.setHint("Listede Ara");
            favoriteComponent.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.INVISIBLE);
        }
        // These three receivers stay registered until onDestroy, unlike the refresh and
        // offline-accepted receivers, which follow onStart and onStop.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(deleteSongReceiver, new IntentFilter("com.melveren.muzik.song.deleteSongFromPlaylist"));
        setupPlaylistLayout();
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateListReceiver, new IntentFilter("com.melveren.muzik.update.mylist"));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(addSongReceiver, new IntentFilter("com.melveren.muzik.add.song.mylist"));
        // Hidden by default; setupPlayHeader, setupAlbumHeader and setupLastListenHeader show it
        // again for types 5, 6 and 7.
        popularSection.setVisibility(View.GONE);
        setupPlayHeader();
        setupAlbumHeader();
        setupLastListenHeader();
        setPlayButton(playing);
        // A player shuffle mode of 1 means shuffle is on; animateShuffle saves 1 or 0.
        if (playerManager.getShuffleMode() == 1) {
            shuffleOn = true;
            setShuffleState(true);
        } else {
            shuffleOn = false;
            setShuffleState(false);
        }
    }

    /**
     * Shares the list by name and id, with the large image path when the playlist has an image and
     * null otherwise.
     */
    private void onSharePlaylistClick(View v) {
        ShareHelper.shareList(baseActivity, listName, playlistId, playList.getImage() != null ? playList.getImage().getPathLarge() : null);
    }

    private void onPlaylistMoreClick(View v) {
        SongListPopupMenu popup = new SongListPopupMenu(baseActivity, this, playList, moreButton, this);
        popup.showPopup();
    }

    private void onMoreClick(View v) {
        SongListPopupMenu popup = new SongListPopupMenu(baseActivity, this, moreButton, album, offlineSwitch, this);
        popup.showPopup();
    }

    /**
     * Does nothing when there is no login instance; otherwise sends the delete request and leaves
     * the follow-up to DeletePlaylistCallback.
     */
    public final void deletePlaylist(PlayList list) {
        if (Login.getInstance() == null) {
            return;
        }
        DeletePlaylistCallback callback = new DeletePlaylistCallback(list);
        ApiRequest request = new ApiRequest(baseActivity, callback);
        JsonObject deletePlaylistReq = RequestBodies.playlistDeleteRequest(list.getId());
        request.request(deletePlaylistReq, ApiEndpoints.playlistsDelete);
    }

    /**
     * On a successful delete, it broadcasts a list update so other screens reload, closes this
     * screen and shows a toast. Failures are ignored.
     */
    public class DeletePlaylistCallback implements ResultListener {

        public PlayList playList;

        public DeletePlaylistCallback(PlayList playList) {
            this.playList = playList;
        }

        @Override
        public void success(JsonObject result) {
            Intent intent = new Intent("com.melveren.muzik.update.mylist");
            LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(intent);
            finish();
            ToastHelper.getInstance(baseActivity).showResourceToast(R.string.list_deleted_msg);
        }

        @Override
        public void fail(JsonObject errorResult, int statusCode) {

        }
    }

    /**
     * Asks for confirmation first; the Handler is passed as the yes callback, and its
     * handleMessage deletes the playlist. The Handler binds to the calling thread's looper.
     */
    public void confirmDeletePlaylist(PlayList playList) {
        Handler confirmDelete = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                deletePlaylist(playList);
            }
        };
        String content = baseActivity.getString(R.string.list_delete);
        String yesString = baseActivity.getString(R.string.yes);
        String no = baseActivity.getString(R.string.no);
        DialogHelper.showDialogWithCallbacks(baseActivity, content, true, yesString, confirmDelete, no, null, true, null);
    }

    /**
     * Starts the header partly collapsed and then drives header fading and scaling from the app
     * bar offset. The offset animates over 10 ms from 0 to -(screen share) plus twice a 24 dp
     * margin. E.g. a 2400 px tall display at density 3 gives getScreenHeight 480 and a margin of
     * 72, so the target is -480 + 144 = -336.
     */
    public void setupAppBarAnimation() {
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt();
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(animator -> onAppBarOffsetAnimated(behavior, animator));
            // 24 dp becomes pixels for this density. At density 3 that is 72 px.
            int bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, getResources().getDisplayMetrics()));
            valueAnimator.setIntValues(0, -getScreenHeight() + bottomMargin * 2);
            valueAnimator.setDuration(10);
            valueAnimator.start();
        }

        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) offlineLayout.getLayoutParams();
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once, after the first layout, when getTotalScrollRange is known;
                        // the listener removes itself, so the offset listener is added only once.
                        searchComponent.setVisibility(View.VISIBLE);
                        appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ConstraintLayout parentLayout = (ConstraintLayout) findViewById(R.id.parent_layout_header);
                        int maxVerticalOffset = appBar.getTotalScrollRange();

                        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateLayoutForOffset(maxVerticalOffset, parentParams, parentLayout, appBarLayout, verticalOffset));
                    }

                    private void updateLayoutForOffset(int maxVerticalOffset, LinearLayout.LayoutParams parentParams, ConstraintLayout parentLayout, AppBarLayout appBarLayout, int verticalOffset) {
                        // 1 when fully expanded and 0 when fully collapsed; e.g. a range of 600
                        // and an offset of -300 give 0.5. A range of 0 gives NaN, which the
                        // album-card check below guards against.
                        float offsetAlpha = (maxVerticalOffset + verticalOffset) * 1.0f / maxVerticalOffset;
                        offlineLayout.setLayoutParams(parentParams);
                        // The gap between 0.2 and 0.3 keeps the toolbar title from flickering when
                        // the offset hovers near one threshold.
                        if (offsetAlpha <= 0.2 && toolbarTitle.getVisibility() == View.INVISIBLE)
                            toolbarTitle.setVisibility(View.VISIBLE);
                        else if (offsetAlpha >= 0.3 && toolbarTitle.getVisibility() == View.VISIBLE)
                            toolbarTitle.setVisibility(View.INVISIBLE);

                        // The divisor uses integer division; e.g. an offset of -300 gives 3000 /
                        // 100 = 30, so an alpha of 0.5 becomes about 0.017.
                        searchComponent.setAlpha(offsetAlpha / (-verticalOffset * 10 / 100));

                        // Only when scrolled at least getScreenHeight() pixels is the offline
                        // layout's top margin recomputed; the params object is applied on every
                        // offset change.
                        if (verticalOffset <= -getScreenHeight()) {
                            float dimension = -getScreenHeight() - (0 - offsetAlpha) * getScreenHeight();
                            int topMargin = (int) ((float) (getScreenHeight() / 2) + dimension);
                            parentParams.setMargins(parentParams.leftMargin, topMargin, parentParams.rightMargin, parentParams.bottomMargin);
                        }
                        editListButton.setAlpha(offsetAlpha);
                        parentLayout.setAlpha(offsetAlpha);

                        // The shuffle button stays more opaque than the rest, e.g. 0.5 becomes
                        // 0.789, capped at 1, and it is removed from layout at 0.1 or below.
                        float buttonAlpha = offsetAlpha + 0.289f;
                        if (buttonAlpha > 1.0f) {
                            shuffleButton.setAlpha(1.0f);
                        } else {
                            shuffleButton.setAlpha(buttonAlpha);
                        }

                        if (offsetAlpha <= 0.1F)
                            shuffleButton.setVisibility(View.GONE);
                        else
                            shuffleButton.setVisibility(View.VISIBLE);

                        // Below 0.66 the album card scales and fades to 0.34 plus the alpha, e.g.
                        // 0.5 gives 0.84; from 0.66 upward it stays at full size.
                        if (!Float.isNaN(offsetAlpha) && offsetAlpha >= 0.0F) {
                            float ratio = 0.34F + offsetAlpha;
                            if (offsetAlpha >= 0.66) {
                                albumCard.setScaleX(1.0F);
                                albumCard.setScaleY(1.0F);
                                albumCard.setAlpha(1.0F);
                            } else {
                                albumCard.setScaleX(ratio);
                                albumCard.setScaleY(ratio);
                                albumCard.setAlpha(ratio);
                            }
                        }
                    }
                });
    }

    /**
     * Each animated value becomes the app bar's top offset, and requestLayout makes the new offset
     * visible during the 10 ms animation.
     */
    private void onAppBarOffsetAnimated(AppBarLayout.Behavior behavior, ValueAnimator animator) {
        behavior.setTopAndBottomOffset((Integer) animator.getAnimatedValue());
        appBar.requestLayout();
    }

    /**
     * The adapter reports that playback loaded, so this list counts as playing from here on.
     */
    @Override
    public void onLoaded() {
        if (!playing) {
            playing = true;
        }
    }

    /**
     * An adapter error leads to the delete-playlist confirmation for this playlist.
     */
    @Override
    public void onError() {
        confirmDeletePlaylist(playList);
    }

    /**
     * Walks the playlist from last song to first, handing each to enqueueNext, and starts the
     * first song with queue id "0" when nothing is current. It does nothing when there is no
     * playlist or song list.
     */
    @Override
    public void onComplete() {
        if (playList != null && playList.getSongList() != null) {
            PlayerManager playerManager = PlayerManager.getInstance(baseActivity);
            for (int i = playList.getSongList().size() - 1; i >= 0; i--) {
                Song song = playList.getSongList().get(i);
                playerManager.enqueueNext(song);
            }

            if (playerManager.currentSong == null) {
                playerManager.playSong(playList.getSongList().get(0), "0", "");
            }
        }
    }


    public static void dismissSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Adds four tabs at positions 0 to 3: home, search, explore, library; tab4 is added before
     * tab3, so the variable names do not match positions. The tab to select is the index
     * ActivityStack returns when registering this activity. The listener is attached after that
     * selection, so the initial select does not trigger selectTab.
     */
    public void setupTabs() {

        tabLayout = findViewById(R.id.tab_layout);

        TabLayout.Tab tab1 = createTab(R.drawable.tab_homepage, getString(R.string.homepage));
        tabLayout.addTab(tab1, true);

        TabLayout.Tab tab2 = createTab(R.drawable.tab_search, getString(R.string.search));
        tabLayout.addTab(tab2);

        TabLayout.Tab tab4 = createTab(R.drawable.tab_explore, getString(R.string.explore));
        tabLayout.addTab(tab4);

        TabLayout.Tab tab3 = createTab(R.drawable.tab_my_library, getString(R.string.library));
        tabLayout.addTab(tab3);

        tabLayout.getTabAt(ActivityStack.getInstance(baseActivity).addActivity(baseActivity)).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }
        });
    }


    /**
     * Each tab position finishes the stacked activities with that position as the result;
     * positions outside 0 to 3 do nothing.
     */
    public final void selectTab(int position) {

        switch (position) {
            case 0: {
                ActivityStack.getInstance(baseActivity).finishAllWithResult(0);
                break;
            }
            case 1: {
                ActivityStack.getInstance(baseActivity).finishAllWithResult(1);
                break;
            }
            case 2: {
                ActivityStack.getInstance(baseActivity).finishAllWithResult(2);
                break;
            }
            case 3: {
                ActivityStack.getInstance(baseActivity).finishAllWithResult(3);
                break;
            }

        }
    }

    public final TabLayout.Tab createTab(int iconResource, String title) {

        TabLayout.Tab tab = tabLayout.newTab();
        TabItemBinding tabItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_layout_item, null, false);

        tabItemBinding.iconView.setImageResource(iconResource);
        tabItemBinding.labelText.setText(title);

        // Only a tab titled with the stage string gets the special text colors; on API 23 and
        // later the themed overload of getColorStateList is used.
        if (title.equals(getString(R.string.stage))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tabItemBinding.labelText.setTextColor(getResources().getColorStateList(R.color.stage_tab_color, getTheme()));

            } else {
                tabItemBinding.labelText.setTextColor(getResources().getColorStateList(R.color.stage_tab_color));
            }
        }

        tab.setCustomView(tabItemBinding.getRoot());

        return tab;
    }


    /**
     * Fills the large header image and the four-image collage according to the content type.
     * setMiniImagesVisibility touches only as many slots as there are songs, up to four, so the
     * GONE calls here hide the remaining slots too.
     */
    public void loadHeaderImage() {
        Image image = null;
        // User playlists show the collage on a plain background color instead of a single cover.
        if (contentType == 1) {
            image = playList.getImage();
            if (contentType == 3) {

                Glide.with(baseActivity).load(image.getPathLarge()).into(largeImage);

            } else if (imageType == 8) {
                largeImage.setBackgroundColor(getResources().getColor(R.color.list_image_view_background));

            } else {
                largeImage.setBackgroundColor(getResources().getColor(R.color.list_image_view_background));
            }
            setMiniImagesVisibility(true);
            updateMiniImages();
        } else if (contentType == 3) {
            setMiniImagesVisibility(false);
            image = album.getImage();
            Glide.with(baseActivity).load(image.getPathLarge()).into(largeImage);
            miniImage1.setVisibility(View.GONE);
            miniImage2.setVisibility(View.GONE);
            miniImage3.setVisibility(View.GONE);
            miniImage4.setVisibility(View.GONE);
        } else if (contentType == 2) {
            setMiniImagesVisibility(false);
            image = playList.getImage();
            // A playlist without an image keeps the layout's default header and collage state.
            if (image != null) {
                Glide.with(baseActivity).load(image.getPathLarge()).into(largeImage);
                miniImage1.setVisibility(View.GONE);
                miniImage2.setVisibility(View.GONE);
                miniImage3.setVisibility(View.GONE);
                miniImage4.setVisibility(View.GONE);
            }

        } else if (contentType == 6) {
            setMiniImagesVisibility(false);
            miniImage1.setVisibility(View.GONE);
            miniImage2.setVisibility(View.GONE);
            miniImage3.setVisibility(View.GONE);
            miniImage4.setVisibility(View.GONE);

        } else if (contentType == 7) {
            setMiniImagesVisibility(false);
            miniImage1.setVisibility(View.GONE);
            miniImage2.setVisibility(View.GONE);
            miniImage3.setVisibility(View.GONE);
            miniImage4.setVisibility(View.GONE);

        } else if (contentType == 8) {
            setMiniImagesVisibility(false);
            // Type 8 falls back to a bundled drawable when the album or its image is missing.
            image = album != null ? album.getImage() : null;
            if (image != null) {
                Glide.with(baseActivity).load(image.getPathLarge()).into(largeImage);
            } else {
                largeImage.setImageResource(R.drawable.no_search);
            }
            miniImage1.setVisibility(View.GONE);
            miniImage2.setVisibility(View.GONE);
            miniImage3.setVisibility(View.GONE);
            miniImage4.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both titles to listName, with an empty toolbar title when it is null; the back button
     * closes the screen.
     */
    public void setupToolbar() {
        ImageView backButton = findViewById(R.id.ib_toolbar_back);
        titleText = findViewById(R.id.tv_title);
        titleText.setText(listName);
        toolbarTitle.setText(listName != null ? listName : "");
        titleText.setTypeface(DeviceUtils.getRobotoMedium(this));
        toolbarTitle.setTypeface(DeviceUtils.getRobotoMedium(this));
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        backButton.setOnClickListener(v -> onBackPressedClick(v));
    }

    private void onBackClick(View v) {
        baseActivity.finish();

    }

    private void onBackPressedClick(View v) {
        finish();
    }

    /**
     * Shows pause when playing and play otherwise; the play icon is moved 10 px to the right and
     * the pause icon sits at 0.
     */
    public final void setPlayButton(boolean playing) {

        if (playing) {
            playButtonSection.setTranslationX(0);
            playButtonImage.setBackground(getResources().getDrawable(R.drawable.ic_media_pause));
        } else {
            playButtonSection.setTranslationX(10);
            playButtonImage.setBackground(getResources().getDrawable(R.drawable.play));
        }


    }


    /**
     * Opens the sort sheet. The check icons are looked up in this sheet, and
     * selectFilter(sortType) marks the previous choice again. Types 6 and 7 hide the two options
     * that need the server.
     */
    public final void showFilterSheet() {

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.filter_bottom_navigation_view);

        filterItem2 = sheetDialog.findViewById(R.id.iv_selected_filter_item_2);
        filterItem3 = sheetDialog.findViewById(R.id.iv_selected_filter_item_3);
        filterItem4 = sheetDialog.findViewById(R.id.iv_selected_filter_item_4);
        filterIcon5 = sheetDialog.findViewById(R.id.iv_selected_filter_item_5);
        // Runs only after the four check icons are assigned, because selectFilter reads them.
        selectFilter(sortType);

        sheetDialog.findViewById(R.id.ll_randomly_sort).setOnClickListener(view -> onShuffleSelected(sheetDialog, view));
        sheetDialog.findViewById(R.id.ll_sort_by_name).setOnClickListener(view -> onSortByNameSelected(sheetDialog, view));
        LinearLayout lastListenerLayout = sheetDialog.findViewById(R.id.ll_latest_played_songs);
        lastListenerLayout.setOnClickListener(view -> onLatestPlayedSelected(sheetDialog, view));
        LinearLayout lastAddedLayout = sheetDialog.findViewById(R.id.ll_latest_added);
        lastAddedLayout.setOnClickListener(view -> onLatestAddedSelected(sheetDialog, view));
        sheetDialog.findViewById(R.id.iv_close_bottom_nav).setOnClickListener(view -> dismissSheet(sheetDialog, view));


        boolean typeCheck = contentType == 6 || contentType == 7;

        if (typeCheck) {
            lastListenerLayout.setVisibility(View.GONE);
            lastAddedLayout.setVisibility(View.GONE);
        }

        sheetDialog.show();
    }

    /**
     * Check index 1 corresponds to server sort code 2, and index 0 in the next method to code 1;
     * the server reply replaces songs when it is not empty.
     */
    private void onLatestAddedSelected(BottomSheetDialog sheetDialog, View view) {
        selectFilter(1);
        syncSongListFromServer(2);
        sheetDialog.dismiss();
    }

    private void onLatestPlayedSelected(BottomSheetDialog sheetDialog, View view) {
        selectFilter(0);
        syncSongListFromServer(1);
        sheetDialog.dismiss();
    }

    /**
     * Sorts songs in place by name. While no search is active, songs and originalSongs are the
     * same list object, so clearing a later search keeps this order.
     */
    private void onSortByNameSelected(BottomSheetDialog sheetDialog, View view) {
        selectFilter(2);
        if (songs.size() > 0) {
            Collections.sort(songs, new SongNameComparator(this));
            refreshAdapter();
        }
        sheetDialog.dismiss();
    }

    /**
     * Shuffles in place, with the same sharing with originalSongs as sorting by name.
     */
    private void onShuffleSelected(BottomSheetDialog sheetDialog, View view) {
        selectFilter(3);
        if (songs.size() > 0) {
            Collections.shuffle(songs);
            refreshAdapter();
        }
        sheetDialog.dismiss();
    }

    /**
     * Records the sort choice and shows only its check icon. -1 is ignored; any other value must
     * be 0 to 3 and the sheet's views must be assigned, or the array access fails.
     */
    public final void selectFilter(int i) {

        if (i == -1) {
            return;
        }

        sortType = i;

        ImageView[] selectFilterViews = {filterItem2, filterItem3, filterItem4, filterIcon5};

        for (int n = 0; n < 4; n++) {
            selectFilterViews[n].setVisibility(View.INVISIBLE);
        }
        selectFilterViews[i].setVisibility(View.VISIBLE);

    }

    /**
     * After the press animation, updates the button look, shuffles or restores the player's queue,
     * and saves the mode as 1 or 0 for later screens to read.
     */
    public void animateShuffle(boolean on) {

        final AnimatorSet shuffleAnimation = createScaleAnimation(shuffleButton);
        shuffleAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                setShuffleState(on);

                if (on) {
                    playerManager.shuffleQueue();
                } else {
                    playerManager.restoreQueueOrder();
                }

                playerManager.savePlayMode(on ? 1 : 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        shuffleAnimation.start();
    }

    /**
     * Changes only the button's look; the player is not touched here.
     */
    public final void setShuffleState(boolean shuffleOn) {
        if (shuffleOn) {
            shuffleButton.setBackground(getResources().getDrawable(R.drawable.shuffle_button_background_selected));
            shuffleImage.setImageResource(R.drawable.ic_karisik_cal_selected);
        } else {
            shuffleButton.setBackground(getResources().getDrawable(R.drawable.shuffle_button_background));
            shuffleImage.setImageResource(R.drawable.ic_player_karisik_cal);
        }
    }

    /**
     * Formats seconds with Turkish unit labels, dropping the hour part when it is 0. E.g. 3725
     * gives 1 h 2 min 5 s, and 185 gives 3 min 5 s. Hours wrap at 24, so 90000 s (25 h) shows as 1
     * h 0 min 0 s.
     */
    public String formatDuration(long seconds) {
        long sec = seconds % 60;
        long min = (seconds / 60) % 60;
        long hour = (seconds / 3600) % 24;
        if (hour == 0)
            return String.format("%d dk %d sn", min, sec);
        return String.format("%d saat %d dk %d sn", hour, min, sec);
    }

    /**
     * Rebuilds the list adapter over the current songs and registers it with the player. The
     * second block runs for every content type, so songAdapterE ends up both installed and in
     * songAdapter. The earlier branches still matter for their side effects: the collage for user
     * playlists, and the performer album request for albums.
     */
    public final void refreshAdapter() {
        if (isUserPlaylist) {
            songListAdapter = new SongListAdapter(baseActivity, songs, playlistId, listName, searchQuery);
            recyclerView.setAdapter(songListAdapter);
            songListAdapter.setListener(this);
            songAdapter = songListAdapter;
            updateMiniImages();
        } else if (contentType == 3) {
            // Starts the request for the performer's other albums; its response later fills
            // albumsShown through albumAdapter.
            loadAlbumsFromPerformer();
            albumAdapter = new AlbumDetailAdapter(baseActivity, songs, "0", listName, album, searchQuery, albumsShown, albumOffset);
            albumAdapter.setListener(this);
            recyclerView.setAdapter(albumAdapter);
            songAdapter = albumAdapter;
        }

        if (contentType == 6) {

            songAdapterE = new SongListAdapter(baseActivity, songs, playlistId, listName, searchQuery, "", false, fromRecommended);
            // The type 6 list passes its content type as the selected position and also routes the
            // row menus back here, so onMenuDismissed can reload favorites.
            songAdapterE.setSelectedPosition(contentType);
            songAdapterE.setListener(this);
            songAdapterE.setMenuCallback(this);
            songAdapter = songAdapterE;

            recyclerView.setAdapter(songAdapterE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        } else {

            songAdapterE = new SongListAdapter(baseActivity, songs, playlistId, listName, searchQuery, "", false, fromRecommended);
            songAdapterE.setListener(this);
            songAdapter = songAdapterE;

            recyclerView.setAdapter(songAdapterE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        }
        // The player reports playback changes to this adapter from now on.
        playerManager.replaceListener(songAdapter);
        // Replaces the LinearLayoutManager set just above, so the RecyclerView ends up with
        // AutoMeasureLayoutManager.
        recyclerView.setLayoutManager(new AutoMeasureLayoutManager(this));
    }

    /**
     * Returns 20% of the display height in pixels, not the full height; e.g. 2400 px gives 480.
     * "window" is the window-service name.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels * 20 / 100;
    }

    /**
     * Returns false, meaning the action may go ahead, only when online and isPremium is false.
     * Otherwise it returns true and, if asked, shows a centered no-connection toast.
     */
    public final boolean checkConnection(boolean showHint) {
        if (online && !isPremium) {
            return false;
        }
        if (showHint) {
            Toast toast = Toast.makeText(baseActivity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return true;
    }

    /**
     * Fills the header texts for playlists and albums. For albums it shows " - " plus the last
     * space-separated word of the release date, e.g. "12 March 2020" gives " - 2020", and it hides
     * the performer card when the performer has no image.
     */
    public final void setupHeader() {

        if (fromRecommended) {
            offlineLayout.setVisibility(View.INVISIBLE);
        }
        if (contentType == 1) {
            favoriteComponent.setVisibility(View.GONE);
            performerLayout.setVisibility(View.GONE);
            // Passing false makes the duration come from the playlist's own total rather than from
            // the songs field.
            showSongSummary(playList.getSongList(), false);
        } else if (contentType == 2 && playList != null) {
            favoriteComponent.setVisibility(View.GONE);
            performerLayout.setVisibility(View.GONE);
            showSongSummary(playList.getSongList(), false);
        } else if (contentType == 3 && album != null) {
            loadAlbumFavorite();
            String releaseDateYear = "";
            descriptionLayout.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
            StringBuilder headerText = new StringBuilder();
            if (album.getReleaseDate() != null) {
                String[] parts = album.getReleaseDate().split(" ");
                if (parts.length > 0)
                    releaseDateYear = parts[parts.length - 1];
                headerText.append(" - ").append(releaseDateYear);
            }
            descriptionText.setText(headerText);
            if (album.getPerformer() != null) {
                performerLayout.setVisibility(View.VISIBLE);
                performerNameText.setText(album.getPerformer().getName());
                performerNameText.setOnClickListener(clickListener);
                String performerImagePath = null;
                if (album.getPerformer().getImage() != null)
                    performerImagePath = album.getPerformer().getImage().getPathLarge();
                if (performerImagePath != null) {
                    Glide.with(baseActivity).load(performerImagePath).into(performerImage);
                } else {
                    performerCard.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Asks for the album's favorite state and hands the answer to onFavoriteLoaded.
     */
    public final void loadAlbumFavorite() {
        FavoriteManager.checkAlbumFavorite(baseActivity, album, isFavorite -> onFavoriteLoaded(isFavorite));
    }

    /**
     * Rounds only the two bottom corners of the header image, with a 50 px radius.
     */
    public final void roundHeaderCorners() {

        ShapeableImageView headerView = (ShapeableImageView) findViewById(R.id.iv_bg_header);
        headerView.setShapeAppearanceModel(headerView.getShapeAppearanceModel()
                .toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, 50f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 50f)
                .build());
    }

    /**
     * Used only for type 6: shows the colored section with title, a fixed drawable and the normal
     * header, and hides the favorite, offline and more controls.
     */
    public final void setupAlbumHeader() {

        if (contentType == 6) {
            setMiniImagesVisibility(false);
            largeImage.setVisibility(View.VISIBLE);
            headerBackground.setVisibility(View.VISIBLE);
            detailHeaderLayout.setVisibility(View.VISIBLE);
            favoriteComponent.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
            popularSection.setVisibility(View.VISIBLE);
            popularTitle.setVisibility(View.GONE);
            // bestCategoryColor must be a valid color resource id, or getColor throws.
            popularBackground.setBackgroundColor(getResources().getColor(bestCategoryColor));
            titleText.setText(title);
            largeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_my_library_liked_songs));
            offlineTitleText.setVisibility(View.GONE);
            offlineSwitch.setVisibility(View.INVISIBLE);
            viewLine.setVisibility(View.GONE);
            popularBackButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * The type 7 counterpart of setupAlbumHeader, with its own drawable and the same color rule.
     */
    public final void setupLastListenHeader() {

        if (contentType == 7) {
            setMiniImagesVisibility(false);
            largeImage.setVisibility(View.VISIBLE);
            headerBackground.setVisibility(View.VISIBLE);
            detailHeaderLayout.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.VISIBLE);
            popularSection.setVisibility(View.VISIBLE);
            favoriteComponent.setVisibility(View.GONE);
            offlineTitleText.setVisibility(View.GONE);
            popularTitle.setVisibility(View.GONE);
            offlineSwitch.setVisibility(View.INVISIBLE);
            viewLine.setVisibility(View.GONE);
            popularBackground.setBackgroundColor(getResources().getColor(bestCategoryColor));
            titleText.setText(title);
            largeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_last_listen_songs));
            popularBackButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Type 5 hides the standard header and toolbar and shows only the colored title section.
     * Clearing the scroll flags stops the collapsing toolbar from scrolling.
     */
    public final void setupPlayHeader() {

        if (contentType == 5) {
            setMiniImagesVisibility(false);
            largeImage.setVisibility(View.GONE);
            headerBackground.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            favoriteComponent.setVisibility(View.GONE);
            detailHeaderLayout.setVisibility(View.GONE);
            parentLayout.setVisibility(View.GONE);
            popularSection.setVisibility(View.VISIBLE);

            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.setScrollFlags(0);
            collapsingToolbar.setLayoutParams(params);

            popularBackground.setBackgroundColor(getResources().getColor(bestCategoryColor));
            popularTitle.setText(title);
        }
    }

    /**
     * Stores the same list object, not a copy, so in-place sorting changes both.
     */
    public final void setOriginalSongs() {
        originalSongs = songs;
    }

    public final void setupPlaylistLayout() {
        if (contentType == 1) {
            addSongLayout.setVisibility(View.VISIBLE);
            addSongButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from every onResume: it sets the click handling for the static offline switch and
     * then its initial checked state from the offline store.
     */
    public void setupOfflineSwitch() {

        offlineSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, or with isPremium set, the switch is reset and the message
                // shown. When online with isPremium, the code below still runs.
                if (isPremium || !online) {
                    checkConnection(true);
                    offlineSwitch.setChecked(false);
                    offlineStatusText.setText("Kapalı");
                }

                if (online) {
                    boolean isDownloadable = false;
                    // If no song can be downloaded, the switch is disabled, an error explains why
                    // and the toggle stops here.
                    for (Song song : songs) {
                        if (song.isDownloadable()) {
                            isDownloadable = true;
                            break;
                        }
                    }

                    if (!isDownloadable) {
                        offlineSwitch.setEnabled(false);
                        offlineStatusText.setText("Kapalı");
                        offlineSwitch.setChecked(false);
                        DialogHelper.showErrorDialog(baseActivity, "İçerik haklarından dolayı bu liste indirmeye kapalıdır.");
                        refreshAdapter();
                        return;
                    }

                    // The adapter is rebuilt 500 ms later, so rows pick up the offline state after
                    // the toggle below.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        refreshAdapter();
                    }, 500);


                }


                if (online) {
                    // Playlists use toggle mode 2 and albums mode 3. The static fields point at
                    // this switch and this list, so code outside this screen can update them. Type
                    // 5 also unchecks the switch when downloads are not allowed; type 8 and others
                    // start no toggle.
                    if (contentType == 2 || contentType == 1) {
                        lastContentType = contentType;
                        OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(baseActivity, 2);
                        downloadSwitch = offlineToggleHandler.toggleSwitch = offlineSwitch;
                        downloadPlaylist = offlineToggleHandler.playList = playList;
                        offlineToggleHandler.toggleOffline();
                    } else if (contentType == 5) {
                        lastContentType = contentType;
                        OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(baseActivity, 2, new OfflineListener() {
                            @Override
                            public void onDownloadNotAllowed() {
                                offlineSwitch.setChecked(false);
                            }
                        });
                        downloadSwitch = offlineToggleHandler.toggleSwitch = offlineSwitch;
                        downloadPlaylist = offlineToggleHandler.playList = playList;
                        offlineToggleHandler.toggleOffline();
                    } else if (contentType == 3) {
                        lastContentType = contentType;
                        OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(baseActivity, 3);
                        downloadSwitch = offlineToggleHandler.toggleSwitch = offlineSwitch;
                        downloadAlbum = offlineToggleHandler.album = album;
                        offlineToggleHandler.toggleOffline();
                    }


                    if (offlineSwitch.isChecked()) {
                        offlineStatusText.setText("Açık");
                    } else {
                        offlineStatusText.setText("Kapalı");
                    }

                }
            }
        });


        // The initial state is set only for a logged-in user whose role allows offline downloads.
        if (Login.getInstance() == null) {
            return;
        }
        if (!Login.getInstance().getUserInfo().getUserRoleInfo().isCanOfflineDownload()) {
            return;
        }

        // playlistId must parse as an integer here, or parseInt throws NumberFormatException; type
        // 8 ids are not looked up.
        if (contentType == 2 || contentType == 1 || contentType == 5) {
            offlineSwitch.setSelected(OfflineManager.getInstance(baseActivity).hasPlaylist(Integer.parseInt(playlistId)));
            offlineSwitch.setChecked(OfflineManager.getInstance(baseActivity).hasPlaylist(Integer.parseInt(playlistId)));
        } else if (contentType == 3) {

            offlineSwitch.setChecked(OfflineManager.getInstance(baseActivity).hasAlbum(Integer.parseInt(playlistId)));
            offlineSwitch.setSelected(OfflineManager.getInstance(baseActivity).hasAlbum(Integer.parseInt(playlistId)));
        }
        if (offlineSwitch.isChecked()) {
            offlineStatusText.setText("Açık");
        } else {
            offlineStatusText.setText("Kapalı");
        }

    }

    /**
     * Builds the "N songs - duration" count line. Durations are added as seconds, e.g. 200 + 190 =
     * 390 gives 2 songs - 6 min 30 s. An empty list gives "", and a null list gives a zero count
     * with 0 min 0 s.
     */
    public final String buildSongSummary(List<Song> songs) {
        int playTime = 0;
        if (songs != null) {
            if (songs.size() == 0) {
                return "";
            } else {
                int songCount = songs.size();

                for (int i = 0; i < songs.size(); i++) {
                    playTime += songs.get(i).getDuration();
                }

                return songCount + " Şarkı" + " - " + formatDuration(playTime);

            }
        } else {
            return "0" + " Şarkı" + " - " + formatDuration(playTime);
        }
    }

    /**
     * With changed data and a non-empty songs field, it sums the durations in songs. Otherwise it
     * uses the list's stored total when positive, or else sums the list's songs. Outside the first
     * case currentList must not be null.
     */
    public final int getTotalDuration(PlayList currentList, Boolean isChangedDatas) {
        int playTime = 0;
        if (isChangedDatas && songs != null && songs.size() > 0) {
            for (Song song : songs) {
                playTime += song.getDuration();
            }
            return playTime;
        } else {
            if (currentList.getTotalDuration() > 0) {
                return currentList.getTotalDuration();
            } else {
                if (currentList.getSongList().size() > 0) {
                    for (Song song : currentList.getSongList()) {
                        playTime += song.getDuration();
                    }
                }
            }
        }
        return playTime;
    }

    /**
     * Edits come back with result code 37; the request code is not checked. Every other open
     * SongListActivity in activities also gets the edit, and each applies it only when its own
     * playlistId matches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 37) {
            Bundle bundle = data.getExtras();
            EditedListDatas myListDetailCallback = bundle.getParcelable("newListDatas");

            updateListData(myListDetailCallback, playlistId);

            for (Activity activity : activities) {
                if (activity instanceof SongListActivity && !activity.equals(this)) {
                    try {
                        SongListActivity songListActivity = (SongListActivity) activity;
                        songListActivity.updateListData(myListDetailCallback, playlistId);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * offlineSwitch is static, so another list screen may have taken it over; it is looked up
     * again here so it refers to this screen's switch. The shuffle state and the player listener
     * are restored for the same reason.
     */
    @Override
    public void onResume() {
        super.onResume();

        offlineSwitch = findViewById(R.id.switchButtonOffline);
        setupOfflineSwitch();
        if (PlayerManager.getInstance(baseActivity).getShuffleMode() == 1) {
            shuffleOn = true;
            setShuffleState(shuffleOn);
        } else {
            shuffleOn = false;
            setShuffleState(shuffleOn);
        }


        if (songAdapter != null) {
            PlayerManager.getInstance(baseActivity).replaceListener(songAdapter);
        }
        overridePendingTransition(0, 0);

        // For albums, the favorite status is fetched again each time the screen returns, and
        // failures are rethrown as RuntimeException.
        if (contentType == 3) {
            try {
                favoriteComponent.setAlbum(album);
                favoriteComponent.fetchFavoriteStatus();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }


    /**
     * These two receivers are active only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(refreshReceiver, new IntentFilter("com.melveren.muzik.offline.song.refresh"));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(offlineAcceptedReceiver, new IntentFilter("com.melveren.muzik.offline.song.accepted"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(offlineAcceptedReceiver);
    }

    /**
     * Removes the receivers registered in onCreate and cancels the timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateListReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(addSongReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(deleteSongReceiver);
        timer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();

        overridePendingTransition(0, 0);
    }


    @Override
    public void onActionPressed() {
        showFilterSheet();
    }

    @Override
    public void setActiveState(String newText, Boolean searchFocus) {
        SearchListener2.super.setActiveState(newText, searchFocus);
    }


    @Override
    public void onQueryTooShort(String newText, String extra) {
        SearchListener2.super.onQueryTooShort(newText, extra);
    }

    @Override
    public void dispatchTextSearch(String newText, String row) {
        SearchListener2.super.dispatchTextSearch(newText, row);
    }

    /**
     * Only an empty second argument restores the full list, and the adapter is rebuilt.
     */
    @Override
    public void onQueryChanged(String newText, String row) {
        if (row.isEmpty()) {
            songs = originalSongs;
            refreshAdapter();
        }
    }

    @Override
    public void onLeftClick(String query) {
        SearchListener2.super.onLeftClick(query);
    }

    @Override
    public void clearResults() {
        SearchListener2.super.clearResults();
    }

    @Override
    public void onTouchEvent(String text, View v, MotionEvent ev) {
        SearchListener2.super.onTouchEvent(text, v, ev);
    }

    @Override
    public void onRightClick(String newText) {
        SearchListener2.super.onRightClick(newText);
    }


    /**
     * Applies each filter in turn and appends every match. A song that matches two filters appears
     * twice. The song fields are lowercased with Turkish rules and transliterated, and each filter
     * is transliterated the same way, so "i" and "ı" compare alike. A song with a missing name,
     * performer or album throws, and the catch below skips it.
     */
    @Override
    public void dispatchTagSearch(String query, ArrayList<String> filters) {
        SearchListener2.super.dispatchTagSearch(query, filters);

        int filterLenght;
        List<Song> songListsongs = new ArrayList<>();

        ArrayList<String> filterList = filters;
        // No filters restores the full list and rebuilds the adapter.
        if (filterList.isEmpty() || filterList.size() == 0) {
            songs = originalSongs;
            refreshAdapter();
            return;
        }
        //Arama Yapılacak albümün parçaları var ise
        if (originalSongs != null) {
            filterLenght = filterList.size();
            for (int i = 0; i < filterLenght; i++) {
                // Only transliteration is applied to the filter here; it is not lowercased.
                String filter = Transliterator.transliterate(filterList.get(i));

                for (Song song : originalSongs) {
                    try {

                        String songName = Transliterator.transliterate(song.getName().toLowerCase(new Locale("tr", "TR")));
                        String songPerformer = Transliterator.transliterate(song.getPerformer().getName().toLowerCase(new Locale("tr", "TR")));
                        String songAlbum = Transliterator.transliterate(song.getAlbum().getName().toLowerCase(new Locale("tr", "TR")));
                        if (songName.contains(filter)
                                || songPerformer.contains(filter)
                                || songAlbum.contains(filter))
                            songListsongs.add(song);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // When originalSongs is null the result is an empty list, so the screen shows no songs.
        this.songs = songListsongs;
        refreshAdapter();
    }

    /**
     * Hides the soft keyboard using the search field's window token.
     */
    public void hideKeyboard(AppCompatEditText searchView) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard when a touch lifts outside the focused text field. The focused view is
     * read before the touch is dispatched. Raw screen coordinates are moved into the view's parent
     * coordinates: e.g. a view at screen x 100 with left 20 and a touch at raw x 50 gives x = -30,
     * which is left of 20, so it counts as outside.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = baseActivity.getCurrentFocus(); // To find the toucing component
        boolean ret = super.dispatchTouchEvent(ev);

        // To check if the touched component instance belongs to EditeText
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {
                hideKeyboard(searchComponent.getSearchView());
            }
        }

        return ret;
    }

    /**
     * Fills up to four visible collage slots with album art from the first songs, and the
     * remaining visible slots with an empty placeholder; hidden slots are skipped. E.g. 2 songs
     * give art in slots 0 and 1 and placeholders in 2 and 3.
     */
    public final void updateMiniImages() {

        int songLenght = 4;

        if (songs == null) {
            return;
        }


        ImageView[] miniImages = {miniImage1, miniImage2, miniImage3, miniImage4};

        int itemCount = Math.min(songs.size(), songLenght);

        for (int i = 0; i < songLenght; i++) {
            if (miniImages[i].getVisibility() == View.VISIBLE) {
                if (i < itemCount) {
                    Glide.with(baseActivity).load(songs.get(i).getAlbum().getImage().getPathLarge()).into(miniImages[i]);
                } else {
                    miniImages[i].setImageResource(R.drawable.new_list_mini_image_empty);
                }
            }
        }
    }

    /**
     * Shows or hides only the first min(song count, 4) slots; with 0 songs no slot changes, and
     * with a null list it returns at once.
     */
    public final void setMiniImagesVisibility(Boolean visible) {
        int songLenght = 4;
        if (songs == null) {
            return;
        }

        ImageView[] miniImages = {miniImage1, miniImage2, miniImage3, miniImage4};

        int itemCount = Math.min(songs.size(), songLenght);

        for (int i = 0; i < itemCount; i++) {
            if (visible) {
                miniImages[i].setVisibility(View.VISIBLE);
            } else {
                miniImages[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels the confirmation countdown and closes the sheet if it is showing; used as the
     * sheet's dismiss action.
     */
    public void dismissPendingDialogs() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Requires a logged-in user and passes 100 and 0 to the favorites request. On success it
     * copies the songs into a new list for songAdapterE and the count line; the songs field is
     * left as it is.
     */
    public final void loadFavorites() {
        if (!Login.isLogin()) {
            return;
        }
        ApiRequest request = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject result) {
                List<Song> songList = new UserFavoriteSongs(result).getSongList();
                List<Song> favoriteSongs = new ArrayList<>();
                for (Song song : songList) {
                    favoriteSongs.add(song);
                }
                songAdapterE.updateSongs(favoriteSongs);
                countText.setText(buildSongSummary(favoriteSongs));
            }

            @Override
            public void fail(JsonObject errorResult, int statusCode) {
            }
        });
        JsonObject favoritesRequest = RequestBodies.userFavoriteSongsRequest(100, 0);
        request.setShowDialog(false);
        request.request(favoritesRequest, ApiEndpoints.favoriteSongs);
    }

    /**
     * Writes "N songs • H h M min" into the description. The count comes from the argument and the
     * duration from getTotalDuration; seconds are dropped, e.g. 3725 gives 1 h 2 min. With a zero
     * total or an empty list the text is left as it was, and any exception, such as a null
     * playList, is swallowed.
     */
    public final void showSongSummary(List<Song> songs, Boolean isChangedDatas) {
        int songsSize, totalDuration;
        String songTitlesSize;

        try {
            if (songs != null && songs.size() > 0) {
                descriptionLayout.setVisibility(View.VISIBLE);
                songsSize = songs.size();
                totalDuration = getTotalDuration(playList, isChangedDatas);
                StringBuilder headerText = new StringBuilder();
                songTitlesSize = songsSize + " Şarkı";
                headerText.append(songTitlesSize);
                if (totalDuration > 0) {
                    int hours = totalDuration / 3600;
                    int minutes = (totalDuration % 3600) / 60;
                    if (hours > 0 || minutes > 0) headerText.append(" • ");
                    if (hours > 0) headerText.append(hours + " sa ");
                    if (minutes > 0) headerText.append(minutes + " dk");
                    descriptionText.setText(headerText);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Fetches the playlist by id and uses the first playlist in the reply. Only a non-empty song
     * list replaces songs, so an empty reply keeps the current songs; failures show the server's
     * error.
     */
    public final void reloadPlaylist(BaseActivity baseActivity, String id) {

        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject result) {
                PlayListsList playListsList = new PlayListsList(result);
                if (playListsList.getPlayListsList() != null && playListsList.getPlayListsList().size() > 0) {
                    PlayList playList = playListsList.getPlayListsList().get(0);
                    if (playList.getSongList() != null && playList.getSongList().size() > 0) {
                        songs = playList.getSongList();
                        refreshAdapter();
                        showSongSummary(songs, true);
                    }
                }
            }

            @Override
            public void fail(JsonObject errorResult, int statusCode) {
                ErrorMessageHelper.showError(baseActivity, errorResult, statusCode);
            }
        };

        if (Login.getInstance() != null) {
            JsonObject listRequest = RequestBodies.playlistIdRequest(id);
            new ApiRequest(baseActivity, resultListener).request(listRequest, ApiEndpoints.playlist);
        }
    }

    /**
     * Asks the server for the list in the order given by sort code i. Playlists are sent as type
     * "9" with the playlist id, and everything else as type "2" with the album id or "". Only a
     * non-empty reply replaces songs.
     */
    public final void syncSongListFromServer(int i) {

        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject result) {
                SongList songList = new SongList(result);
                if (songList.getSongList() != null && songList.getSongList().size() > 0) {
                    songs = songList.getSongList();
                    refreshAdapter();
                }
            }

            @Override
            public void fail(JsonObject errorResult, int statusCode) {
                ErrorMessageHelper.showError(baseActivity, errorResult, statusCode);
            }
        };

        if (Login.getInstance() != null) {
            String typeChoose = "2";
            String listId = "";
            if (contentType == 2 || contentType == 1) {
                typeChoose = "9";
                listId = playList != null ? playList.getId() : "";
            } else {
                typeChoose = "2";
                listId = album != null ? album.getId() : "";
            }
            JsonObject playlistRequest = RequestBodies.typeSortRequest(typeChoose, listId, Integer.toString(i));
            new ApiRequest(baseActivity, resultListener).request(playlistRequest, ApiEndpoints.songsOrder);
        }
    }

    /**
     * Fetches the playlist again before opening the editor for result 37, so the editor gets the
     * server's current songs. A missing playlist or an empty one shows the no-songs message
     * instead.
     */
    public final void openPlaylistEditor(BaseActivity activity, String listId) {

        ResultListener playlistEditResultListener = new ResultListener() {
            @Override
            public void success(JsonObject result) {
                PlayList playList = null;
                PlayListsList playListsList = new PlayListsList(result, false);
                if (playListsList.getPlayListsListForSimilar() != null && playListsList.getPlayListsListForSimilar().size() > 0) {
                    playList = playListsList.getPlayListsListForSimilar().get(0);
                    if (playList.getSongList() != null && playList.getSongList().size() > 0) {
                        Intent intent = new Intent(activity, EditMyListActivity.class);
                        intent.putExtra("myplaylist", playList);
                        activity.startActivityForResult(intent, 37);
                        EventTracker.trackEvent(activity, "Listeler", "Düzenleme", playList.getName());
                    } else {
                        final String popupMessage = activity.getString(R.string.list_no_songs_msg);
                        DialogHelper.showErrorDialog(activity, popupMessage);
                    }
                } else {
                    final String popupMessage = activity.getString(R.string.list_no_songs_msg);
                    DialogHelper.showErrorDialog(activity, popupMessage);
                }
            }

            @Override
            public void fail(JsonObject errorResult, int statusCode) {
                ErrorMessageHelper.showError(activity, errorResult, statusCode);
            }
        };

        if (Login.getInstance() != null) {
            JsonObject playListsRequest = RequestBodies.playlistIdRequest(listId);
            new ApiRequest(activity, playlistEditResultListener).request(playListsRequest, ApiEndpoints.playlist);
        }
    }

    /**
     * Checks the song against playList's songs by id, not against the songs field. When it is not
     * found, it sends the add request, whose success shows the confirmation sheet, and returns
     * true; when found, it shows the already-exists dialog and returns false. Without a login it
     * returns false.
     */
    public final boolean addSongToList(Song song, PlayList playList) {

        if (!Login.isLogin()) {
            return false;
        }

        for (int i = 0; i < playList.getSongList().size(); i++) {
            Song currentSong = playList.getSongList().get(i);
            if (currentSong.getId().equals(song.getId())) {
                songAdded = true;
                break;
            } else
                songAdded = false;
        }


        if (!songAdded) {
            new ApiRequest(baseActivity, addToPlaylistCallback).request(
                    RequestBodies.songPlaylistRequest(song.getId(), playList.getId()),
                    ApiEndpoints.playlistsAddSongs);

            // The analytics event is sent when the request starts, before the server answers; the
            // song must have a genre, album and performer.
            ObsalioEventManager.sendAddSingleToListEvent(song.getId(), song.getGenre().getId(), song.getAlbum().getId(), song.getRecomId(), playList.getId(), song.getPerformer().getId(), playList.getName());
        } else {

            showSongExistsDialog();
        }

        return !songAdded;
    }

    /**
     * A one-button notice that the song is already in the list; no action is attached to the
     * buttons.
     */
    public final void showSongExistsDialog() {
        Boolean is3Button = false;
        AlertDialogHelper.showDialog(baseActivity, false, 8,
                "",
                baseActivity.getString(R.string.song_already_exist_text),
                is3Button, baseActivity.getString(R.string.ok), null,
                baseActivity.getString(R.string.cancel), null, baseActivity.getString(R.string.ok),
                null, true, null);
    }

    /**
     * Requests songs similar to one random song of playList; the response goes to
     * similarSongsCallback. An empty playlist clears the loading flag and sends nothing. playList
     * must not be null.
     */
    public final void shufflePlaySongs() {

        if (!Login.isLogin()) {
            return;
        }

        if (playList.getSongList() == null || playList.getSongList().isEmpty()) {
            similarLoading = false;
            return;
        }


        // Set before the request so the adapter's onFinished does not start another batch while
        // this one is pending.
        similarLoading = true;
        ApiRequest request = new ApiRequest(this, similarSongsCallback);


        Random rand = new Random();
        Song randomElement = playList.getSongList().get(rand.nextInt(playList.getSongList().size()));

        JsonObject songRequest = RequestBodies.songIdRequest(randomElement.getId());
        request.setShowDialog(false);
        request.request(songRequest, ApiEndpoints.similarSongs);
    }

}
