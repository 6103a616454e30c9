/*
 * The binding of the item_image_story_item layout, written as the view-binding generator writes one: typed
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
 * Instances come only from bind, so both public views are non-null once an instance exists.
 */
public final class ItemImageStoryItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textStoryCount;

  private ItemImageStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageThumbnail, @NonNull TextView textStoryCount) {
    this.rootView = rootView;
    this.imageThumbnail = imageThumbnail;
    this.textStoryCount = textStoryCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only for the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_image_story_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageStoryItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that a break can report it.
    int id;
    missingId: {
      // The thumbnail is looked up before the story count, so if both are absent only the
      // thumbnail's name appears in the exception.
      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.text_story_count;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment.
      TextView textStoryCount = ViewBindings.findChildViewById(rootView, id);
      if (textStoryCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemImageStoryItemBinding((ConstraintLayout) rootView, imageThumbnail, textStoryCount);
    }
    // Reached only after a break; a missing count view gives a name ending in id/text_story_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
