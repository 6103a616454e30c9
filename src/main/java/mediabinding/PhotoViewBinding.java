/*
 * Keeps final references to the views of a photo layout rooted in a FrameLayout: an app bar
 * holding a toolbar, and a content LinearLayout holding a PhotoView and a caption. The constructor
 * fills every field once, and getRoot returns the FrameLayout.
 */
package mediabinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class PhotoViewBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final LinearLayout contentLayout;

  /**
   * PhotoView handles pinch-zoom and pan gestures by itself, on top of showing the image.
   */
  @NonNull public final PhotoView photoView;

  @NonNull public final TextView caption;

  @NonNull public final MaterialToolbar toolbar;

  public PhotoViewBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentLayout, @NonNull PhotoView photoView, @NonNull TextView caption,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.photoView = photoView;
    this.caption = caption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
