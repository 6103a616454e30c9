/*
 * Declares the alert icon and the ProfileViewModel2 variable of a notification-permission menu
 * row, for a subclass to bind and wire to taps.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ui.ProfileViewModel2;

public abstract class NotificationPermissionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  /**
   * Null until setItem is called; the subclass reads it on every tap.
   */
  @Bindable
  public ProfileViewModel2 mItem;

  public NotificationPermissionBinding(Object _bindingComponent, View _root,
      ImageView icon) {
    // Registers no observable local fields with the base class.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }

  public abstract void setItem(@Nullable ProfileViewModel2 item);
}
