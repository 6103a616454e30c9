/*
 * Groups the views of a video player screen under a FrameLayout root: an app bar with a toolbar, a
 * media3 PlayerView, and two nested layout bindings, header and controls. The constructor sets
 * each field once, and getRoot returns the FrameLayout.
 */
package mediabinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import videolock.LayoutPremiumVideoLockBinding;
import videolock.LayoutVideoLockBinding;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final AppBarLayout appBar;

  /**
   * This is a nested binding, so its own views are reached through this object.
   */
  @NonNull public final LayoutPremiumVideoLockBinding header;

  @NonNull public final LayoutVideoLockBinding controls;

  /**
   * A media3 PlayerView shows nothing until a Player is attached to it.
   */
  @NonNull public final PlayerView playerView;

  @NonNull public final MaterialToolbar toolbar;

  public PlayerScreenBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LayoutPremiumVideoLockBinding header, @NonNull LayoutVideoLockBinding controls,
      @NonNull PlayerView playerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.controls = controls;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
