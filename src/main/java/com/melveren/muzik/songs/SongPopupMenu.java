/*
 * Builds a popup menu of actions for one song, then places it centred at the bottom of the screen
 * with the activity dimmed behind it. The constructors inflate the layout and hide the offline and
 * download rows according to the two download stores. They also fill in the song details, attach
 * one shared click listener to the action rows and ask Favorite for the song's state to set the
 * favorite row's label and icon. show() must run before dismiss(), since only show() creates the
 * PopupWindow. An action click, when offline mode is off, hands the song to another helper and
 * then closes the menu.
 */
package com.melveren.muzik.songs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.download.DownloadDataHelper;
import com.melveren.muzik.download.DownloadSongExecutor;
import com.melveren.muzik.favorite.Favorite;
import com.melveren.muzik.lists.fragment.MyListsFragment;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongLyrics;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.offline.OfflineDownloadDataHelper;
import com.melveren.muzik.offline.OfflineModeController;

/**
 * Holds the song and the views it needs after construction; the popup window itself exists only
 * once show() has run.
 */
public class SongPopupMenu {

    public BaseActivity baseActivity;
    public Song song;
    /**
     * favoriteListener receives add or remove results and is created lazily by getFavoriteListener
     * unless setFavoriteListener supplied one; favoriteControlListener only updates the favorite
     * row's text and icon.
     */
    public Favorite.FavoriteListener favoriteListener, favoriteControlListener;
    /**
     * Stays 0 with the three-argument constructor; it is passed on only to the lyrics request.
     */
    public int currentPosition;
    public PopupWindow popupWindow;
    public View popupView;
    public View anchorView;
    /**
     * Kept as fields, unlike the other rows, because favoriteControlListener changes them after
     * the layout is built.
     */
    public ImageView songMenuFavori;
    public TextView favoriteTView;

    public SongPopupMenu(BaseActivity baseActivity, View anchorView, Song song) {
        this.baseActivity = baseActivity;
        this.anchorView = anchorView;
        this.song = song;
        setPopupView();
    }

    /**
     * Same setup as the other constructor, but also stores the position later passed to the lyrics
     * request.
     */
    public SongPopupMenu(BaseActivity baseActivity, View anchorView, Song song, int pos) {
        this.baseActivity = baseActivity;
        this.song = song;
        this.anchorView = anchorView;
        currentPosition = pos;
        setPopupView();
    }

    /**
     * The check's isFavorite answer picks the label and icon: true shows the remove text, false
     * the add text; the add and remove callbacks do nothing here.
     */
    private void addFavoriteControlListener() {

        favoriteControlListener = new Favorite.FavoriteListener() {
            @Override
            public void onFavoriteAdded(boolean isSuccess) {

            }

            @Override
            public void onFavoriteRemoved(boolean isSuccess) {

            }

            @Override
            public void isFavorite(boolean isFavorite) {
                if (isFavorite) {
                    favoriteTView.setText(baseActivity.getString(R.string.favorite_remove));
                    songMenuFavori.setImageResource(R.drawable.song_menu_favori);

                } else {
                    favoriteTView.setText(baseActivity.getString(R.string.favorite_add));
                    songMenuFavori.setImageResource(R.drawable.song_menu_favori_cancel);
                }


            }
        };

        // Must run after favoriteTView and songMenuFavori are looked up, because the callback
        // writes to both.
        Favorite.checkFavorite(baseActivity, song, favoriteControlListener);
    }

    /**
     * Chooses add or remove from the song's own isFavorite flag, not from the answer the check
     * reported to favoriteControlListener; the result goes to the listener from
     * getFavoriteListener.
     */
    private void favori() {

        if (song.isFavorite()) {
            Favorite.songRemoveFavorite(baseActivity, song, getFavoriteListener());
        } else {
            Favorite.songAddFavorite(baseActivity, song, getFavoriteListener());
        }

    }

