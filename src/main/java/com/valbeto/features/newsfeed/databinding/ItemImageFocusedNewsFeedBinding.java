/*
 * The binding of the item_image_focused_news_feed layout, written as the view-binding generator writes one: typed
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
 * Built only through bind, so imageThumbnail, imagePlayIcon and textVideoDuration are set once and
 * are never null afterwards.
 */
public final class ItemImageFocusedNewsFeedBinding implements ViewBinding {
  /**
   * getRoot hands this back as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ImageView imagePlayIcon;

  @NonNull
  public final TextView textVideoDuration;

  private ItemImageFocusedNewsFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageThumbnail, @NonNull ImageView imagePlayIcon, @NonNull TextView textVideoDuration) {
    this.rootView = rootView;
    this.imageThumbnail = imageThumbnail;
    this.imagePlayIcon = imagePlayIcon;
    this.textVideoDuration = textVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFocusedNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching: the root is inflated without a parent's layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFocusedNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflation never attaches; parent only
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.item_image_focused_news_feed, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null one with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFocusedNewsFeedBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is what the error after the block reports.
    int id;
    // The lookups run thumbnail, play icon, then duration, and the first null stops the sequence
    // with a break.
    missingId: {
      id = R.id.image_thumbnail;
      // The target type decides the cast, so a non-ImageView carrying this ID throws
      // ClassCastException rather than breaking out.
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.image_play_icon;
      ImageView imagePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIcon == null) {
        break missingId;
      }

      id = R.id.text_video_duration;
      TextView textVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemImageFocusedNewsFeedBinding((ConstraintLayout) rootView, imageThumbnail, imagePlayIcon, textVideoDuration);
    }
    // Reached only after a break; a missing duration view gives a message ending in
    // id/text_video_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
