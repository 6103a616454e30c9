/*
 * Binds the divider_feed_item_layout layout, a LinearLayout root holding one required child with
 * id divider. inflate creates the view unattached, adds it to the parent only when asked, and then
 * calls bind. bind looks up the divider; if it is absent, bind throws with the missing resource's
 * name instead of returning a partial binding.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;

public final class DividerFeedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  private DividerFeedItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_feed_item_layout, parent, false);
    // A null parent with attachToParent true throws here, because the view was inflated without
    // attaching and is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerFeedItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      // getResourceName turns the int id into its full package:type/entry name, so the message
      // says which view is missing instead of printing a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new DividerFeedItemLayoutBinding((LinearLayout) rootView, divider);
  }
}
