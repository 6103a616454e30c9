/*
 * Holds the child views of a card layout under a ConstraintLayout root: an icon, a label and a
 * description. The constructor assigns each of them once.
 */
package mediabinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final TextView label;

  /**
   * The types differ here: description is a MaterialTextView while label is a plain TextView, so
   * any cast or type-specific call must match.
   */
  @NonNull public final MaterialTextView description;

  public TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView label, @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
