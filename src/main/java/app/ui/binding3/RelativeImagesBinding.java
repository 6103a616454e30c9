/*
 * Keeps references to a small RelativeLayout-rooted layout with two images and one subtitle text
 * view, and returns that root from getRoot for display.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeImagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icRectangle;

  /**
   * Typed as an ImageView, so it shows a drawable rather than text.
   */
  @NonNull
  public final ImageView logoTextView;

  @NonNull
  public final TextView subTitleText;

  public RelativeImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icRectangle,
      @NonNull ImageView logoTextView, @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.icRectangle = icRectangle;
    this.logoTextView = logoTextView;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
