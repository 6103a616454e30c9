/*
 * Gives typed access to the item_view_all layout, a MaterialCardView root that wraps one
 * MaterialTextView, through tvActionViewAll and getRoot. Both inflate overloads end in bind, which
 * throws if that text view is missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewAllBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvActionViewAll;

  /**
   * The constructor is private, so only bind creates instances, and only after the single child
   * lookup has succeeded.
   */
  private ItemViewAllBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvActionViewAll) {
    this.rootView = rootView;
    this.tvActionViewAll = tvActionViewAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params without attaching the
    // view. The manual addView runs only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_action_view_all;
      // This layout has only one required child, so the exception below can only ever name
      // tv_action_view_all.
      MaterialTextView tvActionViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvActionViewAll == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException here,
      // after the text view has been found.
      return new ItemViewAllBinding((MaterialCardView) rootView, tvActionViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
