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
  public final Group storyGroup;

  @NonNull
  public final ImageView storyNextButton;

  @NonNull
  public final ImageView storyPreviousButton;

  @NonNull
  public final ImageView storyBackButton;

  @NonNull
  public final ImageView storyShareButton;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final StoriesProgressView storyProgress;

  @NonNull
  public final TextView  storyCount;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final MaterialTextView storyDescription;

  /**
   * Typed only as View, so the layout may use any view class for the two overlays and
   * storyTouchListener. Nothing in this class attaches listeners to them.
   */
  @NonNull
  public final View imageTapOverlayLeft;

  @NonNull
  public final View imageTapOverlayRight;

  @NonNull
  public final View storyTouchListener;

  public StoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group storyGroup,
      @NonNull ImageView storyNextButton,
      @NonNull ImageView storyPreviousButton,
      @NonNull ImageView storyBackButton,
      @NonNull ImageView storyShareButton,
      @NonNull ImageView storyImage,
      @NonNull StoriesProgressView storyProgress,
      @NonNull TextView storyCount,
      @NonNull TextView storyTitle,
      @NonNull MaterialTextView storyDescription,
      @NonNull View imageTapOverlayLeft,
      @NonNull View imageTapOverlayRight,
      @NonNull View storyTouchListener) {
    this.rootView = rootView;
    this.storyGroup = storyGroup;
    this.storyNextButton = storyNextButton;
    this.storyPreviousButton = storyPreviousButton;
    this.storyBackButton = storyBackButton;
    this.storyShareButton = storyShareButton;
    this.storyImage = storyImage;
    this.storyProgress = storyProgress;
    this.storyCount = storyCount;
    this.storyTitle = storyTitle;
    this.storyDescription = storyDescription;
    this.imageTapOverlayLeft = imageTapOverlayLeft;
    this.imageTapOverlayRight = imageTapOverlayRight;
    this.storyTouchListener = storyTouchListener;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
