/*
 * Gives typed access to the item_tab_home layout: a thumbnail image and a title text, under a
 * LinearLayout root that also serves as containerFeedCategory. inflate builds the view tree and
 * hands it to bind. bind checks the required children in order and throws with the name of the
 * first missing one. Callers then reach the views through the public fields or getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;

public final class ItemTabHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFeedCategory;

  @NonNull
  public final ImageView feedCatImageThumb;

  @NonNull
  public final TextView feedTextTitle;

  private ItemTabHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFeedCategory, @NonNull ImageView feedCatImageThumb,
      @NonNull TextView feedTextTitle) {
    this.rootView = rootView;
    this.containerFeedCategory = containerFeedCategory;
    this.feedCatImageThumb = feedCatImageThumb;
    this.feedTextTitle = feedTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without attaching
    // the view. The manual addView runs only when attachToParent is true, so that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // containerFeedCategory is the root itself, not a child that was looked up, so this field
      // and getRoot return the same object. Because this cast runs first, a root of another type
      // throws ClassCastException before any child lookup.
      LinearLayout containerFeedCategory = (LinearLayout) rootView;

      id = R.id.feed_cat_image_thumb;
      ImageView feedCatImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (feedCatImageThumb == null) {
        break missingId;
      }

      // The thumbnail is checked before the title, so when both are absent the exception names
      // feed_cat_image_thumb.
      id = R.id.feed_text_title;
      TextView feedTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTextTitle == null) {
        break missingId;
      }

      return new ItemTabHomeBinding((LinearLayout) rootView, containerFeedCategory,
          feedCatImageThumb, feedTextTitle);
    }
    // getResourceName turns the stored int into its full package:type/entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
