package com.melveren.muzik.webview;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.base.BaseActivity;
import app.settings.WebPageFragment;

/**
 * Shows the agreement pages: the extra "URL" is the bundle (URL, TITLE, ACTIVITY) that
 * WebPageFragment reads; with ACTIVITY set, its back button finishes this screen.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            WebPageFragment fragment = new WebPageFragment();
            fragment.setArguments(getIntent().getBundleExtra("URL"));
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
