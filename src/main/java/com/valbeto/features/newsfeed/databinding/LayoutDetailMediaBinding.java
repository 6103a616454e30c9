/*
 * The binding of the layout_detail_media layout (the article header's single picture or video),
 * written as the view-binding generator writes one: typed fields for the views that the code reads,
 * and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.valbeto.features.newsfeed.R;

/**
 * Holds the views of the article-header media layout under typed fields and builds them from a
 * view tree. inflate creates the tree from the layout and hands it to bind. bind looks up each
 * required child by id in a fixed order, then either returns an instance wrapping them all or
 * throws at the first absent one. Instances exist only through bind, since the constructor is
 * private, and every field is final once set.
 */
public final class LayoutDetailMediaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlayIcon;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final LinearLayout layoutVideoIconDuration;

  @NonNull
  public final MaterialTextView shareTextView;

  @NonNull
  public final TextView textImageCaption;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final TextView textVideoDurationNew;

  /**
   * Private, so the only way in is bind, which has already checked each view for null.
   */
  private LayoutDetailMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePlayIcon, @NonNull ImageView imageThumbnail, @NonNull LinearLayout layoutVideoIconDuration, @NonNull MaterialTextView shareTextView, @NonNull TextView textImageCaption, @NonNull TextView textVideoDuration, @NonNull TextView textVideoDurationNew) {
    this.rootView = rootView;
    this.imagePlayIcon = imagePlayIcon;
    this.imageThumbnail = imageThumbnail;
    this.layoutVideoIconDuration = layoutVideoIconDuration;
    this.shareTextView = shareTextView;
    this.textImageCaption = textImageCaption;
    this.textVideoDuration = textVideoDuration;
    this.textVideoDurationNew = textVideoDurationNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent's layout params apply
    // while the returned view is the layout's own root, which bind needs; attaching happens next
    // by hand. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_detail_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailMediaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup leave by one break with id still set to the view
    // that was missing; only the final return skips the throw below.
    missingId: {
      // id is set before each lookup so that after a break it names that view; the lookups run in
      // field order, so a layout lacking several views reports the earliest of them in this order.
      id = R.id.image_play_icon;
      ImageView imagePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIcon == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_video_icon_duration;
      LinearLayout layoutVideoIconDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoIconDuration == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      MaterialTextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.text_image_caption;
      TextView textImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (textImageCaption == null) {
        break missingId;
      }

      id = R.id.text_video_duration;
      TextView textVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDuration == null) {
        break missingId;
      }

      id = R.id.text_video_duration_new;
      TextView textVideoDurationNew = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDurationNew == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new LayoutDetailMediaBinding((ConstraintLayout) rootView, imagePlayIcon, imageThumbnail, layoutVideoIconDuration, shareTextView, textImageCaption, textVideoDuration, textVideoDurationNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
