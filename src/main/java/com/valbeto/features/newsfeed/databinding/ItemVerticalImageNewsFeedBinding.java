/*
 * Gives typed access to the item_vertical_image_news_feed layout, a ConstraintLayout item with
 * thumbnail, play and live indicators, a tag row, podcast and duration labels, bookmark and share
 * buttons, and an included live-blog block. bind resolves fifteen children in a fixed order, stops
 * at the first missing id and reports it. The included block is wrapped in its own
 * LiveUpdateItemBinding, and containerNewsItem is the root itself. All fields are final, so a
 * binding keeps pointing at the views of the tree it was built from.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemVerticalImageNewsFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier and barrier11 are ConstraintLayout Barrier helpers, but they are still required like
   * visible views, so a layout without them fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final MaterialButton btnBookmark;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * containerNewsItem refers to the same ConstraintLayout as rootView, so getRoot and this field
   * can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout containerNewsItem;

  @NonNull
  public final ImageView imagePlayIcon;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ImageView ivLiveBlink;

  /**
   * This field holds a nested binding, not a view, so the included views are reached through its
   * own fields.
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
  public final TextView textTitleTag;

  @NonNull
  public final TextView textVideoDuration;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * was found before the object exists.
   */
  private ItemVerticalImageNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier11, @NonNull MaterialButton btnBookmark,
      @NonNull MaterialButton btnShare, @NonNull ConstraintLayout containerNewsItem,
      @NonNull ImageView imagePlayIcon, @NonNull ImageView imageThumbnail,
      @NonNull ImageView ivLiveBlink, @NonNull LiveUpdateItemBinding layoutLiveBlog,
      @NonNull LinearLayout linerLayoutTag, @NonNull MaterialCardView mediaCardView,
      @NonNull TextView textArticleFreeType, @NonNull TextView textCategoryOrDate,
      @NonNull TextView textPlayPodcast, @NonNull TextView textTitleTag,
      @NonNull TextView textVideoDuration) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier11 = barrier11;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.containerNewsItem = containerNewsItem;
    this.imagePlayIcon = imagePlayIcon;
    this.imageThumbnail = imageThumbnail;
    this.ivLiveBlink = ivLiveBlink;
    this.layoutLiveBlog = layoutLiveBlog;
    this.linerLayoutTag = linerLayoutTag;
    this.mediaCardView = mediaCardView;
    this.textArticleFreeType = textArticleFreeType;
    this.textCategoryOrDate = textCategoryOrDate;
    this.textPlayPodcast = textPlayPodcast;
    this.textTitleTag = textTitleTag;
    this.textVideoDuration = textVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalImageNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalImageNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens by hand when attachToParent is
    // true, which requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_vertical_image_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalImageNewsFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the exception names
      // whichever comes first. For example, with both btn_share and text_title_tag absent, id
      // holds btn_share's id at the break.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = ViewBindings.findChildViewById(rootView, id);
      if (barrier11 == null) {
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

      // This cast sits between the btn_share and image_play_icon lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the first four children
      // are found, and before any later missing view can be reported.
      ConstraintLayout containerNewsItem = (ConstraintLayout) rootView;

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

      id = R.id.iv_live_blink;
      ImageView ivLiveBlink = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBlink == null) {
        break missingId;
      }

      id = R.id.layout_live_blog;
      // The included layout is fetched as a plain View because only its presence is checked here.
      // Its inner views are resolved by LiveUpdateItemBinding.bind on the next line, before the
      // remaining lookups of this layout run.
      View layoutLiveBlog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveBlog == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind leaves this method
      // unchanged and skips the rest of the lookups.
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

      // The root is cast again even though containerNewsItem already holds it; both casts reach
      // the same object.
      return new ItemVerticalImageNewsFeedBinding((ConstraintLayout) rootView, barrier, barrier11,
          btnBookmark, btnShare, containerNewsItem, imagePlayIcon, imageThumbnail, ivLiveBlink,
          binding_layoutLiveBlog, linerLayoutTag, mediaCardView, textArticleFreeType,
          textCategoryOrDate, textPlayPodcast, textTitleTag, textVideoDuration);
    }
    // If only text_video_duration is absent, all fourteen earlier lookups and the nested bind have
    // already run, and the message names text_video_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
