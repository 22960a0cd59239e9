/*
 * Turns server JSON responses and the local offline store into the media-browser tree shown on a
 * car head unit: each add method builds lists of MediaItems and registers them under a parent
 * media id through AutoBrowserTree.putChildren. Media ids are hierarchical strings, a section
 * prefix such as "__ME__" or "__HOME__", an optional parenthesised sub-node, then "__" and an item
 * id, so a child's id extends its parent's. Playable items carry their songs as JSON in extras, or
 * a playlist or album id when no songs are inline. Browsable items name a node that another call
 * fills; for example, the group nodes made by addPlayListGroupItems get their children from
 * addPlayListGroupPlayListItems under the same "__LISTS__" ids. The only shared state is the
 * Context, which supplies localized titles, the offline store and the playable filter.
 */
package app.auto;

import app.util.SeededRandom;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Auto;
import com.melveren.muzik.models.HomeContents;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListGroup;
import com.melveren.muzik.models.PlayListGroupList;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.recommendation.RecomListGroupItem;
import com.melveren.muzik.models.recommendation.RecomListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.auto2.AutoBrowserTree;
import offline.OfflineManager;

/**
 * Keeps no state besides the Context, and every call builds fresh lists, so one instance can
 * rebuild the tree as often as responses arrive.
 */
public class MediaBrowseBuilder {

    /**
     * Used for R.string titles, for OfflineManager.getInstance and for PlayableSongFilter, so it
     * must be set before any add method runs.
     */
    public Context context;

    public MediaBrowseBuilder(Context context) {
        this.context = context;
    }

