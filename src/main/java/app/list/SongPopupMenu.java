/*
 * Builds and shows a full-screen popup menu of actions for a single song, such as favorite, play
 * next, add to a list, offline download, hide recommendation, go to performer or album, sleep
 * timer and share. Each constructor stores the song and its host and then calls initViews.
 * initViews inflates the layout, reads offline and recommendation state, sets row visibility and
 * routes every row through one shared click listener. show() must run before dismissPopup, because
 * only show() creates the PopupWindow. Favorite results come back through onToggled, since this
 * class is registered as the FavoriteComponent's listener. The player callback and the last
 * download are held in static fields, so they are shared by all menus.
 */
package app.list;

import app.util.DeviceUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.components.FavoriteComponent;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.settings.activity.SleepModeTimerActivity;
import com.melveren.muzik.songs.PerformerActivity;
import com.melveren.muzik.songs.SongListActivity;

import app.ads.FilterListener;
import app.analytics.ObsalioEventManager;
import app.base.BaseActivity;
import app.base.ToastHelper;
import app.download.SongDownloadStore;
import app.player.PlayerManager;
import app.share.ShareHelper;
import offline.OfflineDownloadManager;
import offline.OfflineManager;
import offline.OfflineSongDatabase;
import offline.OfflineStatusManager;
import offline.OfflineToggleHandler;
import playlist.PlaylistSongHolder;

import java.util.ArrayList;

public class SongPopupMenu implements FilterListener {
    public BaseActivity activity;
    public View anchorView;
    public View popupView;
    public PopupWindow popupWindow;
    public View.OnClickListener menuClickListener, dismissClickListener;
    public LinearLayout addYourListLayout, deleteYourListLayout, offlineLayout, goToAlbumLayout;
    public FavoriteComponent favoriteComponent;
    public TextView favoriteText, playingQueueText, yourListText, deleteFromListText,
            offlineText, goToPerformerText, goToAlbumText, sleepModeText, shareText;
    public ImageView offlineIcon;
    public View goToAlbumDivider;
    public MenuListener menuListener;
    /**
     * Captured once in initViews and not refreshed. The dont-show row is the only branch that
     * re-checks the network live.
     */
    public boolean isOnline;
    /**
     * Set only by setOfflineState, to the current song, and null otherwise. It feeds the
     * remove-offline event and the queue request in addToPlayHistory.
     */
    public Song offlineSong;
    public String sourceName;
    /**
     * Boxed, so null means the song carries no download flag and the download is allowed.
     */
    public Boolean downloadable;
    public Song currentSong;
    /**
     * True only when the offline database holds this song with a non-zero status; it picks which
     * branch the offline row runs.
     */
    public boolean isOfflineMarked = false;
    public SongSelectListener songRemovedListener;
    /**
     * Static and overwritten by every constructor, so the most recently built menu's callback is
     * the one every instance uses.
     */
    public static SongSelectionListener sharedPlayerCallback;
    /**
     * Recorded when an offline download starts here. It is static, so it outlives this popup.
     */
    public static Song lastDownloadSong;
    public static String lastDownloadSource;
    public int contentType;
    public boolean compactMode = false;

    /**
     * Builds no views and no song state. It only replaces the shared static callback.
     */
    public SongPopupMenu(SongSelectionListener songSelectionListener) {
        this.sharedPlayerCallback = songSelectionListener;
    }

    /**
     * Full menu variant. Favorite setup failures are rethrown unchecked, so construction fails
     * instead of showing a menu without a favorite state.
     */
    public SongPopupMenu(BaseActivity activity, View anchorView, Song song, String sourceName,
                         SongSelectListener songRemovedListener, SongSelectionListener playerCallback) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.currentSong = song;
        this.sourceName = sourceName;
        this.songRemovedListener = songRemovedListener;
        this.sharedPlayerCallback = playerCallback;

        initViews();

