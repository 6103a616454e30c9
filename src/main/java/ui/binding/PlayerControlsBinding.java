/*
 * Binds a layout whose root is a LinearLayout holding a media3 PlayerControlView, finding the
 * control view by ID and throwing when it is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final PlayerControlView playerControls;

  public PlayerControlsBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerControlView playerControls) {
    this.rootView = rootView;
    this.playerControls = playerControls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View view) {

    // The passed view itself is the root, so it must be a LinearLayout or this cast throws
    // ClassCastException.
    LinearLayout rootView = (LinearLayout) view;
        PlayerControlView playerControls = (PlayerControlView) ViewBindings.findChildViewById(view,
                R.id.exo_controller);
        if (playerControls == null) {
            // getResourceName turns the numeric ID into its full resource name, so the exception
            // message names the missing view in readable form.
            String resourceName = view.getResources().getResourceName(R.id.exo_controller);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PlayerControlsBinding(rootView, playerControls);
    }
}
