/*
 * The binding of the item_gallery_feed layout, written as the view-binding generator writes one: typed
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * non-null view that was found under the same root.
 */
public final class ItemGalleryFeedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its ConstraintLayout type instead of the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSectionHeader;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final TextView showAllNewsBtn;

  private ItemGalleryFeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSectionHeader, @NonNull RecyclerView galleryRecyclerView, @NonNull TextView showAllNewsBtn) {
    this.rootView = rootView;
    this.textSectionHeader = textSectionHeader;
    this.galleryRecyclerView = galleryRecyclerView;
    this.showAllNewsBtn = showAllNewsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to build the root's layout params from, and
    // nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent
    // still shapes the root's layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_gallery_feed, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryFeedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just returned null.
    int id;
    // The checks run in field order and each one sets id before searching, so when both the header
    // and the button are absent, the header's name is the one reported.
    missingId: {
      id = R.id.text_section_header;
      // The view's type comes from the assignment target, so a view with this ID but another class
      // fails with ClassCastException, not the missing-view exception.
      TextView textSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSectionHeader == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_all_news_btn;
      TextView showAllNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllNewsBtn == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGalleryFeedBinding((ConstraintLayout) rootView, textSectionHeader, galleryRecyclerView, showAllNewsBtn);
    }
    // Reached only by a break; the resource name has the package:type/entry form, for example
    // com.valbeto.features.newsfeed:id/show_all_news_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
