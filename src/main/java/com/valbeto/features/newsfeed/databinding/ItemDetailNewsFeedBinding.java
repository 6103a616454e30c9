/*
 * Gives typed, non-null access to the child views of the item_detail_news_feed layout. An instance
 * comes from inflate, which inflates and can attach the layout, or from bind, which checks each
 * required id on an inflated root before the private constructor stores the views. Unlike the
 * centre-aligned item, this binding holds no nested binding. It holds two ViewStub placeholders
 * and a separate podcast ConstraintLayout found by id.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;
import com.google.android.flexbox.FlexboxLayout;

@SuppressWarnings("all")
public final class ItemDetailNewsFeedBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind casts it to ConstraintLayout only after all child lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier activityBarrier;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView bulletTextView;

  @NonNull
  public final FlexboxLayout flexSubtitle;

  @NonNull
  public final ImageView icPodcastPitch;

  @NonNull
  public final ImageView ivLiveBlink;

  @NonNull
  public final ImageView ivPodcastLogo;

  @NonNull
  public final ImageView ivPodcastPlay;

  @NonNull
  public final TextView labelPodcast;

  /**
   * A child ConstraintLayout found by its own id, separate from the root. If the layout declares a
   * different type under this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout podcastLayout;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLiveBlinkerSupport;

  @NonNull
  public final View viewAuthorLocationDivider;

  @NonNull
  public final View viewLocationTimestampDivider;

  /**
   * Holds the stub itself, not what it later inflates. Once a ViewStub is inflated it removes
   * itself from its parent, so this field and viewStubMedia keep pointing at a detached stub. The
   * inflated content must be reached through the view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubCarousel;

  @NonNull
  public final ViewStub viewStubMedia;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ItemDetailNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier activityBarrier, @NonNull TextView authorTextView, @NonNull Barrier barrier1,
      @NonNull TextView bulletTextView, @NonNull FlexboxLayout flexSubtitle,
      @NonNull ImageView icPodcastPitch, @NonNull ImageView ivLiveBlink,
      @NonNull ImageView ivPodcastLogo, @NonNull ImageView ivPodcastPlay,
      @NonNull TextView labelPodcast, @NonNull ConstraintLayout podcastLayout,
      @NonNull TextView textLocation, @NonNull TextView textTimestamp, @NonNull TextView textTitle,
      @NonNull TextView tvLiveBlinkerSupport, @NonNull View viewAuthorLocationDivider,
      @NonNull View viewLocationTimestampDivider, @NonNull ViewStub viewStubCarousel,
      @NonNull ViewStub viewStubMedia) {
    this.rootView = rootView;
    this.activityBarrier = activityBarrier;
    this.authorTextView = authorTextView;
    this.barrier1 = barrier1;
    this.bulletTextView = bulletTextView;
    this.flexSubtitle = flexSubtitle;
    this.icPodcastPitch = icPodcastPitch;
    this.ivLiveBlink = ivLiveBlink;
    this.ivPodcastLogo = ivPodcastLogo;
    this.ivPodcastPlay = ivPodcastPlay;
    this.labelPodcast = labelPodcast;
    this.podcastLayout = podcastLayout;
    this.textLocation = textLocation;
    this.textTimestamp = textTimestamp;
    this.textTitle = textTitle;
    this.tvLiveBlinkerSupport = tvLiveBlinkerSupport;
    this.viewAuthorLocationDivider = viewAuthorLocationDivider;
    this.viewLocationTimestampDivider = viewLocationTimestampDivider;
    this.viewStubCarousel = viewStubCarousel;
    this.viewStubMedia = viewStubMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root that bind searches. The
    // parent is still passed so the inflater can build fitting layout params.
    View root = inflater.inflate(R.layout.item_detail_news_feed, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully filled binding or throws. Nothing is stored until every id below has been
   * found.
   */
  @NonNull
  public static ItemDetailNewsFeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order sets which id the error names when several are absent. For example, with
      // both author_text_view and view_stub_media missing, author_text_view is reported.
      id = R.id.activity_barrier;
      Barrier activityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activityBarrier == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.bullet_text_view;
      TextView bulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletTextView == null) {
        break missingId;
      }

      id = R.id.flex_subtitle;
      FlexboxLayout flexSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flexSubtitle == null) {
        break missingId;
      }

      id = R.id.ic_podcast_pitch;
      ImageView icPodcastPitch = ViewBindings.findChildViewById(rootView, id);
      if (icPodcastPitch == null) {
        break missingId;
      }

      id = R.id.iv_live_blink;
      ImageView ivLiveBlink = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBlink == null) {
        break missingId;
      }

      id = R.id.iv_podcast_logo;
      ImageView ivPodcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastLogo == null) {
        break missingId;
      }

      id = R.id.iv_podcast_play;
      ImageView ivPodcastPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastPlay == null) {
        break missingId;
      }

      id = R.id.label_podcast;
      TextView labelPodcast = ViewBindings.findChildViewById(rootView, id);
      if (labelPodcast == null) {
        break missingId;
      }

      id = R.id.podcast_layout;
      ConstraintLayout podcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastLayout == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_timestamp;
      TextView textTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_blinker_support;
      TextView tvLiveBlinkerSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBlinkerSupport == null) {
        break missingId;
      }

      id = R.id.view_author_location_divider;
      View viewAuthorLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthorLocationDivider == null) {
        break missingId;
      }

      id = R.id.view_location_timestamp_divider;
      View viewLocationTimestampDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationTimestampDivider == null) {
        break missingId;
      }

      id = R.id.view_stub_carousel;
      ViewStub viewStubCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCarousel == null) {
        break missingId;
      }

      id = R.id.view_stub_media;
      ViewStub viewStubMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewStubMedia == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view message.
      return new ItemDetailNewsFeedBinding((ConstraintLayout) rootView, activityBarrier,
          authorTextView, barrier1, bulletTextView, flexSubtitle, icPodcastPitch, ivLiveBlink,
          ivPodcastLogo, ivPodcastPlay, labelPodcast, podcastLayout, textLocation, textTimestamp,
          textTitle, tvLiveBlinkerSupport, viewAuthorLocationDivider, viewLocationTimestampDivider,
          viewStubCarousel, viewStubMedia);
    }
    // Resolves the failed step's id to a name of the form package:id/entry, so a missing
    // flex_subtitle produces a message ending in id/flex_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
