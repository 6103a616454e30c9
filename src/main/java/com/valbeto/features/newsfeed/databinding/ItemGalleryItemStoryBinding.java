/*
 * The binding of the item_gallery_item_story layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

/**
 * Only bind creates instances, so the three public views are always non-null and all sit under
 * rootView.
 */
public final class ItemGalleryItemStoryBinding implements ViewBinding {
  /**
   * Stored with its concrete ConstraintLayout type, which getRoot returns in place of a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView videoDurationTextView;

  private ItemGalleryItemStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailImageView, @NonNull ImageView playButton, @NonNull TextView videoDurationTextView) {
    this.rootView = rootView;
    this.thumbnailImageView = thumbnailImageView;
    this.playButton = playButton;
    this.videoDurationTextView = videoDurationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only shapes the root's layout
    // params, and the attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_gallery_item_story, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryItemStoryBinding bind(@NonNull View rootView) {
    // Shared by the three lookups, so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      // The order is thumbnail, play button, then duration: if the thumbnail is missing, the other
      // two are never looked up.
      id = R.id.thumbnail_image_view;
      // A view that has this ID but is not an ImageView throws ClassCastException at this
      // assignment.
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.video_duration_text_view;
      TextView videoDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemGalleryItemStoryBinding((ConstraintLayout) rootView, thumbnailImageView, playButton, videoDurationTextView);
    }
    // Only a break lands here; a missing play button, for instance, gives a message ending in
    // id/play_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
