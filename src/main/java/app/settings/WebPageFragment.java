/*
 * Shows a web page in a WebView with a title bar and a loading spinner. Arguments choose the URL,
 * the title, and whether back should finish the host activity or navigate back inside it.
 * setupWebView then configures the view and loads the page.
 */
package app.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.WebViewFragmentBinding;
import app.util.DeviceUtils;

import com.melveren.muzik.main.ListenerFragment;

public class WebPageFragment extends ListenerFragment {

    public WebViewFragmentBinding binding;

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Default page, kept when the arguments carry no URL or an empty one.
     */
    public String url = "https://www.homepage.example";
    public Boolean fromActivity = false;
    public String title = "";


    /**
     * Needs webView and progressBar assigned first, as onViewCreated does. The spinner is hidden
     * when any page finishes loading, including pages reached by following links.
     */
    public void setupWebView() {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        webView.loadUrl(url);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WebViewFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));
        binding.backButton.setOnClickListener(this::onBackClicked);

        progressBar = binding.loadingProgress;

        webView = binding.webView;
        TextView titleText = binding.titleText;

        // Missing keys fall back: an empty URL or title keeps the default, and a missing ACTIVITY
        // key reads as false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String _URL = bundle.getString("URL", "");
            title = bundle.getString("TITLE", "");
            fromActivity = bundle.getBoolean("ACTIVITY");

            if (!_URL.isEmpty()) {
                url = _URL;
            }

        }

        // An empty title leaves whatever text the layout gives the title view.
        if (!title.isEmpty()) {
            titleText.setText(title);
        }

        setupWebView();
    }

    private void onBackClicked(View v) {
        // When opened as its own activity, back finishes that activity; otherwise it steps back
        // through the host's navigation.
        if (fromActivity) {
            activity.finish();
        } else {
            host.navigateBack();
        }
    }
}
