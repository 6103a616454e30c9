/*
 * Pairs a ConstraintLayout root with the binding of a nested layout, so callers reach the nested
 * views through content.
 */
package mediabinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import videolock.ContentBinding;

public final class ContainerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * This is a nested binding object, not a single view.
   */
  @NonNull public final ContentBinding content;

  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  /** The nudge's included layout, as the media-preview nudge screen names it */
  @NonNull
  public final ContentBinding getLayoutSubscriptionNudge() {
    return content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
