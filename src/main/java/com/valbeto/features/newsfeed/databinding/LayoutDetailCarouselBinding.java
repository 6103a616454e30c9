/*
 * The binding of the layout_detail_carousel layout (the article header's carousel), with the caption's
 * included binding;
 * written as the view-binding generator writes one: typed fields for the views that the code reads,
 * and bind throws naming the first one missing.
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
import me.relex.circleindicator.CircleIndicator2;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Instances come only from bind, which builds the nested caption binding and requires every listed
 * view, so all fields are non-null.
 */
public final class LayoutDetailCarouselBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCarousel carousel;

  /**
   * Holds a binding, not a view; its getRoot() is the included view found under the ID
   * carousel_caption_container.
   */
  @NonNull
  public final LayoutCarouselCaptionBinding carouselCaptionContainer;

  @NonNull
  public final TextView carouselIndex;

  @NonNull
  public final ImageView imagePlayIconCarousel;

  @NonNull
  public final CircleIndicator2 scrollingIndicator;

  @NonNull
  public final TextView textVideoDurationCarousel;

  /**
   * The arguments follow the lookup order in bind, and the nested caption binding takes the slot
   * of the included view.
   */
  private LayoutDetailCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCarousel carousel, @NonNull LayoutCarouselCaptionBinding carouselCaptionContainer, @NonNull TextView carouselIndex, @NonNull ImageView imagePlayIconCarousel, @NonNull CircleIndicator2 scrollingIndicator, @NonNull TextView textVideoDurationCarousel) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselCaptionContainer = carouselCaptionContainer;
    this.carouselIndex = carouselIndex;
    this.imagePlayIconCarousel = imagePlayIconCarousel;
    this.scrollingIndicator = scrollingIndicator;
    this.textVideoDurationCarousel = textVideoDurationCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only sets the root's layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.layout_detail_carousel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailCarouselBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error after the labeled block.
    int id;
    // The checks start with the carousel, and the first null stops every lookup after it.
    missingId: {
      id = R.id.carousel;
      // The target type decides the cast, so a view with this ID that is not an ImageCarousel
      // throws ClassCastException.
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carousel_caption_container;
      // Found as a plain View because only the included layout's own root is wanted here; its
      // children are checked by the nested bind.
      View carouselCaptionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselCaptionContainerView == null) {
        // If the included view itself is absent, the message names carousel_caption_container.
        break missingId;
      }
      // The nested bind runs before carousel_index and the later views are looked up; a missing
      // caption child throws from inside it, naming that child's ID, so the later views are never
      // checked.
      LayoutCarouselCaptionBinding carouselCaptionContainer = LayoutCarouselCaptionBinding.bind(carouselCaptionContainerView);

      id = R.id.carousel_index;
      TextView carouselIndex = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndex == null) {
        break missingId;
      }

      id = R.id.image_play_icon_carousel;
      ImageView imagePlayIconCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIconCarousel == null) {
        break missingId;
      }

      id = R.id.scrolling_indicator;
      // Cast to CircleIndicator2; a view of another class under this ID throws ClassCastException.
      CircleIndicator2 scrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollingIndicator == null) {
        break missingId;
      }

      id = R.id.text_video_duration_carousel;
      TextView textVideoDurationCarousel = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDurationCarousel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutDetailCarouselBinding((ConstraintLayout) rootView, carousel, carouselCaptionContainer, carouselIndex, imagePlayIconCarousel, scrollingIndicator, textVideoDurationCarousel);
    }
    // Only a break in this method reaches here, so the ID named is one of this layout's own, never
    // one inside the caption; for example, a message ending in id/carousel_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