        try {
            favoriteComponent.setSong(song);
            favoriteComponent.fetchFavoriteStatus();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compact variant. compactMode must be set before initViews, because initViews reads it to
     * hide the favorite and play-next rows and show sleep mode. It calls refreshFavorite instead
     * of fetchFavoriteStatus.
     */
    public SongPopupMenu(BaseActivity activity, View anchorView, Song song, int contentType, String sourceName,
                         SongSelectionListener playerCallback) {
        this.activity = activity;
        this.currentSong = song;
        this.anchorView = anchorView;
        this.contentType = contentType;
        this.sourceName = sourceName;
        this.sharedPlayerCallback = playerCallback;
        this.compactMode = true;

        initViews();

        try {
            favoriteComponent.setSong(song);
            favoriteComponent.refreshFavorite();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final void initViews() {
        // Inflated with no parent, because the view becomes the PopupWindow's content in show().
        // currentSong and activity must already be set, since the rest of this method reads both.
        popupView = LayoutInflater.from(activity).inflate(R.layout.song_pop_menu_new, null);
        SimpleDraweeView coverImage = popupView.findViewById(R.id.iv_song_pop);
        TextView nameText = popupView.findViewById(R.id.tv_song_name);
        TextView performerText = popupView.findViewById(R.id.tv_performer_name);
        ImageView cancelImage = popupView.findViewById(R.id.song_pop_cancel_img);
        LinearLayout addFavoriteLayout = popupView.findViewById(R.id.ll_add_favorite);
        favoriteComponent = popupView.findViewById(R.id.favoriteComponentPopupMenu);
        View favoriteDivider = popupView.findViewById(R.id.divider_favorite);
        favoriteText = popupView.findViewById(R.id.tv_add_favorite);
        LinearLayout addPlayingListLayout = popupView.findViewById(R.id.ll_add_playing_list);
        View playingListDivider = popupView.findViewById(R.id.divider_playing_queue);
        playingQueueText = popupView.findViewById(R.id.tv_add_playing_queue);

        addYourListLayout = popupView.findViewById(R.id.ll_add_your_list);
        yourListText = popupView.findViewById(R.id.tv_add_your_list);

        offlineLayout = popupView.findViewById(R.id.ll_add_offline);
        offlineIcon = popupView.findViewById(R.id.iv_add_offline);

        offlineText = popupView.findViewById(R.id.tv_add_offline);

        LinearLayout dontShowLayout = popupView.findViewById(R.id.ll_dont_show_song);
        View dontShowDivider = popupView.findViewById(R.id.dont_show_divider);

        LinearLayout goToPerformerLayout = popupView.findViewById(R.id.ll_go_to_performer);
        goToPerformerText = popupView.findViewById(R.id.tv_go_to_performer);

        goToAlbumLayout = popupView.findViewById(R.id.ll_go_to_album);
        goToAlbumDivider = popupView.findViewById(R.id.divider_goto_album);
        goToAlbumText = popupView.findViewById(R.id.tv_go_To_album);

        LinearLayout sleepModeLayout = popupView.findViewById(R.id.ll_start_sleep_mode);
        View sleepModeDivider = popupView.findViewById(R.id.divider_sleep_mode);
        sleepModeText = popupView.findViewById(R.id.tv_sleep_mode);

        LinearLayout shareLayout = popupView.findViewById(R.id.ll_share);
        shareText = popupView.findViewById(R.id.tv_share);

        deleteYourListLayout = popupView.findViewById(R.id.ll_delete_your_list);
        // Hidden by default; callers reach it through getDeleteYourListLayout to show it when a
        // list allows deleting.
        deleteYourListLayout.setVisibility(View.GONE);
        deleteFromListText = popupView.findViewById(R.id.tv_delete_from_list);

        SongDownloadStore.getInstance(activity).getSongById(currentSong.getId());

        OfflineSongDatabase offlineSongDatabase = OfflineSongDatabase.getInstance(activity);
        Song offlineSong = offlineSongDatabase.findSong(currentSong.getId());

        // A stored row with status 0 leaves the menu in its default download-enabled state.
        if (offlineSong != null) {
            if (offlineSong.getSongStatus() != 0) {
                setOfflineState();

            }
        }

        // Only songs with a non-empty recommendation id get the dont-show row. Without it every
        // label grows to 19sp, the scaled-pixel unit that setTextSize(float) uses.
        if (currentSong.getRecomId() != null && !currentSong.getRecomId().equals("")) {
            dontShowLayout.setVisibility(View.VISIBLE);
            dontShowDivider.setVisibility(View.VISIBLE);
        } else {
            dontShowLayout.setVisibility(View.GONE);
            dontShowDivider.setVisibility(View.GONE);
            favoriteText.setTextSize(19);
            playingQueueText.setTextSize(19);
            yourListText.setTextSize(19);
            deleteFromListText.setTextSize(19);
            offlineText.setTextSize(19);
            goToPerformerText.setTextSize(19);
            goToAlbumText.setTextSize(19);
            sleepModeText.setTextSize(19);
            shareText.setTextSize(19);

        }

        nameText.setText(currentSong.getName());
        // Assumes the song always has a performer; the cover, by contrast, is guarded at each
        // level of the album, image and path chain.
        performerText.setText(currentSong.getPerformer().getName());
        if (currentSong.getAlbum() != null && currentSong.getAlbum().getImage() != null
                && currentSong.getAlbum().getImage().getPathMaxi() != null) {
            coverImage.setImageURI(Uri.parse(currentSong.getAlbum().getImage().getPathMaxi()));
        }

        try {
            favoriteComponent.setFavoriteListener(SongPopupMenu.this);
            favoriteComponent.setBaseActivity(activity);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        isOnline = DeviceUtils.isNetworkAvailable(activity);

        dismissClickListener = view -> dismissPopup();
        menuClickListener = view -> {
            // Sleep mode is handled before the offline-mode check, so it works even when that
            // check would block every other row.
            if (view.getId() == R.id.ll_start_sleep_mode) {
                startSleepTimer(SongPopupMenu.this);
                dismissPopup();
                return;
            }

            // When this returns true, the click ends here and the popup stays open.
            if (OfflineStatusManager.showOfflineModeMessage(activity)) {
                return;
            }

            // Only the favorite rows and the early return for a non-downloadable song keep the
            // popup open. The favorite rows rely on onToggled to update the label or dismiss.
            boolean shouldClosePopup = true;

            switch (view.getId()) {
                case R.id.ll_add_favorite:
                case R.id.tv_add_favorite:
                    if (isOnline) {
                        favoriteComponent.onToggleRequested();
                    } else {
                        checkConnection(true);
                    }
                    shouldClosePopup = false;
                    break;

                case R.id.ll_add_playing_list:
                    if (currentSong != null) {
                        PlayerManager.getInstance(activity).playNextInQueue(currentSong);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.player.updaterecycler"));
                    }

                    break;

                case R.id.ll_add_your_list:
                    if (isOnline) {
                        PlaylistSongHolder.addSongToList(activity, currentSong);
                    } else {
                        checkConnection(true);
                    }
                    break;

                case R.id.ll_add_offline:
                    if (isOnline) {
                        // Already-downloaded song: queues it through markOffline, flips the icon
                        // off and reports the removal, using the fields of offlineSong captured in
                        // setOfflineState.
                        if (isOfflineMarked) {
                            markOffline();
                            offlineIcon.setImageResource(R.drawable.new_offline_switch_off);
                            ObsalioEventManager.sendRemoveSingleToOfflineEvent(
                                    offlineSong.getId(),
                                    offlineSong.getGenre().getId(),
                                    offlineSong.getAlbum().getId(),
                                    offlineSong.getRecomId(),
                                    sourceName,
                                    offlineSong.getPerformer().getId());
                        } else {
                            downloadable = currentSong.isDownloadable();
                            // An explicit false shows a toast and returns before dismissing, so
                            // the popup stays visible. A null flag falls through to the download.
                            if (downloadable != null && !currentSong.isDownloadable()) {
                                ToastHelper.getInstance(activity).showToast("İçerik haklarından dolayı bu şarkı indirmeye kapalıdır.");
                                return;
                            }

                            offlineIcon.setImageResource(R.drawable.new_offline_switch_on);
                            // Stores the song and source both on the handler and in the static
                            // fields before toggling, so they stay readable after this popup is
                            // gone.
                            OfflineToggleHandler handler = new OfflineToggleHandler(activity, 1);
                            handler.song = currentSong;
                            lastDownloadSong = currentSong;
                            handler.label = sourceName;
                            lastDownloadSource = sourceName;
                            handler.toggleOffline();

                        }

                    } else {
                        checkConnection(true);
                    }
                    break;

                case R.id.ll_dont_show_song:
                    // With a removal listener, the song goes to onSongRemoved. Otherwise it goes
                    // to the shared player callback, and with no callback it is removed from the
                    // player queue.
                    if (songRemovedListener != null) {
                        if (DeviceUtils.isNetworkAvailable(activity)) {
                            // Every dont-show path starts playback through SongPlaybackLauncher
                            // before it notifies anyone.
                            SongPlaybackLauncher.start(activity, currentSong);
                            songRemovedListener.onSongRemoved(currentSong);
                        } else {
                            checkConnection(true);
                        }
                    } else {
                        if (DeviceUtils.isNetworkAvailable(activity)) {
                            SongPlaybackLauncher.start(activity, currentSong);
                            if (sharedPlayerCallback != null) {
                                sharedPlayerCallback.onSongSelected(currentSong);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.player.updaterecycler"));
                            } else {
                                // Compares object identity, not ids. The true flag is passed only
                                // when this exact instance is playing, and the recycler refresh is
                                // sent only in the other case.
                                if (PlayerManager.getInstance(activity).currentSong == currentSong) {
                                    PlayerManager.getInstance(activity).removeSong(currentSong, true);
                                } else {
                                    PlayerManager.getInstance(activity).removeSong(currentSong, false);
                                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.player.updaterecycler"));
                                }
                            }

                        } else {
                            checkConnection(true);
                        }
                    }
                    break;

                case R.id.ll_go_to_performer:
                    // Two separate tests of the same flag, so exactly one of them runs. Offline,
                    // the performer page opens only if a cached banner performer exists; otherwise
                    // the no-connection toast is shown.
                    if(isOnline) {
                        PerformerInfo.getPerformerInfo(activity, currentSong.getPerformer().getId(), null, null);
                    }
                    if(!isOnline) {
                        if (OfflineManager.getInstance(activity).getBannerPerformer(currentSong.getPerformer().getId()) == null) {
                            checkConnection(true);
                        } else {
                            Intent performerIntent = new Intent(activity, PerformerActivity.class);
                            performerIntent.putExtra("performer", OfflineManager.getInstance(activity).getBannerPerformer(currentSong.getPerformer().getId()));
                            performerIntent.putExtra("performerID", currentSong.getPerformer().getId());
                            activity.startActivity(performerIntent);
                        }
                    }

                    break;

                case R.id.ll_go_to_album:

                    if (isOnline) {
                        // Without an album id, the album is looked up from the song id instead.
                        if (currentSong.getAlbum() != null && currentSong.getAlbum().getId() != null) {
                            AlbumInfo.getAlbumInfo(activity, currentSong.getAlbum().getId(), null, null);
                        } else {
                            AlbumInfo.getAlbumInfoBySongId(activity, currentSong.getId());
                        }
                    }
                    if (!isOnline) {
                        // Offline, it opens the song list with the cached album, its songs and the
                        // performer's other albums, all from OfflineManager. The casts assume
                        // those lists are ArrayLists.
                        if (currentSong.getAlbum() == null || OfflineManager.getInstance(activity).getBannerAlbum(currentSong.getAlbum().getId())== null) {
                            checkConnection(true);
                        } else {
                            Intent intent = new Intent(activity, SongListActivity.class);
                            intent.putExtra(SongListActivity.albumKey, OfflineManager.getInstance(activity).getBannerAlbum(currentSong.getAlbum().getId()));
                            intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) OfflineManager.getInstance(activity).getBannerAlbum(currentSong.getAlbum().getId()).getSongList());
                            intent.putParcelableArrayListExtra(SongListActivity.otherAlbumKey, (ArrayList<? extends Parcelable>) OfflineManager.getInstance(activity).getOtherAlbum(currentSong.getAlbum().getPerformer().getId()).getPerformer().getAlbumList());
                            intent.putExtra("content_type", 3);
                            activity.startActivity(intent);
                        }


                    }

                    break;

                case R.id.ll_share:
                    ShareHelper.shareSong(activity, currentSong);
                    break;
            }

            if (shouldClosePopup) {
                dismissPopup();
            }
        };

        addFavoriteLayout.setOnClickListener(menuClickListener);
        favoriteText.setOnClickListener(menuClickListener);
        addPlayingListLayout.setOnClickListener(menuClickListener);
        addYourListLayout.setOnClickListener(menuClickListener);
        offlineLayout.setOnClickListener(menuClickListener);
        dontShowLayout.setOnClickListener(menuClickListener);
        goToPerformerLayout.setOnClickListener(menuClickListener);
        goToAlbumLayout.setOnClickListener(menuClickListener);
        sleepModeLayout.setOnClickListener(menuClickListener);
        shareLayout.setOnClickListener(menuClickListener);
        cancelImage.setOnClickListener(dismissClickListener);

        // Compact menus hide favorite and play-next and show the sleep-mode row.
        if (compactMode)  {
            addFavoriteLayout.setVisibility(View.GONE);
            favoriteDivider.setVisibility(View.GONE);
            addPlayingListLayout.setVisibility(View.GONE);
            playingListDivider.setVisibility(View.GONE);
            sleepModeLayout.setVisibility(View.VISIBLE);
            sleepModeDivider.setVisibility(View.VISIBLE);
        }

        // Playing-next a song that is already playing is not offered, so that row is hidden when
        // the ids match.
        if (PlayerManager.getInstance(activity).currentSong != null  && currentSong != null){
            if (PlayerManager.getInstance(activity).currentSong.getId() == currentSong.getId()) {
                addPlayingListLayout.setVisibility(View.GONE);
                playingListDivider.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Picks the album id when the host SongListActivity has content type 3 and the playlist id
     * when it has type 2, then queues offlineSong with a zero offset. Any exception, including a
     * null offlineSong, is swallowed.
     */
    public final void addToPlayHistory() {
        String albumId = null;
        String playlistId = null;

        try {

            if (activity instanceof SongListActivity && ((SongListActivity) activity).contentType == 3) {
                albumId = ((SongListActivity) activity).album.getId();
                playlistId = null;
            } else if (activity instanceof SongListActivity && ((SongListActivity) activity).contentType == 2) {
                playlistId = ((SongListActivity) activity).playlistId;
            }

            int offsetPlaybackMillis = 0;

            OfflineDownloadManager downloadManager = OfflineDownloadManager.getInstance(activity);
            downloadManager.enqueueFromContainer(offlineSong, albumId, playlistId, offsetPlaybackMillis);

        } catch (Exception e) {
        }
    }

    /**
     * Marks the menu as holding an already-offline song, so the next tap on the offline row takes
     * the removal branch.
     */
    public final void setOfflineState() {
        offlineText.setText(R.string.textViewOfflineText);
        offlineIcon.setImageResource(R.drawable.new_offline_switch_off);
        offlineSong = currentSong;
        isOfflineMarked = true;

    }

    public final void launchSleepTimerActivity() {
        Intent sleepTimerIntent = new Intent(activity, SleepModeTimerActivity.class);
        this.activity.startActivity(sleepTimerIntent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.scale_out);
    }

    /**
     * Returns true when offline and, if asked, shows a centered short toast. Callers in this class
     * ignore the return value.
     */
    public final boolean checkConnection(boolean showToast) {
        if (!isOnline) {
            if (showToast) {
                Toast toast = Toast.makeText(activity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
        return false;
    }

    private void markOffline() {
        addToPlayHistory();
    }

    private void startSleepTimer(SongPopupMenu songPopupMenu) {
        songPopupMenu.launchSleepTimerActivity();
    }

    public void show() {
        // Created here rather than in initViews, so dismissPopup before show() would hit a null
        // window.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        popupView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        int totalHeight = point.y;
        int width = point.x;
        // Screen height minus a 20dp margin
        int maxHeight = (int) (totalHeight - activity.getResources().getDisplayMetrics().density * 20);
        // Taller content is clamped to the margin height, and that height becomes the bottom edge
        // used for popupY.
        if (popupHeight > maxHeight) {
            popupWindow.setHeight(maxHeight);
            totalHeight = maxHeight;
        }

        // Centers horizontally and aligns the bottom. For example, a 1080x2000 screen with a
        // 1000x1200 popup gives x = 40 and y = 800.
        int popupX = (width - popupWidth)/2;

        int popupY = totalHeight - popupHeight;
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, popupX, popupY);

        View container = (View) popupWindow.getContentView().getParent();

        // On API 23 and up, the content is wrapped one level deeper, so one more parent is climbed
        // to reach the view that holds the popup's WindowManager.LayoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container = (View) container.getParent();
        }

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        // Replaces all existing window flags with dim-behind, then dims the content underneath to
        // 30%.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.3f;
        windowManager.updateViewLayout(container, params);
    }

    public void addMenuView(View customView) {
        // Custom rows are appended after the built-in rows inside the lL_menu_more container.
        LinearLayout linearLayout = popupView.findViewById(R.id.lL_menu_more);
        linearLayout.addView(customView);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    public View getAddYourListLayout() {
        return addYourListLayout;
    }

    public View getDeleteYourListLayout() {
        return deleteYourListLayout;
    }

    /**
     * On success only the label changes and the popup stays open. Otherwise the label is set from
     * isFavorite, menuListener is told, and the popup closes.
     */
    @Override
    public void onToggled(boolean isFavorite, boolean isOperationSuccessful) {
        if (isOperationSuccessful) {
            if (isFavorite) {
                favoriteText.setText(activity.getString(R.string.favorite_remove));
            } else {
                favoriteText.setText(activity.getString(R.string.favorite_add));
            }
        } else {
            if (isFavorite) {
                favoriteText.setText(activity.getString(R.string.favorite_remove));
                if (menuListener != null) {
                    menuListener.onFavoriteChanged();
                }
            } else {
                favoriteText.setText(activity.getString(R.string.favorite_add));
                if (menuListener != null) {
                    menuListener.onFavoriteChanged();
                }
            }
            dismissPopup();
        }
    }

    public void hideAlbumEntries() {
        // Casts the host without checking, so it is only valid when activity is a
        // SongListActivity. Album hosts (content type 3) hide the go-to-album row and its divider.
        if (((SongListActivity) activity).contentType == 3) {
            goToAlbumLayout.setVisibility(View.GONE);
            goToAlbumDivider.setVisibility(View.GONE);
            return;
        } else {
            return;
        }
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideOfflineLayout() {
        offlineLayout.setVisibility(View.GONE);
    }

    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }
}
