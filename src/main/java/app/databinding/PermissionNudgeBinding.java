/*
 * Holds the views of the notification permission prompt: a continue button, an image and two text
 * views. No variables are declared, so the binding only offers typed access to these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PermissionNudgeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public PermissionNudgeBinding(Object _bindingComponent, View _root, MaterialButton
      continueButton, ImageView notificationImage, TextView titleText, TextView subtitleText) {
    // Zero observed local fields, so nothing in this binding triggers a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.notificationImage = notificationImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static PermissionNudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new PermissionNudgeBindingImpl(inflater.inflate(com.bhaskar.divyamarathi.R.layout.permission_nudge, parent, attachToParent), null);
  }
}
