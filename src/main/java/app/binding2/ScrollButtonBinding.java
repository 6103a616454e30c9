/*
 * Holds the root ScrollView and a MaterialButton of an inflated layout, so callers reach them
 * without view lookups. getRoot returns the scroll view as the binding's root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Both stored views are required to be non-null; the binding only keeps references and does no
   * lookups itself.
   */
  public ScrollButtonBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.button = button;
    this.closeBtn = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
