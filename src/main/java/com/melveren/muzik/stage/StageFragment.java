/*
 * Shows the stage web page in a cached WebView inside the tabbed main screen. On each view
 * creation the shared static STAGE_URL is reset to the production address, optionally extended
 * with a shared performer id from the arguments. A fresh view is inflated only the first time or
 * when a share id is present. Building it enables JavaScript, attaches InterceptingWebViewClient,
 * which also registers the JavaScript bridge, and then loads the URL with session headers. While
 * the fragment is resumed, a local tab-reselection broadcast scrolls the page back to the top.
 */
package com.melveren.muzik.stage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentStageBinding;
import com.melveren.muzik.main.ListenerFragment;

public class StageFragment extends ListenerFragment {

    public static final String TAG = StageFragment.class.getSimpleName();
    public static final String STAGE_SHARE_URL = "stage_share_url";
    public static final String STAGE_SHARE_URL_OPEN = "?performerId=";
    public static final String STAGE_SHARE_URL_BUNDLE = "stage_share_url_bundle";
    public static final String STAGE_URL_PROD = "https://stage.streaming.example";
    public static final String STAGE_URL_PREPROD = "http://test.music-preprod.example";

    public FragmentStageBinding binding;
    public WebView stageWebView;
    /**
     * Static and read by InterceptingWebViewClient for its timeout checks, so it holds whatever
     * the most recent setStageUrl call wrote.
     */
    public static String STAGE_URL = "";
    public View stageView;
    /**
     * Set once a share id is seen and not cleared here, so every later onCreateView re-inflates
     * the view.
     */
    public boolean isShareUrl = false;

    /**
     * Registered only between onResume and onPause, so reselection is ignored while the fragment
     * is not in the foreground.
     */
    public BroadcastReceiver tabReselectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StageFragment.onTabReselected(StageFragment.this);
        }
    };

    public static void onTabReselected(StageFragment fragmentInstance) {
        fragmentInstance.movePageToUp();
    }

    private void movePageToUp(){
        if(stageWebView != null) {
            stageWebView.scrollTo(0, 0);
        }
    }

    private void setStageUI() {
        stageWebView = binding.stageWebView;

        // Kept transparent until InterceptingWebViewClient.onPageFinished fades it in.
        stageWebView.setAlpha(0);

        baseActivity.setSupportActionBar(binding.toolbar);
        baseActivity.getSupportActionBar().setTitle("");

        ProgressBar loading = binding.pbLoading;
        setStageWebview(stageWebView, loading);
    }

    private void setStageUrl() {
        //Prod env
        STAGE_URL = "https://stage.streaming.example";

        Bundle bundle = getArguments();

        if (bundle != null) {
            String shareUrl = bundle.getString(STAGE_SHARE_URL);
            // TextUtils.isEmpty treats both a missing key and an empty string as no share.
            if (!TextUtils.isEmpty(shareUrl)) {
                STAGE_URL += (STAGE_SHARE_URL_OPEN + shareUrl);
                isShareUrl = true;
            }
        }
    }

    private void setStageWebview(WebView webView, ProgressBar loading) {
        webView.getSettings().setJavaScriptEnabled(true);

        // The client is set before the load so the bridge and the timeout interception are in
        // place for the first page.
        webView.setWebViewClient(new InterceptingWebViewClient(baseActivity, webView, loading));

        Stage.injectHeaders(webView, STAGE_URL);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items already in the shared toolbar menu are not kept alongside
        // menu_me.
        menu.clear();
        inflater.inflate(R.menu.menu_me, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setStageUrl();

        // Reusing the cached view keeps the loaded page and its scroll position across tab
        // switches.
        if (stageView == null || isShareUrl) {
            binding = FragmentStageBinding.inflate(inflater, container, false);
            setStageUI();
            setHasOptionsMenu(true);
            stageView = binding.getRoot();
        } else {
            // A cached view still attached to its previous container must be detached, since a
            // view that has a parent cannot be added to another.
            if (stageView.getParent() != null) {
                ((ViewGroup) stageView.getParent()).removeView(stageView);
            }
        }

        return stageView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(baseActivity).
                unregisterReceiver(tabReselectedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(baseActivity).
                registerReceiver(tabReselectedReceiver,
                        new IntentFilter("com.tt.tabselected"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        baseActivity.showMiniPlayer();
    }
}
