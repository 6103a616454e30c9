/*
 * Holds one row of the notification settings list: a switch and a title bound from a
 * NotificationCategory. The subclass stores the category through setCategory and fills both views
 * in its binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory;
import com.google.android.material.textview.MaterialTextView;

public abstract class NotificationCategoryBinding extends ViewDataBinding {
  @Bindable
  public NotificationCategory category;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final MaterialTextView notificationTitle;

  public NotificationCategoryBinding(Object _bindingComponent, View _root, SwitchCompat
      notificationSwitch, MaterialTextView notificationTitle) {
    // Zero observed local fields: changing the category object's fields does not update the row
    // until setCategory is called again.
    super(_bindingComponent, _root, 0);
    this.notificationSwitch = notificationSwitch;
    this.notificationTitle = notificationTitle;
  }

  public abstract void setCategory(@Nullable NotificationCategory category);

  @NonNull
  public static NotificationCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new NotificationCategoryBindingImpl(inflater.inflate(com.bhaskar.divyamarathi.R.layout.notification_category, parent, attachToParent), null);
  }
}
