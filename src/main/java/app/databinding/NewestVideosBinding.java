/*
 * Abstract binding for the newest videos layout. It extends a same-named class from another
 * package, passing it every view while also keeping its own final references. The static inflate
 * helpers inflate R.layout.newest_videos through the library and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public abstract class NewestVideosBinding extends com.melveren.muzik.databinding.NewestVideosBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchResultView searchResultView;

    /**
     * The parent receives the same four views. The fields assigned below belong to this class and
     * hide any same-named parent fields when accessed through this type.
     */
    public NewestVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, SearchResultView searchResultView, ToolbarBinding2 includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount, progressBar, recyclerView, searchResultView, includedToolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchResultView = searchResultView;
        this.includedToolbar = includedToolbar;
    }

    public final ToolbarBinding2 includedToolbar;

    public static NewestVideosBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given component and casts the result, so the layout must resolve to a
     * subclass of this class.
     */
    @Deprecated
    public static NewestVideosBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object dataBindingComponent) {
        return (NewestVideosBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.newest_videos, container, attachToParent, dataBindingComponent);
    }
}
