/*
 * Shows the clarification text as a web page inside a toolbar screen, reusing the help layout with
 * its web view and spinner; the toolbar's up arrow acts as back.
 */
package com.melveren.muzik.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;

public class ClarificationTextActivity extends BaseActivity {



    /**
     * Public, static and non-final, so the page loaded is whatever value this field holds when
     * loadClarificationPage runs.
     */
    public static String clarificationUrl = "https://m.music.example/aydinlatma_metni.html";

    public final void setupClarificationToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.aydinlatma_metni));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Needs setContentView first, since both views are looked up from the layout; JavaScript is
     * enabled for the page.
     */
    public final void loadClarificationPage() {
        WebView webView = (WebView) findViewById(R.id.wv_help);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        webView.getSettings().setJavaScriptEnabled(true);
        // The spinner is hidden after each finished page load, and because a client is set, links
        // followed inside the page stay in this web view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(clarificationUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setupClarificationToolbar();
        loadClarificationPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
