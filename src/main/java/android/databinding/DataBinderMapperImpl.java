/*
 * Turns a layout resource ID and a root view's tag into the matching binding object for each of
 * the app's data-bound layouts. getDataBinder switches on the layout ID, reads the root view's
 * tag, and builds that layout's binding class only when the tag equals the string
 * "layout/<name>_0". getLayoutId does the reverse step, from tag string to layout ID, so a caller
 * that holds only a tagged view can first look up the ID and then pass it with the view to
 * getDataBinder. convertBrIdToString turns a small integer into a variable name through the static
 * InnerBrLookup table. Unknown IDs or tags produce null or 0, while a known layout whose root has
 * a missing or mismatched tag throws.
 */
package android.databinding;

import android.view.View;

import com.melveren.muzik.databinding.ActivityAnimatedLyricsBinding;
import com.melveren.muzik.databinding.ActivityMainTabbedBinding;
import com.melveren.muzik.databinding.ActivityPerformerSpecialGenreBinding;
import com.melveren.muzik.databinding.ActivitySendSupportEmailBinding;
import com.melveren.muzik.databinding.ActivitySongLyricsBinding;
import com.melveren.muzik.databinding.ActivitySpecialBinding;
import com.melveren.muzik.databinding.ActivitySpecialGenreBinding;
import com.melveren.muzik.databinding.CenteredSettingsToolbarBinding;
import com.melveren.muzik.databinding.CenteredToolbarBinding;
import com.melveren.muzik.databinding.DownloadSongsBinding;
import com.melveren.muzik.databinding.FavoriteBinding;
import com.melveren.muzik.databinding.FragmentExploreBinding;
import com.melveren.muzik.databinding.FragmentFavoriteAlbumsBinding;
import com.melveren.muzik.databinding.FragmentFavoriteSongsBinding;
import com.melveren.muzik.databinding.FragmentFilteredPlaylistBinding;
import com.melveren.muzik.databinding.FragmentHistoricalBinding;
import com.melveren.muzik.databinding.FragmentLastAlbumsBinding;
import com.melveren.muzik.databinding.FragmentLoginIntroBinding;
import com.melveren.muzik.databinding.FragmentMeBinding;
import com.melveren.muzik.databinding.FragmentMeLastListenSongsBinding;
import com.melveren.muzik.databinding.FragmentMeMyListsBinding;
import com.melveren.muzik.databinding.FragmentMostStreamedSongsBinding;
import com.melveren.muzik.databinding.FragmentPlaylistBinding;
import com.melveren.muzik.databinding.FragmentPlaylistGroupBinding;
import com.melveren.muzik.databinding.FragmentPremiumIntro1Binding;
import com.melveren.muzik.databinding.FragmentPremiumIntro2Binding;
import com.melveren.muzik.databinding.FragmentRecomendedAllNewsBinding;
import com.melveren.muzik.databinding.FragmentRecomendedAllPlaylistsBinding;
import com.melveren.muzik.databinding.FragmentRecommendAllAlbumsBinding;
import com.melveren.muzik.databinding.FragmentRecommendAllSongsBinding;
import com.melveren.muzik.databinding.FragmentSearchInAllAlbumsBinding;
import com.melveren.muzik.databinding.FragmentSearchInAllPerformersBinding;
import com.melveren.muzik.databinding.FragmentSearchInAllPlaylistsBinding;
import com.melveren.muzik.databinding.FragmentSearchInAllSongsBinding;
import com.melveren.muzik.databinding.FragmentSearchInAllVideosBinding;
import com.melveren.muzik.databinding.FragmentStageBinding;
import com.melveren.muzik.databinding.HomepageListItemBinding;
import com.melveren.muzik.databinding.LastListenSongsBinding;
import com.melveren.muzik.databinding.LayoutDialogFilterListBinding;
import com.melveren.muzik.databinding.LayoutFilterDialogAdapterItemBinding;
import com.melveren.muzik.databinding.LayoutFilteredTagBinding;
import com.melveren.muzik.databinding.LayoutQuickSearchType1Binding;
import com.melveren.muzik.databinding.LayoutQuickSearchType2Binding;
import com.melveren.muzik.databinding.LoginBinding;
import com.melveren.muzik.databinding.LoginIntroBinding;
import com.melveren.muzik.databinding.MainToolbarBinding;
import com.melveren.muzik.databinding.MostStreamedBinding;
import com.melveren.muzik.databinding.MylistsBinding;
import com.melveren.muzik.databinding.NewestVideosBinding;
import com.melveren.muzik.databinding.OfflineBinding;
import com.melveren.muzik.databinding.PerformerSpecialLayoutItem2Binding;
import com.melveren.muzik.databinding.PerformerSpecialLayoutItemBinding;
import com.melveren.muzik.databinding.PremiumFragmentBinding;
import com.melveren.muzik.databinding.ProfilesBinding;
import com.melveren.muzik.databinding.RvAlbumItem2Binding;
import com.melveren.muzik.databinding.RvExploreActualEventsItemBinding;
import com.melveren.muzik.databinding.RvExploreActualNewsItemBinding;
import com.melveren.muzik.databinding.RvMyplaylistItem2Binding;
import com.melveren.muzik.databinding.RvPerformerItemBinding;
import com.melveren.muzik.databinding.RvPlaylistItemBinding;
import com.melveren.muzik.databinding.RvVideoItemBinding;
import com.melveren.muzik.databinding.SettingsBinding;
import com.melveren.muzik.databinding.SpecialGroupPlaylistItemBinding;
import com.melveren.muzik.databinding.SpecialLayoutItem2Binding;
import com.melveren.muzik.databinding.SpecialLayoutItemBinding;
import com.melveren.muzik.databinding.SsoForgotPasswordBinding;
import com.melveren.muzik.databinding.SsoLoginBinding;
import com.melveren.muzik.databinding.TabLayoutItemBinding;

