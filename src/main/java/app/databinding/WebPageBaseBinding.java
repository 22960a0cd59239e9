package app.databinding;

import android.view.View;

/**
 * Holds the page's progress bar and web view, which are set once by subclasses.
 */
public abstract class WebPageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar mcProgressbar;
    public final android.webkit.WebView mcWebview;

    public WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar mcProgressbar
        , android.webkit.WebView mcWebview
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mcProgressbar = mcProgressbar;
        this.mcWebview = mcWebview;
    }

}
