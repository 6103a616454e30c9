/*
 * Gives typed access to the image and title views of the item_series_widget_story layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and either builds the binding or throws with the name of the
 * first id it could not find. Callers then use getRoot and the two public fields instead of
 * repeating findViewById calls.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;

public final class ItemEvtaNexStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStory;

  @NonNull
  public final TextView tvStoryTitle;

  private ItemEvtaNexStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStory, @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.ivStory = ivStory;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvtaNexStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvtaNexStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params without
    // attaching the view. The view is attached separately, and only when attachToParent is true,
    // so that case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_series_widget_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvtaNexStoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Children are checked in order, so if both views are absent the exception names iv_story,
      // because the block is left at the first failure.
      id = R.id.iv_story;
      AppCompatImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new ItemEvtaNexStoryBinding((ConstraintLayout) rootView, ivStory, tvStoryTitle);
    }
    // If iv_story is found but tv_story_title is not, id still holds tv_story_title's id, so the
    // message ends with that view's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
