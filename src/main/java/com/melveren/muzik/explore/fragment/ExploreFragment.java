/*
 * Builds the Explore tab: it fetches an explore result from the SOAP service, then lists only its
 * non-empty sections in a RecyclerView inside a scroll view. onCreateView either shows an offline
 * layout and stops, or binds views and starts the request through setContent and getExplore. On
 * success, exploreResponseListener stores the result in the static explore field, and
 * setExploreResult turns it into section keys for ExploreAdapter. A local broadcast on
 * UPDATE_EXPLORE triggers a reload. A tab-reselect broadcast, registered only between onResume and
 * onPause, scrolls back to the top.
 */
package com.melveren.muzik.explore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentExploreBinding;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import com.melveren.muzik.explore.adapter.ExploreAdapter;
import com.melveren.muzik.main.ReloadTabMainFragment;
import com.melveren.muzik.models.Explore;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.player.Player;
import app.shared.AppConstants;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class ExploreFragment extends ReloadTabMainFragment {
	/**
	 * Static, so the latest explore result outlives this fragment instance and is shared by every
	 * instance.
	 */
	public static Explore explore;
	public RecyclerView exploreRView;
	public ExploreAdapter exploreAdapter;
    public FrameLayout specialLayout;
	public Button changeChoicesBtn;
    public ProgressBar loadingPBar;
	public NestedScrollView scrollView;

	/**
	 * Action name for the local broadcast that makes this screen fetch its content again.
	 */
	public static String UPDATE_EXPLORE = "com.tt.update.explore";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// In offline mode or with no network, none of the view fields are set and no update
		// receiver is registered; the null checks on scrollView elsewhere cover this branch.
		if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
			View offlineView;
			offlineView = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage,container,false);
			Toolbar tb = offlineView.findViewById(R.id.toolbar);
			baseActivity.setSupportActionBar(tb);
            baseActivity.getSupportActionBar().setTitle("");
			// Options menu is enabled in both branches, so menu_me is shown offline too.
			setHasOptionsMenu(true);
			return offlineView;
		}else {
			FragmentExploreBinding binding = DataBindingUtil.inflate(inflater,R.layout.fragment_explore,container,false);
			setToolbar(binding.viewToolbar,getString(R.string.kesfet));
			setHasOptionsMenu(true);
			loadingPBar = binding.pbLoading;
			exploreRView = binding.rvExplore;
			changeChoicesBtn = binding.btnChangeChoices;
            specialLayout = binding.layoutSpecial;
			scrollView = binding.sv;
			changeChoicesBtn.setOnClickListener(gotChangeChoicesListener);

			// Content is requested only after every view field is bound, because getExplore and
			// the response listener touch them directly.
			setContent();

			LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateReceiver,new IntentFilter(UPDATE_EXPLORE));
			return binding.getRoot();
		}

	}

	public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Detaching the old adapter first means stale sections are not shown while the new
			// request runs.
			exploreRView.setAdapter(null);
			setContent();
		}
	};

	@Override
	public void onDestroy() {
        super.onDestroy();
		LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateReceiver);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(scrollView != null) {
            // Saved as [scrollX, scrollY] under a key that onViewStateRestored reads back.
            outState.putIntArray("ARTICLE_SCROLL_POSITION", new int[]{scrollView.getScrollX(), scrollView.getScrollY()});
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) return;
        final int[] position = savedInstanceState.getIntArray("ARTICLE_SCROLL_POSITION");
        if(position != null){
            if(scrollView != null) {
                // Posting defers the scroll until the view has been laid out; scrolling
                // immediately could be clamped by content that has not been measured yet.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(position[0], position[1]);
                    }
                });
            }
        }

	}

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so only the visible, resumed fragment reacts to
        // tab reselection.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(tabReselectedReceiver);
    }

    public BroadcastReceiver tabReselectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	movePageToUp();
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_me, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exploreAdapter != null) {
            // Hands this screen's adapter back to the Player after resuming, because other screens
            // such as the recommended songs list install their own adapter.
            Player.getPlayer(baseActivity).setSongListAdapter(exploreAdapter);
        }

        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(tabReselectedReceiver, new IntentFilter("com.tt.tabselected"));
    }

	public View.OnClickListener gotChangeChoicesListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(baseActivity, SpecialGenreActivity.class);
			intent.putExtra(AppConstants.cancelableKey, true);
			startActivity(intent);
		}
	};

	private void movePageToUp(){
		if(scrollView != null) {
			scrollView.smoothScrollTo(0,0);
		}
	}
    
    private void setContent(){
		getExplore();
	}

    public SoapResponseListener exploreResponseListener = new SoapResponseListener() {
		public void success(SoapObject resultSoapObject) {
            explore = new Explore(resultSoapObject);
			setExploreResult();
			loadingPBar.setVisibility(View.GONE);
			changeChoicesBtn.setVisibility(View.VISIBLE);
			specialLayout.setVisibility(View.VISIBLE);
		}

		// On failure only the spinner is hidden; the change-choices button and special layout stay
		// hidden as getExplore left them.
		public void fail(SoapObject responseBody, int errorCode) {
			loadingPBar.setVisibility(View.GONE);
		}
	};

    private void getExplore() {
        // The button and special layout stay hidden until a successful response reveals them
        // again.
        loadingPBar.setVisibility(View.VISIBLE);
        changeChoicesBtn.setVisibility(View.GONE);
        specialLayout.setVisibility(View.GONE);

		// Needs a logged-in user, because the user id and key come from the Login singleton.
		final SoapObject getExploreRequest = Soap.explore(Login.getInstance().getUserInfo().getId(),
						Login.getInstance().getKey(), 4, 0);
        SoapRequestAsync exploreRequest = new SoapRequestAsync(baseActivity, exploreResponseListener);
        exploreRequest.showDialog(false);
        exploreRequest.execute(getExploreRequest);
    }
    
    private void setExploreResult() {
		// One key per non-empty section, added in a fixed order: 1 songs, 2 albums, 3 performers,
		// 4 playlists, 5 news, 6 events. For example, songs and events present with everything
		// else empty or null gives [1, 6], so the adapter gets two sections.
		List<Integer> keyList = new ArrayList<Integer>();
		if (explore != null){
			if (explore.getSongList() != null){
				if (explore.getSongList().size() > 0){
					keyList.add(1);
				}
			}

			if (explore.getAlbumList() != null){
				if (explore.getAlbumList().size() > 0){
					keyList.add(2);
				}
			}

			if (explore.getPerformerList() != null){
				if (explore.getPerformerList().size() > 0){
					keyList.add(3);
				}
			}

			if (explore.getPlayListsList() != null){
				if (explore.getPlayListsList().size() > 0){
					keyList.add(4);
				}
			}

			if (explore.getNewsList() != null){
				if (explore.getNewsList().size() > 0){
					keyList.add(5);
				}
			}

			if (explore.getEventList() != null){
				if (explore.getEventList().size() > 0){
					keyList.add(6);
				}
			}
		}

		// A new adapter and layout manager are created on every successful load, replacing
		// whatever the list showed before.
		exploreAdapter  = new ExploreAdapter(baseActivity, this, keyList);
		exploreRView.setLayoutManager(new LinearLayoutManager(baseActivity));
		exploreRView.setAdapter(exploreAdapter);
		// Nested scrolling is turned off so the outer NestedScrollView handles all scrolling of
		// the list.
		ViewCompat.setNestedScrollingEnabled(exploreRView,false);
		Player.getPlayer(baseActivity).setSongListAdapter(exploreAdapter);
    }

}
