/*
 * The binding of the layout_carousel_caption layout (the caption under the article header's carousel),
 * written as the view-binding generator writes one: typed fields for the views that the code reads,
 * and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

/**
 * Built only through bind, so the caption and both share texts are never null once an instance
 * exists.
 */
public final class LayoutCarouselCaptionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so any view handed to bind must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textImageCaption;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textShareHorizontal;

  private LayoutCarouselCaptionBinding(@NonNull LinearLayout rootView, @NonNull TextView textImageCaption, @NonNull TextView textShare, @NonNull TextView textShareHorizontal) {
    this.rootView = rootView;
    this.textImageCaption = textImageCaption;
    this.textShare = textShare;
    this.textShareHorizontal = textShareHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate; callers always give a parent and the attach flag.
   */
  @NonNull
  public static LayoutCarouselCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflation never attaches; parent only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_carousel_caption, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called by LayoutDetailCarouselBinding.bind on an included view, so that view, not just a
   * freshly inflated root, must meet every check below.
   */
  @NonNull
  public static LayoutCarouselCaptionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves the failing one for the message.
    int id;
    missingId: {
      // The lookups run caption, share, then horizontal share, and the first null ends them.
      id = R.id.text_image_caption;
      TextView textImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (textImageCaption == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // text_share and text_share_horizontal are separate IDs and both are required, whatever the
      // layout shows at a given time.
      id = R.id.text_share_horizontal;
      TextView textShareHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (textShareHorizontal == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, which includes an
      // included layout whose root has another type.
      return new LayoutCarouselCaptionBinding((LinearLayout) rootView, textImageCaption, textShare, textShareHorizontal);
    }
    // Reached only after a break; a missing horizontal share view gives a name ending in
    // id/text_share_horizontal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
