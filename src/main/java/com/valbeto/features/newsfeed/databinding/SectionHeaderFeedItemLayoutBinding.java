/*
 * The binding of the section_header_feed_item_layout layout, written as the view-binding generator writes one: typed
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
import com.google.android.material.button.MaterialButton;
import com.valbeto.features.newsfeed.R;

/**
 * Wraps a feed section header's image, title and show-all button under typed fields. inflate
 * builds the layout and passes its root to bind. bind finds the three views by id in that order
 * and either returns the wrapper or throws with the first absent id's resource name.
 */
public final class SectionHeaderFeedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sectionImg;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final MaterialButton showAllNewsBtn;

  private SectionHeaderFeedItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sectionImg, @NonNull TextView sectionHeader, @NonNull MaterialButton showAllNewsBtn) {
    this.rootView = rootView;
    this.sectionImg = sectionImg;
    this.sectionHeader = sectionHeader;
    this.showAllNewsBtn = showAllNewsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent; addView
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.section_header_feed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderFeedItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_img;
      ImageView sectionImg = ViewBindings.findChildViewById(rootView, id);
      if (sectionImg == null) {
        break missingId;
      }

      id = R.id.section_header;
      TextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The button is looked up as MaterialButton; a view with this id of another type fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.show_all_news_btn;
      MaterialButton showAllNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllNewsBtn == null) {
        break missingId;
      }

      return new SectionHeaderFeedItemLayoutBinding((ConstraintLayout) rootView, sectionImg, sectionHeader, showAllNewsBtn);
    }
    // Reached only by a break, so id holds the lookup that returned null; getResourceName turns it
    // into the package:type/name text put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
