/*
 * Wraps a LinearLayout root and an inner LinearLayout meant for player controls; getRoot returns
 * the outer one.
 */
package mediabinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * This inner LinearLayout is a separate view from rootView.
   */
  @NonNull public final LinearLayout controlsLayout;

  /**
   * The player's control view that the layout holds.
   */
  @NonNull public final PlayerControlView exoController;

  public PlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlsLayout, @NonNull PlayerControlView playerControlView) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.exoController = playerControlView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
