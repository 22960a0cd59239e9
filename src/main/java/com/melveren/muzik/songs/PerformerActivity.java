/*
 * Shows one performer's page: a collapsing header with name and image, a list of sections built
 * from the performer's songs, albums, radios, similar performers and biography, play-all and
 * shuffle buttons, and a bottom tab bar. onCreate loads the performer, from the intent's JSON when
 * online and from OfflineManager when not, derives playlistId from it and builds the views. It
 * then compares the player's current song with playlistId to decide whether this page's queue is
 * the one playing, and onResume repeats that check and the shuffle sync. Play-all and shuffle
 * clicks first run a short press animation and act only in its end callback, where they drive the
 * shared PlayerManager and the playing and shuffleOn flags.
 */
package com.melveren.muzik.songs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.RadioItem;
import com.melveren.muzik.models.SearchInSongs;
import com.melveren.muzik.models.Song;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.ActivityStack;
import app.base.BaseActivity;
import app.base.SessionManager;

import app.databinding.TabItemBinding;
import app.list.LoadStateListener;
import app.player.PlayerManager;

import offline.OfflineManager;
import offline.OfflineStatusManager;

import app.share.ShareHelper;

import storage.RadioColorStore;

import app.util.DeviceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PerformerActivity extends BaseActivity implements View.OnClickListener, LoadStateListener {

    //region members
    public SimpleDraweeView performerImageView;
    public TextView performerNameView;
    public AppBarLayout appBarLayout;
    public RecyclerView albumRecyclerView;
    public ImageView moreButton;
    /**
     * Null when the intent had no extras or loading threw; each later use either checks it or runs
     * from the play buttons, which get listeners only when it has songs.
     */
    public Performer performer;
    public TextView toolbarTitleView;
    public PerformerInfoAdapter adapter;
    public RelativeLayout playButtonSection;
    public ImageView playButtonImage;
    public LinearLayout playAllButton;
    public LinearLayout shuffleButton;
    public ImageView shuffleButtonImage;
    /**
     * Mirrors the player's saved shuffle mode, where 1 means on; it is reloaded in onCreate and
     * onResume and flipped by the shuffle button.
     */
    public boolean shuffleOn;
    public PlayerManager player;
    /**
     * The performer id followed by " - short_list"; a current song whose playlist id equals this
     * string marks the running queue as this page's, and the same string is handed to the player
     * when this page starts playback.
     */
    public String playlistId;
    /**
     * Network availability captured once in onCreate and not refreshed later; only
     * checkConnectionAndToast reads it.
     */
    public boolean mobileData;
    /**
     * Holds helper.isOfflineMode() as captured in onCreate; like mobileData it is read only by
     * checkConnectionAndToast.
     */
    public boolean connected;
    /**
     * True when this page treats its own queue as active; playAll reads it to choose between
     * driving the current player state and loading a fresh list.
     */
    public boolean playing;
    public TabLayout tabLayout;

    /**
     * Shared by the play-all and shuffle buttons, and registered only when the performer has
     * songs. Play-all passes the current shuffleOn, while shuffle flips shuffleOn first so the
     * animation's end callback gets the new value.
     */
    public View.OnClickListener shuffleAndPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_play_all) {
                playAll(shuffleOn);
            } else if (id == R.id.shuffle_button) {
                shuffleOn = !shuffleOn;
                animateShuffleToggle(shuffleOn);
            }
        }
    };
    //endregion

    public final List<Album> findRecentAlbums(List<Album> source) throws ParseException {
        // Returns at most one album, the first in list order that isRecentAlbum accepts, so
        // callers only test for emptiness; a ParseException from any album checked stops the scan
        // and reaches the caller.
        List<Album> result = new ArrayList<>();
        for (Album album : source) {
            if (isRecentAlbum(album)) {
                result.add(album);
                // one recent album is enough to show the section
                break;
            }
        }
        return result;
    }

    public final TabLayout.Tab createTab(int iconRes, String label) {
        // The tab_layout_item view is inflated with no parent and not attached, because TabLayout
        // attaches it itself through setCustomView.
        TabLayout.Tab tab = tabLayout.newTab();
        TabItemBinding tabBinding = (TabItemBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_layout_item, null, false);
        tabBinding.iconView.setImageResource(iconRes);
        tabBinding.labelText.setText(label);
        tab.setCustomView(tabBinding.getRoot());
        return tab;
    }

    @Override
    public void onLoading() {
        // Updates only the play icon, not the playing field, and only when the current song
        // belongs to this page's playlistId; if the stored JSON parses to null nothing changes.
        Song song = new Gson().fromJson(helper.getCurrentSongJson(), Song.class);
        if (song != null && song.getPlayListId() != null && song.getPlayListId().equals(playlistId))
            updatePlayButton(PlayerManager.getInstance(baseActivity).isPlaying());
    }

    /**
     * The decision about what to play is made in the end callback, about 100 ms after the click,
     * using the state at that moment. The shuffle argument only affects the offline path; the
     * online path reads shuffleOn inside loadPerformerSongs.
     */
    public final void playAll(boolean shuffle) {

        AnimatorSet animatorSet = createShuffleAnimator(playAllButton);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // No action needed
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // playing false: load from the API. playing true and the player playing:
                // onPlayButton. playing true and the player paused: onPlayButton and keep playing
                // true. Otherwise, online and not in offline mode: reload from the API; else play
                // the offline-ready subset.
                if (playing) {
                    if (player.isPlaying()) {
                        player.onPlayButton();
                    } else {
                        if (player.paused) {
                            player.onPlayButton();
                            playing = true;
                        } else {
                            if (!SessionManager.getInstance(baseActivity).isOfflineMode() && DeviceUtils.isNetworkAvailable(baseActivity)) {
                                playing = true;
                                loadPerformerSongs();
                            } else {
                                // Keeps this performer's songs that OfflineStatusManager reports
                                // ready, in list order; for songs A, B and C with only A and C
                                // ready this yields A, C, shuffled first when requested.
                                List<Song> offlineSongs = new ArrayList<>();
                                for (Song song : performer.getSongList()) {
                                    if (OfflineStatusManager.getInstance(baseActivity).isSongOfflineReady(song.getId())) {
                                        offlineSongs.add(song);
                                    }
                                }
                                if (offlineSongs.size() != 0) {
                                    if (shuffle) {
                                        Collections.shuffle(offlineSongs);
                                    }
                                    player.playListKeepMode(offlineSongs, playlistId, performer.getName(), "");
                                    playing = true;
                                } else {
                                    // With nothing playable offline, checkConnectionAndToast
                                    // decides whether the toast shows, and playing is reset so the
                                    // next click takes the API branch.
                                    checkConnectionAndToast(true);
                                    playing = false;
                                }
                            }
                        }
                    }
                } else {
                    playing = true;
                    loadPerformerSongs();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // No action needed
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // No action needed
            }
        });

        animatorSet.start();

    }

    public final void loadPerformerSongs() {
        // On success a non-empty result replaces the player's queue, through playNewList when
        // shuffleOn is set and playListKeepMode otherwise; an empty result leaves the player
        // untouched, and failures go to ErrorMessageHelper.
        ResultListener callback = new ResultListener() {
            @Override
            public void success(JsonObject json) {
                SearchInSongs searchData = new SearchInSongs(json);
                if (!searchData.getSongList().isEmpty()) {
                    if (shuffleOn) {
                        player.playNewList(searchData.getSongList(), playlistId, performer.getName(), "");
                    } else {
                        player.playListKeepMode(searchData.getSongList(), playlistId, performer.getName(), "");
                    }
                }
            }

            @Override
            public void fail(JsonObject errorJson, int errorCode) {
                ErrorMessageHelper.showError(baseActivity, errorJson, errorCode);
            }
        };
        ApiRequest request = new ApiRequest(baseActivity, callback);
        request.request(RequestBodies.performerSongsRequest(performer.getId(), 100, 0, 0), ApiEndpoints.performerSongs);
    }

    /**
     * Builds a press effect: scale to 0.9 over 50 ms, then back to 1.0 over 50 ms. The returned
     * set is scaleUp, which holds scaleDown through after(), so starting it plays both in order
     * and its end listener fires only once the view is back at full size.
     */
    public final AnimatorSet createShuffleAnimator(View view) {
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleXDown).with(scaleYDown);
        scaleDown.setDuration(50);

        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.setDuration(50);
        scaleUp.play(scaleXUp).with(scaleYUp).after(scaleDown);

        return scaleUp;
    }

    /**
     * Positions 0 to 3 call ActivityStack.finishAllWithResult with the same number; any other
     * position does nothing.
     */
    public final void selectTabPosition(int position) {
        switch (position) {
            case 0:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(0);
                break;
            case 1:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(1);
                break;
            case 2:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(2);
                break;
            case 3:
                ActivityStack.getInstance(baseActivity).finishAllWithResult(3);
                break;
        }
    }

    /**
     * Leaves the header views as inflated when the performer, its name or its maxi image path is
     * null.
     */
    public final void bindPerformerHeader() {
        if (performer != null) {
            if (performer.getName() != null) {
                performerNameView.setText(performer.getName());
                performerNameView.setSelected(true);
            }

            if (performer.getImage() != null && performer.getImage().getPathMaxi() != null) {
                performerImageView.setImageURI(Uri.parse(performer.getImage().getPathMaxi()));
            }
        }
    }

    /**
     * Adds sections in a fixed order, each only when its source list is non-empty: the
     * recent-album section (code 5), songs (1), albums (2), radios (3), similar performers (4),
     * biography (6). The adapter and layout manager are installed only for a non-null performer.
     */
    public final void buildSections() {
        List<PerformerInfoAdapter.SectionItem> sections = new ArrayList<>();
        if (performer != null) {
            if (performer.getAlbumList() != null && !performer.getAlbumList().isEmpty()) {
                try {
                    // The code-5 section gets the whole album list; the recent check only decides
                    // whether it appears. A parse error is printed and skips this section without
                    // stopping the others.
                    if (!findRecentAlbums(performer.getAlbumList()).isEmpty()) {
                        sections.add(new PerformerInfoAdapter.SectionItem(5, performer.getAlbumList(), playlistId, this));
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }

            if (performer.getSongList() != null && !performer.getSongList().isEmpty()) {
                sections.add(new PerformerInfoAdapter.SectionItem(1, performer.getSongList(), playlistId, this));
            }

            if (performer.getAlbumList() != null && !performer.getAlbumList().isEmpty()) {
                sections.add(new PerformerInfoAdapter.SectionItem(2, performer.getAlbumList()));
            }

            if (performer.getRadioList() != null && !performer.getRadioList().isEmpty()) {
                List<RadioItem> radioList = performer.getRadioList();
                // Each radio's color is loaded by id and written into the item before the list
                // reaches the adapter.
                RadioColorStore radioColorStore = new RadioColorStore(baseActivity);
                for (RadioItem radio : radioList) {
                    radio.setColor(radioColorStore.loadRadioColor(radio.getId()));
                }
                sections.add(new PerformerInfoAdapter.SectionItem(3, performer.getRadioList()));
            }

            if (performer.getSimilarPerformerList() != null && !performer.getSimilarPerformerList().isEmpty()) {
                sections.add(new PerformerInfoAdapter.SectionItem(4, performer.getSimilarPerformerList()));
            }

            if (performer.getBiography() != null && !performer.getBiography().isEmpty()) {
                List<String> biographyList = new ArrayList<>();
                // The biography string is wrapped in a one-element list so it fits the same
                // list-taking constructor as the other sections.
                biographyList.add(performer.getBiography());
                sections.add(new PerformerInfoAdapter.SectionItem(6, biographyList));
            }

            adapter = new PerformerInfoAdapter(baseActivity, performer, sections);
            albumRecyclerView.setAdapter(adapter);
            albumRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        }
    }

    /**
     * Background and icon change together so the button matches the flag passed in; callers store
     * the flag themselves.
     */
    public final void updateShuffleButton(boolean shuffleOn) {
        if (shuffleOn) {
            shuffleButton.setBackground(getResources().getDrawable(R.drawable.shuffle_button_background_selected));
            shuffleButtonImage.setImageResource(R.drawable.ic_karisik_cal_selected);
        } else {
            shuffleButton.setBackground(getResources().getDrawable(R.drawable.shuffle_button_background));
            shuffleButtonImage.setImageResource(R.drawable.ic_player_karisik_cal);
        }
    }

    /**
     * The first tab is added selected, then this activity is registered with ActivityStack and the
     * tab at the index addActivity returns is selected. The listener is attached last so these
     * selections in code do not call selectTabPosition; after that, selecting or reselecting any
     * tab does.
     */
    public void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.addTab(createTab(R.drawable.tab_homepage, getString(R.string.homepage)), true);
        tabLayout.addTab(createTab(R.drawable.tab_search, getString(R.string.search)));
        tabLayout.addTab(createTab(R.drawable.tab_explore, getString(R.string.explore)));
        tabLayout.addTab(createTab(R.drawable.tab_my_library, getString(R.string.library)));

        TabLayout.Tab recentTab = tabLayout.getTabAt(ActivityStack.getInstance(baseActivity).addActivity(baseActivity));
        recentTab.select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabPosition(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTabPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

        });
    }

    /**
     * The action bar title is cleared because updateTitleAlpha shows the collapsed title in
     * toolbarTitleView. Up navigation goes through onBackPressed, so the adapter refresh there
     * runs too.
     */
    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    /**
     * The playing state shows the pause drawable at rest; otherwise the play drawable is shown,
     * shifted 10 px right through translationX.
     */
    public final void updatePlayButton(boolean playing) {
        if (playing) {
            playButtonSection.setTranslationX(0);
            playButtonImage.setBackground(getResources().getDrawable(R.drawable.ic_media_pause));
        } else {
            playButtonSection.setTranslationX(10);
            playButtonImage.setBackground(getResources().getDrawable(R.drawable.play));
        }
    }

    /**
     * The parameter shadows the field, which the caller has already flipped. After the animation
     * the button is redrawn, the player's queue is shuffled or restored, and the mode is saved as
     * 1 or 0, the value onCreate and onResume read back through getShuffleMode.
     */
    public void animateShuffleToggle(boolean shuffleOn) {
        AnimatorSet animatorSet = createShuffleAnimator(shuffleButton);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                updateShuffleButton(shuffleOn);
                if (shuffleOn) {
                    player.shuffleQueue();
                } else {
                    player.restoreQueueOrder();
                }
                player.savePlayMode(shuffleOn ? 1 : 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        animatorSet.start();
    }

    /**
     * Marks this page as playing once loading reports done, without touching the play icon.
     */
    @Override
    public void onLoaded() {
        if (!playing) {
            playing = true;
        }
    }

    /**
     * Refreshes the adapter before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null) {
            adapter.refresh();
        }
        super.onBackPressed();
    }

    /**
     * Opens PerformerMoreActivity with the performer under the "performer" key, which that
     * activity reads with getParcelable. The more button set up in onCreate has its own share
     * listener and does not come here.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageButtonMore) {
            Intent intent = new Intent(this, PerformerMoreActivity.class);
            intent.putExtra("performer", performer);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_performer);

        setupTabs();

        // With network the performer is parsed from the "performer" extra as JSON; without it
        // OfflineManager looks it up by the "performerID" extra. Any exception is swallowed and
        // leaves performer null.
        try {
            Gson gson = new Gson();
            if (getIntent().getExtras() != null) {
                if (DeviceUtils.isNetworkAvailable(baseActivity)) {
                    performer = gson.fromJson(getIntent().getExtras().getString("performer"), Performer.class);
                } else {
                    performer = OfflineManager.getInstance(baseActivity).getBannerPerformer(getIntent().getExtras().getString("performerID"));
                }
            }
        } catch (Exception ignored) {
        }

        mobileData = DeviceUtils.isNetworkAvailable(baseActivity);
        connected = helper.isOfflineMode();

        toolbarTitleView = (TextView) findViewById(R.id.tv_toolbar);
        performerNameView = (TextView) findViewById(R.id.tv_performer_name);
        performerImageView = (SimpleDraweeView) findViewById(R.id.imageViewPerformer);
        albumRecyclerView = (RecyclerView) findViewById(R.id.rv_performer_album_list);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        playAllButton = (LinearLayout) findViewById(R.id.btn_play_all);
        playButtonImage = (ImageView) findViewById(R.id.play_button_image);
        playButtonSection = (RelativeLayout) findViewById(R.id.play_button_section);
        shuffleButton = (LinearLayout) findViewById(R.id.shuffle_button);
        shuffleButtonImage = (ImageView) findViewById(R.id.shuffle_button_image);

        moreButton = (ImageView) findViewById(R.id.imageButtonMore);
        moreButton.setOnClickListener(v -> onMoreClicked(v));

        // Without songs both buttons are hidden and get no listener, which keeps playAll from
        // running with a null performer.
        if(performer != null && performer.getSongList() != null && !performer.getSongList().isEmpty()) {
            playAllButton.setOnClickListener(shuffleAndPlayClickListener);
            shuffleButton.setOnClickListener(shuffleAndPlayClickListener);
        } else {
            playAllButton.setVisibility(View.GONE);
            shuffleButton.setVisibility(View.GONE);
        }


        if (performer != null) {
            // Set before buildSections, which passes playlistId to the song and recent-album
            // sections, and before the playing check below.
            playlistId = performer.getId() + " - short_list";
        }

        setupToolbar();
        buildSections();
        showMiniPlayer();
        bindPerformerHeader();
        setupAppBarListener();

        // player is assigned only here, so onResume and the button callbacks depend on onCreate
        // having run first.
        player = PlayerManager.getInstance(baseActivity);

        Gson gson2 = new Gson();
        String jsonSong = helper.getCurrentSongJson();
        Song song = gson2.fromJson(jsonSong, Song.class);
        playing = false;
        // playing starts true only when the current song came from this page's playlist and the
        // player is actually playing; a paused queue from this page counts as not playing.
        if (song != null && song.getPlayListId() != null && song.getPlayListId().equals(playlistId)) {
            if (player.isPlaying()) {
                playing = true;
            }
        }

        updatePlayButton(playing);

        // Shuffle starts from the player's saved mode so the button matches how the queue will
        // behave.
        if (player.getShuffleMode() == 1) {
            shuffleOn = true;
            updateShuffleButton(true);
        } else {
            shuffleOn = false;
            updateShuffleButton(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 and 0 turns off the transition animation when leaving; onResume does the same
        // on return.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the state onCreate set up, since playback or the shuffle mode may have
        // changed while another screen was in front.
        if (adapter != null) {
            adapter.refresh();
        }
        if (performer != null) {
            playlistId = performer.getId() + " - short_list";
        }
        Gson gson2 = new Gson();
        String jsonSong = helper.getCurrentSongJson();
        Song song = gson2.fromJson(jsonSong, Song.class);
        playing = false;
        if (song != null && song.getPlayListId() != null && song.getPlayListId().equals(playlistId)) {
            if (player.isPlaying()) {
                playing = true;
            }
        }

        updatePlayButton(playing);

        if (PlayerManager.getInstance(baseActivity).getShuffleMode() == 1) {
            shuffleOn = true;
            updateShuffleButton(true);
        } else {
            shuffleOn = false;
            updateShuffleButton(false);
        }

        overridePendingTransition(0, 0);
    }

    /**
     * Shares the performer through ShareHelper, and does nothing when loading it failed.
     */
    private void onMoreClicked(View view) {
        if (performer == null) {
            return;
        }
        ShareHelper.sharePerformer(baseActivity, performer);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    public final void setupAppBarListener() {

        // Worked example: at density 3 the collapsed height is 420 px; if
        // performer_detail_iv_height is 900 px, scrollRange is 480 px, the distance over which the
        // header fades.
        final int collapsedHeight = (int) (getResources().getDisplayMetrics().density * 140);

        final int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.performer_detail_iv_height);

        final int scrollRange = toolbarHeight - collapsedHeight;

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                updateTitleAlpha(scrollRange, appBarLayout, verticalOffset);
            }
        });
    }

    private void updateTitleAlpha(final int scrollRange, final AppBarLayout appBarLayout, final int verticalOffset) {
        // verticalOffset is 0 fully expanded and grows negative while collapsing, so alpha falls
        // linearly from 1: with scrollRange 480, an offset of -240 gives 0.5 and -480 gives 0.
        // Only when alpha reaches 0 does the toolbar show the performer name.
        float alpha = 1.0f - ((float) -verticalOffset / (float) scrollRange);

        performerNameView.setAlpha(alpha);
        performerImageView.setAlpha(alpha);

        if (alpha <= 0.0f && performer != null) {
            toolbarTitleView.setText(performer.getName());
        } else {
            toolbarTitleView.setText("");
        }
    }

    /**
     * Returns false, with no toast, only when mobileData is true and connected is false; every
     * other case shows the centered short toast if show is true and returns true.
     */
    public final boolean checkConnectionAndToast(boolean show) {
        if (mobileData) {
            if (!connected) {
                return false;
            }
        }
        if (show) {
            Toast toast = Toast.makeText(baseActivity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return true;
    }

    // an album counts as recent if it was released within the last two months
    public final boolean isRecentAlbum(Album album) throws ParseException {
        // The date is parsed with the "MMMM yyyy" pattern, full month names in the Turkish locale,
        // at GMT, so it resolves to midnight on the first of that month; a non-matching string
        // throws ParseException, which buildSections catches.
        String releaseDateStr = album.getReleaseDate();
        DateFormat formatter = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatter = new java.text.SimpleDateFormat("MMMM yyyy", new Locale("tr", "TR"));
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        long releaseTimestamp = formatter.parse(releaseDateStr).getTime();

        // The threshold is now minus two calendar months in the device zone, and the test is
        // strict. On the 15th of a month, an album from the previous month is recent, while one
        // from two months back resolves to its 1st, before the threshold, and is not.
        Calendar threshold = Calendar.getInstance();
        threshold.add(Calendar.MONTH, -2);

        return releaseTimestamp > threshold.getTime().getTime();
    }

}
