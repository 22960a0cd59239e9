/*
 * Shows one of two agreement pages in a WebView inside the premium content area. The caller passes
 * an int under TYPE in the arguments, and onViewCreated reads it into contentType. setTitle and
 * setWebviewContent both branch on that same value to pick the heading and the page to load. The
 * progress bar is shown before loading and is hidden by the inner client once a page finishes, so
 * the two share the fragment's progressBar field.
 */
package com.melveren.muzik.premium;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;

/**
 * Ön bilgilendirme veya satış sözleşmesi sayfasını WebView içinde gösterir.
 */

public class ADSLSozlesmeFragment extends BaseFragment {

    public static final String ADSL_ONBILGILENDIRME_URL = "https://m.music.example/agreement.html";
    public static final int ADSL_ONBILGILENDIRME = 0;
    public static final String ADSL_SATIS_SOZLESME_URL = "https://m.music.example/eula.html";
    public static final int ADSL_SATIS_SOZLESME = 1;
    /**
     * Argument key for the content type. The value should be ADSL_ONBILGILENDIRME or
     * ADSL_SATIS_SOZLESME, because any other number leaves the title unset and loads no page.
     */
    public static final String TYPE = "type";

    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public ImageButton backButton;

    /**
     * Assigned from the arguments in onViewCreated and then read by setTitle and
     * setWebviewContent, so it must be set before either of them runs.
     */
    public int contentType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.adsl_sozlesme, container, false);
    }

    private void setTitle() {
        if (contentType == ADSL_ONBILGILENDIRME) {
            titleView.setText(getString(R.string.onbilgilendirme));

        } else if (contentType == ADSL_SATIS_SOZLESME) {
            titleView.setText(getString(R.string.sozlesme));
        }
    }

    private void setWebviewContent() {

        // Made visible before loadUrl so it covers the whole load;
        // SozlesmeWebviewClient.onPageFinished hides it again.
        progressBar.setVisibility(View.VISIBLE);

        if (contentType == ADSL_ONBILGILENDIRME) {

            webView.loadUrl(ADSL_ONBILGILENDIRME_URL);

        } else if (contentType == ADSL_SATIS_SOZLESME) {

            webView.loadUrl(ADSL_SATIS_SOZLESME_URL);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        titleView = view.findViewById(R.id.tv_sozlesme_title);
        progressBar = view.findViewById(R.id.pb_loading);

        webView = view.findViewById(R.id.wv_adsl_sozlesme);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Installed before setWebviewContent calls loadUrl, so the page-finished callback that
        // hides the progress bar reaches this client.
        webView.setWebViewClient(new SozlesmeWebviewClient());

        Bundle arguments = getArguments();
        // getArguments() is used directly, so this fragment has to be created with a Bundle. A
        // missing TYPE key reads as 0, which selects the pre-information page.
        contentType = arguments.getInt(TYPE);

        setTitle();
        setWebviewContent();

        backButton = view.findViewById(R.id.return_back_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // The screen is popped only when the back stack has an entry; otherwise the click
                // just logs.
                if (fm.getBackStackEntryCount() > 0) {
                    Log.i("MainActivity", "popping backstack");
                    fm.popBackStack();
                } else {
                    Log.i("MainActivity", "nothing on backstack, calling super");
                }
            }
        });
    }

    public class SozlesmeWebviewClient extends WebViewClient {

        private SozlesmeWebviewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String request) {
            // Every link target is loaded into this same view rather than handed to another app.
            view.loadUrl(request);

            return super.shouldOverrideUrlLoading(view, request);
        }
    }


}
