/*
 * Gives typed access to the most_streamed layout: a CardView, a RecyclerView, a ProgressBar and
 * the nested binding of the included centered_toolbar layout. The constructor stores these and
 * registers the toolbar binding as a contained child, so it is rebound under this binding's
 * control. Static factories inflate the layout or wrap a tree already inflated from it, all ending
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.most_streamed. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.melveren.muzik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public abstract class MostStreamedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMoststreamedPopuler;

  @NonNull
  public final CenteredToolbarBinding viewToolbar;

  public MostStreamedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ProgressBar pbLoading, RecyclerView rvMoststreamedPopuler,
      CenteredToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.pbLoading = pbLoading;
    this.rvMoststreamedPopuler = rvMoststreamedPopuler;
    this.viewToolbar = viewToolbar;
    // Registering the included binding makes it forward its rebind requests to this binding, so
    // both are updated in one pass. It must come after viewToolbar is assigned, because it is
    // passed that field.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static MostStreamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MostStreamedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MostStreamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters; when it is true, the inflated
    // tree is added to root.
    return (MostStreamedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.most_streamed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MostStreamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the returned root gets no layout parameters from a container until it is
    // added to one.
    return (MostStreamedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.most_streamed, null, false, component);
  }

  public static MostStreamedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MostStreamedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from most_streamed; the layout id selects which
    // binding class is created for it.
    return (MostStreamedBinding) ViewDataBinding.bind(component, view, R.layout.most_streamed);
  }
}
