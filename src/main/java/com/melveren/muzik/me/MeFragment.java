/*
 * Builds the user's "me" tab: a menu list of offline, download, favorite and profile entries, a
 * premium banner or button, and two child fragments with recent songs and the user's lists. Every
 * menu tap and child fragment request ends in setMenu, which maps a numeric code to a pushed
 * screen. The menu and the child sections are rebuilt on each resume, because offline mode or
 * network loss hides the online-only parts. Local broadcasts refresh the premium state and scroll
 * the page to the top when the tab is reselected.
 */
package com.melveren.muzik.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentMeBinding;
import com.melveren.muzik.download.DownloadSongsFragment;
import com.melveren.muzik.favorite.FavoriteFragment;
import com.melveren.muzik.lists.fragment.MyListsFragment;
import com.melveren.muzik.main.RatingDialog;
import com.melveren.muzik.main.ReloadTabMainFragment;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.menu.MenuAdapter;
import com.melveren.muzik.menu.MenuItem;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.offline.OfflineDataHelper;
import com.melveren.muzik.offline.OfflineDownloadDataHelper;
import com.melveren.muzik.offline.ui.OfflineFragment;
import com.melveren.muzik.premium.PremiumActivity;
import com.melveren.muzik.profile.ProfileFragment;
import com.melveren.muzik.settings.SettingsFragment;
import com.melveren.muzik.songs.LastListenSongsFragment;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends ReloadTabMainFragment implements MenuListener {

	public LinearLayout lastListenLayout;
	public LinearLayout myListLayout;
	public LinearLayout premiumLayout;
	public Button premiumButton;
	public NestedScrollView sv;
	public MenuAdapter menuAdapter;
	/**
	 * Shared by menuAdapter and the item click handler, so the position passed to a click indexes
	 * the same list the adapter draws.
	 */
	public List<MenuItem> menuItems = new ArrayList<>();
	public LatestSongsMeFragment latestSongsFragment;
	public MyListMeFragment myListsFragment;

	/**
	 * Re-evaluates premium visibility when the local "userpackages" broadcast arrives;
	 * unregistered in onDestroy.
	 */
	public BroadcastReceiver userPackagesBroacastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			setPremiumLayout();
		}
	};
	/**
	 * Registered in onResume and unregistered in onPause, so a tab reselect scrolls the page only
	 * while this fragment is resumed.
	 */
	public BroadcastReceiver tabReselectedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			movePageToUp();
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createMenuList();
		// The child fragments are created once per MeFragment and reused on every view recreation;
		// onDestroyView removes them so the next replace can attach them again.
		latestSongsFragment = new LatestSongsMeFragment();
		myListsFragment = new MyListMeFragment();
	}

	private void movePageToUp() {
		if (sv != null) {
			sv.smoothScrollTo(0, 0);
		}
	}

	/**
	 * Codes 10 and 11 are always added; 12 (favorites) and 14 (profile) only when offline mode is
	 * off and the network is available. Codes 9 and 13 never appear here and reach setMenu only
	 * through MenuListener callers such as the child fragments.
	 */
	private void createMenuList() {
		if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
			menuItems.add(new MenuItem(10, getString(R.string.offline_songs), R.drawable.download));
			menuItems.add(new MenuItem(11, getString(R.string.download_songs), R.drawable.satin_al));
		} else {
			menuItems.add(new MenuItem(10, getString(R.string.offline_songs), R.drawable.download));
			menuItems.add(new MenuItem(11, getString(R.string.download_songs), R.drawable.satin_al));
			menuItems.add(new MenuItem(12, getString(R.string.myfavorites), R.drawable.hp_like_icon));
			menuItems.add(new MenuItem(14, getString(R.string.myprofile), R.drawable.profilim));
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentMeBinding meBinding = FragmentMeBinding.inflate(inflater, container, false);
		setHasOptionsMenu(true);
		setToolbar(meBinding.viewToolbar, getString(R.string.me));

		lastListenLayout = meBinding.layoutLastListen;
		myListLayout = meBinding.layoutMyLists;
		premiumLayout = meBinding.layoutPremium;
		ListView lvRightMenu = meBinding.lvRightMenu;
		premiumButton = meBinding.btnPremium;
		sv = meBinding.sv;

		// The adapter holds this same list object, so clearing and refilling it in updateMenuList
		// plus notifyDataSetChanged refreshes the rows without a new adapter.
		menuAdapter = new MenuAdapter(menuItems, baseActivity);
		lvRightMenu.setAdapter(menuAdapter);
		lvRightMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				MenuItem item = menuItems.get(position);
				setMenu(item.menu);
			}
		});

		// Runs after premiumButton and premiumLayout are bound above, because setPremiumLayout
		// changes their visibility.
		setPremiumLayout();
		setLatestSongsMeFragment();
		setMyListsMeFragment();
		LocalBroadcastManager.getInstance(baseActivity).registerReceiver(userPackagesBroacastReceiver, new IntentFilter("com.melveren.muzik.userpackages"));

		return meBinding.getRoot();
	}

	/**
	 * commitAllowingStateLoss is used because this runs from onDestroyView, which can come after
	 * the state is saved; a plain commit would then throw IllegalStateException.
	 */
	private void removeFragment(Fragment fragment) {
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.remove(fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	private void setLatestSongsMeFragment() {
		// The listener is set before the commit so the child can forward "see all" clicks to
		// setMenu as soon as it has a view.
		latestSongsFragment.setMenuListener(this);
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction beginFragment = fragmentManager.beginTransaction();
		beginFragment.replace(R.id.layout_last_listen, latestSongsFragment);
		beginFragment.commit();
	}

	private void setMyListsMeFragment() {
		myListsFragment.setMenuListener(this);
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction beginFragment = fragmentManager.beginTransaction();
		beginFragment.replace(R.id.layout_my_lists, myListsFragment);
		beginFragment.commit();
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState == null) {
			return;
		}
		// The array holds scroll X then Y, written by onSaveInstanceState under the same key.
		final int[] scrollPosition = savedInstanceState.getIntArray("ARTICLE_SCROLL_POSITION");
		if (scrollPosition != null && sv != null) {
			// Posted so the scroll runs after the next layout pass; before layout the content has
			// no height and scrollTo would clamp to zero.
			sv.post(new Runnable() {
				public void run() {
					sv.scrollTo(scrollPosition[0], scrollPosition[1]);
				}
			});
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		if (sv != null) {
			outState.putIntArray("ARTICLE_SCROLL_POSITION", new int[]{sv.getScrollX(), sv.getScrollY()});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(tabReselectedReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateMenuList();
		LocalBroadcastManager.getInstance(baseActivity).registerReceiver(tabReselectedReceiver, new IntentFilter("com.tt.tabselected"));
	}

	private void updateMenuList() {
		// Clearing first is needed because createMenuList only appends; without it every resume
		// would duplicate the entries.
		menuItems.clear();
		createMenuList();
		menuAdapter.notifyDataSetChanged();

		// Uses the same test as createMenuList, so the recent-songs and my-lists sections
		// disappear exactly when the menu drops to its offline entries.
		if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {
			lastListenLayout.setVisibility(View.GONE);
			myListLayout.setVisibility(View.GONE);
		} else {
			lastListenLayout.setVisibility(View.VISIBLE);
			myListLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_settings, menu);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			fragmentNavigation.pushFragment(new SettingsFragment());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Premium users see the premium layout and no button; others see the button, which opens
	 * PremiumActivity.
	 */
	private void setPremiumLayout() {
		if (Login.isPremium()) {
			premiumButton.setVisibility(View.GONE);
			premiumLayout.setVisibility(View.VISIBLE);
		} else {
			premiumButton.setVisibility(View.VISIBLE);
			premiumLayout.setVisibility(View.GONE);
		}
		premiumButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(baseActivity, PremiumActivity.class));
			}
		});
	}

	@Override
	public void setMenu(int i) {
		if (i == 9) {
			fragmentNavigation.pushFragment(new LastListenSongsFragment());

		} else if (i == 10) {
			OfflineDownloadDataHelper offlineDownloadDataHelper = new OfflineDownloadDataHelper(getContext());
			OfflineDataHelper offlineDataHelper = new OfflineDataHelper(getContext());
			// A non-premium user with no offline songs, albums or lists gets the premium message
			// instead. For example, zero songs but one saved album opens OfflineFragment even
			// without premium.
			if ((offlineDownloadDataHelper.getAllOfflineSongs().size() == 0 &&
					offlineDataHelper.getAllOfflineAlbums().size() == 0 &&
					offlineDataHelper.getAllOfflineLists().size() == 0) && !Login.isPremium()) {
				showPremiumMsg(getContext());
			} else {
				fragmentNavigation.pushFragment(new OfflineFragment());
			}
		} else if (i == 11) {
			fragmentNavigation.pushFragment(new DownloadSongsFragment());
		} else if (i == 12) {
			fragmentNavigation.pushFragment(new FavoriteFragment());
		} else if (i == 13) {
			fragmentNavigation.pushFragment(new MyListsFragment());
		} else if (i == 14) {
			fragmentNavigation.pushFragment(new ProfileFragment());
			// Called after pushing the profile screen, so any rating dialog appears over it.
			setRatingBar();
		}
	}

	/**
	 * Does nothing once RATING_GIVEN is true. A stored rating of 3 or less with no successful send
	 * keeps the flag false and shows the message dialog, so this repeats on every profile visit.
	 * Any other case, e.g. rating 4, sets the flag true and stops further checks.
	 */
	private void setRatingBar() {
		if (!SharedPreference.getInstance(getActivity().getApplicationContext()).getRATING_GIVEN()) {
			if (RatingDialog.rating <= 3 && !SharedPreference.getInstance(getActivity().getApplicationContext()).getRATING_SEND_SUCCESS()) {
				SharedPreference.getInstance(getActivity().getApplicationContext()).setRATING_GIVEN(false);
				baseActivity.showMessageDialog("");
			} else {
				SharedPreference.getInstance(getActivity().getApplicationContext()).setRATING_GIVEN(true);
			}
		}
	}

	@Override
	public void reloadFragment() {
		updateMenuList();
	}

	/**
	 * Static so callers without a MeFragment can trigger it; it only sends the "showpremium" local
	 * broadcast carrying the message text, and the receiver decides how to display it.
	 */
	public static void showPremiumMsg(Context context) {
		String msg = context.getString(R.string.offline_premium_msj);
		Intent intent = new Intent("com.melveren.muzik.showpremium");
		intent.putExtra("msg", msg);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(userPackagesBroacastReceiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching the reused child instances here lets setLatestSongsMeFragment and
		// setMyListsMeFragment add them again when the view is recreated.
		removeFragment(latestSongsFragment);
		removeFragment(myListsFragment);
	}

}
