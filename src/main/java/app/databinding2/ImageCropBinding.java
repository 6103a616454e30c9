/*
 * Plain view holder for an image crop screen: the crop view, preview image, progress bar, save
 * button, floating action button and toolbar. It has no bindable variables, and the zero passed to
 * the base constructor means it observes no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ImageCropBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final CropImageView cropImageView;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final MaterialButton saveButton;
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The arguments start with fab, then the crop view, preview, progress bar, save button and
   * toolbar; callers must follow this order.
   */
  public ImageCropBinding(Object obj, View view, FloatingActionButton fab, CropImageView cropImageView, ImageView previewImage, ProgressBar progressBar, MaterialButton saveButton, MaterialToolbar toolbar) {
    super(obj, view, 0);
    this.fab = fab;
    this.cropImageView = cropImageView;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /** Inflates fragment_epaper_crop, the e-paper crop screen's layout */
  @NonNull
  public static ImageCropBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.bhaskar.divyamarathi.R.layout.fragment_epaper_crop, root, attachToRoot);
  }
}
