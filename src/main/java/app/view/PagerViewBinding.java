/*
 * Holds the views of a paged image screen under one ConstraintLayout root that getRoot returns.
 * These are a ViewPager2 for the images, back and share buttons, a loading bar, a touch view and a
 * nested LoadingRetryBinding.
 */
package app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding4.LoadingRetryBinding;

public final class PagerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerImages;

  @NonNull
  public final ImageView pagerBackButton;

  @NonNull
  public final ImageView pagerShareButton;

  /**
   * Held as a nested binding object, not a View, so its child views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final LoadingRetryBinding pagerHeader;

  @NonNull
  public final ProgressBar pagerLoadingBar;

  @NonNull
  public final View pagerTouchListener;

  public PagerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pagerImages,
      @NonNull ImageView pagerBackButton, @NonNull ImageView pagerShareButton,
      @NonNull LoadingRetryBinding pagerHeader, @NonNull ProgressBar pagerLoadingBar,
      @NonNull View pagerTouchListener) {
    this.rootView = rootView;
    this.pagerImages = pagerImages;
    this.pagerBackButton = pagerBackButton;
    this.pagerShareButton = pagerShareButton;
    this.pagerHeader = pagerHeader;
    this.pagerLoadingBar = pagerLoadingBar;
    this.pagerTouchListener = pagerTouchListener;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The same root passed in, widened to View for ViewBinding.
    return rootView;
  }
}
