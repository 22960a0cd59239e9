/*
 * Abstract holder for a web page layout with a toolbar, a progress bar and a WebView, each stored
 * once by the constructor in a final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public abstract class StageWebBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    public StageWebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    /**
     * Declared after the constructor, but still final and assigned there.
     */
    public final Toolbar toolbar;
}
