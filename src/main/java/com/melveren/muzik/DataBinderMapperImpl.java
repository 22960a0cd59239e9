/*
 * Turns a layout, given as an R.layout value or as the tag string on a root view, into a new
 * binding object for one fixed set of layouts. It also looks up names for binding ids and lists
 * one further mapper. getDataBinder first converts the R.layout value into a small positive
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against the one string
 * expected for that constant, and finally constructs the matching binding class. getLayoutId goes
 * the other way, from tag string to R.layout value, through InnerLayoutIdLookup. All lookup tables
 * are static and filled once in static initializers, and every method here only reads them
 * afterwards.
 */
package com.melveren.muzik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.databinding.ActivityAnimatedLyricsBindingImpl;
import com.melveren.muzik.databinding.ActivityMainTabbedBindingImpl;
import com.melveren.muzik.databinding.ActivityPerformerSpecialGenreBindingImpl;
import com.melveren.muzik.databinding.ActivitySendSupportEmailBindingImpl;
import app.databinding.MiniPlayerBinding;
import com.melveren.muzik.databinding.ActivitySpecialBindingImpl;
import com.melveren.muzik.databinding.ActivitySpecialGenreBindingImpl;
import com.melveren.muzik.databinding.CenteredSettingsToolbarBindingImpl;
import app.databinding.ToolbarBinding2Impl;
import com.melveren.muzik.databinding.DownloadSongsBindingImpl;
import com.melveren.muzik.databinding.FavoriteBindingImpl;
import com.melveren.muzik.databinding.FragmentExploreBindingImpl;
import com.melveren.muzik.databinding.FragmentFavoriteAlbumsBindingImpl;
import com.melveren.muzik.databinding.FragmentFavoriteSongsBindingImpl;
import com.melveren.muzik.databinding.FragmentFilteredPlaylistBindingImpl;
import com.melveren.muzik.databinding.FragmentHistoricalBindingImpl;
import com.melveren.muzik.databinding.FragmentLastAlbumsBindingImpl;
import app.databinding.LoginIntroBindingImpl;
import com.melveren.muzik.databinding.FragmentMeBindingImpl;
import com.melveren.muzik.databinding.FragmentMeLastListenSongsBindingImpl;
import com.melveren.muzik.databinding.FragmentMeMyListsBindingImpl;
import com.melveren.muzik.databinding.FragmentMostStreamedSongsBindingImpl;
import com.melveren.muzik.databinding.FragmentPlaylistBindingImpl;
import com.melveren.muzik.databinding.FragmentPlaylistGroupBindingImpl;
import com.melveren.muzik.databinding.FragmentPremiumIntro1BindingImpl;
import com.melveren.muzik.databinding.FragmentPremiumIntro2BindingImpl;
import com.melveren.muzik.databinding.FragmentRecomendedAllNewsBindingImpl;
import com.melveren.muzik.databinding.FragmentRecomendedAllPlaylistsBindingImpl;
import com.melveren.muzik.databinding.FragmentRecommendAllAlbumsBindingImpl;
import com.melveren.muzik.databinding.FragmentRecommendAllSongsBindingImpl;
import com.melveren.muzik.databinding.FragmentSearchInAllAlbumsBindingImpl;
import com.melveren.muzik.databinding.FragmentSearchInAllPerformersBindingImpl;
import com.melveren.muzik.databinding.FragmentSearchInAllPlaylistsBindingImpl;
import com.melveren.muzik.databinding.FragmentSearchInAllSongsBindingImpl;
import com.melveren.muzik.databinding.FragmentSearchInAllVideosBindingImpl;
import com.melveren.muzik.databinding.FragmentStageBindingImpl;
import com.melveren.muzik.databinding.HomepageListItemBindingImpl;
import com.melveren.muzik.databinding.LastListenSongsBindingImpl;
import com.melveren.muzik.databinding.LayoutDialogFilterListBindingImpl;
import com.melveren.muzik.databinding.LayoutFilterDialogAdapterItemBindingImpl;
import com.melveren.muzik.databinding.LayoutFilteredTagBindingImpl;
import com.melveren.muzik.databinding.LayoutQuickSearchType1BindingImpl;
import com.melveren.muzik.databinding.LayoutQuickSearchType2BindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.IntroPagerBindingImpl;
import app.databinding.ToolbarBindingImpl;
import com.melveren.muzik.databinding.MostStreamedBindingImpl;
import com.melveren.muzik.databinding.MylistsBindingImpl;
import app.databinding.NewestVideosIncludeBinding;
import com.melveren.muzik.databinding.OfflineBindingImpl;
import com.melveren.muzik.databinding.PerformerSpecialLayoutItem2BindingImpl;
import com.melveren.muzik.databinding.PerformerSpecialLayoutItemBindingImpl;
import com.melveren.muzik.databinding.PremiumFragmentBindingImpl;
import com.melveren.muzik.databinding.ProfilesBindingImpl;
import app.databinding.AlbumItemBindingImpl;
import com.melveren.muzik.databinding.RvExploreActualEventsItemBindingImpl;
import com.melveren.muzik.databinding.RvExploreActualNewsItemBindingImpl;
import com.melveren.muzik.databinding.RvMyplaylistItem2BindingImpl;
import com.melveren.muzik.databinding.RvPerformerItemBindingImpl;
import com.melveren.muzik.databinding.RvPlaylistItemBindingImpl;
import com.melveren.muzik.databinding.RvVideoItemBindingImpl;
import com.melveren.muzik.databinding.SettingsBindingImpl;
import com.melveren.muzik.databinding.SpecialGroupPlaylistItemBindingImpl;
import com.melveren.muzik.databinding.SpecialLayoutItem2BindingImpl;
import com.melveren.muzik.databinding.SpecialLayoutItemBindingImpl;
import app.databinding.LoginPhoneBinding;
import com.melveren.muzik.databinding.SsoLoginBindingImpl;
import app.databinding.TabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout resource ids and view tags to the binding classes in
 * com.melveren.muzik.databinding. The ten layouts that the program's own mapper binds too, and
 * that its screens use, get the program's class from app.databinding, which is also the older type. The same 68 layouts are listed four times: the LAYOUT_ constants,
 * the id table, the switch in getDataBinder and the tag map in InnerLayoutIdLookup. A change to
 * one listing has to be made in all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants number the layouts 1 to 68, in alphabetical order of layout name, and they serve
   * only as keys inside this class: INTERNAL_LAYOUT_ID_LOOKUP stores them as values and
   * getDataBinder switches on them. Numbering starts at 1 because a missing key in the lookup
   * reads back as 0, which getDataBinder treats as an unknown layout, so a constant of 0 would
   * make its layout unreachable. Each value has to stay distinct, or two case labels in the switch
   * would clash and the class would not compile.
   */
  public static final int LAYOUT_ACTIVITYANIMATEDLYRICS = 1;

  public static final int LAYOUT_ACTIVITYMAINTABBED = 2;

  public static final int LAYOUT_ACTIVITYPERFORMERSPECIALGENRE = 3;

  public static final int LAYOUT_ACTIVITYSENDSUPPORTEMAIL = 4;

  public static final int LAYOUT_ACTIVITYSONGLYRICS = 5;

  public static final int LAYOUT_ACTIVITYSPECIAL = 6;

  public static final int LAYOUT_ACTIVITYSPECIALGENRE = 7;

  public static final int LAYOUT_CENTEREDSETTINGSTOOLBAR = 8;

  /**
   * centered_toolbar (9) and main_toolbar (46) are separate layouts. getDataBinder binds the first
   * with ToolbarBinding2Impl and the second with ToolbarBindingImpl, both from app.databinding.
   */
  public static final int LAYOUT_CENTEREDTOOLBAR = 9;

  public static final int LAYOUT_DOWNLOADSONGS = 10;

  public static final int LAYOUT_FAVORITE = 11;

  public static final int LAYOUT_FRAGMENTEXPLORE = 12;

  public static final int LAYOUT_FRAGMENTFAVORITEALBUMS = 13;

  public static final int LAYOUT_FRAGMENTFAVORITESONGS = 14;

  public static final int LAYOUT_FRAGMENTFILTEREDPLAYLIST = 15;

  public static final int LAYOUT_FRAGMENTHISTORICAL = 16;

  public static final int LAYOUT_FRAGMENTLASTALBUMS = 17;

  /**
   * fragment_login_intro (18) and login_intro (45) are separate layouts with their own constants
   * and tags. getDataBinder builds LoginIntroBindingImpl for 18 and IntroPagerBindingImpl for 45.
   */
  public static final int LAYOUT_FRAGMENTLOGININTRO = 18;

  public static final int LAYOUT_FRAGMENTME = 19;

  public static final int LAYOUT_FRAGMENTMELASTLISTENSONGS = 20;

  public static final int LAYOUT_FRAGMENTMEMYLISTS = 21;

  public static final int LAYOUT_FRAGMENTMOSTSTREAMEDSONGS = 22;

  public static final int LAYOUT_FRAGMENTPLAYLIST = 23;

  public static final int LAYOUT_FRAGMENTPLAYLISTGROUP = 24;

  public static final int LAYOUT_FRAGMENTPREMIUMINTRO1 = 25;

  public static final int LAYOUT_FRAGMENTPREMIUMINTRO2 = 26;

  public static final int LAYOUT_FRAGMENTRECOMENDEDALLNEWS = 27;

  public static final int LAYOUT_FRAGMENTRECOMENDEDALLPLAYLISTS = 28;

  public static final int LAYOUT_FRAGMENTRECOMMENDALLALBUMS = 29;

  public static final int LAYOUT_FRAGMENTRECOMMENDALLSONGS = 30;

  public static final int LAYOUT_FRAGMENTSEARCHINALLALBUMS = 31;

  public static final int LAYOUT_FRAGMENTSEARCHINALLPERFORMERS = 32;

  public static final int LAYOUT_FRAGMENTSEARCHINALLPLAYLISTS = 33;

  public static final int LAYOUT_FRAGMENTSEARCHINALLSONGS = 34;

  public static final int LAYOUT_FRAGMENTSEARCHINALLVIDEOS = 35;

  public static final int LAYOUT_FRAGMENTSTAGE = 36;

  public static final int LAYOUT_HOMEPAGELISTITEM = 37;

  public static final int LAYOUT_LASTLISTENSONGS = 38;

  public static final int LAYOUT_LAYOUTDIALOGFILTERLIST = 39;

  public static final int LAYOUT_LAYOUTFILTERDIALOGADAPTERITEM = 40;

  public static final int LAYOUT_LAYOUTFILTEREDTAG = 41;

  public static final int LAYOUT_LAYOUTQUICKSEARCHTYPE1 = 42;

  public static final int LAYOUT_LAYOUTQUICKSEARCHTYPE2 = 43;

  /**
   * login (44), sso_login (67) and sso_forgot_password (66) each have their own constant. Their
   * switch cases build LoginBindingImpl, SsoLoginBindingImpl and LoginPhoneBinding respectively.
   */
  public static final int LAYOUT_LOGIN = 44;

  public static final int LAYOUT_LOGININTRO = 45;

  public static final int LAYOUT_MAINTOOLBAR = 46;

  public static final int LAYOUT_MOSTSTREAMED = 47;

  public static final int LAYOUT_MYLISTS = 48;

  public static final int LAYOUT_NEWESTVIDEOS = 49;

  public static final int LAYOUT_OFFLINE = 50;

  public static final int LAYOUT_PERFORMERSPECIALLAYOUTITEM = 51;

  public static final int LAYOUT_PERFORMERSPECIALLAYOUTITEM2 = 52;

  public static final int LAYOUT_PREMIUMFRAGMENT = 53;

  public static final int LAYOUT_PROFILES = 54;

  public static final int LAYOUT_RVALBUMITEM2 = 55;

  public static final int LAYOUT_RVEXPLOREACTUALEVENTSITEM = 56;

  public static final int LAYOUT_RVEXPLOREACTUALNEWSITEM = 57;

  public static final int LAYOUT_RVMYPLAYLISTITEM2 = 58;

  public static final int LAYOUT_RVPERFORMERITEM = 59;

  public static final int LAYOUT_RVPLAYLISTITEM = 60;

  public static final int LAYOUT_RVVIDEOITEM = 61;

  public static final int LAYOUT_SETTINGS = 62;

  public static final int LAYOUT_SPECIALGROUPPLAYLISTITEM = 63;

  public static final int LAYOUT_SPECIALLAYOUTITEM = 64;

  public static final int LAYOUT_SPECIALLAYOUTITEM2 = 65;

  public static final int LAYOUT_SSOFORGOTPASSWORD = 66;

  public static final int LAYOUT_SSOLOGIN = 67;

  /**
   * The highest constant, 68, equals the number of entries in each table. A new layout would take
   * 69. The 68 passed to the table constructors is only a starting size, so it does not cap the
   * count.
   */
  public static final int LAYOUT_TABLAYOUTITEM = 68;

  /**
   * Maps each R.layout value to its LAYOUT_ constant. SparseIntArray.get returns 0 for a key it
   * does not hold, so any R.layout value outside the 68 listed here gives 0 in both getDataBinder
   * overloads, and they then return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // This block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call can read it. Each put pairs one R.layout value with one constant. If two
    // keys were ever equal, the later put would overwrite the earlier one and the first layout
    // would reach the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animated_lyrics, LAYOUT_ACTIVITYANIMATEDLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tabbed, LAYOUT_ACTIVITYMAINTABBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_performer_special_genre, LAYOUT_ACTIVITYPERFORMERSPECIALGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_support_email, LAYOUT_ACTIVITYSENDSUPPORTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_lyrics, LAYOUT_ACTIVITYSONGLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_genre, LAYOUT_ACTIVITYSPECIALGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.centered_settings_toolbar, LAYOUT_CENTEREDSETTINGSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.centered_toolbar, LAYOUT_CENTEREDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_songs, LAYOUT_DOWNLOADSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite, LAYOUT_FAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_albums, LAYOUT_FRAGMENTFAVORITEALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_songs, LAYOUT_FRAGMENTFAVORITESONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filtered_playlist, LAYOUT_FRAGMENTFILTEREDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical, LAYOUT_FRAGMENTHISTORICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_albums, LAYOUT_FRAGMENTLASTALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_intro, LAYOUT_FRAGMENTLOGININTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_last_listen_songs, LAYOUT_FRAGMENTMELASTLISTENSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_my_lists, LAYOUT_FRAGMENTMEMYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_most_streamed_songs, LAYOUT_FRAGMENTMOSTSTREAMEDSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_group, LAYOUT_FRAGMENTPLAYLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_intro1, LAYOUT_FRAGMENTPREMIUMINTRO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_intro2, LAYOUT_FRAGMENTPREMIUMINTRO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recomended_all_news, LAYOUT_FRAGMENTRECOMENDEDALLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recomended_all_playlists, LAYOUT_FRAGMENTRECOMENDEDALLPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_all_albums, LAYOUT_FRAGMENTRECOMMENDALLALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_all_songs, LAYOUT_FRAGMENTRECOMMENDALLSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_in_all_albums, LAYOUT_FRAGMENTSEARCHINALLALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_in_all_performers, LAYOUT_FRAGMENTSEARCHINALLPERFORMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_in_all_playlists, LAYOUT_FRAGMENTSEARCHINALLPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_in_all_songs, LAYOUT_FRAGMENTSEARCHINALLSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_in_all_videos, LAYOUT_FRAGMENTSEARCHINALLVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stage, LAYOUT_FRAGMENTSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_list_item, LAYOUT_HOMEPAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.last_listen_songs, LAYOUT_LASTLISTENSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_filter_list, LAYOUT_LAYOUTDIALOGFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_dialog_adapter_item, LAYOUT_LAYOUTFILTERDIALOGADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filtered_tag, LAYOUT_LAYOUTFILTEREDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_type1, LAYOUT_LAYOUTQUICKSEARCHTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_search_type2, LAYOUT_LAYOUTQUICKSEARCHTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_intro, LAYOUT_LOGININTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_toolbar, LAYOUT_MAINTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.most_streamed, LAYOUT_MOSTSTREAMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mylists, LAYOUT_MYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newest_videos, LAYOUT_NEWESTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline, LAYOUT_OFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.performer_special_layout_item, LAYOUT_PERFORMERSPECIALLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.performer_special_layout_item2, LAYOUT_PERFORMERSPECIALLAYOUTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_fragment, LAYOUT_PREMIUMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profiles, LAYOUT_PROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_album_item2, LAYOUT_RVALBUMITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_explore_actual_events_item, LAYOUT_RVEXPLOREACTUALEVENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_explore_actual_news_item, LAYOUT_RVEXPLOREACTUALNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_myplaylist_item2, LAYOUT_RVMYPLAYLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_performer_item, LAYOUT_RVPERFORMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_playlist_item, LAYOUT_RVPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_video_item, LAYOUT_RVVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_group_playlist_item, LAYOUT_SPECIALGROUPPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_layout_item, LAYOUT_SPECIALLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_layout_item2, LAYOUT_SPECIALLAYOUTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sso_forgot_password, LAYOUT_SSOFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sso_login, LAYOUT_SSOLOGIN);
    // This is the last of the 68 puts. Every LAYOUT_ constant from 1 to 68 appears exactly once as
    // a value in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_layout_item, LAYOUT_TABLAYOUTITEM);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId R.layout.favorite the
   * lookup gives 11, case LAYOUT_FAVORITE matches, and a view tagged "layout/favorite_0" yields a
   * new FavoriteBindingImpl(component, view). The same layoutId with any other tag throws
   * IllegalArgumentException. A new object is created on every call, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId comes back as 0 here, the default that SparseIntArray.get returns for a
    // missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the 68 known layouts go on to the tag check. An unknown layoutId skips straight to the
    // final return null, even when the view carries no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. The switch then compares it with equals, so
      // it must be exactly the String expected for that layout.
      final Object tag = view.getTag();
      // A known layout with an untagged view fails here with RuntimeException, before the switch.
      // A tag that is present but wrong fails later inside its case with IllegalArgumentException
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 68 constants has a case here, and each case either returns or throws, so
      // no case falls through into the next. Each case calls equals on the literal,
      // "...".equals(tag), which works for a tag of any type: a non-String tag such as an Integer
      // is simply unequal and leads to the throw.
      switch(localizedLayoutId) {
        // Cases appear in the order of the constant numbers, 1 to 68. That order has no effect on
        // which case runs, because each label is distinct.
        case  LAYOUT_ACTIVITYANIMATEDLYRICS: {
          // This literal must match the key for the same layout in InnerLayoutIdLookup character
          // for character, so that a tag getLayoutId resolves to R.layout.activity_animated_lyrics
          // is then accepted here. Matching is exact: a tag that differs in case, prefix or suffix
          // is rejected.
          if ("layout/activity_animated_lyrics_0".equals(tag)) {
            return new ActivityAnimatedLyricsBindingImpl(component, view);
          }
          // The message names the layout and appends the tag by string concatenation, so it shows
          // the tag's toString value even when the tag is not a String.
          throw new IllegalArgumentException("The tag for activity_animated_lyrics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTABBED: {
          if ("layout/activity_main_tabbed_0".equals(tag)) {
            return new ActivityMainTabbedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tabbed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFORMERSPECIALGENRE: {
          if ("layout/activity_performer_special_genre_0".equals(tag)) {
            return new ActivityPerformerSpecialGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performer_special_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDSUPPORTEMAIL: {
          if ("layout/activity_send_support_email_0".equals(tag)) {
            return new ActivitySendSupportEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_support_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSONGLYRICS: {
          if ("layout/activity_song_lyrics_0".equals(tag)) {
            // activity_song_lyrics is bound by MiniPlayerBinding from app.databinding. Code that
            // casts the result for this layout has to expect that type.
            return new MiniPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song_lyrics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIAL: {
          if ("layout/activity_special_0".equals(tag)) {
            return new ActivitySpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALGENRE: {
          if ("layout/activity_special_genre_0".equals(tag)) {
            return new ActivitySpecialGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_CENTEREDSETTINGSTOOLBAR: {
          if ("layout/centered_settings_toolbar_0".equals(tag)) {
            return new CenteredSettingsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for centered_settings_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CENTEREDTOOLBAR: {
          if ("layout/centered_toolbar_0".equals(tag)) {
            // centered_toolbar is bound by ToolbarBinding2Impl. The main_toolbar layout, handled
            // by case LAYOUT_MAINTOOLBAR below, gets ToolbarBindingImpl instead.
            return new ToolbarBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for centered_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADSONGS: {
          if ("layout/download_songs_0".equals(tag)) {
            return new DownloadSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITE: {
          if ("layout/favorite_0".equals(tag)) {
            // This is the path traced in the method's example: constant 11, tag
            // "layout/favorite_0", result FavoriteBindingImpl.
            return new FavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEALBUMS: {
          if ("layout/fragment_favorite_albums_0".equals(tag)) {
            return new FragmentFavoriteAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESONGS: {
          if ("layout/fragment_favorite_songs_0".equals(tag)) {
            return new FragmentFavoriteSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTEREDPLAYLIST: {
          if ("layout/fragment_filtered_playlist_0".equals(tag)) {
            return new FragmentFilteredPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filtered_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICAL: {
          if ("layout/fragment_historical_0".equals(tag)) {
            return new FragmentHistoricalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLASTALBUMS: {
          if ("layout/fragment_last_albums_0".equals(tag)) {
            return new FragmentLastAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGININTRO: {
          if ("layout/fragment_login_intro_0".equals(tag)) {
            // fragment_login_intro gets LoginIntroBindingImpl from app.databinding. The similarly
            // named login_intro layout further down gets IntroPagerBindingImpl instead.
            return new LoginIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMELASTLISTENSONGS: {
          if ("layout/fragment_me_last_listen_songs_0".equals(tag)) {
            return new FragmentMeLastListenSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_last_listen_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMYLISTS: {
          if ("layout/fragment_me_my_lists_0".equals(tag)) {
            return new FragmentMeMyListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_my_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOSTSTREAMEDSONGS: {
          if ("layout/fragment_most_streamed_songs_0".equals(tag)) {
            return new FragmentMostStreamedSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_most_streamed_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTGROUP: {
          if ("layout/fragment_playlist_group_0".equals(tag)) {
            return new FragmentPlaylistGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMINTRO1: {
          if ("layout/fragment_premium_intro1_0".equals(tag)) {
            return new FragmentPremiumIntro1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_intro1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMINTRO2: {
          if ("layout/fragment_premium_intro2_0".equals(tag)) {
            return new FragmentPremiumIntro2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_intro2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMENDEDALLNEWS: {
          if ("layout/fragment_recomended_all_news_0".equals(tag)) {
            return new FragmentRecomendedAllNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recomended_all_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMENDEDALLPLAYLISTS: {
          if ("layout/fragment_recomended_all_playlists_0".equals(tag)) {
            return new FragmentRecomendedAllPlaylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recomended_all_playlists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDALLALBUMS: {
          if ("layout/fragment_recommend_all_albums_0".equals(tag)) {
            return new FragmentRecommendAllAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_all_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDALLSONGS: {
          if ("layout/fragment_recommend_all_songs_0".equals(tag)) {
            return new FragmentRecommendAllSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_all_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINALLALBUMS: {
          if ("layout/fragment_search_in_all_albums_0".equals(tag)) {
            return new FragmentSearchInAllAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_in_all_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINALLPERFORMERS: {
          if ("layout/fragment_search_in_all_performers_0".equals(tag)) {
            return new FragmentSearchInAllPerformersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_in_all_performers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINALLPLAYLISTS: {
          if ("layout/fragment_search_in_all_playlists_0".equals(tag)) {
            return new FragmentSearchInAllPlaylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_in_all_playlists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINALLSONGS: {
          if ("layout/fragment_search_in_all_songs_0".equals(tag)) {
            return new FragmentSearchInAllSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_in_all_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINALLVIDEOS: {
          if ("layout/fragment_search_in_all_videos_0".equals(tag)) {
            return new FragmentSearchInAllVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_in_all_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAGE: {
          if ("layout/fragment_stage_0".equals(tag)) {
            return new FragmentStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stage is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGELISTITEM: {
          if ("layout/homepage_list_item_0".equals(tag)) {
            return new HomepageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LASTLISTENSONGS: {
          if ("layout/last_listen_songs_0".equals(tag)) {
            return new LastListenSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_listen_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGFILTERLIST: {
          if ("layout/layout_dialog_filter_list_0".equals(tag)) {
            return new LayoutDialogFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERDIALOGADAPTERITEM: {
          if ("layout/layout_filter_dialog_adapter_item_0".equals(tag)) {
            return new LayoutFilterDialogAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_dialog_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTEREDTAG: {
          if ("layout/layout_filtered_tag_0".equals(tag)) {
            return new LayoutFilteredTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filtered_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUICKSEARCHTYPE1: {
          if ("layout/layout_quick_search_type1_0".equals(tag)) {
            return new LayoutQuickSearchType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUICKSEARCHTYPE2: {
          if ("layout/layout_quick_search_type2_0".equals(tag)) {
            return new LayoutQuickSearchType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quick_search_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            // login is bound by LoginBindingImpl from app.databinding. sso_login and
            // sso_forgot_password have their own cases below, with different classes.
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININTRO: {
          if ("layout/login_intro_0".equals(tag)) {
            // login_intro is bound by IntroPagerBindingImpl. LoginIntroBindingImpl belongs to
            // fragment_login_intro, not to this layout.
            return new IntroPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTOOLBAR: {
          if ("layout/main_toolbar_0".equals(tag)) {
            // main_toolbar is bound by ToolbarBindingImpl from app.databinding.
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MOSTSTREAMED: {
          if ("layout/most_streamed_0".equals(tag)) {
            return new MostStreamedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for most_streamed is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTS: {
          if ("layout/mylists_0".equals(tag)) {
            return new MylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylists is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWESTVIDEOS: {
          if ("layout/newest_videos_0".equals(tag)) {
            // newest_videos is bound by NewestVideosIncludeBinding from app.databinding.
            return new NewestVideosIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for newest_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINE: {
          if ("layout/offline_0".equals(tag)) {
            return new OfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFORMERSPECIALLAYOUTITEM: {
          if ("layout/performer_special_layout_item_0".equals(tag)) {
            return new PerformerSpecialLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for performer_special_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFORMERSPECIALLAYOUTITEM2: {
          if ("layout/performer_special_layout_item2_0".equals(tag)) {
            return new PerformerSpecialLayoutItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for performer_special_layout_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUMFRAGMENT: {
          if ("layout/premium_fragment_0".equals(tag)) {
            return new PremiumFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILES: {
          if ("layout/profiles_0".equals(tag)) {
            return new ProfilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profiles is invalid. Received: " + tag);
        }
        case  LAYOUT_RVALBUMITEM2: {
          if ("layout/rv_album_item2_0".equals(tag)) {
            // rv_album_item2 is bound by AlbumItemBindingImpl from app.databinding.
            return new AlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_album_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEXPLOREACTUALEVENTSITEM: {
          if ("layout/rv_explore_actual_events_item_0".equals(tag)) {
            return new RvExploreActualEventsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_explore_actual_events_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEXPLOREACTUALNEWSITEM: {
          if ("layout/rv_explore_actual_news_item_0".equals(tag)) {
            return new RvExploreActualNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_explore_actual_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVMYPLAYLISTITEM2: {
          if ("layout/rv_myplaylist_item2_0".equals(tag)) {
            return new RvMyplaylistItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_myplaylist_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVPERFORMERITEM: {
          if ("layout/rv_performer_item_0".equals(tag)) {
            return new RvPerformerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_performer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVPLAYLISTITEM: {
          if ("layout/rv_playlist_item_0".equals(tag)) {
            return new RvPlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVVIDEOITEM: {
          if ("layout/rv_video_item_0".equals(tag)) {
            return new RvVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALGROUPPLAYLISTITEM: {
          if ("layout/special_group_playlist_item_0".equals(tag)) {
            return new SpecialGroupPlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_group_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLAYOUTITEM: {
          if ("layout/special_layout_item_0".equals(tag)) {
            return new SpecialLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLAYOUTITEM2: {
          if ("layout/special_layout_item2_0".equals(tag)) {
            return new SpecialLayoutItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_layout_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOFORGOTPASSWORD: {
          if ("layout/sso_forgot_password_0".equals(tag)) {
            // sso_forgot_password is bound by LoginPhoneBinding from app.databinding. A caller
            // casting this result must expect that type, not one named after the layout.
            return new LoginPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sso_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SSOLOGIN: {
          if ("layout/sso_login_0".equals(tag)) {
            // sso_login, unlike login and sso_forgot_password, is bound by a class from
            // com.melveren.muzik.databinding.
            return new SsoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sso_login is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLAYOUTITEM: {
          if ("layout/tab_layout_item_0".equals(tag)) {
            // tab_layout_item is bound by TabItemBindingImpl from app.databinding. It is the last
            // of the ten cases that construct a class from that package.
            return new TabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_layout_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every known constant returns or throws
    // inside the switch. Returning null tells the caller that this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Handles a layout that has several root views. It returns null for every input. For a listed
   * layout it only checks that the first view carries a tag, and no switch follows, so none of the
   * 68 layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method: 0 means the layout is not one of the
    // 68.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on views[1] and later are never read, and a
      // null element at index 0 would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first view has no tag still throws here, so the call can fail even
        // though a successful call would return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whatever the layout or tag.
    return null;
  }

  /**
   * Turns a root-view tag string into its R.layout value, the reverse of the tag check in
   * getDataBinder. For example, "layout/login_0" gives R.layout.login, which getDataBinder maps to
   * 44 and then, with the same tag, to a new LoginBindingImpl. An unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string. "layout/login_0" and "layout/login_intro_0" are separate
    // keys, and no prefix or case-insensitive matching takes place.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing: returning tmpVal directly for an unknown tag
    // would throw NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding id's name in InnerBrLookup. Id 0 gives "_all". Every other id, including
   * negative ones, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as found, with no fallback string, so callers must be ready for null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: a one-element list holding an instance of the
   * androidx.databinding baseAdapters mapper. A new list and a new mapper are created on every
   * call, so repeated calls return distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper is built with its no-argument constructor. Nothing else is added, so the list
    // always has exactly one element.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for binding ids, keyed by id. Only id 0 is filled, so convertBrIdToString resolves
   * that single id and no other.
   */
  public static class InnerBrLookup {
    /**
     * The 2 is only a starting capacity for the SparseArray; the static block below stores one
     * entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry and maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string a root view can carry to its R.layout value; within this class,
   * getLayoutId is its only reader. Each key has the form "layout/" + layout name + "_0". Each key
   * must equal, exactly, the literal that getDataBinder's case for that layout compares the tag
   * against; otherwise a tag resolved here would then be rejected there with
   * IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 68 is an initial capacity for the HashMap, which can still grow past it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // This block runs once, when InnerLayoutIdLookup is initialised. That happens separately
      // from the outer class, on first access to sKeys (for example the first getLayoutId call),
      // not when DataBinderMapperImpl itself loads.
      sKeys.put("layout/activity_animated_lyrics_0", R.layout.activity_animated_lyrics);
      sKeys.put("layout/activity_main_tabbed_0", R.layout.activity_main_tabbed);
      sKeys.put("layout/activity_performer_special_genre_0", R.layout.activity_performer_special_genre);
      sKeys.put("layout/activity_send_support_email_0", R.layout.activity_send_support_email);
      sKeys.put("layout/activity_song_lyrics_0", R.layout.activity_song_lyrics);
      sKeys.put("layout/activity_special_0", R.layout.activity_special);
      sKeys.put("layout/activity_special_genre_0", R.layout.activity_special_genre);
      sKeys.put("layout/centered_settings_toolbar_0", R.layout.centered_settings_toolbar);
      sKeys.put("layout/centered_toolbar_0", R.layout.centered_toolbar);
      sKeys.put("layout/download_songs_0", R.layout.download_songs);
      sKeys.put("layout/favorite_0", R.layout.favorite);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_favorite_albums_0", R.layout.fragment_favorite_albums);
      sKeys.put("layout/fragment_favorite_songs_0", R.layout.fragment_favorite_songs);
      sKeys.put("layout/fragment_filtered_playlist_0", R.layout.fragment_filtered_playlist);
      sKeys.put("layout/fragment_historical_0", R.layout.fragment_historical);
      sKeys.put("layout/fragment_last_albums_0", R.layout.fragment_last_albums);
      sKeys.put("layout/fragment_login_intro_0", R.layout.fragment_login_intro);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me_last_listen_songs_0", R.layout.fragment_me_last_listen_songs);
      sKeys.put("layout/fragment_me_my_lists_0", R.layout.fragment_me_my_lists);
      sKeys.put("layout/fragment_most_streamed_songs_0", R.layout.fragment_most_streamed_songs);
      sKeys.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
      sKeys.put("layout/fragment_playlist_group_0", R.layout.fragment_playlist_group);
      sKeys.put("layout/fragment_premium_intro1_0", R.layout.fragment_premium_intro1);
      sKeys.put("layout/fragment_premium_intro2_0", R.layout.fragment_premium_intro2);
      sKeys.put("layout/fragment_recomended_all_news_0", R.layout.fragment_recomended_all_news);
      sKeys.put("layout/fragment_recomended_all_playlists_0", R.layout.fragment_recomended_all_playlists);
      sKeys.put("layout/fragment_recommend_all_albums_0", R.layout.fragment_recommend_all_albums);
      sKeys.put("layout/fragment_recommend_all_songs_0", R.layout.fragment_recommend_all_songs);
      sKeys.put("layout/fragment_search_in_all_albums_0", R.layout.fragment_search_in_all_albums);
      sKeys.put("layout/fragment_search_in_all_performers_0", R.layout.fragment_search_in_all_performers);
      sKeys.put("layout/fragment_search_in_all_playlists_0", R.layout.fragment_search_in_all_playlists);
      sKeys.put("layout/fragment_search_in_all_songs_0", R.layout.fragment_search_in_all_songs);
      sKeys.put("layout/fragment_search_in_all_videos_0", R.layout.fragment_search_in_all_videos);
      sKeys.put("layout/fragment_stage_0", R.layout.fragment_stage);
      sKeys.put("layout/homepage_list_item_0", R.layout.homepage_list_item);
      sKeys.put("layout/last_listen_songs_0", R.layout.last_listen_songs);
      sKeys.put("layout/layout_dialog_filter_list_0", R.layout.layout_dialog_filter_list);
      sKeys.put("layout/layout_filter_dialog_adapter_item_0", R.layout.layout_filter_dialog_adapter_item);
      sKeys.put("layout/layout_filtered_tag_0", R.layout.layout_filtered_tag);
      sKeys.put("layout/layout_quick_search_type1_0", R.layout.layout_quick_search_type1);
      sKeys.put("layout/layout_quick_search_type2_0", R.layout.layout_quick_search_type2);
      sKeys.put("layout/login_0", R.layout.login);
      // This key and "layout/fragment_login_intro_0" lead to different R.layout values, and from
      // there to IntroPagerBindingImpl and LoginIntroBindingImpl respectively.
      sKeys.put("layout/login_intro_0", R.layout.login_intro);
      sKeys.put("layout/main_toolbar_0", R.layout.main_toolbar);
      sKeys.put("layout/most_streamed_0", R.layout.most_streamed);
      sKeys.put("layout/mylists_0", R.layout.mylists);
      sKeys.put("layout/newest_videos_0", R.layout.newest_videos);
      sKeys.put("layout/offline_0", R.layout.offline);
      sKeys.put("layout/performer_special_layout_item_0", R.layout.performer_special_layout_item);
      sKeys.put("layout/performer_special_layout_item2_0", R.layout.performer_special_layout_item2);
      sKeys.put("layout/premium_fragment_0", R.layout.premium_fragment);
      sKeys.put("layout/profiles_0", R.layout.profiles);
      sKeys.put("layout/rv_album_item2_0", R.layout.rv_album_item2);
      sKeys.put("layout/rv_explore_actual_events_item_0", R.layout.rv_explore_actual_events_item);
      sKeys.put("layout/rv_explore_actual_news_item_0", R.layout.rv_explore_actual_news_item);
      sKeys.put("layout/rv_myplaylist_item2_0", R.layout.rv_myplaylist_item2);
      sKeys.put("layout/rv_performer_item_0", R.layout.rv_performer_item);
      sKeys.put("layout/rv_playlist_item_0", R.layout.rv_playlist_item);
      sKeys.put("layout/rv_video_item_0", R.layout.rv_video_item);
      sKeys.put("layout/settings_0", R.layout.settings);
      sKeys.put("layout/special_group_playlist_item_0", R.layout.special_group_playlist_item);
      sKeys.put("layout/special_layout_item_0", R.layout.special_layout_item);
      sKeys.put("layout/special_layout_item2_0", R.layout.special_layout_item2);
      // sso_forgot_password's tag resolves here to R.layout.sso_forgot_password, which
      // getDataBinder then binds with LoginPhoneBinding.
      sKeys.put("layout/sso_forgot_password_0", R.layout.sso_forgot_password);
      sKeys.put("layout/sso_login_0", R.layout.sso_login);
      // This is the last of 68 puts, one per layout, in the same order as the
      // INTERNAL_LAYOUT_ID_LOOKUP entries. All keys are distinct, so no put overwrites another.
      sKeys.put("layout/tab_layout_item_0", R.layout.tab_layout_item);
    }
  }
}
