/*
 * The binding of the item_hightlight layout (a live blog's highlights), written as the view-binding
 * generator writes one: the list of highlights, and bind throws when it is missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

/**
 * Has no single-argument inflate, so callers always pass a parent and the attach flag.
 */
public final class ItemHightlightBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which getRoot returns unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHighlights;

  private ItemHightlightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHighlights) {
    this.rootView = rootView;
    this.rvHighlights = rvHighlights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHightlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, and that
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_hightlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHightlightBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to chain, so the null check is inline instead
    // of a labeled block.
    int id = R.id.rv_highlights;
    RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
    if (rvHighlights == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, ending in id/rv_highlights.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemHightlightBinding((LinearLayout) rootView, rvHighlights);
  }
}
