/*
 * Opens an external account page inside a WebView: either registration or password reset, chosen
 * by the integer "type" extra. onCreate reads type first, because both setupToolbar and
 * loadWebPage branch on it. A value of 0 selects the register title and URL, and 1 selects the
 * forgot-password ones. Any other value sets no title and loads no page. A progress bar stays
 * visible until a page finishes loading.
 */
package com.melveren.muzik.login.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;

public class RegisterActivity extends BaseActivity
{
    public int type;

    public String registerUrl = "https://accounts.example/kullanici-islemleri/inputtckn.do?ref=YOUR_REF_ID&mobile=1";
    public String forgotPasswordUrl = "https://accounts.example/kullanici-islemleri/sifremi-unuttum/?ref=YOUR_REF_ID&mobile=1&page=1";

    public final void setupToolbar()
    {
        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (type == 0) {
            actionBar.setTitle(getString(R.string.login_register));

        } else if (type == 1) {
            actionBar.setTitle(getString(R.string.login_password_forgot));

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void loadWebPage()
    {
        // Find views
        WebView webView = findViewById(R.id.wv_register);
        final ProgressBar progressBar = findViewById(R.id.pb_loading);
        // Initialize web view
        webView.getSettings().setJavaScriptEnabled(true);
        // Initialize web view client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Hide progress bar
                progressBar.setVisibility(View.GONE);
            }
        });

        if (type == 0) {
            webView.loadUrl(registerUrl);

        } else if (type == 1) {
            webView.loadUrl(forgotPasswordUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // Read page type
        type = getIntent().getExtras().getInt("type");
        // Setup toolbar
        setupToolbar();
        // Load web page
        loadWebPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;

        }
        else {

            return super.onOptionsItemSelected(item);

        }
    }
}
