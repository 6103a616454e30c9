/*
 * Gives typed access to the item_video_stories layout, a ConstraintLayout with a title button, a
 * Space, two video story panels and a view-more button. bind looks up five children in order and
 * wraps each story panel in its own PartVideoStoryBinding. It throws with the name of the first id
 * that is missing. inflate only builds the tree and hands it to bind.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;
import com.google.android.material.button.MaterialButton;

public final class ItemVideoStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space guideline;

  @NonNull
  public final MaterialButton titleTextView;

  /**
   * videoStory1 and videoStory2 come from two separate bind calls, one on the view under
   * video_story_1 and one on the view under video_story_2, so each wraps a different child view of
   * this layout.
   */
  @NonNull
  public final PartVideoStoryBinding videoStory1;

  @NonNull
  public final PartVideoStoryBinding videoStory2;

  @NonNull
  public final MaterialButton viewMoreButton;

  private ItemVideoStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull Space guideline,
      @NonNull MaterialButton titleTextView, @NonNull PartVideoStoryBinding videoStory1,
      @NonNull PartVideoStoryBinding videoStory2, @NonNull MaterialButton viewMoreButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.titleTextView = titleTextView;
    this.videoStory1 = videoStory1;
    this.videoStory2 = videoStory2;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is added by hand
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.guideline;
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialButton titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_story_1;
      // The panel is first located as a plain View and only then wrapped, so a missing panel is
      // reported here as video_story_1 before the nested binding is attempted.
      View videoStory1 = ViewBindings.findChildViewById(rootView, id);
      if (videoStory1 == null) {
        break missingId;
      }
      PartVideoStoryBinding binding_videoStory1 = PartVideoStoryBinding.bind(videoStory1);

      id = R.id.video_story_2;
      View videoStory2 = ViewBindings.findChildViewById(rootView, id);
      if (videoStory2 == null) {
        break missingId;
      }
      // The second panel is bound only after the first has succeeded, so a failure in the first
      // stops before video_story_2 is examined.
      PartVideoStoryBinding binding_videoStory2 = PartVideoStoryBinding.bind(videoStory2);

      id = R.id.view_more_button;
      MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      return new ItemVideoStoriesBinding((ConstraintLayout) rootView, guideline, titleTextView,
          binding_videoStory1, binding_videoStory2, viewMoreButton);
    }
    // If view_more_button is the only missing view, all four earlier lookups and both nested binds
    // have already run by the time this throw names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
