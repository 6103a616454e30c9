/*
 * Keeps the views of a detail layout under a ConstraintLayout root: an image, a thumbnail, title
 * and subtitle texts, and an action button. The constructor sets each of them once.
 */
package scannerbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final AppCompatImageView thumbnail;

  @NonNull public final ImageView image;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  /**
   * The parameter order differs from the field order, with rootView fifth after the image, texts
   * and thumbnail. Callers must pass arguments by this signature, not by the order of the field
   * list.
   */
  public DetailScreenBinding(@NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull AppCompatImageView thumbnail,
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