    // Oynatma Listeleri
    public void addPlayListItems(final JsonObject response, AutoBrowserTree autoBrowserTree) {
        // ROOT (PlayList Grubu) SEVIYESI HANDLE EDILIYOR
        PlayListsList playListsList = new PlayListsList(response);
        // When the response has no playlists, this call registers nothing, so the "__ME__(M_LIST)"
        // node made in addMeItems gets no children from here.
        if (playListsList.getPlayListsList() != null && playListsList.getPlayListsList().size() > 0) {
            List<MediaBrowserCompat.MediaItem> playlistMediaItems = new ArrayList<>();

            for (int i = 0; i < playListsList.getPlayListsList().size(); i++) {
                PlayList playList = playListsList.getPlayListsList().get(i);
                if (playList != null) {
                    // MEDIA ITEM EXTRAS
                    Bundle mediaItemExtras = new Bundle();
                    // The same playlist id is stored under two keys, so code that reads either key
                    // finds the playlist.
                    mediaItemExtras.putString("muudMediaPlayListItem", playList.getId());
                    mediaItemExtras.putString("muudPlayListId", playList.getId());
                    // MEDIA ITEM
                    MediaDescriptionCompat.Builder playlistItem = new MediaDescriptionCompat.Builder();
                    // A playlist with id 42 gets "__ME__(M_LIST)__42", one level below the
                    // "__ME__(M_LIST)" parent it is registered under further down.
                    playlistItem.setMediaId("__ME__(M_LIST)__" + playList.getId());
                    playlistItem.setTitle(playList.getName());
                    // getImage() is dereferenced without a check, so every playlist in the
                    // response must carry an image.
                    playlistItem.setIconUri(Uri.parse(playList.getImage().getPathLarge()));
                    playlistItem.setExtras(mediaItemExtras);

                    // Flagged playable, not browsable, so choosing it starts playback from the
                    // extras instead of opening a child list.
                    playlistMediaItems.add(new MediaBrowserCompat.MediaItem(
                        playlistItem.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
            }
            // AUTOTREE, MEDIAITEM ILISKILENDIRIYORUZ
            autoBrowserTree.putChildren("__ME__(M_LIST)", playlistMediaItems);
        }
    }

    // Benimle Ilgili Bilgiler
    public void addMeItems(AutoBrowserTree autoBrowserTree, boolean isOffline) {
        // ROOT SEVIYESI HANDLE EDILIYOR
        List<MediaBrowserCompat.MediaItem> rootMediaItems = new ArrayList<>();
        // Collects the three offline sub-nodes; it is filled and registered only for premium
        // users.
        List<MediaBrowserCompat.MediaItem> offlimeChildMediaItems = new ArrayList<>();

        // MEDIA ITEM EXTRAS (SON DINLENENLER)
        Bundle mediaMeExtras = new Bundle();
        // The tag in extras says which "me" list was chosen; unlike the home last-listen entry,
        // this one carries no song JSON.
        mediaMeExtras.putString("muudMediaMe",
                "(M_LAST_LISTEN_LIST)");
        MediaDescriptionCompat.Builder lastListenItem = new MediaDescriptionCompat.Builder();
        lastListenItem.setMediaId("__ME__(M_LAST_LISTEN_LIST)");
        lastListenItem.setTitle(context.getString(R.string.auto_me_my_last_listen));
        // The icon is a bitmap loaded through the tree from the named image, while the network
        // items below use image URIs.
        lastListenItem.setIconBitmap(autoBrowserTree.loadIcon("auto_last_listen_image.png"));
        lastListenItem.setExtras(mediaMeExtras);

        // MEDIA ITEM (LISTELERIM)
        MediaDescriptionCompat.Builder playlistsItem = new MediaDescriptionCompat.Builder();
        // Has no extras and is always browsable; its children are the ones addPlayListItems
        // registers under this exact id.
        playlistsItem.setMediaId("__ME__(M_LIST)");
        playlistsItem.setTitle(context.getString(R.string.auto_me_my_lists));
        playlistsItem.setIconBitmap(autoBrowserTree.loadIcon("auto_my_lists_image.png"));

        // MEDIA ITEM EXTRAS (FAVORILERIM)
        mediaMeExtras = new Bundle();
        mediaMeExtras.putString("muudMediaMe",
                "(M_FAVOURITE)");
        MediaDescriptionCompat.Builder favoritesItem = new MediaDescriptionCompat.Builder();
        favoritesItem.setMediaId("__ME__(M_FAVOURITE)");
        favoritesItem.setTitle(context.getString(R.string.auto_me_my_favourites));
        favoritesItem.setIconBitmap(autoBrowserTree.loadIcon("auto_favourite_image.png"));
        favoritesItem.setExtras(mediaMeExtras);

        // Stays null for non-premium users, which keeps the offline node and all its sub-nodes out
        // of the root.
        MediaDescriptionCompat.Builder offlimeItem = null;
        if (Login.isPremium()) {
            // MEDIA ITEM
            offlimeItem = new MediaDescriptionCompat.Builder();
            offlimeItem.setMediaId("__ME__(M_OFFLINE)");
            offlimeItem.setTitle(context.getString(R.string.auto_me_my_offline_content));
            offlimeItem.setIconBitmap(autoBrowserTree.loadIcon("auto_offline_image.png"));

            OfflineManager offlineManager = OfflineManager.getInstance(context);

            // OFFLINE SARKILAR MEDIA ITEMLERI
            MediaDescriptionCompat.Builder offlinemOffineSongsItem = new MediaDescriptionCompat.Builder();
            offlinemOffineSongsItem.setMediaId("__ME__(M_OFFLINE)__(M_O_SONGS)");
            offlinemOffineSongsItem.setTitle(context.getString(R.string.auto_me_my_offline_content_songs));

            // OFFLINE SARKILARI CEKIYORUZ, PLAYABLE FILTRESI EKLENDI
            List<Song> allSongs = offlineManager.getOfflineSongs(50, 0);
            List<Song> songs = allSongs;
            // Eger playable filtreyelim sarkiluri
            if (isOffline) {
                songs = PlayableSongFilter.filterPlayable(context,
                        offlineManager.getOfflineSongs(50, 0));
            }

            // MEDIA ITEM EXTRAS (OFFLINE SARKILAR)
            Bundle mediaItemExtras = new Bundle();
            // SARKILARI JSON OLARAK GONDERIYORUZ
            mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(songs,
                new TypeToken<List<Song>>(){}.getType()));
            // This node is added to the offline children even when the song list is empty.
            offlinemOffineSongsItem.setExtras(mediaItemExtras);

            // OFFLINE ALBUMLER MEDIA ITEM
            MediaDescriptionCompat.Builder offlinemOffineAlbumsItem = new MediaDescriptionCompat.Builder();
            offlinemOffineAlbumsItem.setMediaId("__ME__(M_OFFLINE)__(M_O_ALBUMS)");
            offlinemOffineAlbumsItem.setTitle(context.getString(R.string.auto_me_my_offline_content_albums));

            // OFFLINE ALBUMLERI CEKIYORUZ
            List<Album> offlineAlbums = offlineManager.getAlbums();
            // A null album list registers no children, but the albums node below is still shown
            // under the offline root.
            if (offlineAlbums != null) {
                List<MediaBrowserCompat.MediaItem> offlineAlbumsItems = new ArrayList<>();
                for (int i = 0; i < offlineAlbums.size(); i++) {
                    Album offlineAlbumItem = offlineAlbums.get(i);
                    MediaDescriptionCompat.Builder offlineAlbum = new MediaDescriptionCompat.Builder();
                    // An album with id 7 gets "__ME__(M_OFFLINE)__(M_O_ALBUMS)__7", under the
                    // albums node registered after the loop.
                    offlineAlbum.setMediaId("__ME__(M_OFFLINE)__(M_O_ALBUMS)__" + offlineAlbumItem.getId());
                    offlineAlbum.setTitle(offlineAlbumItem.getName());
                    // Performer and image are dereferenced without checks, so each offline album
                    // must have both.
                    offlineAlbum.setSubtitle(offlineAlbumItem.getPerformer().getName());
                    offlineAlbum.setIconUri(Uri.parse(offlineAlbumItem.getImage().getPathLarge()));

                    // OFFLINE ALBUM SARKILARI
                    List<Song> albumSongs = offlineManager.getAlbumSongs(Integer.parseInt(offlineAlbumItem.getId()));
                    // Eger playable filtreyelim sarkiluri
                    if (isOffline) {
                        albumSongs = PlayableSongFilter.filterPlayable(context,
                            offlineManager.getAlbumSongs(Integer.parseInt(offlineAlbumItem.getId())));
                    }
                    // MEDIA ITEM EXTRAS (OFFLINE ALBUM SARKILARI)
                    mediaItemExtras = new Bundle();
                    // SARKILARI JSON OLARAK GONDERIYORUZ
                    mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(albumSongs,
                        new TypeToken<List<Song>>(){}.getType()));
                    offlineAlbum.setExtras(mediaItemExtras);

                    // TUM SARKILAR ICIN DEGIL, OFFLNE SARKILAR UZERINDEN
                    if (albumSongs.size() > 0) {
                        offlineAlbumsItems.add(new MediaBrowserCompat.MediaItem(offlineAlbum.build(),
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    }
                }
                // ALBUM MEDIA ITEMLERI, ID ILE AUTOTREE ILISKILENDIRILIYOR
                autoBrowserTree.putChildren("__ME__(M_OFFLINE)__(M_O_ALBUMS)", offlineAlbumsItems);
            }

            // OFFLINE OYNATMA LISTELERI MEDIA ITEM
            MediaDescriptionCompat.Builder offlinemOffinePlayListsItem = new MediaDescriptionCompat.Builder();
            offlinemOffinePlayListsItem.setMediaId("__ME__(M_OFFLINE)__(M_O_LISTS)");
            offlinemOffinePlayListsItem.setTitle(context.getString(R.string.auto_me_my_offline_content_lists));

            // OFFLINE OYNATMA LISTELERINI CEKIYORUZ
            List<PlayList> offlinePlayLists = offlineManager.getPlaylists();
            // As with albums, a null playlist list skips registration, but the playlists node is
            // still shown.
            if (offlinePlayLists != null) {
                List<MediaBrowserCompat.MediaItem> offlinePlayListsItems = new ArrayList<>();
                for (int i = 0; i < offlinePlayLists.size(); i++) {
                    PlayList offlinePlayListsItem = offlinePlayLists.get(i);
                    MediaDescriptionCompat.Builder offlinePlayListItem = new MediaDescriptionCompat.Builder();
                    offlinePlayListItem.setMediaId(
                        "__ME__(M_OFFLINE)__(M_O_LISTS)__" + offlinePlayListsItem.getId());
                    offlinePlayListItem.setTitle(offlinePlayListsItem.getName());
                    offlinePlayListItem.setIconUri(Uri.parse(offlinePlayListsItem.getImage().getPathLarge()));

                    // OFFLINE PLAYLIST SARKILARI
                    List<Song> offlinePlayListPlaylistSongs = offlineManager.getPlaylistSongs(Integer.parseInt(offlinePlayListsItem.getId()));
                    // Eger playable filtreyelim sarkiluri
                    if (isOffline) {
                        offlinePlayListPlaylistSongs = PlayableSongFilter.filterPlayable(context,
                            offlineManager.getPlaylistSongs(Integer.parseInt(offlinePlayListsItem.getId())));
                    }
                    // En azindan bir sarki olmali
                    if (offlinePlayListPlaylistSongs.size() > 0) {
                        // MEDIA ITEM EXTRAS (OFFLINE PLAYLIST SARKILARI)
                        mediaItemExtras = new Bundle();
                        // SARKILARI JSON OLARAK GONDERIYORUZ
                        mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(offlinePlayListPlaylistSongs,
                            new TypeToken<List<Song>>(){}.getType()));
                        offlinePlayListItem.setExtras(mediaItemExtras);

                        // TUM SARKILAR ICIN DEGIL, OFFLNE SARKILAR UZERINDEN
                        if (offlinePlayListPlaylistSongs.size() > 0) {
                            offlinePlayListsItems.add(new MediaBrowserCompat.MediaItem(offlinePlayListItem.build(),
                                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        }
                    }
                }
                // OFFLNE PLAYLIST MEDIA ITEMLERI, ID ILE AUTOTREE ILISKILENDIRILIYOR
                autoBrowserTree.putChildren("__ME__(M_OFFLINE)__(M_O_LISTS)", offlinePlayListsItems);
            }
            // Childlar MERGE EdILIR
            offlimeChildMediaItems.add(new MediaBrowserCompat.MediaItem(
                offlinemOffineSongsItem.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            offlimeChildMediaItems.add(new MediaBrowserCompat.MediaItem(
                offlinemOffineAlbumsItem.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            offlimeChildMediaItems.add(new MediaBrowserCompat.MediaItem(
                offlinemOffinePlayListsItem.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

            // Always holds these three children in this order, even when the stores are empty.
            autoBrowserTree.putChildren("__ME__(M_OFFLINE)", offlimeChildMediaItems);
        }

        // Online-only entries; in offline mode the root shows at most the offline node, and for a
        // non-premium user offline it is an empty list.
        if (!isOffline) {
            // Uygun rootMediaItems e ekliyoruz
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(
                lastListenItem.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(
                playlistsItem.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(
                favoritesItem.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        // Eger varsa ekliyoruz, (M_OFFLINE) node ROOT da gozukmeli
        if (offlimeItem != null) {
            Bundle offlinePayloadExtras = new Bundle();
            // Only in offline mode does the offline node get extras: a content-style group-title
            // hint set to the offline-mode text, so the head unit can show it under that heading.
            if (isOffline) {
                offlinePayloadExtras.putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", context.getString(R.string.offline_mode_on));
                offlimeItem.setExtras(offlinePayloadExtras);
            }

            // Appended after the online entries, so the root order is last listened, lists,
            // favourites, then offline.
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(
                offlimeItem.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        }

        // AUTOTREE, MEDIAITEM ILISKILENDIRILIYOR. BU KADAR
        autoBrowserTree.putChildren("__ME__", rootMediaItems);
    }

    // Oynatma Listesi Gruplari
    public void addPlayListGroupItems(final JsonObject response, AutoBrowserTree autoBrowserTree) {
        // ROOT (PlayList Grubu) SEVIYESI HANDLE EDILIYOR
        PlayListGroupList playListGroupList = new PlayListGroupList(response);
        // An empty or missing group list registers nothing under "__LISTS__".
        if (playListGroupList.getPlayListGroupList() != null && playListGroupList.getPlayListGroupList().size() > 0) {
            // MEDIA ITEM
            List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

            for (int i = 0; i < playListGroupList.getPlayListGroupListItem().size(); i++) {
                PlayListGroup playListGroup = playListGroupList.getPlayListGroupListItem().get(i);
                if (playListGroup != null) {
                    // MEDIA ITEM
                    MediaDescriptionCompat.Builder groupItem = new MediaDescriptionCompat.Builder();
                    // There is no separator after the prefix: group 3 becomes "__LISTS__3", the
                    // same key addPlayListGroupPlayListItems uses for that group's playlists.
                    groupItem.setMediaId("__LISTS__" + playListGroup.getId());
                    groupItem.setTitle(playListGroup.getName());

                    // Browsable, because a group only opens its playlists and has nothing to play
                    // itself.
                    mediaItems.add(new MediaBrowserCompat.MediaItem(
                        groupItem.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                }
            }
            // AUTOTREE, MEDIAITEM ILISKILENDIRIYORUZ, DEVAMINDA TUM GRUPLARI ILISKILENDIRECEK
            autoBrowserTree.putChildren("__LISTS__", mediaItems);
        }
    }

    // Evim Icerikleri
    public void addHomeItems(final JsonObject response, AutoBrowserTree autoBrowserTree) {
        // ROOT SEVIYESI HANDLE EDILIYOR
        List<MediaBrowserCompat.MediaItem> rootMediaItems = new ArrayList<>();

        // MEDIA ITEM (SON DINLENEN)
        MediaDescriptionCompat.Builder lastListenItem = new MediaDescriptionCompat.Builder();
        // The four home entries always reach the root; only their flags and extras depend on the
        // response.
        lastListenItem.setMediaId("__HOME__(H_LAST_LISTEN_LIST)");
        lastListenItem.setTitle(context.getString(R.string.auto_home_last_listen_list));

        // MEDIA ITEM (YENI ALBUMLER)
        MediaDescriptionCompat.Builder newAlbumListItem = new MediaDescriptionCompat.Builder();
        newAlbumListItem.setMediaId("__HOME__(H_NEW_ALBUM_LIST)");
        newAlbumListItem.setTitle(context.getString(R.string.auto_home_new_album_list));

        // MEDIA ITEM (YENI SARKILAR)
        MediaDescriptionCompat.Builder newSongListItem = new MediaDescriptionCompat.Builder();
        newSongListItem.setMediaId("__HOME__(H_NEW_SONG_LIST)");
        newSongListItem.setTitle(context.getString(R.string.auto_home_new_song_list));

        // MEDIA ITEM (POPULER SARKILAR)
        MediaDescriptionCompat.Builder popularSongListItem = new MediaDescriptionCompat.Builder();
        popularSongListItem.setMediaId("__HOME__(H_POPULAR_SONG_LIST)");
        popularSongListItem.setTitle(context.getString(R.string.auto_home_popular_song_list));

        // All home lists are read from this parsed response model.
        Auto auto = new Auto(response);
        // SON DINLENEN LISTE
        // MEDIA ITEM EXTRAS
        if (auto.getLastListenSongList() != null && auto.getLastListenSongList().size() > 0) {
            Bundle mediaItemExtras = new Bundle();
            // SARKILARI JSON OLARAK GONDERIYORUZ
            mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(auto.getLastListenSongList(),
                new TypeToken<List<Song>>(){}.getType()));
            lastListenItem.setExtras(mediaItemExtras);

            rootMediaItems.add(new MediaBrowserCompat.MediaItem(lastListenItem.build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        } else {
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(lastListenItem.build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        }

        // YENI ALBUMLER
        if (auto.getNewAlbumList() != null && auto.getNewAlbumList().size() > 0) {
            // MEDIA ITEMLER
            List<MediaBrowserCompat.MediaItem> newAlbumListItems = new ArrayList<>();
            // Each album becomes a playable child of the new-albums node.
            for (int i = 0; i < auto.getNewAlbumList().size(); i++) {
                Album newAlbum = auto.getNewAlbumList().get(i);

                // MEDIA ITEM EXTRAS
                Bundle mediaItemExtras = new Bundle();
                // Eger albumun icinde sarkilar zaten var ise, onlari koyalim
                if (newAlbum.getSongList() != null && newAlbum.getSongList().size() > 0) {
                    // SARKILARI JSON OLARAK GONDERIYORUZ
                    mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(newAlbum.getSongList(),
                        new TypeToken<List<Song>>(){}.getType()));
                } else {
                    mediaItemExtras.putString("muudMediaAlbumItem", newAlbum.getId());
                }

                MediaDescriptionCompat.Builder newAlbumItem = new MediaDescriptionCompat.Builder();
                // An album with id 15 gets "__HOME__(H_NEW_ALBUM_LIST)__15".
                newAlbumItem.setMediaId("__HOME__(H_NEW_ALBUM_LIST)__" +
                    newAlbum.getId());
                newAlbumItem.setTitle(newAlbum.getName());
                // Performer and image are dereferenced without checks, so every new album needs
                // both.
                newAlbumItem.setSubtitle(newAlbum.getPerformer().getName());
                newAlbumItem.setIconUri(Uri.parse(newAlbum.getImage().getPathLarge()));
                newAlbumItem.setExtras(mediaItemExtras);

                // MEDIA ITEM
                newAlbumListItems.add(new MediaBrowserCompat.MediaItem(newAlbumItem.build(),
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            }
            // MEDIA ITEMS autoBrowserTree OLARAK EKLENIDI
            autoBrowserTree.putChildren("__HOME__(H_NEW_ALBUM_LIST)", newAlbumListItems);
        }
        rootMediaItems.add(new MediaBrowserCompat.MediaItem(newAlbumListItem.build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        // YENI SARKILAR
        // MEDIA ITEM EXTRAS
        if (auto.getNewSongList() != null && auto.getNewSongList().size() > 0) {
            Bundle mediaItemExtras = new Bundle();
            // SARKILARI JSON OLARAK GONDERIYORUZ
            mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(auto.getNewSongList(),
                new TypeToken<List<Song>>(){}.getType()));
            newSongListItem.setExtras(mediaItemExtras);

            rootMediaItems.add(new MediaBrowserCompat.MediaItem(newSongListItem.build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        } else {
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(newSongListItem.build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        }

        // POPULER SARKILAR
        // MEDIA ITEM EXTRAS
        if (auto.getPopularSongList() != null && auto.getPopularSongList().size() > 0) {
            Bundle mediaItemExtras = new Bundle();
            // SARKILARI JSON OLARAK GONDERIYORUZ
            mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(auto.getPopularSongList(),
                new TypeToken<List<Song>>(){}.getType()));
            popularSongListItem.setExtras(mediaItemExtras);

            rootMediaItems.add(new MediaBrowserCompat.MediaItem(popularSongListItem.build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        } else {
            rootMediaItems.add(new MediaBrowserCompat.MediaItem(popularSongListItem.build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        }

        // AUTOTREE, MEDIAITEM ILISKILENDIRILIYOR
        autoBrowserTree.putChildren("__HOME__", rootMediaItems);
    }

    // Kesfet Icerikleri
    public void addExploreItems(final JsonObject response, AutoBrowserTree autoBrowserTree) {
        // ROOT SEVIYESI HANDLE EDILIYOR
        Random rand = SeededRandom.createRandom(null, true);

        // The Random from SeededRandom, created above, is shared by every shuffle below, so all
        // groups in one call draw from the same sequence.
        List<MediaBrowserCompat.MediaItem> rootItems = new ArrayList<>();

        HomeContents explore = new HomeContents(response);
        // With no groups, "__EXPLORE__" is still registered at the end, with an empty list.
        if (explore.getRecomListGroupItemList() != null && explore.getRecomListGroupItemList().size() > 0) {
            for (int i = 0; i < explore.getRecomListGroupItemList().size(); i++) {
                RecomListGroupItem recomListGroupItem = explore.getRecomListGroupItemList().get(i);
                if (recomListGroupItem != null) {
                    // ROOT ICERIKLER
                    MediaDescriptionCompat.Builder ebuilder = new MediaDescriptionCompat.Builder();
                    // Group 5 becomes "__EXPLORE__5", which is both this root child's id and the
                    // key its children are registered under.
                    ebuilder.setMediaId("__EXPLORE__" + recomListGroupItem.getId());
                    ebuilder.setTitle(recomListGroupItem.getName());

                    rootItems.add(new MediaBrowserCompat.MediaItem(ebuilder.build(),
                        MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

                    // A fresh child list is built for each group and registered even when empty,
                    // so every group node shown in the root has an entry in the tree.
                    List<MediaBrowserCompat.MediaItem> childrenExploreItems = new ArrayList<>();
                    // CHILDRENLAR
                    if (recomListGroupItem.getRecomListItems() != null && recomListGroupItem.getRecomListItems().size() > 0) {
                        List<RecomListItem> recomListItems = recomListGroupItem.getRecomListItems();
                        if (recomListItems != null) {
                            for (int r = 0; r < recomListItems.size(); r++) {
                                RecomListItem recomListItem = recomListItems.get(r);
                                if (recomListItem != null) {
                                    // MEDIA ITEM
                                    MediaDescriptionCompat.Builder ssbuilder = new MediaDescriptionCompat.Builder();
                                    // Item 12 in group 5 gets "__EXPLORE__5__12".
                                    ssbuilder.setMediaId("__EXPLORE__" + recomListGroupItem.getId() + "__" +
                                        recomListItem.getId());
                                    ssbuilder.setTitle(recomListItem.getName());
                                    // getImage() is dereferenced without a check, so every
                                    // recommendation item must carry an image.
                                    ssbuilder.setIconUri(Uri.parse(recomListItem.getImage().getPathLarge()));

                                    // Items with songs are shuffled in place on the model's own
                                    // list before serialization, so the JSON holds the shuffled
                                    // order and the item is playable; items without songs become
                                    // browsable with no extras.
                                    if (recomListItem.getSongList() != null && recomListItem.getSongList().size() > 0) {
                                        // SARKILAR KARISTIRILIYOR
                                        Collections.shuffle(recomListItem.getSongList(), rand);
                                        // MEDIA ITEM EXTRAS (ID, SARKILARI JSON OLARAK GONDERIYORUZ)
                                        Bundle mediaItemExtras = new Bundle();
                                        // The recommendation id goes under the playlist-id key,
                                        // the same key that real playlists use.
                                        mediaItemExtras.putString("muudPlayListId", recomListItem.getId());
                                        // SARKILARI JSON OLARAK GONDERIYORUZ
                                        mediaItemExtras.putString("muudMediaListItem", SongJson.toJson(
                                            recomListItem.getSongList(), new TypeToken<List<Song>>(){}.getType()));
                                        ssbuilder.setExtras(mediaItemExtras);
                                        // PLAYABLE
                                        childrenExploreItems.add(new MediaBrowserCompat.MediaItem(ssbuilder.build(),
                                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                                    } else {
                                        // BROWSE
                                        childrenExploreItems.add(new MediaBrowserCompat.MediaItem(ssbuilder.build(),
                                            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                                    }
                                }
                            }
                        }
                    }
                    // CHILDRENS, ITEM ILE ILISKILENDIRILDI
                    autoBrowserTree.putChildren("__EXPLORE__" + recomListGroupItem.getId(),
                        childrenExploreItems);
                }
            }
        }

        // ROOT ITEMS
        autoBrowserTree.putChildren("__EXPLORE__", rootItems);
    }

    // Oynatma Listesi Gruplarinin Listeleri
    public void addPlayListGroupPlayListItems(final JsonObject response, AutoBrowserTree autoBrowserTree) {
        // Fills the group nodes made by addPlayListGroupItems; each group's playlists are
        // registered under "__LISTS__" plus the group id.
        PlayListGroupList playListGroupList = new PlayListGroupList(response);
        if (playListGroupList.getPlayListGroupList() != null && playListGroupList.getPlayListGroupList().size() > 0) {
            for (int i = 0; i < playListGroupList.getPlayListGroupListItem().size(); i++) {
                PlayListGroup playListGroup = playListGroupList.getPlayListGroupListItem().get(i);
                // Groups without a nested playlist list are skipped, which leaves their browsable
                // node with no children from this call.
                if (playListGroup != null && playListGroup.getPlayListsList() != null) {
                    List<PlayList> groupPlayLists = playListGroup.getPlayListsList().getPlayListsList();
                    // Children are registered only for groups with at least one playlist.
                    if (groupPlayLists != null && groupPlayLists.size() > 0) {
                        List<MediaBrowserCompat.MediaItem> playlistMediaItems = new ArrayList<>();
                        for (int p = 0; p < groupPlayLists.size(); p++) {
                            PlayList playList = groupPlayLists.get(p);
                            if (playList != null) {
                                // MEDIA ITEM EXTRAS
                                Bundle mediaItemExtras = new Bundle();
                                // Uses the same two extras as addPlayListItems, so a playlist
                                // plays the same way whether reached from "me" or from a group.
                                mediaItemExtras.putString("muudMediaPlayListItem", playList.getId());
                                mediaItemExtras.putString("muudPlayListId", playList.getId());
                                // MEDIA ITEM
                                MediaDescriptionCompat.Builder playlistItem = new MediaDescriptionCompat.Builder();
                                // Playlist 42 in group 3 gets "__LISTS__3__42", which puts it
                                // under the "__LISTS__3" key registered below.
                                playlistItem.setMediaId("__LISTS__" + playListGroup.getId() + "__" + playList.getId());
                                playlistItem.setTitle(playList.getName());
                                playlistItem.setIconUri(Uri.parse(playList.getImage().getPathLarge()));
                                playlistItem.setExtras(mediaItemExtras);

                                playlistMediaItems.add(new MediaBrowserCompat.MediaItem(
                                    playlistItem.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                            }
                        }
                        // GRUBUN LISTELERI, GRUP ID ILE AUTOTREE ILISKILENDIRILIYOR
                        autoBrowserTree.putChildren("__LISTS__" + playListGroup.getId(), playlistMediaItems);
                    }
                }
            }
        }
    }
}
