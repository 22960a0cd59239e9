/*
 * Maps an Android layout resource id to a generated data-binding object for that layout. A static
 * table turns each resource id into a local number from 1 to 111. getDataBinder reads that number,
 * requires the root view to carry a tag, and picks one of three group methods by splitting the
 * numbers into blocks of 50. Each group method switches on the number, checks that the tag equals
 * the one string expected for that layout, and constructs the matching binding class, or throws
 * IllegalArgumentException on a mismatch. The table and the three switches must agree number for
 * number, and collectDependencies hands the framework one further library mapper.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddSongSimilarBinding;
import app.databinding.AddSongSimilarSongsBindingImpl;
import app.databinding.AddToPlayListBinding;
import app.databinding.AlbumChildItemBinding;
import app.databinding.AlbumItemBindingImpl;
import app.databinding.AlbumsListBindingImpl;
import app.databinding.AppIconItemBinding;
import app.databinding.BiographyBinding;
import app.databinding.ChangeAppIconBindingImpl;
import app.databinding.ChangePasswordBinding2;
import app.databinding.CharacterSetBindingImpl;
import app.databinding.ClipDetailAllBinding;
import app.databinding.ClipDetailBinding;
import app.databinding.ClipDetailBindingImpl;
import app.databinding.ClipDetailLatestListBinding;
import app.databinding.ClipDetailPerformerBindingImpl;
import app.databinding.ClipSongDetailBindingImpl;
import app.databinding.ConnectionStatusBinding;
import app.databinding.CreateListBinding2;
import app.databinding.CreatePlaylistBindingImpl;
import app.databinding.DownloadSongsBindingImpl;
import app.databinding.EditInfoBinding;
import app.databinding.EditProfileBinding;
import app.databinding.ExploreListItemBindingImpl;
import app.databinding.FavoriteTabsBinding;
import app.databinding.FavoritesBinding2;
import app.databinding.FavoritesBindingImpl;
import app.databinding.FilterListBinding;
import app.databinding.FragmentPremiumPackageBindingImpl;
import app.databinding.GsmInputBindingImpl;
import app.databinding.HelpWebViewBinding;
import app.databinding.HistoricalBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeRecomItemBindingImpl;
import app.databinding.IntroPagerBindingImpl;
import app.databinding.ItemClipDetailSamePerformerBindingImpl;
import app.databinding.ItemClipLatestBindingImpl;
import app.databinding.ItemSimilarAlbumBindingImpl;
import app.databinding.LibraryAlbumsBinding;
import app.databinding.LibraryFragmentBinding;
import app.databinding.LibraryMainBinding2;
import app.databinding.LibraryPerformerBindingImpl;
import app.databinding.LibrarySimilarSongListBindingImpl;
import app.databinding.LikedPerformerBindingImpl;
import app.databinding.LikedPerformerItemBindingImpl;
import app.databinding.ListTagItemBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginBindingImpl2;
import app.databinding.LoginIntroBindingImpl;
import app.databinding.LoginPhoneBinding;
import app.databinding.LyricsBinding;
import app.databinding.MiniPlayerBinding;
import app.databinding.MostStreamedBinding;
import app.databinding.MyListBindingImpl;
import app.databinding.MyListFilterBindingImpl;
import app.databinding.MyListSongBinding;
import app.databinding.NewRadioBindingImpl;
import app.databinding.NewestVideosIncludeBinding;
import app.databinding.OfflineLibraryBinding;
import app.databinding.OtherAlbumBindingImpl;
import app.databinding.PassPremiumBinding;
import app.databinding.PaymentBinding;
import app.databinding.PerformerBindingImpl;
import app.databinding.PhoneInputBindingImpl;
import app.databinding.PlayerSettingsBinding;
import app.databinding.PlaylistGroupItemBindingImpl;
import app.databinding.PlaylistItemBinding;
import app.databinding.PlaylistItemBinding3;
import app.databinding.PlaylistItemBindingImpl;
import app.databinding.PlaylistsBindingImpl;
import app.databinding.PopularClipItemBinding;
import app.databinding.PremiumBindingImpl;
import app.databinding.PremiumDetailBinding;
import app.databinding.PremiumPackageBindingImpl;
import app.databinding.PromotionCodeBindingImpl;
import app.databinding.ProfileAvatarItemBinding;
import app.databinding.ProfilePersonalInfoBinding;
import app.databinding.ProfilePhotoBinding;
import app.databinding.ProfilePhotoBinding2;
import app.databinding.ProfileSettingsBinding;
import app.databinding.QuickItemBindingImpl;
import app.databinding.QuickItemBindingImpl2;
import app.databinding.RadioItemBindingImpl;
import app.databinding.RadioMoodBindingImpl;
import app.databinding.RadioMusicTypeBindingImpl;
import app.databinding.RadioPerformerBinding;
import app.databinding.SearchPerformersBindingImpl;
import app.databinding.SearchSpecialBinding;
import app.databinding.SendSupportEmailBindingImpl;
import app.databinding.SettingsToolbarBinding;
import app.databinding.SettingsToolbarBinding2;
import app.databinding.SimilarPerformerItemBinding;
import app.databinding.SimilarSongItemBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SleepModeDialogBindingImpl;
import app.databinding.SleepTimerBindingImpl;
import app.databinding.SmsCodeBindingImpl;
import app.databinding.SongItemBindingImpl;
import app.databinding.SongLyricsBinding2;
import app.databinding.SpecialGroupPlaylistsBinding;
import app.databinding.SpecialItemBinding;
import app.databinding.SpecialLayoutItemBindingImpl;
import app.databinding.StageWebBinding;
import app.databinding.TabItemBindingImpl;
import app.databinding.TagItemBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarBinding2Impl;
import app.databinding.ToolbarWithMuudLogoBinding;
import app.databinding.UserPackagesBinding;
import app.databinding.VerificationCodeBinding;
import app.databinding.WebPageBinding;

/**
 * Extends androidx's abstract DataBinderMapper and overrides both getDataBinder forms and
 * collectDependencies. The only state the lookups and the group methods share is the static
 * layoutIds table, which the static block below fills once when the class is initialized.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local numbers. The initial capacity of 111 equals
   * the number of puts below, so the array never has to grow while the static block runs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(111);

  static {
    // Local numbers start at 1, not 0, because getDataBinder reads 0 as the value
    // SparseIntArray.get returns for a missing key, so a layout numbered 0 would look unmapped.
    // The numbers follow the alphabetical order of the layout names. A layout inserted in the
    // middle would therefore shift every later number, and each shifted number would have to
    // change here and in its case together.
    layoutIds.put(R.layout.activity_create_list, 1);
    layoutIds.put(R.layout.activity_library_add_song, 2);
    layoutIds.put(R.layout.activity_library_create_list_step_two, 3);
    layoutIds.put(R.layout.activity_main_tabbed, 4);
    layoutIds.put(R.layout.activity_performer_more, 5);
    layoutIds.put(R.layout.activity_performer_special_genre_new, 6);
    layoutIds.put(R.layout.activity_play_settings, 7);
    layoutIds.put(R.layout.activity_premium_google, 8);
    layoutIds.put(R.layout.activity_profile_complete_step_two, 9);
    layoutIds.put(R.layout.activity_profile_info_edit, 10);
    // Number 11 goes to case 11, which builds SleepModeDialogBindingImpl, while number 17 a few
    // lines down (dialog_layout_sleep) builds SleepTimerBindingImpl. The binding class is fixed by
    // the case body, not by how the layout is named.
    layoutIds.put(R.layout.activity_sleep_mode_timer, 11);
    layoutIds.put(R.layout.activity_song_lyrics, 12);
    layoutIds.put(R.layout.activity_special_genre_new, 13);
    // Numbers 14 and 15 are two separate layouts that differ only by the _new suffix. They are
    // bound by two different classes, SettingsToolbarBinding and SettingsToolbarBinding2, so each
    // entry must keep its own number.
    layoutIds.put(R.layout.centered_settings_toolbar, 14);
    layoutIds.put(R.layout.centered_settings_toolbar_new, 15);
    layoutIds.put(R.layout.centered_toolbar, 16);
    layoutIds.put(R.layout.dialog_layout_sleep, 17);
    layoutIds.put(R.layout.download_songs, 18);
    layoutIds.put(R.layout.explore_list_item, 19);
    layoutIds.put(R.layout.favorite, 20);
    layoutIds.put(R.layout.forgot_password_fragment, 21);
    layoutIds.put(R.layout.fragment_animated_lyrics, 22);
    layoutIds.put(R.layout.fragment_animated_mini_lyrics, 23);
    layoutIds.put(R.layout.fragment_application_settings, 24);
    layoutIds.put(R.layout.fragment_change_password_new, 25);
    layoutIds.put(R.layout.fragment_clip_detail_all_list, 26);
    layoutIds.put(R.layout.fragment_clip_detail_latest_list, 27);
    layoutIds.put(R.layout.fragment_clip_detail_list, 28);
    layoutIds.put(R.layout.fragment_clip_detail_most_viewed_list, 29);
    layoutIds.put(R.layout.fragment_clip_detail_performer, 30);
    layoutIds.put(R.layout.fragment_clip_song_detail, 31);
    layoutIds.put(R.layout.fragment_favorite_albums, 32);
    layoutIds.put(R.layout.fragment_favorite_songs, 33);
    layoutIds.put(R.layout.fragment_filtered_playlist, 34);
    layoutIds.put(R.layout.fragment_historical, 35);
    layoutIds.put(R.layout.fragment_home, 36);
    layoutIds.put(R.layout.fragment_last_albums, 37);
    layoutIds.put(R.layout.fragment_library_main, 38);
    layoutIds.put(R.layout.fragment_library_my_albums, 39);
    layoutIds.put(R.layout.fragment_library_my_lists, 40);
    layoutIds.put(R.layout.fragment_library_my_offline_menu, 41);
    layoutIds.put(R.layout.fragment_library_my_performers, 42);
    layoutIds.put(R.layout.fragment_library_similar_song_list, 43);
    layoutIds.put(R.layout.fragment_login_intro, 44);
    layoutIds.put(R.layout.fragment_new_radio_music_type, 45);
    layoutIds.put(R.layout.fragment_new_radio_performer, 46);
    layoutIds.put(R.layout.fragment_new_radio_person_mood, 47);
    layoutIds.put(R.layout.fragment_performer_header, 48);
    layoutIds.put(R.layout.fragment_playlist_group, 49);
    // Number 50 is the last one that getDataBinder sends to bindFirstLayoutGroup: (50 - 1) / 50 =
    // 0.
    layoutIds.put(R.layout.fragment_premium_buy_google_result, 50);
    // Number 51 starts the second block: (51 - 1) / 50 = 1, so it is handled by
    // bindSecondLayoutGroup rather than by the first group method.
    layoutIds.put(R.layout.fragment_premium_payment_channel, 51);
    layoutIds.put(R.layout.fragment_profile_complete, 52);
    layoutIds.put(R.layout.fragment_profile_edit, 53);
    layoutIds.put(R.layout.fragment_profile_take_photo, 54);
    layoutIds.put(R.layout.fragment_promotion_code, 55);
    // Full path for this entry: getDataBinder gets 56, computes (56 - 1) / 50 = 1, calls
    // bindSecondLayoutGroup, and case 56 returns NewRadioBindingImpl only if the tag is exactly
    // "layout/fragment_radios_0". Any other tag ends in IllegalArgumentException naming
    // fragment_radios.
    layoutIds.put(R.layout.fragment_radios, 56);
    layoutIds.put(R.layout.fragment_send_support_email, 57);
    layoutIds.put(R.layout.fragment_settings, 58);
    layoutIds.put(R.layout.fragment_sso_complete_email_to_gsm, 59);
    layoutIds.put(R.layout.fragment_sso_start_email_to_gsm, 60);
    layoutIds.put(R.layout.fragment_stage, 61);
    layoutIds.put(R.layout.fragment_web_view, 62);
    layoutIds.put(R.layout.item_add_song_similar_songs, 63);
    layoutIds.put(R.layout.item_clip_detail_popular_layout, 64);
    layoutIds.put(R.layout.item_clip_detail_same_performer_layout, 65);
    layoutIds.put(R.layout.item_clip_latest_list_layout, 66);
    layoutIds.put(R.layout.item_library_my_list_performer_layout, 67);
    layoutIds.put(R.layout.item_liked_performer_layout, 68);
    layoutIds.put(R.layout.item_my_list_filter_layout, 69);
    layoutIds.put(R.layout.item_my_list_songs_layout, 70);
    layoutIds.put(R.layout.item_profile_avatar, 71);
    layoutIds.put(R.layout.item_radio_list_layout, 72);
    layoutIds.put(R.layout.layout_connection_status, 73);
    layoutIds.put(R.layout.layout_dialog_filter_list, 74);
    layoutIds.put(R.layout.layout_filter_dialog_adapter_item, 75);
    layoutIds.put(R.layout.layout_filtered_tag, 76);
    layoutIds.put(R.layout.layout_quick_search_type1, 77);
    layoutIds.put(R.layout.layout_quick_search_type2, 78);
    layoutIds.put(R.layout.login, 79);
    layoutIds.put(R.layout.login_intro, 80);
    layoutIds.put(R.layout.main_toolbar, 81);
    layoutIds.put(R.layout.mc_login, 82);
    layoutIds.put(R.layout.most_streamed, 83);
    layoutIds.put(R.layout.mylists, 84);
    layoutIds.put(R.layout.newest_videos, 85);
    layoutIds.put(R.layout.password_control, 86);
    layoutIds.put(R.layout.performer_special_layout_item2_new, 87);
    layoutIds.put(R.layout.premium_buy_google_fragment, 88);
    layoutIds.put(R.layout.premium_general_fragment, 89);
    layoutIds.put(R.layout.profiles, 90);
    layoutIds.put(R.layout.reset_password_fragment, 91);
    layoutIds.put(R.layout.row_autocompleted_year_text, 92);
    layoutIds.put(R.layout.rv_album_item2, 93);
    layoutIds.put(R.layout.rv_home_actual_recom_item, 94);
    layoutIds.put(R.layout.rv_home_album_child_item, 95);
    layoutIds.put(R.layout.rv_home_playlist_child_item, 96);
    layoutIds.put(R.layout.rv_myplaylist_item, 97);
    layoutIds.put(R.layout.rv_myplaylist_item2, 98);
    layoutIds.put(R.layout.rv_other_album_item, 99);
    // Number 100 is the last of the second block: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.rv_playlist_item, 100);
    // Number 101 starts the third block: (101 - 1) / 50 = 2, which routes it to
    // bindThirdLayoutGroup.
    layoutIds.put(R.layout.rv_share_apps_icon, 101);
    layoutIds.put(R.layout.rv_similar_album_item, 102);
    layoutIds.put(R.layout.rv_similar_performer_item, 103);
    layoutIds.put(R.layout.rv_song_info_similar_one_item, 104);
    layoutIds.put(R.layout.rv_video_item, 105);
    layoutIds.put(R.layout.special_group_playlist_item, 106);
    layoutIds.put(R.layout.special_layout_item_new, 107);
    layoutIds.put(R.layout.sso_forgot_password, 108);
    layoutIds.put(R.layout.sso_login_new, 109);
    layoutIds.put(R.layout.tab_layout_item, 110);
    // 111 is the highest number in use and matches case 111 in bindThirdLayoutGroup. A new layout
    // needs both a put here and a case with its tag string in the group method that its number
    // divides into.
    layoutIds.put(R.layout.toolbar_with_muud_logo_x, 111);
  }

  /**
   * Returns a new list on every call, holding one newly built mapper from the androidx
   * base-adapters package. The data binding framework can register that mapper alongside this one
   * when it collects dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so repeated calls give distinct mapper objects
    // rather than one shared object.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Single-view lookup. It returns null when the layout id is not in layoutIds, throws
   * RuntimeException when the id is mapped but the view has no tag, and otherwise delegates to one
   * group method. That method either builds the binding or throws IllegalArgumentException for a
   * wrong tag, so a mapped id with a tagged view never produces null from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get(int) returns 0 for a key that was never put, which is how an unknown
    // resource id is recognized on the next line.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The puts use only 1 to 111, so a positive value here means the id is in the table. An
    // unmapped id skips everything and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // Without this check a null tag would still fail, but later, inside the group method, as
      // IllegalArgumentException naming the layout instead of this RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Layouts are split into groups of 50 per binding method
        switch((localizedLayoutId - 1) / 50) {
          // Integer division sends 1 to 50 here. For example, 37 gives (37 - 1) / 50 = 0, so
          // number 37 is built by bindFirstLayoutGroup.
          case 0: {
            return bindFirstLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
          }
          // 51 to 100 give index 1. For example, 88 gives 87 / 50 = 1, so number 88 goes to
          // bindSecondLayoutGroup.
          case 1: {
            return bindSecondLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
          }
          // 101 to 150 give index 2. For example, 111 gives 110 / 50 = 2. An index of 3 or more
          // has no case, so the switch is left without a return and the method falls to the final
          // null.
          case 2: {
            return bindThirdLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
          }
        }
      }
    }
    // Reached for an unmapped resource id, and for any group index without a case. A mapped id
    // whose number has a case never gets here, because the group method returns or throws.
    return null;
  }

  /**
   * Multi-view variant of getDataBinder. For every input it either throws or returns null. It throws only when
   * layoutId is mapped and the first view has no tag. It never constructs a binding, so none of
   * the layouts in layoutIds is bound from a view array through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array skips the lookup and goes straight to return null, so no tag
    // requirement applies to it.
    if(!(views == null || views.length == 0)) {
      // This is the same table lookup as in the single-view form. An unmapped id yields 0 and also
      // ends in null.
      int localizedLayoutId = layoutIds.get(layoutId);
      // Same "> 0" test as in getDataBinder, because SparseIntArray.get gives 0 for an unmapped id.
      if(localizedLayoutId > 0) {
        // Only the first view is inspected. It must itself be non-null, since getTag is called on
        // it directly.
        final Object tag = views[0].getTag();
        if(tag == null) {
          // Same message and exception type as the single-view path in getDataBinder.
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // This is also the result for a mapped layout whose first view does carry a tag, because this
    // form calls no group method.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, the range getDataBinder sends here for group index 0. Each case accepts
   * exactly one tag string and builds exactly one binding class. A mismatched tag throws
   * IllegalArgumentException and never returns null. Each case checks the tag for its own layout
   * name. So a number in layoutIds that points at the wrong case ends in that exception, not in a
   * binding of the wrong class.
   */
  public final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Every case below follows the same pattern. The expected string literal is the receiver of
    // equals, so a non-String tag, or a String with any other content, simply compares false
    // instead of throwing from equals. The case then throws IllegalArgumentException with the tag
    // concatenated into the message, so a null tag from a direct caller reads "Received: null".
    switch (localizedLayoutId) {
      // Each constructor receives the bindingComponent and view that came into getDataBinder
      // unchanged. The class built is chosen only by the number, and the tag merely confirms it.
      case  1: {
        if("layout/activity_create_list_0".equals(tag)) {
          return new CreateListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_list is invalid. Received: " + tag);
      }
      // Number 2 builds AddSongSimilarBinding, while number 63 builds the separate class
      // AddSongSimilarSongsBindingImpl. Keep the two apart when editing either case.
      case  2: {
        if("layout/activity_library_add_song_0".equals(tag)) {
          return new AddSongSimilarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_library_add_song is invalid. Received: " + tag);
      }
      case  3: {
        if("layout/activity_library_create_list_step_two_0".equals(tag)) {
          return new CreatePlaylistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_library_create_list_step_two is invalid. Received: " + tag);
      }
      // The tabbed main layout builds HomeBindingImpl, whereas number 36, the home fragment
      // layout, builds PassPremiumBinding. Look at the case body, not the name, to see which class
      // a layout gets.
      case  4: {
        if("layout/activity_main_tabbed_0".equals(tag)) {
          return new HomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_tabbed is invalid. Received: " + tag);
      }
      case  5: {
        if("layout/activity_performer_more_0".equals(tag)) {
          return new PerformerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_performer_more is invalid. Received: " + tag);
      }
      case  6: {
        if("layout/activity_performer_special_genre_new_0".equals(tag)) {
          return new SearchPerformersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_performer_special_genre_new is invalid. Received: " + tag);
      }
      case  7: {
        if("layout/activity_play_settings_0".equals(tag)) {
          return new PlayerSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_settings is invalid. Received: " + tag);
      }
      case  8: {
        if("layout/activity_premium_google_0".equals(tag)) {
          return new PremiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_google is invalid. Received: " + tag);
      }
      // Number 9 builds ProfilePhotoBinding2 and number 54 builds ProfilePhotoBinding. They are
      // two distinct classes, so swapping the two constructors would still pass the tag check,
      // which looks only at the tag and not at the class.
      case  9: {
        if("layout/activity_profile_complete_step_two_0".equals(tag)) {
          return new ProfilePhotoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_complete_step_two is invalid. Received: " + tag);
      }
      case  10: {
        if("layout/activity_profile_info_edit_0".equals(tag)) {
          return new EditInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_info_edit is invalid. Received: " + tag);
      }
      case  11: {
        if("layout/activity_sleep_mode_timer_0".equals(tag)) {
          return new SleepModeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_mode_timer is invalid. Received: " + tag);
      }
      // The lyrics activity layout builds MiniPlayerBinding, while the two animated lyrics
      // fragment layouts at 22 and 23 build SongLyricsBinding2 and LyricsBinding respectively.
      case  12: {
        if("layout/activity_song_lyrics_0".equals(tag)) {
          return new MiniPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_lyrics is invalid. Received: " + tag);
      }
      case  13: {
        if("layout/activity_special_genre_new_0".equals(tag)) {
          return new SearchSpecialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_genre_new is invalid. Received: " + tag);
      }
      case  14: {
        if("layout/centered_settings_toolbar_0".equals(tag)) {
          return new SettingsToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for centered_settings_toolbar is invalid. Received: " + tag);
      }
      case  15: {
        if("layout/centered_settings_toolbar_new_0".equals(tag)) {
          return new SettingsToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for centered_settings_toolbar_new is invalid. Received: " + tag);
      }
      // The centered toolbar builds ToolbarBinding2Impl, while number 81 (main_toolbar) builds
      // ToolbarBindingImpl, a different class with a similar name.
      case  16: {
        if("layout/centered_toolbar_0".equals(tag)) {
          return new ToolbarBinding2Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for centered_toolbar is invalid. Received: " + tag);
      }
      case  17: {
        if("layout/dialog_layout_sleep_0".equals(tag)) {
          return new SleepTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_sleep is invalid. Received: " + tag);
      }
      case  18: {
        if("layout/download_songs_0".equals(tag)) {
          return new DownloadSongsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for download_songs is invalid. Received: " + tag);
      }
      case  19: {
        if("layout/explore_list_item_0".equals(tag)) {
          return new ExploreListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for explore_list_item is invalid. Received: " + tag);
      }
      case  20: {
        if("layout/favorite_0".equals(tag)) {
          return new FavoriteTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite is invalid. Received: " + tag);
      }
      // Three password-related layouts build three unrelated classes: this one builds
      // PhoneInputBindingImpl, number 91 builds SmsCodeBindingImpl and number 108 builds
      // LoginPhoneBinding.
      case  21: {
        if("layout/forgot_password_fragment_0".equals(tag)) {
          return new PhoneInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
      }
      case  22: {
        if("layout/fragment_animated_lyrics_0".equals(tag)) {
          return new SongLyricsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_animated_lyrics is invalid. Received: " + tag);
      }
      case  23: {
        if("layout/fragment_animated_mini_lyrics_0".equals(tag)) {
          return new LyricsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_animated_mini_lyrics is invalid. Received: " + tag);
      }
      case  24: {
        if("layout/fragment_application_settings_0".equals(tag)) {
          return new ChangeAppIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_application_settings is invalid. Received: " + tag);
      }
      case  25: {
        if("layout/fragment_change_password_new_0".equals(tag)) {
          return new ChangePasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password_new is invalid. Received: " + tag);
      }
      case  26: {
        if("layout/fragment_clip_detail_all_list_0".equals(tag)) {
          return new ClipDetailAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_detail_all_list is invalid. Received: " + tag);
      }
      case  27: {
        if("layout/fragment_clip_detail_latest_list_0".equals(tag)) {
          return new ClipDetailLatestListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_detail_latest_list is invalid. Received: " + tag);
      }
      // Cases 28 and 29 build ClipDetailBinding and ClipDetailBindingImpl respectively. These are
      // distinct classes, and a swap between them would not be detected at runtime, since only the
      // tag string is checked.
      case  28: {
        if("layout/fragment_clip_detail_list_0".equals(tag)) {
          return new ClipDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_detail_list is invalid. Received: " + tag);
      }
      case  29: {
        if("layout/fragment_clip_detail_most_viewed_list_0".equals(tag)) {
          return new ClipDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_detail_most_viewed_list is invalid. Received: " + tag);
      }
      case  30: {
        if("layout/fragment_clip_detail_performer_0".equals(tag)) {
          return new ClipDetailPerformerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_detail_performer is invalid. Received: " + tag);
      }
      case  31: {
        if("layout/fragment_clip_song_detail_0".equals(tag)) {
          return new ClipSongDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_song_detail is invalid. Received: " + tag);
      }
      // The favorite albums and favorite songs layouts use FavoritesBindingImpl and
      // FavoritesBinding2. Each tag accepts only its own layout.
      case  32: {
        if("layout/fragment_favorite_albums_0".equals(tag)) {
          return new FavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_albums is invalid. Received: " + tag);
      }
      case  33: {
        if("layout/fragment_favorite_songs_0".equals(tag)) {
          return new FavoritesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_songs is invalid. Received: " + tag);
      }
      case  34: {
        if("layout/fragment_filtered_playlist_0".equals(tag)) {
          return new PlaylistsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filtered_playlist is invalid. Received: " + tag);
      }
      case  35: {
        if("layout/fragment_historical_0".equals(tag)) {
          return new HistoricalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_historical is invalid. Received: " + tag);
      }
      case  36: {
        if("layout/fragment_home_0".equals(tag)) {
          return new PassPremiumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  37: {
        if("layout/fragment_last_albums_0".equals(tag)) {
          return new AlbumsListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_albums is invalid. Received: " + tag);
      }
      case  38: {
        if("layout/fragment_library_main_0".equals(tag)) {
          return new LibraryMainBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_main is invalid. Received: " + tag);
      }
      case  39: {
        if("layout/fragment_library_my_albums_0".equals(tag)) {
          return new LibraryAlbumsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_my_albums is invalid. Received: " + tag);
      }
      case  40: {
        if("layout/fragment_library_my_lists_0".equals(tag)) {
          return new LibraryFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_my_lists is invalid. Received: " + tag);
      }
      case  41: {
        if("layout/fragment_library_my_offline_menu_0".equals(tag)) {
          return new OfflineLibraryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_my_offline_menu is invalid. Received: " + tag);
      }
      case  42: {
        if("layout/fragment_library_my_performers_0".equals(tag)) {
          return new LibraryPerformerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_my_performers is invalid. Received: " + tag);
      }
      case  43: {
        if("layout/fragment_library_similar_song_list_0".equals(tag)) {
          return new LibrarySimilarSongListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_similar_song_list is invalid. Received: " + tag);
      }
      // Number 44 builds LoginIntroBindingImpl for the intro fragment, and number 80 (login_intro)
      // builds IntroPagerBindingImpl. The tag strings differ by the fragment_ prefix, so neither
      // tag is accepted by the other case.
      case  44: {
        if("layout/fragment_login_intro_0".equals(tag)) {
          return new LoginIntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_intro is invalid. Received: " + tag);
      }
      case  45: {
        if("layout/fragment_new_radio_music_type_0".equals(tag)) {
          return new RadioMusicTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_radio_music_type is invalid. Received: " + tag);
      }
      case  46: {
        if("layout/fragment_new_radio_performer_0".equals(tag)) {
          return new RadioPerformerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_radio_performer is invalid. Received: " + tag);
      }
      case  47: {
        if("layout/fragment_new_radio_person_mood_0".equals(tag)) {
          return new RadioMoodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_radio_person_mood is invalid. Received: " + tag);
      }
      case  48: {
        if("layout/fragment_performer_header_0".equals(tag)) {
          return new BiographyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_performer_header is invalid. Received: " + tag);
      }
      case  49: {
        if("layout/fragment_playlist_group_0".equals(tag)) {
          return new SpecialGroupPlaylistsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_group is invalid. Received: " + tag);
      }
      // This is the last number this method serves. A case 51 added here would never run through
      // getDataBinder, because 51 divides to index 1 and goes to the second group.
      case  50: {
        if("layout/fragment_premium_buy_google_result_0".equals(tag)) {
          return new PremiumPackageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_buy_google_result is invalid. Received: " + tag);
      }
      // Not reachable through getDataBinder, which sends only 1 to 50 here, and every one of those has a case.
      // A direct call with any other number gets null.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 51 to 100, which getDataBinder sends here for group index 1. It follows
   * the same one-tag-one-class rule and throws the same IllegalArgumentException on a mismatch as
   * bindFirstLayoutGroup. A case from another range placed in this switch would never be reached
   * through getDataBinder, because the group method is picked by division before any case is
   * tested.
   */
  public final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Number 51 is the first in this block: (51 - 1) / 50 = 1.
      case  51: {
        if("layout/fragment_premium_payment_channel_0".equals(tag)) {
          return new PaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_payment_channel is invalid. Received: " + tag);
      }
      case  52: {
        if("layout/fragment_profile_complete_0".equals(tag)) {
          return new ProfilePersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_complete is invalid. Received: " + tag);
      }
      case  53: {
        if("layout/fragment_profile_edit_0".equals(tag)) {
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
      }
      case  54: {
        if("layout/fragment_profile_take_photo_0".equals(tag)) {
          return new ProfilePhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_take_photo is invalid. Received: " + tag);
      }
      case  55: {
        if("layout/fragment_promotion_code_0".equals(tag)) {
          return new PromotionCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_code is invalid. Received: " + tag);
      }
      case  56: {
        if("layout/fragment_radios_0".equals(tag)) {
          return new NewRadioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radios is invalid. Received: " + tag);
      }
      case  57: {
        if("layout/fragment_send_support_email_0".equals(tag)) {
          return new SendSupportEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_support_email is invalid. Received: " + tag);
      }
      case  58: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new ProfileSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Cases 59 and 60 serve the two steps of the email-to-GSM flow with VerificationCodeBinding
      // and GsmInputBindingImpl. Their numbers sit next to each other only because of the
      // alphabetical order of the layout names.
      case  59: {
        if("layout/fragment_sso_complete_email_to_gsm_0".equals(tag)) {
          return new VerificationCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sso_complete_email_to_gsm is invalid. Received: " + tag);
      }
      case  60: {
        if("layout/fragment_sso_start_email_to_gsm_0".equals(tag)) {
          return new GsmInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sso_start_email_to_gsm is invalid. Received: " + tag);
      }
      case  61: {
        if("layout/fragment_stage_0".equals(tag)) {
          return new StageWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stage is invalid. Received: " + tag);
      }
      case  62: {
        if("layout/fragment_web_view_0".equals(tag)) {
          return new HelpWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  63: {
        if("layout/item_add_song_similar_songs_0".equals(tag)) {
          return new AddSongSimilarSongsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_song_similar_songs is invalid. Received: " + tag);
      }
      case  64: {
        if("layout/item_clip_detail_popular_layout_0".equals(tag)) {
          return new PopularClipItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clip_detail_popular_layout is invalid. Received: " + tag);
      }
      case  65: {
        if("layout/item_clip_detail_same_performer_layout_0".equals(tag)) {
          return new ItemClipDetailSamePerformerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clip_detail_same_performer_layout is invalid. Received: " + tag);
      }
      case  66: {
        if("layout/item_clip_latest_list_layout_0".equals(tag)) {
          return new ItemClipLatestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clip_latest_list_layout is invalid. Received: " + tag);
      }
      // Three performer item layouts use three separate classes: 42 builds
      // LibraryPerformerBindingImpl, 67 builds LikedPerformerItemBindingImpl and 68 builds
      // LikedPerformerBindingImpl.
      case  67: {
        if("layout/item_library_my_list_performer_layout_0".equals(tag)) {
          return new LikedPerformerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_library_my_list_performer_layout is invalid. Received: " + tag);
      }
      case  68: {
        if("layout/item_liked_performer_layout_0".equals(tag)) {
          return new LikedPerformerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_liked_performer_layout is invalid. Received: " + tag);
      }
      case  69: {
        if("layout/item_my_list_filter_layout_0".equals(tag)) {
          return new MyListFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_filter_layout is invalid. Received: " + tag);
      }
      case  70: {
        if("layout/item_my_list_songs_layout_0".equals(tag)) {
          return new MyListSongBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_songs_layout is invalid. Received: " + tag);
      }
      case  71: {
        if("layout/item_profile_avatar_0".equals(tag)) {
          return new ProfileAvatarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_avatar is invalid. Received: " + tag);
      }
      case  72: {
        if("layout/item_radio_list_layout_0".equals(tag)) {
          return new RadioItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_list_layout is invalid. Received: " + tag);
      }
      case  73: {
        if("layout/layout_connection_status_0".equals(tag)) {
          return new ConnectionStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_connection_status is invalid. Received: " + tag);
      }
      case  74: {
        if("layout/layout_dialog_filter_list_0".equals(tag)) {
          return new FilterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_filter_list is invalid. Received: " + tag);
      }
      case  75: {
        if("layout/layout_filter_dialog_adapter_item_0".equals(tag)) {
          return new TagItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_dialog_adapter_item is invalid. Received: " + tag);
      }
      case  76: {
        if("layout/layout_filtered_tag_0".equals(tag)) {
          return new ListTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_filtered_tag is invalid. Received: " + tag);
      }
      // Cases 77 and 78 differ only in the suffix of the tag and class: QuickItemBindingImpl for
      // type1, QuickItemBindingImpl2 for type2.
      case  77: {
        if("layout/layout_quick_search_type1_0".equals(tag)) {
          return new QuickItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_type1 is invalid. Received: " + tag);
      }
      case  78: {
        if("layout/layout_quick_search_type2_0".equals(tag)) {
          return new QuickItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_search_type2 is invalid. Received: " + tag);
      }
      // The plain login layout builds LoginBindingImpl, while number 109 (sso_login_new) builds
      // LoginBindingImpl2.
      case  79: {
        if("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case  80: {
        if("layout/login_intro_0".equals(tag)) {
          return new IntroPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_intro is invalid. Received: " + tag);
      }
      case  81: {
        if("layout/main_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_toolbar is invalid. Received: " + tag);
      }
      // The mc_login layout builds WebPageBinding, as the code shows, rather than a login-named
      // binding.
      case  82: {
        if("layout/mc_login_0".equals(tag)) {
          return new WebPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mc_login is invalid. Received: " + tag);
      }
      case  83: {
        if("layout/most_streamed_0".equals(tag)) {
          return new MostStreamedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for most_streamed is invalid. Received: " + tag);
      }
      case  84: {
        if("layout/mylists_0".equals(tag)) {
          return new MyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mylists is invalid. Received: " + tag);
      }
      case  85: {
        if("layout/newest_videos_0".equals(tag)) {
          return new NewestVideosIncludeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for newest_videos is invalid. Received: " + tag);
      }
      // The password_control layout builds CharacterSetBindingImpl. The tag check ties that class
      // to this layout alone.
      case  86: {
        if("layout/password_control_0".equals(tag)) {
          return new CharacterSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for password_control is invalid. Received: " + tag);
      }
      case  87: {
        if("layout/performer_special_layout_item2_new_0".equals(tag)) {
          return new SpecialItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for performer_special_layout_item2_new is invalid. Received: " + tag);
      }
      case  88: {
        if("layout/premium_buy_google_fragment_0".equals(tag)) {
          return new PremiumDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for premium_buy_google_fragment is invalid. Received: " + tag);
      }
      case  89: {
        if("layout/premium_general_fragment_0".equals(tag)) {
          return new FragmentPremiumPackageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for premium_general_fragment is invalid. Received: " + tag);
      }
      case  90: {
        if("layout/profiles_0".equals(tag)) {
          return new UserPackagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profiles is invalid. Received: " + tag);
      }
      case  91: {
        if("layout/reset_password_fragment_0".equals(tag)) {
          return new SmsCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
      }
      case  92: {
        if("layout/row_autocompleted_year_text_0".equals(tag)) {
          return new SingleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_autocompleted_year_text is invalid. Received: " + tag);
      }
      case  93: {
        if("layout/rv_album_item2_0".equals(tag)) {
          return new AlbumItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_album_item2 is invalid. Received: " + tag);
      }
      case  94: {
        if("layout/rv_home_actual_recom_item_0".equals(tag)) {
          return new HomeRecomItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_actual_recom_item is invalid. Received: " + tag);
      }
      case  95: {
        if("layout/rv_home_album_child_item_0".equals(tag)) {
          return new AlbumChildItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_album_child_item is invalid. Received: " + tag);
      }
      // Cases 96, 98 and 100 build three distinct playlist item classes: PlaylistItemBinding,
      // PlaylistItemBindingImpl and PlaylistItemBinding3.
      case  96: {
        if("layout/rv_home_playlist_child_item_0".equals(tag)) {
          return new PlaylistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_playlist_child_item is invalid. Received: " + tag);
      }
      // rv_myplaylist_item builds AddToPlayListBinding, while its neighbour rv_myplaylist_item2 at
      // 98 builds PlaylistItemBindingImpl.
      case  97: {
        if("layout/rv_myplaylist_item_0".equals(tag)) {
          return new AddToPlayListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_myplaylist_item is invalid. Received: " + tag);
      }
      case  98: {
        if("layout/rv_myplaylist_item2_0".equals(tag)) {
          return new PlaylistItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_myplaylist_item2 is invalid. Received: " + tag);
      }
      case  99: {
        if("layout/rv_other_album_item_0".equals(tag)) {
          return new OtherAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_other_album_item is invalid. Received: " + tag);
      }
      // Number 100 is the last served here, since (100 - 1) / 50 = 1. Number 101 already divides
      // to 2 and belongs to bindThirdLayoutGroup.
      case  100: {
        if("layout/rv_playlist_item_0".equals(tag)) {
          return new PlaylistItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_playlist_item is invalid. Received: " + tag);
      }
      // Not reachable through getDataBinder, which sends only 51 to 100 here, and each of them has a case. A
      // direct call with another number gets null.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 101 to 111, group index 2. Numbers up to 150 still land in this group
   * under getDataBinder's division. From 151 the index becomes 3, which needs both another group method and
   * another case in getDataBinder.
   */
  public final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Same tag-then-construct pattern as the other group methods. Only 11 of the 101 to 150 slots
    // are in use.
    switch (localizedLayoutId) {
      // Number 101 is the first of this block: (101 - 1) / 50 = 2.
      case  101: {
        if("layout/rv_share_apps_icon_0".equals(tag)) {
          return new AppIconItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_share_apps_icon is invalid. Received: " + tag);
      }
      case  102: {
        if("layout/rv_similar_album_item_0".equals(tag)) {
          return new ItemSimilarAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_similar_album_item is invalid. Received: " + tag);
      }
      case  103: {
        if("layout/rv_similar_performer_item_0".equals(tag)) {
          return new SimilarPerformerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_similar_performer_item is invalid. Received: " + tag);
      }
      case  104: {
        if("layout/rv_song_info_similar_one_item_0".equals(tag)) {
          return new SimilarSongItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_song_info_similar_one_item is invalid. Received: " + tag);
      }
      // The video item layout builds SongItemBindingImpl. Changing the class for this layout means
      // editing only this case, because the table entry holds just the number.
      case  105: {
        if("layout/rv_video_item_0".equals(tag)) {
          return new SongItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_video_item is invalid. Received: " + tag);
      }
      case  106: {
        if("layout/special_group_playlist_item_0".equals(tag)) {
          return new PlaylistGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_group_playlist_item is invalid. Received: " + tag);
      }
      case  107: {
        if("layout/special_layout_item_new_0".equals(tag)) {
          return new SpecialLayoutItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_layout_item_new is invalid. Received: " + tag);
      }
      // The two single sign-on layouts build LoginPhoneBinding (108) and LoginBindingImpl2 (109),
      // each guarded by its own tag string.
      case  108: {
        if("layout/sso_forgot_password_0".equals(tag)) {
          return new LoginPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sso_forgot_password is invalid. Received: " + tag);
      }
      case  109: {
        if("layout/sso_login_new_0".equals(tag)) {
          return new LoginBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sso_login_new is invalid. Received: " + tag);
      }
      case  110: {
        if("layout/tab_layout_item_0".equals(tag)) {
          return new TabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_layout_item is invalid. Received: " + tag);
      }
      // This is the highest case and pairs with the last put in the static block. A number 112
      // would need a new put there and a new case here, or getDataBinder would route it here and
      // get null from the default branch.
      case  111: {
        if("layout/toolbar_with_muud_logo_x_0".equals(tag)) {
          return new ToolbarWithMuudLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_muud_logo_x is invalid. Received: " + tag);
      }
      // Numbers 112 to 150 would be routed here by getDataBinder and end up in this default as null, because
      // they have no case.
      default: {
        return null;
      }
    }
  }
}
