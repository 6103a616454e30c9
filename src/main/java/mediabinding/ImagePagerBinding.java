/*
 * Holds final references to the views of an image pager layout with a ConstraintLayout root, so
 * callers reach each view without looking it up again. The constructor sets every field once, and
 * getRoot hands back the root so it can be attached.
 */
package mediabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bhaskar.divyamarathi.R;

public final class ImagePagerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView leftImage;

  @NonNull public final AppCompatImageView rightImage;

  @NonNull public final ImageView image;

  @NonNull public final ProgressBar progressBar;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it.
   */
  @NonNull public final ViewPager2 viewPager;

  @NonNull public final TextView title;

  public ImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
      @NonNull ImageView image, @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.image = image;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the article image gallery's pager layout (image_pager) and binds its views.
   */
  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_pager, parent, attachToParent);
    return new ImagePagerBinding((ConstraintLayout) root, root.findViewById(R.id.left_image),
        root.findViewById(R.id.right_image), root.findViewById(R.id.image), root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.view_pager), root.findViewById(R.id.title));
  }
}
