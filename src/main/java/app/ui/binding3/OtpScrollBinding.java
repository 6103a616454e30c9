/*
 * Binds the views of a scrolling layout built around an OtpView code-entry widget from the
 * imported library. The layout also holds a MaterialButton, a progress bar, an image and three
 * text labels. The fields are fixed at construction, and getRoot returns the ScrollView so the
 * layout can be placed on screen.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

public final class OtpScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  /**
   * Stores the eight views exactly as passed. Because each field is final, inflating the layout
   * again needs a new binding instance.
   */
  public OtpScrollBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button2,
      @NonNull ImageView dot1, @NonNull OtpView otpView, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.button2 = button2;
    this.dot1 = dot1;
    this.otpView = otpView;
    this.progressBar2 = progressBar2;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
