/*
 * Gives typed access to a crop screen's views: a CropImageView from the imported cropper library,
 * a MaterialToolbar and a MaterialButton. They sit inside a ConstraintLayout root, which getRoot
 * returns for display.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Each view is stored as passed. The toolbar is reached through the field spelled toolBar.
   */
  public CropLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull CropImageView cropImageView, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.button = button;
    this.cropImageView = cropImageView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