    private void setPopupView() {

        // Inflated without a parent, so the popup window supplies the layout parameters when
        // shown.
        popupView = LayoutInflater.from(baseActivity).inflate(R.layout.song_pop_menu, null);
        SimpleDraweeView songImage = (SimpleDraweeView) popupView.findViewById(R.id.iv_song);
        TextView songName = (TextView) popupView.findViewById(R.id.tv_song_name);
        TextView performerName = (TextView) popupView.findViewById(R.id.tv_performer_name);
        LinearLayout shareLayout = (LinearLayout) popupView.findViewById(R.id.layout_share);
        LinearLayout layoutSongLyrics = (LinearLayout) popupView.findViewById(R.id.layout_song_lyrics);
        LinearLayout layoutSongAddToList = (LinearLayout) popupView.findViewById(R.id.layout_song_add_to_list);
        LinearLayout layoutPerformer = (LinearLayout) popupView.findViewById(R.id.layout_performer);
        LinearLayout layoutAlbum = (LinearLayout) popupView.findViewById(R.id.layout_album);
        LinearLayout layoutOffline = (LinearLayout) popupView.findViewById(R.id.layout_offline);
        LinearLayout layoutDownload = (LinearLayout) popupView.findViewById(R.id.layout_download);
        LinearLayout layoutFavorite = (LinearLayout) popupView.findViewById(R.id.layout_favorite);
        LinearLayout layoutShareStory = (LinearLayout) popupView.findViewById(R.id.layout_share_story);
        Button btnCancel = (Button) popupView.findViewById(R.id.btn_cancel);
        favoriteTView = (TextView) popupView.findViewById(R.id.tv_favorite);
        songMenuFavori = (ImageView) popupView.findViewById(R.id.song_menu_favori_img);

        // İndiriliyor yada indirildi ise indir seçeneği iptal edilir.
        Song song2 = DownloadDataHelper.getDataHelper(baseActivity).isSongExist(song.getId());
        // A stored record with status 0 counts the same as no record. With a live record in the
        // download store both the offline and download rows are hidden; otherwise the offline
        // store is checked, and a live record there hides only the offline row, leaving download
        // visible.
        if (song2 == null || song2.getSongStatus() == 0) {
            song2 = OfflineDownloadDataHelper.getDataHelper(baseActivity).isSongExist(song.getId());
            if (song2 == null || song2.getSongStatus() == 0) {
            } else {
                layoutOffline.setVisibility(View.GONE);
            }
        } else {
            layoutOffline.setVisibility(View.GONE);
            layoutDownload.setVisibility(View.GONE);
        }

        songName.setText(song.getName());
        performerName.setText(song.getPerformer().getName());

        // Gelen songInfo bilgilerine göre image
        if (SongListAdapter.isSongImageExist(song)) {
            songImage.setImageURI(Uri.parse(song.getAlbum().getImage().getPathMaxi()));
        }

//        Listeners
        layoutShareStory.setOnClickListener(listener);
        shareLayout.setOnClickListener(listener);
        layoutSongLyrics.setOnClickListener(listener);
        layoutSongAddToList.setOnClickListener(listener);
        layoutPerformer.setOnClickListener(listener);
        layoutAlbum.setOnClickListener(listener);
        layoutOffline.setOnClickListener(listener);
        layoutDownload.setOnClickListener(listener);
        layoutFavorite.setOnClickListener(listener);
        btnCancel.setOnClickListener(cancelListener);

        // The share story row is shown only when some installed app resolves the story-sharing
        // intent.
        addFavoriteControlListener();
        if (checkIfShareStoryAvaliable()) {
            layoutShareStory.setVisibility(View.VISIBLE);
        } else {
            layoutShareStory.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a caller's view into the extra menu container; it works any time after construction
     * because popupView is built in the constructor.
     */
    public void addMenuMore(View view) {

        LinearLayout layoutMore = (LinearLayout) popupView.findViewById(R.id.layout_menu_more);
        layoutMore.addView(view);
    }


    /**
     * Each case hands the song to one helper and then reaches dismiss; the offline-mode check and
     * the not-downloadable branch return earlier, leaving the menu open.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            ShareStoryActivity shareStory = new ShareStoryActivity();
            // Offline mod açık iseyse hiç birşey ypılmaz.
            if (OfflineController.isOfflineModeOn(baseActivity)) {
                return;
            }

            switch (view.getId()) {
                case R.id.layout_download:
                    DownloadSongExecutor.getExecutor(baseActivity).downloadSong(baseActivity, song);

                    break;

                case R.id.layout_song_add_to_list:
                    MyListsFragment.addSongToMyList(baseActivity, song);
                    break;

                case R.id.layout_album:
                    // Without an album id, the album is looked up through the song id instead.
                    if (song.getAlbum().getId() != null) {
                        AlbumInfo.getAlbumInfo(baseActivity, song.getAlbum().getId(), null, null);

                    } else {
                        AlbumInfo.getAlbumInfoBySongId(baseActivity, song.getId());
                    }
                    break;

                case R.id.layout_favorite:
                    favori();
                    break;

                case R.id.layout_performer:
                    PerformerInfo.getPerformerInfo(baseActivity, song.getPerformer().getId(), null, null);
                    break;

                case R.id.layout_offline:

                    // Songs not marked downloadable get a notice toast, and the method returns
                    // before dismiss, so the menu stays open.
                    if (!song.isDownloadable()) {
                        MusicToast.getInstance(baseActivity).show("\u0130çerik haklarından dolayı bu şarkı indirmeye kapalıdır.");
                        return;
                    }
                    // The song is set on offlineSong before setOfflineMode() so the controller has
                    // it when that call runs.
                    OfflineModeController offlineController = new OfflineModeController(baseActivity, 1);
                    offlineController.offlineSong = song;
                    offlineController.setOfflineMode();

                    break;

                case R.id.layout_share_story:
                    ShareStoryActivity.setPackageErrorMessage(false);
                    shareStory.shareStoryAction(baseActivity, song);
                    break;

                case R.id.layout_share:
                    Share.shareSong(baseActivity, song);
                    break;

                case R.id.layout_song_lyrics:
                    // Sends the stored position and the song's duration along with the song.
                    SongLyrics.getSongLyrcs(baseActivity, song, currentPosition, song.getDuration());
                    break;

                default:
                    break;
            }
            dismiss();
        }
    };

    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * Throws a NullPointerException if called before show(), since popupWindow is only assigned
     * there.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show() {

        //instantiate the popup window
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Closes the popup window when touch outside
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Float view yüksekliği için hesaplamalar

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // View dinamik boyutlarını tespit etmemizi sağlar. sonuçdan view boyutununa göre işlem yapıyoruz.
        popupView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int width = popupView.getMeasuredWidth();
        int height = popupView.getMeasuredHeight();

        Display display = baseActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        int screenWidth = size.x;
        // Maximum height is the screen height minus 20 dp; for example a 1920-pixel-tall screen at
        // density 3 gives 1920 - 60 = 1860 pixels.
        int popupHeight = (int) (screenHeight - (baseActivity.getResources().getDisplayMetrics().density * 20));

        // When the content is taller than that limit, the window height is capped and the cap
        // replaces screenHeight in the y calculation.
        if (height > popupHeight) {
            popupWindow.setHeight(popupHeight);
            screenHeight = popupHeight;
        }
        // Centres horizontally and lines the popup's bottom edge up with the screen bottom: with a
        // 1080 by 1920 screen and an 800 by 700 popup, x = (1080 - 800) / 2 = 140 and y = 1920 -
        // 700 = 1220.
        int x = ((screenWidth) - width) / 2;
        int y = (screenHeight) - (height);

        //display the popup window
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, x, y);

        // Window params can only be changed after showAtLocation has attached the popup. On API 23
        // and above the code climbs one more parent so the view reached is the one whose layout
        // params are cast to WindowManager.LayoutParams.
        View container = (View) popupWindow.getContentView().getParent();
        if (Build.VERSION.SDK_INT >= 23) {
            container = (View) container.getParent();
        }
        WindowManager wm = (WindowManager) baseActivity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Dims everything behind the popup with a dim amount of 0.3 on the 0 to 1 scale, then
        // pushes the changed params to the window manager so they take effect on the shown window.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    public PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    /**
     * Lazily creates, then reuses, a listener that shows a toast only on a successful add or
     * remove; failures show nothing and isFavorite is ignored.
     */
    public Favorite.FavoriteListener getFavoriteListener() {

        if (favoriteListener == null) {
            favoriteListener = new Favorite.FavoriteListener() {
                @Override
                public void onFavoriteAdded(boolean isSuccess) {
                    if (isSuccess) {
                        MusicToast.getInstance(baseActivity).show("Favorilerime eklendi");
                    }
                }

                @Override
                public void onFavoriteRemoved(boolean isSuccess) {
                    if (isSuccess) {
                        MusicToast.getInstance(baseActivity).show("Favorilerimden Çıkarıldı");
                    }
                }

                @Override
                public void isFavorite(boolean isFavorite) {

                }
            };
        }
        return favoriteListener;
    }

    /**
     * Replaces the listener used by later favorite toggles; passing null makes getFavoriteListener
     * build the default listener again on next use.
     */
    public void setFavoriteListener(Favorite.FavoriteListener listener) {
        this.favoriteListener = listener;
    }

    /**
     * Builds a story-sharing intent for a JPEG with read and write URI grants and no data URI, and
     * reports whether any installed activity can resolve it; a miss is logged at debug level
     * before returning false.
     */
    public boolean checkIfShareStoryAvaliable() {
        final Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(null, "image/jpeg");

        if (intent.resolveActivity(baseActivity.getPackageManager()) != null) {
            return true;
        } else {
            Log.d("Fabric", "No Intent available to handle action");
            return false;
        }
    }
}
