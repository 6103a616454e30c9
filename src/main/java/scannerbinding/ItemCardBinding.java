/*
 * References the views of a list item card under a ConstraintLayout root: an image, an icon, a
 * title and a subtitle. The constructor assigns each of them once.
 */
package scannerbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  /**
   * Typed AppCompatImageView, unlike image, which is a plain ImageView.
   */
  @NonNull public final AppCompatImageView icon;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Returns the root view, which is the one to add to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
