/*
 * Gives typed, non-null access to every child view of the item_centre_aligned_news_feed layout, so
 * callers avoid repeated findViewById lookups. An instance comes either from inflate, which
 * inflates the layout and can attach it to a parent, or from bind, which works on a root that is
 * already inflated. bind resolves each required id in a fixed order and wraps the layout_live_blog
 * child in its own LiveUpdateItemBinding. Only after all of that does it call the private
 * constructor, so a built binding never holds a null field. The root must be a ConstraintLayout,
 * and it is exposed both by getRoot and as containerNewsItem.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import viewbinding.LiveUpdateItemBinding;

import com.valbeto.features.newsfeed.R;
import com.valbeto.libraries.uicomponents.viewgroups.InfiniteNestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

@SuppressWarnings("all")
public final class ItemCentreAlignedNewsFeedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in containerNewsItem, so the two fields
   * always refer to one view.
   */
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
  public final Barrier barrierItemCentreNew;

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
   * Filled without an id lookup: bind casts the root view itself into this field, so changing it
   * changes the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout containerNewsItem;

  @NonNull
  public final CircleIndicator2 customIndicator;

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
   * Holds a nested binding, not a plain view. bind finds the child with id layout_live_blog and
   * passes it to LiveUpdateItemBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LiveUpdateItemBinding layoutLiveBlog;

  @NonNull
  public final LinearLayout linerLayoutTag;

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
  public final TextView textTitleSlug;

  @NonNull
  public final TextView textTitleTag;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final View viewSlugDivider;

  private ItemCentreAlignedNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorViewVideoDurationForImage, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull Barrier barrierBottomMediaComponent,
      @NonNull Barrier barrierEndImg, @NonNull Barrier barrierItemCentreNew,
      @NonNull Barrier barrierTopMediaComponent, @NonNull MaterialButton btnBookmark,
      @NonNull MaterialButton btnShare, @NonNull TextView bulletTextView,
      @NonNull ImageCarousel carousel, @NonNull TextView carouselIndex,
      @NonNull ConstraintLayout containerNewsItem, @NonNull CircleIndicator2 customIndicator,
      @NonNull ImageView imageCarouselPreview, @NonNull ImageView imagePlayIcon,
      @NonNull ImageView imageThumbnail, @NonNull InfiniteNestedScrollableHost itemCarouselContainer,
      @NonNull ImageView ivLiveBlink, @NonNull LiveUpdateItemBinding layoutLiveBlog,
      @NonNull LinearLayout linerLayoutTag, @NonNull MaterialCardView mediaCardView,
      @NonNull TextView textArticleFreeType, @NonNull TextView textCategoryOrDate,
      @NonNull TextView textPlayPodcast, @NonNull TextView textTitle,
      @NonNull TextView textTitleSlug, @NonNull TextView textTitleTag,
      @NonNull TextView textVideoDuration, @NonNull View viewSlugDivider) {
    this.rootView = rootView;
    this.anchorViewVideoDurationForImage = anchorViewVideoDurationForImage;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrierBottomMediaComponent = barrierBottomMediaComponent;
    this.barrierEndImg = barrierEndImg;
    this.barrierItemCentreNew = barrierItemCentreNew;
    this.barrierTopMediaComponent = barrierTopMediaComponent;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.bulletTextView = bulletTextView;
    this.carousel = carousel;
    this.carouselIndex = carouselIndex;
    this.containerNewsItem = containerNewsItem;
    this.customIndicator = customIndicator;
    this.imageCarouselPreview = imageCarouselPreview;
    this.imagePlayIcon = imagePlayIcon;
    this.imageThumbnail = imageThumbnail;
    this.itemCarouselContainer = itemCarouselContainer;
    this.ivLiveBlink = ivLiveBlink;
    this.layoutLiveBlog = layoutLiveBlog;
    this.linerLayoutTag = linerLayoutTag;
    this.mediaCardView = mediaCardView;
    this.textArticleFreeType = textArticleFreeType;
    this.textCategoryOrDate = textCategoryOrDate;
    this.textPlayPodcast = textPlayPodcast;
    this.textTitle = textTitle;
    this.textTitleSlug = textTitleSlug;
    this.textTitleTag = textTitleTag;
    this.textVideoDuration = textVideoDuration;
    this.viewSlugDivider = viewSlugDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached with no parent. Use the three-argument form when a parent's layout
   * params are needed.
   */
  @NonNull
  public static ItemCentreAlignedNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Used where a parent is known, for example in a RecyclerView adapter. attachToParent decides
   * whether the view is added to that parent right away.
   */
  @NonNull
  public static ItemCentreAlignedNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated item root and not the
    // parent. If it returned the parent, bind would search the wrong view. Passing parent still
    // lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.item_centre_aligned_news_feed, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView. A
    // parent is therefore required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each required id exists beneath rootView and returns a filled binding. It never
   * returns null: any absent id ends in an exception that names that id.
   */
  @NonNull
  public static ItemCentreAlignedNewsFeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when several are absent. For
      // example, if both barrier and btn_share are missing, the message names barrier, because it
      // is checked first.
      id = R.id.anchor_view_video_duration_for_image;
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

      id = R.id.barrier_item_centre_new;
      Barrier barrierItemCentreNew = ViewBindings.findChildViewById(rootView, id);
      if (barrierItemCentreNew == null) {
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

      // The root is cast without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only if every lookup above has already succeeded.
      ConstraintLayout containerNewsItem = (ConstraintLayout) rootView;

      id = R.id.custom_indicator;
      CircleIndicator2 customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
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
      // Looked up as a plain View, because the field keeps a binding of this child and not the
      // view itself.
      View layoutLiveBlog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveBlog == null) {
        break missingId;
      }
      // The nested binding is built at once, before any of the later ids are checked. Any failure
      // from it therefore surfaces ahead of a missing id further down this list.
      LiveUpdateItemBinding binding_layoutLiveBlog = LiveUpdateItemBinding.bind(layoutLiveBlog);

      id = R.id.liner_layout_tag;
      LinearLayout linerLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutTag == null) {
        break missingId;
      }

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

      id = R.id.text_title_slug;
      TextView textTitleSlug = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSlug == null) {
        break missingId;
      }

      id = R.id.text_title_tag;
      TextView textTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTag == null) {
        break missingId;
      }

      id = R.id.text_video_duration;
      TextView textVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDuration == null) {
        break missingId;
      }

      id = R.id.view_slug_divider;
      View viewSlugDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSlugDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ItemCentreAlignedNewsFeedBinding((ConstraintLayout) rootView,
          anchorViewVideoDurationForImage, barrier, barrier1, barrierBottomMediaComponent,
          barrierEndImg, barrierItemCentreNew, barrierTopMediaComponent, btnBookmark, btnShare,
          bulletTextView, carousel, carouselIndex, containerNewsItem, customIndicator,
          imageCarouselPreview, imagePlayIcon, imageThumbnail, itemCarouselContainer, ivLiveBlink,
          binding_layoutLiveBlog, linerLayoutTag, mediaCardView, textArticleFreeType,
          textCategoryOrDate, textPlayPodcast, textTitle, textTitleSlug, textTitleTag,
          textVideoDuration, viewSlugDivider);
    }
    // Turns the numeric id left over from the failed step into its resource name, of the form
    // package:id/entry. A missing barrier_1, for example, yields a message ending in id/barrier_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so a layout and code that disagree
    // fail at bind time, not on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
