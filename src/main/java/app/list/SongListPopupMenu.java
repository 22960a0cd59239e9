/*
 * Builds and shows a full-screen bottom popup menu for either a playlist or an album, with share,
 * edit, delete, queue, favorite, offline and performer actions. The constructor chosen picks the
 * layout. The playlist constructor inflates the playlist menu and loads up to four cover
 * thumbnails. The album constructor inflates the album menu and starts the favorite status lookup.
 * Both layouts route most buttons to the shared menuClickListener, which switches on the view id
 * and then dismisses. Callers must call showPopup before anything dismisses, because popupWindow
 * is only created there.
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.components.FavoriteComponent;
import com.melveren.muzik.library.activity.LibraryAddSongActivity;
import com.melveren.muzik.lists.activity.EditMyListActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.PerformerActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.ads.FilterListener;
import app.base.BaseActivity;
import app.base.ToastHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.player.PlayerManager;
import app.share.ShareHelper;
import offline.OfflineManager;
import offline.OfflineStatusManager;
import offline.OfflineToggleHandler;

import java.util.ArrayList;

public class SongListPopupMenu implements DataCallback, FilterListener {
    public BaseActivity activity;
    /**
     * Set only by the album constructor, and notified whenever the popup is dismissed.
     */
    public ItemCallback listener;
    public Context context;
    public View anchorView;
    public PopupWindow popupWindow;
    public View popupView;
    public LinearLayout favoriteLayout;
    public LinearLayout offlineLayout;
    public TextView favoriteText;
    public TextView offlineText;
    public SimpleDraweeView miniImage1;
    public SimpleDraweeView miniImage2;
    public SimpleDraweeView miniImage3;
    public SimpleDraweeView miniImage4;
    public SwitchCompat offlineSwitch;
    public ImageView rejectSongImage;
    /**
     * Each constructor sets either album or playList and leaves the other null, so each action
     * reads only the one its layout exposes.
     */
    public Album album;
    public PlayList playList;
    /**
     * The playlist edit, remove and add-to-queue buttons are forwarded to this callback as
     * onDataChanged, onError and onComplete respectively.
     */
    public DataCallback menuListener;
    /**
     * Snapshot of the offline switch at build time. True means the album is already marked
     * offline, so the offline button takes the addToOffline path.
     */
    public boolean offlineMode = false;
    public FavoriteComponent favoriteComponent;

    /**
     * Needs a non-null playlist with a song list, because the view setup reads its name and songs
     * immediately.
     */
    public SongListPopupMenu(BaseActivity EventActivity, Context _context, PlayList _playList, View anchorView, DataCallback _menuListener) {
        activity = EventActivity;
        context = _context;
        playList = _playList;
        this.anchorView = anchorView;
        menuListener = _menuListener;
        initPlaylistView();
    }

    /**
     * offlineSwitch must be non-null here, because initAlbumView reads it. setupFavorite must
     * follow initAlbumView, which creates favoriteComponent and favoriteText.
     */
    public SongListPopupMenu(BaseActivity EventActivity, Context _context, View anchorView, Album _album, SwitchCompat offlineSwitch, ItemCallback listener) {
        activity = EventActivity;
        context = _context;
        this.anchorView = anchorView;
        album = _album;
        this.offlineSwitch = offlineSwitch;
        this.listener = listener;
        initAlbumView();
        setupFavorite();

    }


    public final void initPlaylistView() {
        popupView = LayoutInflater.from(context).inflate(R.layout.my_list_detail_popup_menu, null);
        miniImage1 = popupView.findViewById(R.id.list_mini_image_1);
        miniImage2 = popupView.findViewById(R.id.list_mini_image_2);
        miniImage3 = popupView.findViewById(R.id.list_mini_image_3);
        miniImage4 = popupView.findViewById(R.id.list_mini_image_4);
        // Runs after the four image views are found, because loadMiniImages indexes them in order.
        loadMiniImages();
        ImageView btnCancel = popupView.findViewById(R.id.btn_cancel);
        LinearLayout editListButton = popupView.findViewById(R.id.my_list_edit_button);
        LinearLayout btnRemove = popupView.findViewById(R.id.layout_remove_list);
        LinearLayout layoutShare = popupView.findViewById(R.id.my_list_layout_share);
        LinearLayout btnAddSongs = popupView.findViewById(R.id.add_song_to_mylist_layout);
        LinearLayout btnAddToList = popupView.findViewById(R.id.layout_playlist_add_to_list);
        TextView tvListName = popupView.findViewById(R.id.tv_list_detail_name);
        tvListName.setText(playList.getName());

        btnCancel.setOnClickListener(v -> onListCancel(v));
        editListButton.setOnClickListener(menuClickListener);
        btnRemove.setOnClickListener(menuClickListener);
        layoutShare.setOnClickListener(menuClickListener);
        btnAddSongs.setOnClickListener(menuClickListener);
        btnAddToList.setOnClickListener(menuClickListener);
    }

    /**
     * Shared by both layouts; ids from the layout not in use never arrive. Each case that reaches
     * the end dismisses the popup, while the early returns leave it open.
     */
    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // When showOfflineModeMessage returns true, no action runs and the popup stays open.
            if (OfflineStatusManager.showOfflineModeMessage(activity)) {
                return;
            }

            int id = v.getId();

            switch (id) {
                case R.id.layout_offline:

                    if (DeviceUtils.isNetworkAvailable(activity)) {
                        // Already offline: addToOffline resets the switch and toggles the album
                        // through the handler, and the label goes back to the add text.
                        if (offlineMode) {
                            addToOffline();
                            offlineText.setText(R.string.add_offline_mode);
                            rejectSongImage.setImageResource(R.drawable.new_offline_switch_off);
                        } else {

                            // Continues only when the logged-in user's role allows offline
                            // downloads. A missing login, user info or role info also returns
                            // silently.
                            if (Login.getInstance() != null && Login.getInstance().getUserInfo() != null && Login.getInstance().getUserInfo().getUserRoleInfo() != null) {
                                if (!Login.getInstance().getUserInfo().getUserRoleInfo().isCanOfflineDownload())
                                    return;
                            }else {
                                return;
                            }
                            boolean isDownloadable = false;
                            // One downloadable song is enough to allow the download. An empty song
                            // list counts as not downloadable.
                            for (Song song : album.getSongList()) {
                                if (song.isDownloadable()) {
                                    isDownloadable = true;
                                    break;
                                }
                            }

                            // Disables the offline button for the rest of this popup and explains
                            // the block with a toast.
                            if (!isDownloadable) {
                                offlineLayout.setEnabled(false);
                                offlineText.setText(R.string.add_offline_mode);
                                ToastHelper.getInstance(activity).showToast("İçerik haklarından dolayı bu albüm indirmeye kapalıdır.");
                                return;
                            }


                            offlineText.setText(R.string.textViewOfflineText);
                            rejectSongImage.setImageResource(R.drawable.new_offline_switch_off);

                            // The external switch shows the new state before the handler runs. A
                            // null switch is skipped.
                            if (offlineSwitch != null) {
                                offlineSwitch.setChecked(true);
                                offlineSwitch.setText("Çevrimdışından Çıkar");
                            }

                            // Unlike addToOffline, this path does not pass the switch to the
                            // handler.
                            OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(activity, 3);
                            offlineToggleHandler.album = album;
                            offlineToggleHandler.toggleOffline();
                        }
                    } else {
                        checkInternet(true);
                    }
                    break;

                case R.id.add_song_to_mylist_layout:
                    Intent addSongToMyListIntent = new Intent(context, LibraryAddSongActivity.class);
                    addSongToMyListIntent.putExtra("PLAY_LIST_ID", playList.getId());
                    addSongToMyListIntent.putExtra("PLAY_LIST", playList);
                    context.startActivity(addSongToMyListIntent);
                    break;

                case R.id.my_list_edit_button:
                    menuListener.onDataChanged();
                    break;

                case R.id.layout_remove_list:
                    menuListener.onError();
                    break;
                case R.id.my_list_layout_share:
                    // Collects the large cover of the first songs' albums, at most four. A
                    // two-song list gives two URLs, and an empty list gives none.
                    int maxImages = Math.min(playList.getSongList().size(), 4);
                    ArrayList<String> imgUrlList = new ArrayList<>();
                    for (int i = 0; i < maxImages; i++) {
                        imgUrlList.add(playList.getSongList().get(i).getAlbum().getImage().getPathLarge());
                    }
                    shareSongs(imgUrlList);
                    break;

                case R.id.layout_share:
                    ShareHelper.shareAlbum(activity, album);
                    break;

                case R.id.layout_performer:
                    // Online, PerformerInfo loads the performer by id. Offline, a cached banner
                    // performer opens PerformerActivity directly; otherwise only the no-connection
                    // toast appears.
                    if (DeviceUtils.isNetworkAvailable(activity)) {
                        PerformerInfo.getPerformerInfo(activity, album.getPerformer().getId(), null, album.getPerformer().getRecomId());
                    } else {
                        if (OfflineManager.getInstance(activity).getBannerPerformer(album.getPerformer().getId()) != null) {
                            Intent intent = new Intent(activity, PerformerActivity.class);
                            intent.putExtra("performer", OfflineManager.getInstance(activity).getBannerPerformer(album.getPerformer().getId()));
                            intent.putExtra("performerID", album.getPerformer().getId());
                            activity.startActivity(intent);
                        } else {
                            checkInternet(true);
                        }
                    }
                    break;

                case R.id.layout_album_add_to_list:
                    // The toast below shows even when album or its song list is null and nothing
                    // was queued.
                    if (album != null && album.getSongList() != null) {
                        PlayerManager playerManager = PlayerManager.getInstance(activity);
                        // Enqueues from last to first, so if each enqueueNext puts its song right
                        // after the current one, the album keeps its order. For songs A, B, C the
                        // calls go C, B, A.
                        for (int i = album.getSongList().size() - 1; i >= 0; i--) {
                            playerManager.enqueueNext(album.getSongList().get(i));
                        }
                        // Starts the first song only when nothing is playing. The isEmpty check
                        // protects the get(0).
                        if (playerManager.currentSong == null && !album.getSongList().isEmpty()) {
                            playerManager.playSong(album.getSongList().get(0), "0", "");
                        }
                    }
                    ToastHelper.getInstance(activity).showToast("Çalma Sırasına Eklendi");
                    break;

                case R.id.layout_playlist_add_to_list:
                    menuListener.onComplete();
                    break;
            }
            // Reached by every case that does not return early, including ids with no matching
            // case.
            dismissPopup();
        }
    };

    // 1) Butona tıklanınca çağrılır
    private void onFavoriteClick(View v) {
        // Offline, the toast is shown and the popup closes without asking the favorite component.
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            checkInternet(true);       // offline ise toast ver
            dismissPopup();
            return;
        }

        // The result comes back through onToggled, because initAlbumView registered this menu as
        // the component's listener.
        favoriteComponent.onToggleRequested();
    }

    // 2) Toggle işlemi tamamlanınca çağrılır
    @Override
    public void onToggled(boolean favorite, boolean silent) {
        // When silent is true, only the label is refreshed. Otherwise the label is set, a
        // confirmation toast is shown and the popup closes.
        if (silent)
            if (favorite) {
                favoriteText.setText(activity.getString(R.string.favorite_remove));
            } else {
                favoriteText.setText(activity.getString(R.string.favorite_add));
            }
        else {
        if (favorite) {
            favoriteText.setText(activity.getString(R.string.favorite_remove));
            ToastHelper.getInstance(activity).showToast("Favorilerime eklendi");
        } else {
            favoriteText.setText(activity.getString(R.string.favorite_add));
            ToastHelper.getInstance(activity).showToast("Favorilerimden çıkarıldı");
        }
            dismissPopup();
        }
    }

    private void onListCancel(View v) {
        dismissPopup();
    }

    private void onAlbumCancel(View v) {
        dismissPopup();
    }

    public final void initAlbumView() {
        // The switch is read first, because offlineMode drives both the label set at the end of
        // this method and the branch taken by the offline click.
        offlineMode = offlineSwitch.isChecked();
        popupView = LayoutInflater.from(activity).inflate(R.layout.album_detail_popup_menu, null);
        SimpleDraweeView ivAlbum = popupView.findViewById(R.id.iv_album);
        TextView tvAlbumName = popupView.findViewById(R.id.tv_album_name);
        LinearLayout layoutShare = popupView.findViewById(R.id.layout_share);
        LinearLayout layoutAddToList = popupView.findViewById(R.id.layout_album_add_to_list);
        LinearLayout layoutPerformer = popupView.findViewById(R.id.layout_performer);
        offlineLayout = popupView.findViewById(R.id.layout_offline);
        favoriteLayout = popupView.findViewById(R.id.layout_favorite);
        ImageView btnCancel = popupView.findViewById(R.id.btn_cancel);
        favoriteText = popupView.findViewById(R.id.tv_favorite);
        favoriteComponent = popupView.findViewById(R.id.album_menu_favori_component);
        // Any failure while wiring the favorite component is printed and swallowed, so the rest of
        // the menu is still built.
        try {
            favoriteComponent.setFavoriteListener(this);
            favoriteComponent.setBaseActivity(activity);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        offlineText = popupView.findViewById(R.id.textview_offline_text);
        rejectSongImage = popupView.findViewById(R.id.imageview_reject_song);
        tvAlbumName.setText(album.getName());

        int totalDuration = 0;
        for (Song song : album.getSongList()) {
            totalDuration += song.getDuration();
        }

        String imageURL = album.getImage().getPathMaxi();
        ivAlbum.setImageURI(Uri.parse(imageURL));

        layoutShare.setOnClickListener(menuClickListener);
        layoutAddToList.setOnClickListener(menuClickListener);
        layoutPerformer.setOnClickListener(menuClickListener);
        offlineLayout.setOnClickListener(menuClickListener);
        btnCancel.setOnClickListener(v -> onAlbumCancel(v));

        // Only the already-offline state changes the offline label and icon; otherwise the layout
        // defaults stay.
        if (offlineMode) {
            offlineText.setText(R.string.textViewOfflineText);
            rejectSongImage.setImageResource(R.drawable.new_offline_switch_off);
        }
    }


    public void showPopup() {
        // A new window is created on each call. It covers the whole screen, is focusable and
        // closes on an outside touch, and its background is transparent apart from the dim added
        // later.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int[] location = new int[2];
        if (anchorView != null) {
            anchorView.getLocationOnScreen(location); // Anchor'ın ekran koordinatlarını al
        }

        // Tells the album caller about every dismissal, whether it comes from a button, an outside
        // touch or back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onMenuDismissed();
                }
            }
        });
        if (popupView != null) {
            popupView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int popupWidth = popupView.getMeasuredWidth();
            int popupHeight = popupView.getMeasuredHeight();

            // Ekran boyutlarını al
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenHeight = size.y;
            int screenWidth = size.x;

            // Maksimum yüksekliği ekran yüksekliğiyle sınırla (20dp marginle)
            float density = activity.getResources().getDisplayMetrics().density;
            // Caps the height at the screen height less 20dp. On a 2400px screen at density 3 that
            // is 2400 - 60 = 2340px.
            int maxHeight = (int) (screenHeight - 20 * density);

            // When the height is capped, the cap also replaces screenHeight, so the vertical
            // position below is computed from it.
            if (popupHeight > maxHeight) {
                popupWindow.setHeight(maxHeight);
                screenHeight = maxHeight;
            }

            // Yatayda ortala
            int xPos = (screenWidth - popupWidth) / 2;
            // Dikeyde aşağı hizala
            int yPos = screenHeight - popupHeight;

            popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, xPos, yPos);
            // The dim is applied after showing, because the popup's window views only exist then.
            // From API 23 the content sits one level deeper, so the code climbs one more parent to
            // reach the view that holds the window layout params.
            View container = (View) popupWindow.getContentView().getParent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) container.getParent();
            }

            ViewManager viewManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) container.getLayoutParams();
            // The flags are assigned rather than combined, so FLAG_DIM_BEHIND becomes the only
            // flag. A dimAmount of 0.3 darkens the content behind the popup partly.
            windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.dimAmount = 0.3f;
            viewManager.updateViewLayout(container, windowParams);
        }
    }

    public void shareSongs(ArrayList<String> imageList) {
        ShareHelper.shareListWithSongs(activity, playList.getName(), playList.getId(), imageList);
    }

    @Override
    public void onDataChanged() {
        // Opens the playlist editor with the playlist under the "myplaylist" extra.
        Intent intent = new Intent(activity, EditMyListActivity.class);
        intent.putExtra("myplaylist", playList);
        activity.startActivity(intent);
    }

    /**
     * Returns true when offline, with an optional centered toast, so callers read true as a signal
     * to stop.
     */
    public final boolean checkInternet(boolean showToast) {
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            if (showToast) {
                Toast toast = Toast.makeText(activity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onError() {
        // Deletes the playlist this menu was built for.
        deletePlayList(playList);
    }

    @Override
    public void onComplete() {
        // Queues each playlist song in forward order through playNextInQueue. A null playlist does
        // nothing.
        if (playList != null) {
            PlayerManager playerManager = PlayerManager.getInstance(activity);
            for (int i = 0; i < playList.getSongList().size(); i++) {
                playerManager.playNextInQueue(playList.getSongList().get(i));
            }
        }
    }


    /**
     * Turns the external switch off with its add label, then gives both the switch and the album
     * to the handler to toggle the offline state.
     */
    public final void addToOffline() {
        if (offlineSwitch != null) {
            offlineSwitch.setChecked(false);
            offlineSwitch.setSelected(true);
            offlineSwitch.setText("Çevrimdışına Ekle");
        }

        OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(activity, 3);
        offlineToggleHandler.toggleSwitch = offlineSwitch;
        offlineToggleHandler.album = album;
        offlineToggleHandler.toggleOffline();
    }

    public void dismissPopup() {
        // Requires showPopup to have run, because popupWindow is created only there.
        popupWindow.dismiss();
    }

    public final void deletePlayList(final PlayList playList) {

        // Without a login, no request is sent and the popup stays open.
        if (Login.getInstance() == null) {
            return;
        }

        new ApiRequest(activity, new DeletePlayListCallback(playList)).request(RequestBodies.playlistDeleteRequest(playList.getId()), ApiEndpoints.playlistsDelete);
    }

    public class DeletePlayListCallback implements ResultListener {

        public PlayList playList;

        public DeletePlayListCallback(PlayList playList) {
            this.playList = playList;
        }

        @Override
        public void success(JsonObject jsonElement) {
            // Broadcasts the list update action locally so that registered receivers can refresh,
            // then closes the menu and shows the deleted message.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.update.mylist"));
            dismissPopup();
            ToastHelper.getInstance(activity).showResourceToast(R.string.list_deleted_msg);
        }

        @Override
        public void fail(JsonObject jsonElement, int errorCode) {
        }
    }

    public final void setupFavorite() {
        // Any exception from the favorite setup is rethrown wrapped in a RuntimeException, so a
        // failure here aborts the album constructor.
        try {
            favoriteComponent.setAlbum(album);
            this.favoriteComponent.fetchFavoriteStatus();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The favorite label itself is the tap target for toggling.
        favoriteText.setOnClickListener(this::onFavoriteClick);
    }


    public final void loadMiniImages() {
        SimpleDraweeView[] imageViews = {miniImage1, miniImage2, miniImage3, miniImage4};
        // Loads covers for the first songs, at most four. With two songs, only the first two image
        // views get an image and the others stay as they are.
        int maxImages = Math.min(playList.getSongList().size(), 4);

        for (int i = 0; i < maxImages; i++) {
            Glide.with(context)
                    .load(playList.getSongList().get(i).getAlbum().getImage().getPathLarge())
                    .into(imageViews[i]);
        }
    }
}
