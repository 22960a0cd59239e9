/*
 * Declares typed, final references to the banner layout's views: a title, two guidelines, three
 * images and an auto-scrolling pager. Construction only stores the views it is given. Mapping them
 * from the inflated layout is left to a subclass, which calls this constructor with the views in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.melveren.muzik.view.AutoScrollViewPager;

public abstract class AutoScrollBannerBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final ImageView backgroundImage;

  public final ImageView thumbnailImage;

  public final ImageView overlayImage;

  public final AutoScrollViewPager bannerPager;

  public AutoScrollBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline leftGuideline, Guideline rightGuideline,
      ImageView backgroundImage, ImageView thumbnailImage, ImageView overlayImage,
      AutoScrollViewPager bannerPager) {
    // The local field count goes to ViewDataBinding unchanged and sizes its per-variable observer
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.backgroundImage = backgroundImage;
    this.thumbnailImage = thumbnailImage;
    this.overlayImage = overlayImage;
    this.bannerPager = bannerPager;
  }
}