/**
 * Dispatch table with no fields of its own: every lookup depends only on its arguments, the app's
 * R.layout constants and the static InnerBrLookup keys. It overrides three DataBinderMapper
 * lookups, and they are paired so that a tag resolved by getLayoutId leads back to the
 * getDataBinder case that accepts that same tag.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Takes no arguments and sets nothing, so creating an instance has no side effects and any two
   * instances behave identically.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single-root layout in two checks: the layoutId selects a case, and
   * then the root view's tag must equal that layout's one accepted tag. An ID outside the switch
   * returns null without reading the tag, so an untagged view with an unknown ID is not an error.
   * A known ID with no tag throws RuntimeException. A known ID with a different tag throws
   * IllegalArgumentException naming the layout and the tag received. bindingComponent is passed
   * unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are R.layout constants, so Java requires them to be compile-time constants with
    // distinct values; two layouts sharing an ID would not compile. The order of cases does not
    // affect which branch runs, because each ID matches at most one label.
    switch(layoutId) {
      // Example: layoutId R.layout.activity_song_lyrics with a root tagged
      // "layout/activity_song_lyrics_0" returns a new ActivitySongLyricsBinding. The same ID with
      // a root tagged "layout/login_0" throws IllegalArgumentException ending in "Received:
      // layout/login_0".
      case com.melveren.muzik.R.layout.activity_song_lyrics:
          {
            // getTag returns Object, so the tag may be of any type; the check below accepts only
            // the exact expected String.
            final Object tag = view.getTag();
            // A missing tag fails with a plain RuntimeException rather than
            // IllegalArgumentException. A caller that catches only IllegalArgumentException will
            // therefore not catch this case, even though both exceptions are unchecked.
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // equals is called on the literal rather than on the tag. A non-String tag such as an
            // Integer therefore compares false and falls through to IllegalArgumentException
            // instead of causing a ClassCastException.
            if ("layout/activity_song_lyrics_0".equals(tag)) {
              // A fresh binding is constructed on every call and nothing is cached in this class,
              // so repeated calls with the same view produce separate binding objects.
              return new ActivitySongLyricsBinding(bindingComponent, view);
            }
            // Reached only when a tag is present but differs from the expected one; string
            // concatenation puts the tag's toString into the message.
            throw new IllegalArgumentException("The tag for activity_song_lyrics is invalid. Received: " + tag);
          }
      // activity_special uses the same two-step check, and its tag "layout/activity_special_0"
      // differs from activity_special_genre's, so neither layout accepts the other's root.
      case com.melveren.muzik.R.layout.activity_special:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_special_0".equals(tag)) {
              return new ActivitySpecialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
          }
      // Accepts only "layout/activity_special_genre_0". A root tagged for
      // activity_performer_special_genre is rejected here despite the overlapping name, because
      // the comparison is whole-string equality.
      case com.melveren.muzik.R.layout.activity_special_genre:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_special_genre_0".equals(tag)) {
              return new ActivitySpecialGenreBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_special_genre is invalid. Received: " + tag);
          }
      // centered_settings_toolbar and centered_toolbar are separate layouts with separate tags and
      // binding classes. equals does no prefix matching, so "layout/centered_toolbar_0" fails this
      // case.
      case com.melveren.muzik.R.layout.centered_settings_toolbar:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/centered_settings_toolbar_0".equals(tag)) {
              return new CenteredSettingsToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for centered_settings_toolbar is invalid. Received: " + tag);
          }
      // Yields CenteredToolbarBinding only for a root tagged "layout/centered_toolbar_0"; any
      // other non-null tag throws with centered_toolbar named in the message.
      case com.melveren.muzik.R.layout.centered_toolbar:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/centered_toolbar_0".equals(tag)) {
              return new CenteredToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for centered_toolbar is invalid. Received: " + tag);
          }
      // Same rule as every case: a null tag throws RuntimeException, "layout/fragment_explore_0"
      // returns FragmentExploreBinding, and anything else throws IllegalArgumentException.
      case com.melveren.muzik.R.layout.fragment_explore:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_explore_0".equals(tag)) {
              return new FragmentExploreBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
          }
      // Only the "_0" form of the tag is accepted, so each layout here has exactly one accepted
      // root tag; a "layout/fragment_favorite_albums_1" tag would be rejected.
      case com.melveren.muzik.R.layout.fragment_favorite_albums:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_favorite_albums_0".equals(tag)) {
              return new FragmentFavoriteAlbumsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favorite_albums is invalid. Received: " + tag);
          }
      // fragment_favorite_songs and fragment_favorite_albums differ only in tag and binding class,
      // and the favorite layout further down is a third, independent case.
      case com.melveren.muzik.R.layout.fragment_favorite_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_favorite_songs_0".equals(tag)) {
              return new FragmentFavoriteSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favorite_songs is invalid. Received: " + tag);
          }
      // Example: a root tagged "layout/fragment_filtered_playlist_0" gives
      // FragmentFilteredPlaylistBinding. A root tagged "layout/fragment_playlist_0" with this ID
      // throws, although that tag is valid for the fragment_playlist case.
      case com.melveren.muzik.R.layout.fragment_filtered_playlist:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_filtered_playlist_0".equals(tag)) {
              return new FragmentFilteredPlaylistBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_filtered_playlist is invalid. Received: " + tag);
          }
      // Returns FragmentHistoricalBinding for its own tag; the bindingComponent argument is not
      // inspected here, only forwarded, so a null component reaches the constructor as null.
      case com.melveren.muzik.R.layout.fragment_historical:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_historical_0".equals(tag)) {
              return new FragmentHistoricalBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_historical is invalid. Received: " + tag);
          }
      // Each case declares its own final tag variable inside braces. Without the braces, the
      // repeated declarations would share the switch body's scope and fail to compile.
      case com.melveren.muzik.R.layout.fragment_last_albums:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_last_albums_0".equals(tag)) {
              return new FragmentLastAlbumsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_last_albums is invalid. Received: " + tag);
          }
      // fragment_login_intro and login_intro are separate IDs with tags
      // "layout/fragment_login_intro_0" and "layout/login_intro_0", and neither case accepts the
      // other's tag.
      case com.melveren.muzik.R.layout.fragment_login_intro:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_login_intro_0".equals(tag)) {
              return new FragmentLoginIntroBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_intro is invalid. Received: " + tag);
          }
      // Accepts exactly "layout/fragment_me_0". The longer fragment_me_last_listen_songs and
      // fragment_me_my_lists tags do not match it, because equals compares whole strings.
      case com.melveren.muzik.R.layout.fragment_me:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_me_0".equals(tag)) {
              return new FragmentMeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
          }
      // Distinct from the last_listen_songs case further down, which has its own ID, its own tag
      // and LastListenSongsBinding as its result.
      case com.melveren.muzik.R.layout.fragment_me_last_listen_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_me_last_listen_songs_0".equals(tag)) {
              return new FragmentMeLastListenSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me_last_listen_songs is invalid. Received: " + tag);
          }
      // fragment_me_my_lists has a different ID and tag from mylists below, so each returns its
      // own binding type.
      case com.melveren.muzik.R.layout.fragment_me_my_lists:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_me_my_lists_0".equals(tag)) {
              return new FragmentMeMyListsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me_my_lists is invalid. Received: " + tag);
          }
      // Matched independently of most_streamed below; the tag here must be exactly
      // "layout/fragment_most_streamed_songs_0".
      case com.melveren.muzik.R.layout.fragment_most_streamed_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_most_streamed_songs_0".equals(tag)) {
              return new FragmentMostStreamedSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_most_streamed_songs is invalid. Received: " + tag);
          }
      // Resolves to FragmentPlaylistBinding. fragment_playlist_group, fragment_filtered_playlist
      // and rv_playlist_item each have their own cases and tags.
      case com.melveren.muzik.R.layout.fragment_playlist:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_playlist_0".equals(tag)) {
              return new FragmentPlaylistBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
          }
      // Returns FragmentPlaylistGroupBinding only for its own tag. getLayoutId maps that same tag
      // back to this ID, so the round trip from tag to ID to binding lands here.
      case com.melveren.muzik.R.layout.fragment_playlist_group:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_playlist_group_0".equals(tag)) {
              return new FragmentPlaylistGroupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_playlist_group is invalid. Received: " + tag);
          }
      // The two premium intro layouts differ only by the digit before "_0", and
      // "layout/fragment_premium_intro2_0" does not satisfy this case.
      case com.melveren.muzik.R.layout.fragment_premium_intro1:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_premium_intro1_0".equals(tag)) {
              return new FragmentPremiumIntro1Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_premium_intro1 is invalid. Received: " + tag);
          }
      // Mirrors the intro1 case with its own binding class and tag.
      case com.melveren.muzik.R.layout.fragment_premium_intro2:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_premium_intro2_0".equals(tag)) {
              return new FragmentPremiumIntro2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_premium_intro2 is invalid. Received: " + tag);
          }
      // The spelling recomended appears in the ID, the tag and the class name. All three must stay
      // identical, since the tag comparison is exact.
      case com.melveren.muzik.R.layout.fragment_recomended_all_news:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_recomended_all_news_0".equals(tag)) {
              return new FragmentRecomendedAllNewsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recomended_all_news is invalid. Received: " + tag);
          }
      // Same spelling rule as the news case: a tag spelled with recommended instead would not
      // match and would raise IllegalArgumentException.
      case com.melveren.muzik.R.layout.fragment_recomended_all_playlists:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_recomended_all_playlists_0".equals(tag)) {
              return new FragmentRecomendedAllPlaylistsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recomended_all_playlists is invalid. Received: " + tag);
          }
      // This case and the next use the spelling recommend, unlike the two recomended cases above,
      // and each tag must keep its own layout's spelling.
      case com.melveren.muzik.R.layout.fragment_recommend_all_albums:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_recommend_all_albums_0".equals(tag)) {
              return new FragmentRecommendAllAlbumsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend_all_albums is invalid. Received: " + tag);
          }
      // Returns FragmentRecommendAllSongsBinding only when the root carries
      // "layout/fragment_recommend_all_songs_0".
      case com.melveren.muzik.R.layout.fragment_recommend_all_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_recommend_all_songs_0".equals(tag)) {
              return new FragmentRecommendAllSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend_all_songs is invalid. Received: " + tag);
          }
      // First of five fragment_search_in_all cases (albums, performers, playlists, songs, videos),
      // each with its own ID, tag and binding type.
      case com.melveren.muzik.R.layout.fragment_search_in_all_albums:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_search_in_all_albums_0".equals(tag)) {
              return new FragmentSearchInAllAlbumsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_in_all_albums is invalid. Received: " + tag);
          }
      // A root tagged for another fragment_search_in_all layout is rejected here, so passing the
      // wrong search layout's ID surfaces as IllegalArgumentException.
      case com.melveren.muzik.R.layout.fragment_search_in_all_performers:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_search_in_all_performers_0".equals(tag)) {
              return new FragmentSearchInAllPerformersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_in_all_performers is invalid. Received: " + tag);
          }
      // Accepts "layout/fragment_search_in_all_playlists_0" and builds
      // FragmentSearchInAllPlaylistsBinding.
      case com.melveren.muzik.R.layout.fragment_search_in_all_playlists:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_search_in_all_playlists_0".equals(tag)) {
              return new FragmentSearchInAllPlaylistsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_in_all_playlists is invalid. Received: " + tag);
          }
      // Accepts "layout/fragment_search_in_all_songs_0" and builds
      // FragmentSearchInAllSongsBinding; other non-null tags throw.
      case com.melveren.muzik.R.layout.fragment_search_in_all_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_search_in_all_songs_0".equals(tag)) {
              return new FragmentSearchInAllSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_in_all_songs is invalid. Received: " + tag);
          }
      // Last of the search cases; its tag ends in videos_0 and it yields
      // FragmentSearchInAllVideosBinding.
      case com.melveren.muzik.R.layout.fragment_search_in_all_videos:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_search_in_all_videos_0".equals(tag)) {
              return new FragmentSearchInAllVideosBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_in_all_videos is invalid. Received: " + tag);
          }
      // fragment_stage follows the same rule: a null tag is rejected first, then only its exact
      // tag returns a binding.
      case com.melveren.muzik.R.layout.fragment_stage:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/fragment_stage_0".equals(tag)) {
              return new FragmentStageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_stage is invalid. Received: " + tag);
          }
      // List-item layouts such as homepage_list_item go through the same tag check as whole
      // screens, so an item view without its tag fails at the null check.
      case com.melveren.muzik.R.layout.homepage_list_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/homepage_list_item_0".equals(tag)) {
              return new HomepageListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for homepage_list_item is invalid. Received: " + tag);
          }
      // Matches the tag "layout/last_listen_songs_0", which is distinct from the
      // fragment_me_last_listen_songs tag handled earlier.
      case com.melveren.muzik.R.layout.last_listen_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/last_listen_songs_0".equals(tag)) {
              return new LastListenSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for last_listen_songs is invalid. Received: " + tag);
          }
      // The dialog filter list, the filter dialog adapter item and the filtered tag are three
      // separate IDs; each accepts only its own tag.
      case com.melveren.muzik.R.layout.layout_dialog_filter_list:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/layout_dialog_filter_list_0".equals(tag)) {
              return new LayoutDialogFilterListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_filter_list is invalid. Received: " + tag);
          }
      // Builds LayoutFilterDialogAdapterItemBinding for
      // "layout/layout_filter_dialog_adapter_item_0".
      case com.melveren.muzik.R.layout.layout_filter_dialog_adapter_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/layout_filter_dialog_adapter_item_0".equals(tag)) {
              return new LayoutFilterDialogAdapterItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_dialog_adapter_item is invalid. Received: " + tag);
          }
      // Builds LayoutFilteredTagBinding for "layout/layout_filtered_tag_0"; the word tag in the
      // layout name has no bearing on the view-tag check.
      case com.melveren.muzik.R.layout.layout_filtered_tag:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/layout_filtered_tag_0".equals(tag)) {
              return new LayoutFilteredTagBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_filtered_tag is invalid. Received: " + tag);
          }
      // layout_quick_search_type1 and type2 are separate IDs, and each case accepts only the tag
      // carrying its own digit.
      case com.melveren.muzik.R.layout.layout_quick_search_type1:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/layout_quick_search_type1_0".equals(tag)) {
              return new LayoutQuickSearchType1Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_quick_search_type1 is invalid. Received: " + tag);
          }
      // Counterpart of type1; a root tagged "layout/layout_quick_search_type1_0" passed with this
      // ID throws.
      case com.melveren.muzik.R.layout.layout_quick_search_type2:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/layout_quick_search_type2_0".equals(tag)) {
              return new LayoutQuickSearchType2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_quick_search_type2 is invalid. Received: " + tag);
          }
      // login's tag "layout/login_0" differs from "layout/login_intro_0", so a login_intro root
      // passed with this ID throws.
      case com.melveren.muzik.R.layout.login:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_0".equals(tag)) {
              return new LoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
          }
      // Builds LoginIntroBinding only for "layout/login_intro_0".
      case com.melveren.muzik.R.layout.login_intro:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_intro_0".equals(tag)) {
              return new LoginIntroBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_intro is invalid. Received: " + tag);
          }
      // main_toolbar is a toolbar layout alongside centered_toolbar and centered_settings_toolbar,
      // and each is keyed by its own ID.
      case com.melveren.muzik.R.layout.main_toolbar:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_toolbar_0".equals(tag)) {
              return new MainToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_toolbar is invalid. Received: " + tag);
          }
      // Builds MylistsBinding for "layout/mylists_0"; the fragment_me_my_lists tag does not match.
      case com.melveren.muzik.R.layout.mylists:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/mylists_0".equals(tag)) {
              return new MylistsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mylists is invalid. Received: " + tag);
          }
      // Builds NewestVideosBinding for "layout/newest_videos_0".
      case com.melveren.muzik.R.layout.newest_videos:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/newest_videos_0".equals(tag)) {
              return new NewestVideosBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for newest_videos is invalid. Received: " + tag);
          }
      // performer_special_layout_item and its item2 variant are distinct layouts, and
      // "layout/performer_special_layout_item2_0" does not equal this case's tag.
      case com.melveren.muzik.R.layout.performer_special_layout_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/performer_special_layout_item_0".equals(tag)) {
              return new PerformerSpecialLayoutItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for performer_special_layout_item is invalid. Received: " + tag);
          }
      // Returns PerformerSpecialLayoutItem2Binding only for the item2 tag.
      case com.melveren.muzik.R.layout.performer_special_layout_item2:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/performer_special_layout_item2_0".equals(tag)) {
              return new PerformerSpecialLayoutItem2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for performer_special_layout_item2 is invalid. Received: " + tag);
          }
      // The explore events item and the explore news item below are separate cases; each checks
      // its own tag.
      case com.melveren.muzik.R.layout.rv_explore_actual_events_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_explore_actual_events_item_0".equals(tag)) {
              return new RvExploreActualEventsItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_explore_actual_events_item is invalid. Received: " + tag);
          }
      // Builds RvExploreActualNewsItemBinding for "layout/rv_explore_actual_news_item_0".
      case com.melveren.muzik.R.layout.rv_explore_actual_news_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_explore_actual_news_item_0".equals(tag)) {
              return new RvExploreActualNewsItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_explore_actual_news_item is invalid. Received: " + tag);
          }
      // Builds RvPerformerItemBinding for "layout/rv_performer_item_0"; getLayoutId maps that tag
      // back to this ID.
      case com.melveren.muzik.R.layout.rv_performer_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_performer_item_0".equals(tag)) {
              return new RvPerformerItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_performer_item is invalid. Received: " + tag);
          }
      // Builds RvPlaylistItemBinding; the unrelated rv_myplaylist_item2 layout has its own case
      // further down.
      case com.melveren.muzik.R.layout.rv_playlist_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_playlist_item_0".equals(tag)) {
              return new RvPlaylistItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_playlist_item is invalid. Received: " + tag);
          }
      // Builds SpecialGroupPlaylistItemBinding for "layout/special_group_playlist_item_0".
      case com.melveren.muzik.R.layout.special_group_playlist_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/special_group_playlist_item_0".equals(tag)) {
              return new SpecialGroupPlaylistItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for special_group_playlist_item is invalid. Received: " + tag);
          }
      // special_layout_item and special_layout_item2 are separate cases, and whole-string equality
      // keeps their tags from matching each other.
      case com.melveren.muzik.R.layout.special_layout_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/special_layout_item_0".equals(tag)) {
              return new SpecialLayoutItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for special_layout_item is invalid. Received: " + tag);
          }
      // Returns SpecialLayoutItem2Binding only for the item2 tag.
      case com.melveren.muzik.R.layout.special_layout_item2:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/special_layout_item2_0".equals(tag)) {
              return new SpecialLayoutItem2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for special_layout_item2 is invalid. Received: " + tag);
          }
      // The two sso layouts each have one accepted tag: "layout/sso_forgot_password_0" here and
      // "layout/sso_login_0" next.
      case com.melveren.muzik.R.layout.sso_forgot_password:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/sso_forgot_password_0".equals(tag)) {
              return new SsoForgotPasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sso_forgot_password is invalid. Received: " + tag);
          }
      // Builds SsoLoginBinding; a root tagged for login or login_intro is rejected here.
      case com.melveren.muzik.R.layout.sso_login:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/sso_login_0".equals(tag)) {
              return new SsoLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sso_login is invalid. Received: " + tag);
          }
      // Position in the switch has no effect: activity_animated_lyrics is selected only by its ID
      // value, like every case before it.
      case com.melveren.muzik.R.layout.activity_animated_lyrics:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_animated_lyrics_0".equals(tag)) {
              return new ActivityAnimatedLyricsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_animated_lyrics is invalid. Received: " + tag);
          }
      // Builds ActivityMainTabbedBinding for "layout/activity_main_tabbed_0".
      case com.melveren.muzik.R.layout.activity_main_tabbed:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_main_tabbed_0".equals(tag)) {
              return new ActivityMainTabbedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main_tabbed is invalid. Received: " + tag);
          }
      // Accepts only "layout/activity_performer_special_genre_0", not the shorter
      // activity_special_genre tag.
      case com.melveren.muzik.R.layout.activity_performer_special_genre:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_performer_special_genre_0".equals(tag)) {
              return new ActivityPerformerSpecialGenreBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_performer_special_genre is invalid. Received: " + tag);
          }
      // Builds ActivitySendSupportEmailBinding for its own tag; other tags throw.
      case com.melveren.muzik.R.layout.activity_send_support_email:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_send_support_email_0".equals(tag)) {
              return new ActivitySendSupportEmailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_support_email is invalid. Received: " + tag);
          }
      // Builds DownloadSongsBinding for "layout/download_songs_0".
      case com.melveren.muzik.R.layout.download_songs:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/download_songs_0".equals(tag)) {
              return new DownloadSongsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for download_songs is invalid. Received: " + tag);
          }
      // The plain favorite layout is independent of the two fragment_favorite cases above and
      // accepts only "layout/favorite_0".
      case com.melveren.muzik.R.layout.favorite:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/favorite_0".equals(tag)) {
              return new FavoriteBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for favorite is invalid. Received: " + tag);
          }
      // Builds MostStreamedBinding for "layout/most_streamed_0", which is separate from
      // fragment_most_streamed_songs.
      case com.melveren.muzik.R.layout.most_streamed:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/most_streamed_0".equals(tag)) {
              return new MostStreamedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for most_streamed is invalid. Received: " + tag);
          }
      // Builds OfflineBinding for "layout/offline_0".
      case com.melveren.muzik.R.layout.offline:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/offline_0".equals(tag)) {
              return new OfflineBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offline is invalid. Received: " + tag);
          }
      // Builds PremiumFragmentBinding; the premium intro tags do not match here.
      case com.melveren.muzik.R.layout.premium_fragment:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/premium_fragment_0".equals(tag)) {
              return new PremiumFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for premium_fragment is invalid. Received: " + tag);
          }
      // Builds ProfilesBinding for "layout/profiles_0".
      case com.melveren.muzik.R.layout.profiles:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/profiles_0".equals(tag)) {
              return new ProfilesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for profiles is invalid. Received: " + tag);
          }
      // Builds RvAlbumItem2Binding for "layout/rv_album_item2_0".
      case com.melveren.muzik.R.layout.rv_album_item2:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_album_item2_0".equals(tag)) {
              return new RvAlbumItem2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_album_item2 is invalid. Received: " + tag);
          }
      // Builds RvMyplaylistItem2Binding for "layout/rv_myplaylist_item2_0".
      case com.melveren.muzik.R.layout.rv_myplaylist_item2:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_myplaylist_item2_0".equals(tag)) {
              return new RvMyplaylistItem2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_myplaylist_item2 is invalid. Received: " + tag);
          }
      // Builds RvVideoItemBinding for "layout/rv_video_item_0".
      case com.melveren.muzik.R.layout.rv_video_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/rv_video_item_0".equals(tag)) {
              return new RvVideoItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_video_item is invalid. Received: " + tag);
          }
      // Builds SettingsBinding for "layout/settings_0"; centered_settings_toolbar is a different
      // ID.
      case com.melveren.muzik.R.layout.settings:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/settings_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
          }
      // Last listed layout. An ID not matched by this or any earlier case leaves the switch and
      // reaches the null return.
      case com.melveren.muzik.R.layout.tab_layout_item:
          {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if ("layout/tab_layout_item_0".equals(tag)) {
              return new TabLayoutItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tab_layout_item is invalid. Received: " + tag);
          }
    }
    // Unknown layout IDs end here with null rather than an exception, so callers must check the
    // result before using it.
    return null;
  }

  /**
   * Multi-root variant: it returns null for every input, ignoring both the views array and the
   * layout ID, so no layout listed here can be bound through an array of roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * The annotation only silences the IDE inspection that suggests making the field local and has
   * no runtime effect. The class is a static holder for the name table read by
   * convertBrIdToString.
   */
  @SuppressWarnings("FieldCanBeLocal")
  static class InnerBrLookup {
    /**
     * Position in this array is the integer ID. Its single entry means convertBrIdToString(0)
     * returns "_all" and every other ID returns null.
     */
    static String[] sKeys = new String[]{
      "_all"};

    /**
     * The private constructor prevents instances; the class is reached only through its static
     * array.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Reverse lookup from a root view's tag to the layout ID that getDataBinder expects. Each listed
   * tag returns the ID of the getDataBinder case that accepts that same tag. The method returns 0
   * both for a null tag and for any unlisted string, so 0 means no match and cannot tell those two
   * cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check must come first, because a Java switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive; a tag with extra whitespace or another suffix falls to default. Case order
    // is irrelevant.
    switch (tag) {
      // Example: "layout/rv_performer_item_0" gives R.layout.rv_performer_item. Passing that ID
      // with the same view to getDataBinder reaches the rv_performer_item case and returns
      // RvPerformerItemBinding.
      case "layout/rv_performer_item_0":
        return com.melveren.muzik.R.layout.rv_performer_item;
      case "layout/activity_song_lyrics_0":
        return com.melveren.muzik.R.layout.activity_song_lyrics;
      case "layout/rv_video_item_0":
        return com.melveren.muzik.R.layout.rv_video_item;
      case "layout/activity_performer_special_genre_0":
        return com.melveren.muzik.R.layout.activity_performer_special_genre;
      case "layout/performer_special_layout_item_0":
        return com.melveren.muzik.R.layout.performer_special_layout_item;
      case "layout/fragment_search_in_all_videos_0":
        return com.melveren.muzik.R.layout.fragment_search_in_all_videos;
      // "layout/login_intro_0" and "layout/login_0" further down are separate labels returning
      // separate IDs; neither is a prefix match for the other.
      case "layout/login_intro_0":
        return com.melveren.muzik.R.layout.login_intro;
      case "layout/fragment_me_0":
        return com.melveren.muzik.R.layout.fragment_me;
      case "layout/activity_special_genre_0":
        return com.melveren.muzik.R.layout.activity_special_genre;
      case "layout/fragment_search_in_all_playlists_0":
        return com.melveren.muzik.R.layout.fragment_search_in_all_playlists;
      // Tags with a digit before the suffix, such as rv_album_item2, are matched as whole strings
      // like every other tag.
      case "layout/rv_album_item2_0":
        return com.melveren.muzik.R.layout.rv_album_item2;
      case "layout/fragment_filtered_playlist_0":
        return com.melveren.muzik.R.layout.fragment_filtered_playlist;
      case "layout/fragment_search_in_all_albums_0":
        return com.melveren.muzik.R.layout.fragment_search_in_all_albums;
      case "layout/centered_toolbar_0":
        return com.melveren.muzik.R.layout.centered_toolbar;
      case "layout/performer_special_layout_item2_0":
        return com.melveren.muzik.R.layout.performer_special_layout_item2;
      case "layout/centered_settings_toolbar_0":
        return com.melveren.muzik.R.layout.centered_settings_toolbar;
      case "layout/rv_myplaylist_item2_0":
        return com.melveren.muzik.R.layout.rv_myplaylist_item2;
      case "layout/offline_0":
        return com.melveren.muzik.R.layout.offline;
      case "layout/layout_filter_dialog_adapter_item_0":
        return com.melveren.muzik.R.layout.layout_filter_dialog_adapter_item;
      case "layout/settings_0":
        return com.melveren.muzik.R.layout.settings;
      case "layout/fragment_explore_0":
        return com.melveren.muzik.R.layout.fragment_explore;
      case "layout/most_streamed_0":
        return com.melveren.muzik.R.layout.most_streamed;
      case "layout/fragment_playlist_0":
        return com.melveren.muzik.R.layout.fragment_playlist;
      case "layout/fragment_favorite_albums_0":
        return com.melveren.muzik.R.layout.fragment_favorite_albums;
      // The two quick search tags differ only in their digit and map to two different IDs.
      case "layout/layout_quick_search_type1_0":
        return com.melveren.muzik.R.layout.layout_quick_search_type1;
      case "layout/layout_quick_search_type2_0":
        return com.melveren.muzik.R.layout.layout_quick_search_type2;
      case "layout/login_0":
        return com.melveren.muzik.R.layout.login;
      case "layout/favorite_0":
        return com.melveren.muzik.R.layout.favorite;
      case "layout/fragment_most_streamed_songs_0":
        return com.melveren.muzik.R.layout.fragment_most_streamed_songs;
      case "layout/activity_send_support_email_0":
        return com.melveren.muzik.R.layout.activity_send_support_email;
      // The recomended spelling must match the tag exactly as getDataBinder checks it, or the
      // round trip breaks at this step.
      case "layout/fragment_recomended_all_news_0":
        return com.melveren.muzik.R.layout.fragment_recomended_all_news;
      case "layout/tab_layout_item_0":
        return com.melveren.muzik.R.layout.tab_layout_item;
      case "layout/activity_special_0":
        return com.melveren.muzik.R.layout.activity_special;
      case "layout/fragment_premium_intro1_0":
        return com.melveren.muzik.R.layout.fragment_premium_intro1;
      case "layout/fragment_premium_intro2_0":
        return com.melveren.muzik.R.layout.fragment_premium_intro2;
      case "layout/fragment_last_albums_0":
        return com.melveren.muzik.R.layout.fragment_last_albums;
      case "layout/fragment_playlist_group_0":
        return com.melveren.muzik.R.layout.fragment_playlist_group;
      case "layout/fragment_recommend_all_albums_0":
        return com.melveren.muzik.R.layout.fragment_recommend_all_albums;
      case "layout/fragment_search_in_all_songs_0":
        return com.melveren.muzik.R.layout.fragment_search_in_all_songs;
      case "layout/fragment_me_my_lists_0":
        return com.melveren.muzik.R.layout.fragment_me_my_lists;
      case "layout/fragment_recommend_all_songs_0":
        return com.melveren.muzik.R.layout.fragment_recommend_all_songs;
      case "layout/special_layout_item2_0":
        return com.melveren.muzik.R.layout.special_layout_item2;
      case "layout/last_listen_songs_0":
        return com.melveren.muzik.R.layout.last_listen_songs;
      case "layout/sso_forgot_password_0":
        return com.melveren.muzik.R.layout.sso_forgot_password;
      case "layout/rv_explore_actual_news_item_0":
        return com.melveren.muzik.R.layout.rv_explore_actual_news_item;
      case "layout/layout_filtered_tag_0":
        return com.melveren.muzik.R.layout.layout_filtered_tag;
      case "layout/rv_playlist_item_0":
        return com.melveren.muzik.R.layout.rv_playlist_item;
      case "layout/homepage_list_item_0":
        return com.melveren.muzik.R.layout.homepage_list_item;
      case "layout/premium_fragment_0":
        return com.melveren.muzik.R.layout.premium_fragment;
      case "layout/fragment_stage_0":
        return com.melveren.muzik.R.layout.fragment_stage;
      case "layout/layout_dialog_filter_list_0":
        return com.melveren.muzik.R.layout.layout_dialog_filter_list;
      case "layout/fragment_recomended_all_playlists_0":
        return com.melveren.muzik.R.layout.fragment_recomended_all_playlists;
      case "layout/fragment_login_intro_0":
        return com.melveren.muzik.R.layout.fragment_login_intro;
      case "layout/fragment_me_last_listen_songs_0":
        return com.melveren.muzik.R.layout.fragment_me_last_listen_songs;
      case "layout/activity_animated_lyrics_0":
        return com.melveren.muzik.R.layout.activity_animated_lyrics;
      case "layout/fragment_search_in_all_performers_0":
        return com.melveren.muzik.R.layout.fragment_search_in_all_performers;
      case "layout/sso_login_0":
        return com.melveren.muzik.R.layout.sso_login;
      case "layout/main_toolbar_0":
        return com.melveren.muzik.R.layout.main_toolbar;
      case "layout/special_group_playlist_item_0":
        return com.melveren.muzik.R.layout.special_group_playlist_item;
      case "layout/fragment_historical_0":
        return com.melveren.muzik.R.layout.fragment_historical;
      case "layout/fragment_favorite_songs_0":
        return com.melveren.muzik.R.layout.fragment_favorite_songs;
      case "layout/download_songs_0":
        return com.melveren.muzik.R.layout.download_songs;
      case "layout/special_layout_item_0":
        return com.melveren.muzik.R.layout.special_layout_item;
      case "layout/activity_main_tabbed_0":
        return com.melveren.muzik.R.layout.activity_main_tabbed;
      case "layout/rv_explore_actual_events_item_0":
        return com.melveren.muzik.R.layout.rv_explore_actual_events_item;
      case "layout/profiles_0":
        return com.melveren.muzik.R.layout.profiles;
      case "layout/newest_videos_0":
        return com.melveren.muzik.R.layout.newest_videos;
      case "layout/mylists_0":
        return com.melveren.muzik.R.layout.mylists;
      // Unlisted tags, including a known layout name with a suffix other than "_0", break out here
      // and reach the 0 return.
      default:
        break;
    }
    // 0 is the no-match result shared by null and unknown tags.
    return 0;
  }

  /**
   * Maps a variable ID to its name by indexing InnerBrLookup.sKeys. The bounds check turns
   * negative or too-large IDs into null instead of ArrayIndexOutOfBoundsException. With the one
   * key present, 0 yields "_all", while -1 and 1 both yield null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Starts as null so that any ID rejected by the range check returns null.
    String tmpVal = null;
    // Both bounds are needed, because Java arrays reject negative indices as well as indices at or
    // above length; with length 1, only 0 passes.
    if (localId >= 0  && localId < InnerBrLookup.sKeys.length) {
      tmpVal = InnerBrLookup.sKeys[localId];
    }
    return tmpVal;
  }
}
