/*
 * The binding of the item_notification_banner_prompt layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.valbeto.features.newsfeed.R;

/**
 * Built only through bind, so textBannerPrompt and btnBannerCta are always non-null children of
 * the root.
 */
public final class ItemNotificationBannerPromptBinding implements ViewBinding {
  /**
   * getRoot returns this with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBannerPrompt;

  @NonNull
  public final MaterialButton btnBannerCta;

  private ItemNotificationBannerPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textBannerPrompt, @NonNull MaterialButton btnBannerCta) {
    this.rootView = rootView;
    this.textBannerPrompt = textBannerPrompt;
    this.btnBannerCta = btnBannerCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBannerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBannerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; the parent only supplies layout params, and the attaching is done in
    // the next step.
    View root = inflater.inflate(R.layout.item_notification_banner_prompt, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBannerPromptBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name it.
    int id;
    missingId: {
      // The prompt text is checked before the button, so a layout missing both reports
      // id/text_banner_prompt.
      id = R.id.text_banner_prompt;
      TextView textBannerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textBannerPrompt == null) {
        break missingId;
      }

      id = R.id.btn_banner_cta;
      // The assignment casts to MaterialButton; a view with this ID of any other class throws
      // ClassCastException.
      MaterialButton btnBannerCta = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerCta == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ItemNotificationBannerPromptBinding((ConstraintLayout) rootView, textBannerPrompt, btnBannerCta);
    }
    // Only a break reaches here; the resource name has the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
