/*
 * Holds the views of a barcode-scanning screen under a ConstraintLayout root: an app bar and
 * toolbar, a scan button, a progress bar, a DecoratedBarcodeView, and two ConstraintLayout Groups.
 * The constructor sets all of them once.
 */
package scannerbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScannerScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final MaterialButton scanButton;

  /**
   * A Group draws nothing itself, but setting its visibility changes every view it references, so
   * groupA and groupB switch whole sets of views at once.
   */
  @NonNull public final Group groupCameraPerm;

  @NonNull public final Group groupQrScanner;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * DecoratedBarcodeView needs resume and pause calls that follow the host lifecycle in order to
   * start and stop the camera.
   */
  @NonNull public final DecoratedBarcodeView scannerView;

  public ScannerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton scanButton, @NonNull Group groupA, @NonNull Group groupB,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull DecoratedBarcodeView scannerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scanButton = scanButton;
    this.groupCameraPerm = groupA;
    this.groupQrScanner = groupB;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
