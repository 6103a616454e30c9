/*
 * The binding of the part_video_story layout, written as the view-binding generator writes one: typed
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
 * Wraps a video story card's thumbnail, category label and duration label under typed fields. Both
 * inflate forms end in bind, which looks the three views up by id in that order and returns the
 * wrapper, or throws naming the first id not found.
 */
public final class PartVideoStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoThumbnailImageView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView videoDurationTextView;

  private PartVideoStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView videoThumbnailImageView, @NonNull TextView categoryTextView, @NonNull TextView videoDurationTextView) {
    this.rootView = rootView;
    this.videoThumbnailImageView = videoThumbnailImageView;
    this.categoryTextView = categoryTextView;
    this.videoDurationTextView = videoDurationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartVideoStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is built detached and its root layout params are not checked against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartVideoStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, is done after inflating with attachToRoot false, so the view
    // handed to bind is the card's root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.part_video_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartVideoStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break out of the labelled block leaves id naming
      // the view that was missing.
      id = R.id.video_thumbnail_image_view;
      ImageView videoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.category_text_view;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.video_duration_text_view;
      TextView videoDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new PartVideoStoryBinding((ConstraintLayout) rootView, videoThumbnailImageView, categoryTextView, videoDurationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
