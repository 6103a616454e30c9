/*
 * Binds the item_openable_footer layout: a LinearLayout root holding the message text and its call
 * to action button. bind looks both views up by id and reports the first missing one by resource
 * name in a NullPointerException.
 */
package com.bhaskar.divyamarathi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

/**
 * The constructor is private, so inflate and bind are the only ways to get a value, and bind
 * returns one only after it has found both views.
 */
public final class ItemOpenableFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgDescription;

  @NonNull
  public final Button ctaButton;

  private ItemOpenableFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView msgDescription,
      @NonNull Button ctaButton) {
    this.rootView = rootView;
    this.msgDescription = msgDescription;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params. addView
    // attaches the view when asked, and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.item_openable_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenableFooterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the nested checks fall through it names the missing
    // view: msg_description when the text is absent, otherwise cta_button.
    int id = R.id.msg_description;
    TextView msgDescription = ViewBindings.findChildViewById(rootView, id);
    if (msgDescription != null) {
      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton != null) {
        // The root is cast to LinearLayout, which throws ClassCastException for any other root
        // type.
        return new ItemOpenableFooterBinding((LinearLayout) rootView, msgDescription, ctaButton);
      }
    }
    // Resolves the failing id to its resource name, so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
