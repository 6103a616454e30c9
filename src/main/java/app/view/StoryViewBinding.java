/*
 * Holds direct references to the views of an image-story screen under one ConstraintLayout root.
 * Screen code can reach the progress view, the navigation, back and share buttons, the title,
 * count, description, image and touch overlays without looking them up. It only stores what it is
 * given. The caller must pass views from the same inflated hierarchy, and getRoot returns that
 * root for attaching to the screen.
 */
package app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.valbeto.features.imagestory.storyprogress.StoriesProgressView;
import com.google.android.material.textview.MaterialTextView;

public final class StoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group lets the views it references have their visibility changed together
   * through this one object.
   */
  @NonNull
  public final Group groupImageStory;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final StoriesProgressView progressView;

  @NonNull
  public final TextView  textImageStoryCaption;

  @NonNull
  public final TextView textImageStoryCount;

  @NonNull
  public final MaterialTextView textItemStoryShare;

  /**
   * Typed only as View, so the layout may use any view class for the two overlays and
   * viewPrev. Nothing in this class attaches listeners to them.
   */
  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPrev;

  public StoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupImageStory,
      @NonNull ImageView ivBackButton,
      @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivLoader,
      @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivStoryImage,
      @NonNull StoriesProgressView progressView,
      @NonNull TextView textImageStoryCaption,
      @NonNull TextView textImageStoryCount,
      @NonNull MaterialTextView textItemStoryShare,
      @NonNull View viewBottomBg,
      @NonNull View viewNext,
      @NonNull View viewPrev) {
    this.rootView = rootView;
    this.groupImageStory = groupImageStory;
    this.ivBackButton = ivBackButton;
    this.ivLeftArrow = ivLeftArrow;
    this.ivLoader = ivLoader;
    this.ivRightArrow = ivRightArrow;
    this.ivStoryImage = ivStoryImage;
    this.progressView = progressView;
    this.textImageStoryCaption = textImageStoryCaption;
    this.textImageStoryCount = textImageStoryCount;
    this.textItemStoryShare = textItemStoryShare;
    this.viewBottomBg = viewBottomBg;
    this.viewNext = viewNext;
    this.viewPrev = viewPrev;
  }

  /** The progress view under the name the story screen reads it by */
  @NonNull
  public final StoriesProgressView getStoriesProgress() {
    return progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
