/*
 * The binding of the item_image_story_gallery_feed layout, written as the view-binding generator writes one: typed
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
import com.google.android.material.button.MaterialButton;
import com.valbeto.features.newsfeed.R;

/**
 * Only bind creates instances, so textSectionHeader, imageStoryRecyclerView and btnShowAllImage
 * are all non-null from construction on.
 */
public final class ItemImageStoryGalleryFeedBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSectionHeader;

  @NonNull
  public final RecyclerView imageStoryRecyclerView;

  @NonNull
  public final MaterialButton btnShowAllImage;

  private ItemImageStoryGalleryFeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSectionHeader, @NonNull RecyclerView imageStoryRecyclerView, @NonNull MaterialButton btnShowAllImage) {
    this.rootView = rootView;
    this.textSectionHeader = textSectionHeader;
    this.imageStoryRecyclerView = imageStoryRecyclerView;
    this.btnShowAllImage = btnShowAllImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageStoryGalleryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root gets no parent layout params and is added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageStoryGalleryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent passed here only decides the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_image_story_gallery_feed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageStoryGalleryFeedBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break.
    int id;
    missingId: {
      // The header is checked first, so if it is missing, the recycler view and button are not
      // looked up at all.
      id = R.id.text_section_header;
      TextView textSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSectionHeader == null) {
        break missingId;
      }

      id = R.id.image_story_recycler_view;
      RecyclerView imageStoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageStoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_show_all_image;
      // The assignment casts to MaterialButton, so a view with this ID of another class, even a
      // plain Button, throws ClassCastException.
      MaterialButton btnShowAllImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllImage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemImageStoryGalleryFeedBinding((ConstraintLayout) rootView, textSectionHeader, imageStoryRecyclerView, btnShowAllImage);
    }
    // Only a break reaches this; a missing button yields a name ending in id/btn_show_all_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
