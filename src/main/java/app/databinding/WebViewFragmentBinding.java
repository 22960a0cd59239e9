/*
 * Holds the views of the web view fragment layout as final fields and provides inflate methods for
 * R.layout.fragment_web_view. The one-argument inflate passes DataBindingUtil's default component
 * to the deprecated two-argument form. That form inflates through ViewDataBinding.inflateInternal
 * without a parent and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.R;

public abstract class WebViewFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final Guideline bottomGuideline;

    public final ImageButton backButton;

    public final ProgressBar loadingProgress;

    public final TextView titleText;


    public final WebView webView;
    public final Guideline topGuideline;

    /**
     * bottomGuideline is the first Guideline parameter and topGuideline the second. Subclasses
     * pass them by position, so swapping the two compiles and exchanges the fields.
     */
    public WebViewFragmentBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            Guideline bottomGuideline,
            Guideline topGuideline,
            ImageButton backButton,
            ProgressBar loadingProgress,
            TextView titleText,
            WebView webView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
        this.backButton = backButton;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // The cast requires the binding created for fragment_web_view to extend this class. The
        // root comes back detached and must be added by the caller.
        return ((WebViewFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.fragment_web_view, null, false, component));
    }
}
