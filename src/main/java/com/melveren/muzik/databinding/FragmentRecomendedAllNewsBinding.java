/*
 * Wraps the fragment_recomended_all_news views in typed fields: a loading indicator, the news list
 * and the included toolbar's binding. A concrete subclass produced by
 * ViewDataBinding.inflateInternal finds these views and passes them to the constructor, which also
 * links the toolbar binding as a child.
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.muzik.R;

/**
 * Binding for R.layout.fragment_recomended_all_news.
 */
public abstract class FragmentRecomendedAllNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExploreAllNews;

  /**
   * Held as a binding, not a View, so through setContainedBinding it takes part in this binding's
   * invalidate and execute calls.
   */
  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public FragmentRecomendedAllNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar pbLoading,
      androidx.recyclerview.widget.RecyclerView rvExploreAllNews,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rvExploreAllNews = rvExploreAllNews;
    this.viewToolbar = viewToolbar;
    setContainedBinding(viewToolbar);
  }

  @NonNull
  public static FragmentRecomendedAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload; attachToRoot follows LayoutInflater rules and adds the inflated root
    // to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecomendedAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecomendedAllNewsBinding>inflateInternal(inflater, R.layout.fragment_recomended_all_news, root, attachToRoot, component);
  }
}
