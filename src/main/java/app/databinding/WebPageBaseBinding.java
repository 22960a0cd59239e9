/*
 * Holds the WebView of a web page screen and a ProgressBar from the same layout, both passed in by
 * the concrete subclass and fixed in final fields.
 */
package app.databinding;

import android.view.View;

public abstract class WebPageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;

    public WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
