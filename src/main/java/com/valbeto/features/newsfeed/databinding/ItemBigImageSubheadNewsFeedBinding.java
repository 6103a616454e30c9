/*
 * Gives callers direct, typed references to the views of the item_big_image_subhead_news_feed
 * layout, including title, media card, carousel, live-blog section and action buttons, so they
 * need no repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds every required child by id and hands them to the private constructor, so any instance
 * obtained through these methods has every field set. If a child is missing, bind throws before
 * any instance exists. The live-blog section is exposed as its own LiveUpdateItemBinding, not as a
 * raw View.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import viewbinding.LiveUpdateItemBinding;

import com.valbeto.features.newsfeed.R;
import com.valbeto.libraries.uicomponents.viewgroups.InfiniteNestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ItemBigImageSubheadNewsFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorViewVideoDurationForImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrierBottomMediaComponent;

  @NonNull
  public final Barrier barrierEndImg;

  @NonNull
  public final Barrier barrierTopMediaComponent;

  @NonNull
  public final MaterialButton btnBookmark;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextView bulletTextView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final TextView carouselIndex;

  /**
   * This is the layout root itself, not a child. bind takes it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout containerNewsItem;

  @NonNull
  public final CircleIndicator2 customIndicator;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView imageCarouselPreview;

  @NonNull
  public final ImageView imagePlayIcon;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final InfiniteNestedScrollableHost itemCarouselContainer;

  @NonNull
  public final ImageView ivLiveBlink;

  /**
   * A nested binding, not a View. bind builds it by calling LiveUpdateItemBinding.bind on the
   * child with id layout_live_blog, so that section's own children are reached through this
   * object.
   */
  @NonNull
  public final LiveUpdateItemBinding layoutLiveBlog;

  @NonNull
  public final MaterialCardView mediaCardView;

  @NonNull
  public final TextView textArticleFreeType;

  @NonNull
  public final TextView textCategoryOrDate;

  @NonNull
  public final TextView textPlayPodcast;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final TextView tvLiveBlinkerSupport;

  private ItemBigImageSubheadNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorViewVideoDurationForImage, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull Barrier barrierBottomMediaComponent,
      @NonNull Barrier barrierEndImg, @NonNull Barrier barrierTopMediaComponent,
      @NonNull MaterialButton btnBookmark, @NonNull MaterialButton btnShare,
      @NonNull TextView bulletTextView, @NonNull ImageCarousel carousel,
      @NonNull TextView carouselIndex, @NonNull ConstraintLayout containerNewsItem,
      @NonNull CircleIndicator2 customIndicator, @NonNull Guideline guidelineLeft,
      @NonNull ImageView imageCarouselPreview, @NonNull ImageView imagePlayIcon,
      @NonNull ImageView imageThumbnail, @NonNull InfiniteNestedScrollableHost itemCarouselContainer,
      @NonNull ImageView ivLiveBlink, @NonNull LiveUpdateItemBinding layoutLiveBlog,
      @NonNull MaterialCardView mediaCardView, @NonNull TextView textArticleFreeType,
      @NonNull TextView textCategoryOrDate, @NonNull TextView textPlayPodcast,
      @NonNull TextView textTitle, @NonNull TextView textVideoDuration,
      @NonNull TextView tvLiveBlinkerSupport) {
    this.rootView = rootView;
    this.anchorViewVideoDurationForImage = anchorViewVideoDurationForImage;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrierBottomMediaComponent = barrierBottomMediaComponent;
    this.barrierEndImg = barrierEndImg;
    this.barrierTopMediaComponent = barrierTopMediaComponent;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.bulletTextView = bulletTextView;
    this.carousel = carousel;
    this.carouselIndex = carouselIndex;
    this.containerNewsItem = containerNewsItem;
    this.customIndicator = customIndicator;
    this.guidelineLeft = guidelineLeft;
    this.imageCarouselPreview = imageCarouselPreview;
    this.imagePlayIcon = imagePlayIcon;
    this.imageThumbnail = imageThumbnail;
    this.itemCarouselContainer = itemCarouselContainer;
    this.ivLiveBlink = ivLiveBlink;
    this.layoutLiveBlog = layoutLiveBlog;
    this.mediaCardView = mediaCardView;
    this.textArticleFreeType = textArticleFreeType;
    this.textCategoryOrDate = textCategoryOrDate;
    this.textPlayPodcast = textPlayPodcast;
    this.textTitle = textTitle;
    this.textVideoDuration = textVideoDuration;
    this.tvLiveBlinkerSupport = tvLiveBlinkerSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigImageSubheadNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigImageSubheadNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false but still passes parent, so LayoutParams come from
    // the parent's type. Attaching is done separately below. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_big_image_subhead_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child still throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemBigImageSubheadNewsFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful path returns from inside this block. The code after it runs only when some
    // lookup broke out with a null result.
    missingId: {
      id = R.id.anchor_view_video_duration_for_image;
      // findChildViewById searches below rootView, not rootView itself. That is why the root-level
      // container is obtained by a cast rather than by id.
      View anchorViewVideoDurationForImage = ViewBindings.findChildViewById(rootView, id);
      if (anchorViewVideoDurationForImage == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier_bottom_media_component;
      Barrier barrierBottomMediaComponent = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomMediaComponent == null) {
        break missingId;
      }

      id = R.id.barrier_end_img;
      Barrier barrierEndImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndImg == null) {
        break missingId;
      }

      id = R.id.barrier_top_media_component;
      Barrier barrierTopMediaComponent = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopMediaComponent == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      MaterialButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.bullet_text_view;
      TextView bulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletTextView == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carousel_index;
      TextView carouselIndex = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndex == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException rather than the missing-view error below.
      ConstraintLayout containerNewsItem = (ConstraintLayout) rootView;

      id = R.id.custom_indicator;
      CircleIndicator2 customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.image_carousel_preview;
      ImageView imageCarouselPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselPreview == null) {
        break missingId;
      }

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

      id = R.id.item_carousel_container;
      InfiniteNestedScrollableHost itemCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCarouselContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_blink;
      ImageView ivLiveBlink = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBlink == null) {
        break missingId;
      }

      id = R.id.layout_live_blog;
      // Fetched as a plain View only to confirm that it is present. Its typed wrapper is built on
      // the next line.
      View layoutLiveBlog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveBlog == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind. A missing child inside the live-blog section
      // throws from there, with that binding's message, and this method does not catch it.
      LiveUpdateItemBinding binding_layoutLiveBlog = LiveUpdateItemBinding.bind(layoutLiveBlog);

      id = R.id.media_card_view;
      MaterialCardView mediaCardView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardView == null) {
        break missingId;
      }

      id = R.id.text_article_free_type;
      TextView textArticleFreeType = ViewBindings.findChildViewById(rootView, id);
      if (textArticleFreeType == null) {
        break missingId;
      }

      id = R.id.text_category_or_date;
      TextView textCategoryOrDate = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryOrDate == null) {
        break missingId;
      }

      id = R.id.text_play_podcast;
      TextView textPlayPodcast = ViewBindings.findChildViewById(rootView, id);
      if (textPlayPodcast == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_video_duration;
      TextView textVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_blinker_support;
      TextView tvLiveBlinkerSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBlinkerSupport == null) {
        break missingId;
      }

      // rootView is cast and passed twice: once as the private root returned by getRoot, and once,
      // through containerNewsItem, as the public field.
      return new ItemBigImageSubheadNewsFeedBinding((ConstraintLayout) rootView,
          anchorViewVideoDurationForImage, barrier, barrier1, barrierBottomMediaComponent,
          barrierEndImg, barrierTopMediaComponent, btnBookmark, btnShare, bulletTextView, carousel,
          carouselIndex, containerNewsItem, customIndicator, guidelineLeft, imageCarouselPreview,
          imagePlayIcon, imageThumbnail, itemCarouselContainer, ivLiveBlink, binding_layoutLiveBlog,
          mediaCardView, textArticleFreeType, textCategoryOrDate, textPlayPodcast, textTitle,
          textVideoDuration, tvLiveBlinkerSupport);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry. For example,
    // if text_title were missing, the name would end in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming the absent view. Callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
