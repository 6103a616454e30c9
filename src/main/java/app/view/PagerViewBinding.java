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
  public final ViewPager2 pager;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Held as a nested binding object, not a View, so its child views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final LoadingRetryBinding header;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View overlay;

  public PagerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull ImageView backButton, @NonNull ImageView shareButton,
      @NonNull LoadingRetryBinding header, @NonNull ProgressBar loadingBar,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.pager = pager;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.header = header;
    this.loadingBar = loadingBar;
    this.overlay = overlay;
  }

  /* The names the pager screen reads its views by, after the layout's ids */
  @NonNull
  public final ImageView getIvBackButton() {
    return backButton;
  }

  @NonNull
  public final ImageView getIvBhaskarLogo() {
    return shareButton;
  }

  @NonNull
  public final LoadingRetryBinding getNetworkStateView() {
    return header;
  }

  @NonNull
  public final View getViewTopBg() {
    return overlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The same root passed in, widened to View for ViewBinding.
    return rootView;
  }
}
